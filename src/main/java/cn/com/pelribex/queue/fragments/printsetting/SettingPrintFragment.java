/*
 * Print-settings screen that mirrors the base fragment's editing controls into two ticket
 * previews, one for each print style, and keeps both in step. It supplies the layout and menu ids
 * and binds its own preview views. It then overrides the base class's update methods (switches,
 * text sizes, style, logo, printer mode) so that each change is applied to both preview copies.
 * Text typed into the prefer and advertise fields is copied live to the previews. Its click
 * handler saves the settings, sends a test print built from the current field values, or opens the
 * discount dialog, and each action is skipped when the rapid-click check fires.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.timeoutdiscount.TimeOutDiscountSettingDialog;
import cn.com.pelribex.queue.model.PrintSettingModel;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import printer.sdk.lib.core.utils.QrCodeUtils;

public class SettingPrintFragment extends SettingPrintBaseFragment {

    public static final int DEFAULT_INDEX = 0;


    /**
     * Every view here has a twin ending in "Two" for the second print style; each update below
     * writes to both sets, so switching style shows the same content.
     */
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_prefer_preview)
    TextView tvPreferPreview;
    @BindView(R.id.tv_time_pre_view)
    TextView tvTimePreView;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_advertise_preview)
    TextView tvAdvertisePreview;
    @BindView(R.id.iv_logo_preview)
    ImageView ivLogoPreview;


    @BindView(R.id.tv_shop_name_two)
    TextView tvShopNameTwo;
    @BindView(R.id.tv_prefer_preview_two)
    TextView tvPreferPreviewTwo;
    @BindView(R.id.tv_time_pre_view_two)
    TextView tvTimePreViewTwo;
    @BindView(R.id.iv_qr_code_two)
    ImageView ivQrCodeTwo;
    @BindView(R.id.tv_advertise_preview_two)
    TextView tvAdvertisePreviewTwo;
    @BindView(R.id.iv_logo_preview_two)
    ImageView ivLogoPreviewTwo;
    /**
     * Divider whose visibility depends on whether the prefer or advertise switch is on; see
     * updateLineVisibility.
     */
    @BindView(R.id.line)
    View line;
    /**
     * Only one of the two style scroll views is visible at a time; updatePrintStyle chooses which.
     */
    @BindView(R.id.scroll_style_one)
    ScrollView scrollStyleOne;
    @BindView(R.id.scroll_style_two)
    ScrollView scrollStyleTwo;

    @BindView(R.id.tv_pass_tip_two)
    TextView tvPassTipTwo;
    @BindView(R.id.tv_pass_tip)
    TextView tvPassTip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_print;
    }

    @Override
    protected int getMenuId() {
        return R.menu.menu_printer;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Reads the stored switch states rather than a passed value. For example, prefer off and
     * advertise on gives VISIBLE, and both off gives GONE, which also removes the divider's space.
     */
    private void updateLineVisibility() {
        if (PreferenceStore.isPreferSwitch() || PreferenceStore.isAdvertiseSwitch()) {
            line.setVisibility(View.VISIBLE);
        }else {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the shop name on both previews from PreferenceStore.
     */
    @Override
    protected void refreshShopName() {
        tvShopName.setText(PreferenceStore.getMcName());
        tvShopNameTwo.setText(PreferenceStore.getMcName());
    }

    @Override
    protected void initData() {
        // Each watcher copies every change to both previews, so they follow each keystroke, and
        // empty text gives empty previews. TextWatchers fire only on later changes, so text
        // already in the field when they are added is not copied here.
        etPrefer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvPreferPreview.setText(charSequence.toString());
                tvPreferPreviewTwo.setText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etAdvertise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvAdvertisePreview.setText(charSequence.toString());
                tvAdvertisePreviewTwo.setText(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Picks the sample time line for both previews: status 1 with style 2 gives one label,
        // status 1 with any other style gives a second, and every other status gives a third. The
        // time shown is fixed sample text.
        if (PreferenceStore.getAllelicTimeStatus() == 1) {

                        if (PreferenceStore.getPrintStyle()==2){
                            tvTimePreView.setText("排号时间：2018-03-12 10:21:15");
                            tvTimePreViewTwo.setText("排号时间：2018-03-12 10:21:15");
                        }else{
                            tvTimePreView.setText("取号时间：2018-03-12 10:21:15");
                            tvTimePreViewTwo.setText("取号时间：2018-03-12 10:21:15");
                        }
        } else {
            tvTimePreView.setText("打印时间：2018-03-12 10:21:15");
            tvTimePreViewTwo.setText("打印时间：2018-03-12 10:21:15");

        }
        // Sets the divider once at start so it matches the stored switches before any toggle
        // happens.
        updateLineVisibility();
    }

    @Override
    protected void updateAdvertiseSwitch(boolean on) {
        // GONE removes the advertise lines and their space, then the divider is rechecked because
        // it depends on this switch.
        tvAdvertisePreview.setVisibility(on ? View.VISIBLE : View.GONE);
        tvAdvertisePreviewTwo.setVisibility(on ? View.VISIBLE : View.GONE);
        updateLineVisibility();
    }

    @Override
    protected void updateLogoSwitch(boolean on) {
        // INVISIBLE keeps the logo's space in both previews, unlike the GONE used for the text
        // lines.
        ivLogoPreview.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        ivLogoPreviewTwo.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void updatePreferSwitch(boolean on) {
        tvPreferPreview.setVisibility(on ? View.VISIBLE : View.GONE);
        tvPreferPreviewTwo.setVisibility(on ? View.VISIBLE : View.GONE);
        updateLineVisibility();
    }

    @Override
    protected void onMenuItemSelected(MenuItem item) {
        // Only the change_printer item acts: it forces print mode 3 and redraws the printer rows;
        // any other item is ignored.
        if (item.getItemId() == R.id.change_printer) {
            PrintService.getInstance().setPrintMode(3);
            refreshPrinterViews();
        }
    }

    @Override
    protected void updatePrintTipSwitch(boolean on) {
        tvPassTip.setVisibility(on ? View.VISIBLE : View.GONE);
        tvPassTipTwo.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void updateAdvertiseSize(int progress) {
        // Maps progress to text size in sp: 1 gives 14, 2 gives 29, 3 gives 47. Any other value,
        // such as 0 or 4, leaves the current size unchanged. The prefer and tip size methods below
        // use the same mapping.
        if (progress == 1) {
            tvAdvertisePreview.setTextSize(14);
            tvAdvertisePreviewTwo.setTextSize(14);
        } else if (progress == 2) {
            tvAdvertisePreview.setTextSize(29);
            tvAdvertisePreviewTwo.setTextSize(29);
        } else if (progress == 3) {
            tvAdvertisePreview.setTextSize(47);
            tvAdvertisePreviewTwo.setTextSize(47);
        }
    }

    @Override
    protected void updatePreferSize(int progress) {
        if (progress == 1) {
            tvPreferPreview.setTextSize(14);
            tvPreferPreviewTwo.setTextSize(14);
        } else if (progress == 2) {
            tvPreferPreview.setTextSize(29);
            tvPreferPreviewTwo.setTextSize(29);
        } else if (progress == 3) {
            tvPreferPreview.setTextSize(47);
            tvPreferPreviewTwo.setTextSize(47);
        }
    }

    @Override
    protected void updatePrintStyle(int index) {
        // Only index 2 selects the second style; any other index, such as 0 or 1, shows style one
        // and hides style two.
        if (index == 2) {
            scrollStyleOne.setVisibility(View.GONE);
            scrollStyleTwo.setVisibility(View.VISIBLE);
        } else {
            scrollStyleOne.setVisibility(View.VISIBLE);
            scrollStyleTwo.setVisibility(View.GONE);

        }
    }

    @Override
    protected void updateTipSize(int progress) {
        if (progress == 1) {
            tvPassTip.setTextSize(14);
            tvPassTipTwo.setTextSize(14);
        } else if (progress == 2) {
            tvPassTip.setTextSize(29);
            tvPassTipTwo.setTextSize(29);
        } else if (progress == 3) {
            tvPassTip.setTextSize(47);
            tvPassTipTwo.setTextSize(47);
        }
    }

    /**
     * One Bitmap object is shown by all three ImageViews: the editor logo and both preview logos.
     */
    @Override
    protected void setLogoBitmap(Bitmap bitmap) {
        ivLogo.setImageBitmap(bitmap);
        ivLogoPreview.setImageBitmap(bitmap);
        ivLogoPreviewTwo.setImageBitmap(bitmap);
    }

    @Override
    protected void refreshPrinterViews() {
        super.refreshPrinterViews();
        if (PrintService.getInstance().getPrintMode() == 3) {
            groupPrintIp.setVisibility(View.GONE);
            rlPrintWidth.setVisibility(View.VISIBLE);
            tvPrinterType.setText(getString(R.string.local_printer));
        } else {
            groupPrintIp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty treats both null and "" as empty. In that case the logo previews are
        // hidden and the QR views keep whatever image they had. Otherwise a 300 by 300 QR bitmap
        // is built once and shared by both previews.
        if (TextUtils.isEmpty(PreferenceStore.getQueueUrl())) {
            ivLogoPreview.setVisibility(View.GONE);
            ivLogoPreviewTwo.setVisibility(View.GONE);
        } else {
            ivLogoPreview.setVisibility(View.VISIBLE);
            ivLogoPreviewTwo.setVisibility(View.VISIBLE);
            Bitmap qrCodeBitmap = QrCodeUtils.createQrCode(PreferenceStore.getQueueUrl(), 300, 300, null);
            ivQrCode.setImageBitmap(qrCodeBitmap);
            ivQrCodeTwo.setImageBitmap(qrCodeBitmap);
        }
    }

    /**
     * Each branch skips its action when CommonUtils.isRapidClickSecondary(500L) returns true.
     */
    @OnClick({R.id.tv_discount_settings, R.id.btn_save,R.id.btn_test, R.id.view_logo_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (!CommonUtils.isRapidClickSecondary(500L)) {
                    savePrintConfig();
                }
                break;
            case R.id.btn_test:
                if (!CommonUtils.isRapidClickSecondary(500L)) {
                    // The test ticket uses the current, possibly unsaved, text of the prefer,
                    // advertise and tip fields, the tip switch's selected state and logoPath. The
                    // shop name, URL and print style come from PreferenceStore, not from the
                    // on-screen selection. A PrinterStatusListener on this fragment receives the
                    // result.
                    PrintService.getInstance().printWithMode(new PrintSettingModel().getTestPrintBean(logoPath,
                            PreferenceStore.getMcName(),
                            etPrefer.getText().toString(),
                            etAdvertise.getText().toString(),
                            PreferenceStore.getQueueUrl(),
                            mEtPrintTip.getText().toString(),mIvPrintTip.isSelected()), new PrinterStatusListener(this),PreferenceStore.getPrintStyle());
                }
                break;
            case R.id.tv_discount_settings:
                if (!CommonUtils.isRapidClickSecondary(500L)){

                    // The dialog gets an empty Bundle, so it receives no arguments. It is shown
                    // through the child fragment manager, which ties it to this fragment.
                    Bundle bundle = new Bundle();
                    TimeOutDiscountSettingDialog dialog = new TimeOutDiscountSettingDialog();
                    dialog.setArguments(bundle);
                    dialog.show(getChildFragmentManager(), tag);
                }
                break;
            case R.id.btn_upload_logo:

                // the loaded logo is shown and also saved for printing
                BitmapTypeRequest<String> logoRequest = Glide.with(getActivity()).load(PreferenceStore.getMcImgUrl()).asBitmap();
                logoRequest.override(200, 200);
                logoRequest.placeholder(R.drawable.nopic);
                logoRequest.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                        Bitmap bitmap = (Bitmap) resource;
                        ivLogo.setImageBitmap(bitmap);
                        saveLogoToFile(ivLogo);
                    }
                });
                DrawableTypeRequest<String> previewRequest = Glide.with(getActivity()).load(PreferenceStore.getMcImgUrl());
                previewRequest.placeholder(R.drawable.default_qr);
                previewRequest.into(ivLogoPreview);
                DrawableTypeRequest<String> previewRequestTwo = Glide.with(getActivity()).load(PreferenceStore.getMcImgUrl());
                previewRequestTwo.placeholder(R.drawable.default_qr);
                previewRequestTwo.into(ivLogoPreviewTwo);
                break;
        }
    }
}
