/*
 * Second layout of the ticket preview dialog, working the same way as the first. Setters fill the
 * content fields, onCreateView inflates dialog_fragment_preview_two and sets the shop name, and
 * onResume redraws the logo, texts, sizes, visibility, QR code and time from those fields and
 * PreferenceStore. It also shows a divider line when the prefer or advertise block is enabled. Its
 * print button sends the test print with mode 2.
 */
package cn.com.pelribex.queue.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.PrintSettingModel;
import cn.com.pelribex.queue.print.PrintErrorListener;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.io.File;

import printer.sdk.lib.core.utils.QrCodeUtils;

/*
 * 小票预览窗口
 */

public class PrintPreviewTwoDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_logo_preview_two)
    ImageView ivLogoPreview;
    @BindView(R.id.iv_qr_code_two)
    ImageView ivQrCode;
    @BindView(R.id.tv_prefer_preview_two)
    TextView tvPreferPreview;
    @BindView(R.id.tv_advertise_preview_two)
    TextView tvAdvertisePreview;
    @BindView(R.id.tv_pass_tip_two)
    TextView mTvPassTip;
    @BindView(R.id.tv_time_preview_two)
    TextView tvTimePreView;
    @BindView(R.id.tv_shop_name_two)
    TextView tvShopName;
    @BindView(R.id.line)
    View line;

    /**
     * Content fields filled by the setters are read only in onResume and onViewClicked, so a
     * setter call takes effect on the next resume or print.
     */
    private String preferText;
    private String advertiseText;
    /**
     * Starts empty so the pass-tip view gets no text when setPassTip is never called.
     */
    private String passTip = "";
    private String logoPath;
    private boolean showPassTip;

    public PrintPreviewTwoDialogFragment() {
    }

    public void setAdvertiseText(String advertiseText) {
        this.advertiseText = advertiseText;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setPassTip(String passTip) {
        this.passTip = passTip;
    }

    public void setPreferText(String preferText) {
        this.preferText = preferText;
    }

    public void setShowPassTip(boolean showPassTip) {
        this.showPassTip = showPassTip;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_preview_two, container, false);

        ButterKnife.bind(this, view);
        tvShopName.setText(PreferenceStore.getMcName());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Preview", "logoPath=" + logoPath);
        // File(String) throws NullPointerException for null, so a null path is swapped for an
        // empty one just for this logging check.
        File file = new File(logoPath == null ? "" : logoPath);
        Log.e("Preview", "file.exists: " + file.exists());

        // The logo is loaded only for a non-empty path naming an existing file; otherwise the view
        // keeps whatever image it had. If loadBitmap throws, logoBmp stays null and the view's
        // image is cleared.
        if (!TextUtils.isEmpty(logoPath)) {
            if ((new File(logoPath)).exists()) {
                Bitmap logoBmp = null;
                try {
                    logoBmp = TimeUtils.loadBitmap(getActivity(), logoPath);
                }catch (Exception e){
                    e.printStackTrace();
                }
                ivLogoPreview.setImageBitmap(logoBmp);
            }
        }
        tvPreferPreview.setText(preferText);
        tvAdvertisePreview.setText(advertiseText);

        // Each seek setting maps 1, 2 and 3 to 14, 29 and 47 sp, so for example 3 gives 47. Any
        // other value leaves the size from the layout.
        int adseekSize=PreferenceStore.getSeekAdvertiseSize();
        if (adseekSize==1){
            tvAdvertisePreview.setTextSize(14);
        }else if (adseekSize==2){
            tvAdvertisePreview.setTextSize(29);
        }else if (adseekSize==3){
            tvAdvertisePreview.setTextSize(47);
        }

        int preferseekSize=PreferenceStore.getSeekPreferSize();
        if (preferseekSize==1){
            tvPreferPreview.setTextSize(14);
        }else if (preferseekSize==2){
            tvPreferPreview.setTextSize(29);
        }else if (preferseekSize==3){
            tvPreferPreview.setTextSize(47);
        }
        int mTvPassTipSize=PreferenceStore.getSeekTipSize();
        if (mTvPassTipSize==1){
            mTvPassTip.setTextSize(14);
        }else if (mTvPassTipSize==2){
            mTvPassTip.setTextSize(29);
        }else if (mTvPassTipSize==3){
            mTvPassTip.setTextSize(47);
        }

        mTvPassTip.setText(passTip);
        // Visibility follows the stored switches, whether or not a logo or text was actually set.
        ivLogoPreview.setVisibility(PreferenceStore.isLogoSwitch() ? View.VISIBLE : View.GONE);
        tvPreferPreview.setVisibility(PreferenceStore.isPreferSwitch() ? View.VISIBLE : View.GONE);
        tvAdvertisePreview.setVisibility(PreferenceStore.isAdvertiseSwitch() ? View.VISIBLE : View.GONE);
        // The divider shows when at least one of the prefer and advertise switches is on. For
        // example, prefer off and advertise on still shows it, while both off hides it.
        line.setVisibility((PreferenceStore.isPreferSwitch() || PreferenceStore.isAdvertiseSwitch()) ? View.VISIBLE : View.GONE);
        //是否显示取号信息
        mTvPassTip.setVisibility(showPassTip ? View.VISIBLE:View.GONE);
        // 设置二维码
        if (TextUtils.isEmpty(PreferenceStore.getQueueUrl())) {
            ivQrCode.setVisibility(View.GONE);
        } else {
            Bitmap qrBitmap = QrCodeUtils.createQrCode(PreferenceStore.getQueueUrl(), 300, 300, null);
            ivQrCode.setImageBitmap(qrBitmap);
            ivQrCode.setVisibility(View.VISIBLE);
        }

        // Status 1 labels the fixed sample time as the queue time, and other values label it as
        // the print time.
        if (PreferenceStore.getAllelicTimeStatus()==1){
            tvTimePreView.setText("排号时间："+"2018-03-12 10:21:15");
        }else {
            tvTimePreView.setText("打印时间："+"2018-03-12 10:21:15");
        }

    }

    /**
     * Close dismisses the dialog. Print builds a test print bean from the logo path, the stored
     * shop name and queue URL, and the preview fields, then prints it with mode 2. An unbound
     * printer and print errors are reported as toasts.
     */
    @OnClick({R.id.iv_close, R.id.tv_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_print:
                PrintService.getInstance().printWithMode(new PrintSettingModel().getTestPrintBean(logoPath, PreferenceStore.getMcName(), preferText, advertiseText, PreferenceStore.getQueueUrl(), passTip, showPassTip), new PrintErrorListener() {
                    @Override
                    public void onDeviceNotBound() {
                        ToastUtil.showIfNotEmpty("未绑定可用打印机");
                    }

                    @Override
                    public void onPrintError(String errInfo) {
                        getActivity();
                        ToastUtil.showToast(errInfo);
                    }
                }, 2);
                break;
        }
    }

}
