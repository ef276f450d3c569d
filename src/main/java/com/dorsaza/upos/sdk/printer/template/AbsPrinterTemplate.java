/*
 * Renders HTML into an invisible WebView added to the host activity's window and gives that view
 * to a new BitmapPrinter. getBitmap checks its arguments, setupWebView builds and wires the view
 * and printer, then the subclass's loadContent starts the load. When the page finishes,
 * PageLoadClient posts checkMessage to handler, and PrinterHandler starts the printer once the
 * view has a size. Those package classes share webView, printer, density, retryDelay and
 * retryCount, and handler belongs to the looper of the thread that builds the template.
 */
package com.dorsaza.upos.sdk.printer.template;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorsaza.upos.sdk.exception.SdkException;

import org.json.JSONObject;

/***
 * 模板的基类，包含了模板打印的基本操作
 * 
 */

public abstract class AbsPrinterTemplate implements PrinterTemplate {
	private static final String	TAG			= "AbsPrinterTemplate";
	protected WebView			webView;
	BitmapPrinter				printer;
	float						density		= 0;
	/**
	 * Delay in milliseconds before each size check; retryCount counts consecutive empty checks and
	 * is reset by PrinterHandler.
	 */
	int							retryDelay	= 50;
	int							retryCount	= 0;
	static int					checkMessage= 1;
	Handler						handler		= new PrinterHandler(this);
	private Context				context;
	/**
	 * Static, so it holds the decor view of the last activity a WebView was added to, shared by
	 * all templates.
	 */
	public static FrameLayout	decorLayout	= null;
	public AbsPrinterTemplate(Context context) {
		this.context = context;
	}
	@Override
	public void getBitmap(String contents, JSONObject data, int bitmapWidth,int bitmapHeidht,OnBitmapListener listener)
			throws SdkException {
		if (contents == null || listener == null) {
			Log.e(TAG, "text is " + contents + ", listener is " + listener);
			throw new SdkException();
		}
		setupWebView(bitmapWidth,bitmapHeidht, listener);
		loadContent(contents, data);
	}
	public void wakeUpScreen(Context context) {  
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);  
		PowerManager.WakeLock mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,"bright");  
		/*点亮屏幕*/  
		mWakeLock.acquire();
		/*释放*/  
		mWakeLock.release();  
	}  
	protected abstract void loadContent(String contents, JSONObject data);

	private void setupWebView(int bitmapWidth,int bitmapHeidht,OnBitmapListener listener) {
		printer = BitmapPrinter.getInstance();
		// A non-positive width falls back to 382 for the printer threshold; the view itself is
		// sized in createWebView.
		int imgWidth = bitmapWidth > 0 ? bitmapWidth : 382;
		density = context.getResources().getDisplayMetrics().density;
		// Width is converted to physical pixels, e.g. 384 at density 2 becomes 768, while height
		// is passed unscaled.
		webView = createWebView((int) (bitmapWidth*density),bitmapHeidht);
		printer.setThreshold(imgWidth);
		printer.setWebView(webView);
		printer.setListener(listener);
		webView.setWebViewClient(new PageLoadClient(this));
		webView.setWebChromeClient(new ProgressClient(this));
		// Settings.
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
	}

	private WebView createWebView(int  bitmapWidth,int bitmapHeidht) {
		WebView webView = new WebView(context);
		FrameLayout.LayoutParams params ;
		// Non-positive dimensions fall back to a 382-pixel width and a content-wrapping height.
		if(bitmapWidth > 0 && bitmapHeidht > 0){
			 params = new FrameLayout.LayoutParams(bitmapWidth,bitmapHeidht);
		}else if(bitmapWidth > 0)
		{
			params = new FrameLayout.LayoutParams(bitmapWidth,FrameLayout.LayoutParams.WRAP_CONTENT);
		}else if(bitmapHeidht>0){
			params = new FrameLayout.LayoutParams(382,bitmapHeidht);
		}else{
			params = new FrameLayout.LayoutParams(382,FrameLayout.LayoutParams.WRAP_CONTENT);
		}
		params.setMargins(2, 180, 0, 0);
		webView.setLayoutParams(params);
		// INVISIBLE rather than GONE keeps the view in layout so its content gets measured,
		// without drawing it on screen.
		webView.setVisibility(View.INVISIBLE);
		// The context must be an Activity, otherwise this cast throws ClassCastException.
		decorLayout = (FrameLayout) ((Activity) context).getWindow().getDecorView();
		decorLayout.addView(webView);
		return webView;
	}
}
