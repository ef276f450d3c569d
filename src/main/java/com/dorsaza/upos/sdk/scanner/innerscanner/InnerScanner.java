/*
 * Runs a camera barcode scan in a full-screen overlay window that holds a preview surface, a
 * viewfinder and a back button. startScanner may be called from any thread: it records the timeout
 * and listener, marks a session as started and posts a StartRunnable to the main looper.
 * showScaner builds the window and starts the timeout timer, and the camera opens through
 * initCamera once the surface exists. destoryScanner clears the session flag and posts a
 * DestroyRunnable. removeScanner stops decoding, the timer and the camera, and then removes the
 * window. initScannerContext must run first, because both posting steps use the stored context.
 */
package com.dorsaza.upos.sdk.scanner.innerscanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dorsaza.upos.sdk.scanner.OnScanListener;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.camera.CameraManager;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.CaptureHandler;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.CaptureListener;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.decoding.InnerTimer;
import com.dorsaza.upos.sdk.scanner.innerscanner.zxing.view.ViewfinderView;

import java.io.IOException;

public class InnerScanner {

    private Context context;

    private Context appConext;

    /**
     * Set for each session and read by CaptureCallback when a code is decoded.
     */
    OnScanListener listener;

    private int timeOut;

    /**
     * Allows one session at a time: startScanner refuses while it is true, and destoryScanner
     * clears it before teardown runs on the main thread.
     */
    private volatile boolean isStart = false;

    private WindowManager mWindowManager;

    private FrameLayout rootView;

    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;

    private Button backButton;

    private InnerTimer innerTimer;

    private CaptureHandler handler;

    /**
     * Set by SurfaceCallback when the preview surface is created and cleared when it is destroyed.
     */
    boolean hasSurface;
    private SurfaceHolder surfaceHolder;

    private SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);
    private CaptureListener catureListener = new CaptureCallback(this);
    private InnerTimer.TimeOutListener timeOutListener = new TimeOutHandler(this);

    public static final String TAG = "InnerScanner";

    //初始化内置扫描器所需上下文
    public void initScannerContext(Context context) {

        Log.d(TAG, "initScannerContext");
        this.context = context;
        appConext = context.getApplicationContext();
        listener = null;
        // The listener stays cleared and the timeout stays at Integer.MAX_VALUE until startScanner
        // sets both.
        timeOut = Integer.MAX_VALUE;
    }

    public void initScannerParam(Bundle bundle) {
        Log.d(TAG, "initScannerParam :" + String.valueOf(bundle));
    }

    public boolean startScanner(int timeOut, OnScanListener listener) {
        Log.d(TAG, "startScanner");
        if (isStart) {
            // A second call during a session returns false, and ScannerManager turns that into an
            // exception.
            return false;
        }

        isStart = true;
        this.timeOut = timeOut;
        this.listener = listener;

        //在主线程中创建扫码窗口
        Handler uiHandler = new Handler(context.getMainLooper());
        // The overlay is built on the main looper rather than on the caller's thread.
        uiHandler.post(new StartRunnable(this));
        return true;
    }

    public void stopScanner() {
        Log.d(TAG, "stopScanner");
        //主动取消扫码
        destoryScanner();
    }

    final void destoryScanner() {
        //销毁扫码窗口
        isStart = false;
        Handler uiHandler = new Handler(context.getMainLooper());
        // Teardown is posted, so it runs on the main thread after this method returns.
        uiHandler.post(new DestroyRunnable(this));
    }

    final void showScaner() {
        //创建显示扫码窗口
        //初始化相机管理类
        CameraManager.init(appConext);
        //创建扫码取景view
        viewfinderView = new ViewfinderView(appConext);
        //创建一个返回按钮
        backButton = new Button(appConext);
        backButton.setText("返回");

        backButton.setOnClickListener(new BackClickListener(this));
        hasSurface = false;
        surfaceView = new SurfaceView(appConext);
        surfaceHolder = surfaceView.getHolder();
        rootView = new FrameLayout(appConext);
        FrameLayout.LayoutParams surfaceLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(surfaceLayout);
        rootView.addView(surfaceView);
        FrameLayout.LayoutParams viewfinderLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        viewfinderView.setLayoutParams(viewfinderLayout);
        rootView.addView(viewfinderView);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // Side margins of 100 px and a bottom margin of 50 px keep the full-width button inset
        // from the screen edges.
        buttonParams.setMargins(100, 0, 100, 50);

        backButton.setTextColor(0xff000000);
        backButton.setBackgroundColor(Color.parseColor("#AAFFFFFF"));
        backButton.setLayoutParams(buttonParams);
        rootView.addView(backButton);

        final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(); 
        mWindowManager = (WindowManager)appConext.getSystemService(Context.WINDOW_SERVICE);
        // TYPE_SYSTEM_ALERT draws above other apps and needs the system alert window permission.
        wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT; // 系统提示类型,重要
        wmParams.format = PixelFormat.RGBA_8888;
        // The window is not focusable, so key events go to the window beneath, and the back button
        // is the on-screen way to cancel.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        Point size = new Point();
        mWindowManager.getDefaultDisplay().getSize(size);
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = size.x;
        wmParams.height = size.y;
        // 显示扫码窗口
        mWindowManager.addView(rootView, wmParams);
        // 设置CameraManager

        if (hasSurface) {
            // The surface already exists, so surfaceCreated() won't be
            // called; init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(surfaceCallback);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // 启动等待超时线程
        innerTimer = new InnerTimer(timeOutListener, timeOut);
        // The timer starts here, before the camera opens on surfaceCreated, so the timeout also
        // covers sessions where opening fails.
        innerTimer.start();
    }

    final void removeScanner() {
        //销毁扫描所需内容
        if (handler != null) {
            // Decoding stops before the camera driver is closed.
            handler.quitSynchronously();
            handler = null;
        }
        if (innerTimer != null) {
            innerTimer.shutdown();
            innerTimer = null;
        }
        CameraManager.get().closeDriver();
        try {
            if (rootView != null) {
                // The window is removed before its child views are detached and their references
                // dropped, so a later showScaner starts from new views.
                mWindowManager.removeView(rootView);
                rootView.removeView(surfaceView);
                rootView.removeView(viewfinderView);
                rootView.removeView(backButton);
                rootView = null;

                surfaceView = null;
                viewfinderView = null;
                backButton = null;
            }
        } catch (Exception e) {

        }

    }

    final void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            // On failure no CaptureHandler is created, so nothing is decoded and the session waits
            // for another way to end.
            return;
        } catch (RuntimeException e) {
            return;
        }
        // Reused if it already exists, so a second surface creation does not start a second
        // decoder.
        if (handler == null) {
            handler = new CaptureHandler(viewfinderView, catureListener, null,
                    null);
        }
    }

}
