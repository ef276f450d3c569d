/*
 * Print settings screen variant. It supplies its own layout and popup menu, binds views through
 * ButterKnife, and fills in the base fragment's hooks, most of them as empty bodies. Menu choices
 * update paper settings and the PrintService mode, then redraw the printer section, whose
 * visibility depends on whether the mode is 3. Clicks open one of two preview dialogs filled from
 * the current form fields, save the configuration, load the shop logo through Glide, toggle the
 * pass-tip selection or ask the host activity to reset.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.TopViewCallback;
import cn.com.pelribex.queue.dialog.PrintPreviewDialogFragment;
import cn.com.pelribex.queue.dialog.PrintPreviewTwoDialogFragment;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;

public class SettingPrintFragmentPort extends SettingPrintBaseFragment {

    @BindView(R.id.group_logo)
    LinearLayout groupLogo;
    /**
     * Taken from the host in attachContext. Only the back button uses it.
     */
    private TopViewCallback topViewCallback;
    /**
     * Both preview dialogs are created on the first click and reused afterwards. Their setters run
     * again on every open.
     */
    private PrintPreviewDialogFragment printPreviewDialog;
    private PrintPreviewTwoDialogFragment printPreviewTwoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_print_setting_port;
    }

    @Override
    protected int getMenuId() {
        return R.menu.menu_print_blue;
    }

    @Override
    protected void attachContext(Context context) {
        // The base class must see the context first; topViewCallback stays null when the host does
        // not implement TopViewCallback, and the back button then throws.
        super.attachContext(context);
        if (context instanceof TopViewCallback) {
            this.topViewCallback = (TopViewCallback) context;
        }
    }

    /**
     * This is an empty override, so a call to refresh the shop name leaves this screen unchanged.
     */
    @Override
    protected void refreshShopName() {

    }

    @Override
    protected void bindViews(View view) {
        // ButterKnife finds SettingPrintFragmentPort_ViewBinding from this runtime class. That
        // binding extends the base binding, so this one call fills the inherited view fields and
        // groupLogo and wires onViewClicked.
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void updatePrintStyle(int printStyle) {
    }

    /**
     * PrintMenuItemListener calls this after its own handling. The auto, Bluetooth and USB items
     * fall through to one branch: it stores paper width 1, marks the paper as set and switches to
     * mode 3. Refresh only switches to mode 3 and leaves the paper settings alone.
     */
    @Override
    protected void onMenuItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_auto:// 自动连接
            case R.id.menu_blue_connect:// 蓝牙连接
            case R.id.menu_usb_connect:
                PreferenceStore.setPrintPaperWidth(getActivity(), 1);
                PreferenceStore.setPrintPaperSet(getActivity(), true);
                PrintService.getInstance().setPrintMode(3);
                break;
            case R.id.menu_refresh:// 刷新
                PrintService.getInstance().setPrintMode(3);
                break;
            default:
                break;
        }

        // This runs for every item. The network and single-local items, already redrawn by the
        // listener, are therefore redrawn a second time here.
        refreshPrinterViews();
    }

    @Override
    protected void refreshPrinterViews() {
        // The base drawing runs first, so the visibility choices below override whatever it set
        // for these groups.
        super.refreshPrinterViews();
        // Set GroupVisibility of Wlan IP inputting:
        if (PrintService.getInstance().getPrintMode() == 3) {
            groupPrinterParams.setVisibility(View.GONE);
            groupPrinterParams.setVisibility(View.VISIBLE);
            // In mode 3 the IP input is hidden and the paper-width row is shown. The printer type
            // label reads the auto-connect string. groupLogo keeps its current visibility.
            groupPrintIp.setVisibility(View.GONE);
            rlPrintWidth.setVisibility(View.VISIBLE);
            tvPrinterType.setText(getString(R.string.auto_connect));
        } else {
            // Any other mode, such as 1 or 2 from the popup listener, shows the parameters, IP
            // input and logo groups. rlPrintWidth and the type label keep whatever the base class
            // set.
            groupPrinterParams.setVisibility(View.VISIBLE);
            groupPrintIp.setVisibility(View.VISIBLE);
            groupLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setLogoBitmap(Bitmap bitmap) {
        ivLogo.setImageBitmap(bitmap);
    }

    @Override
    protected void updatePrintTipSwitch(boolean isState) {

    }

    @Override
    protected void updateAdvertiseSwitch(boolean isState) {

    }

    @Override
    protected void updatePreferSwitch(boolean isState) {

    }

    @Override
    protected void updateLogoSwitch(boolean isState) {

    }

    /**
     * The size and switch hooks are empty here. The seek-bar listeners' updateTipSize,
     * updatePreferSize and updateAdvertiseSize calls only persist the value through
     * PreferenceStore and change nothing on this screen.
     */
    @Override
    protected void updateTipSize(int progress) {

    }

    @Override
    protected void updatePreferSize(int progress) {

    }

    @Override
    protected void updateAdvertiseSize(int progress) {

    }

    /**
     * One handler serves six views and tells them apart by id. Apart from the debouncing listener
     * that ButterKnife attaches, the preview, print and upload branches also check
     * CommonUtils.isRapidClickSecondary(1000). They leave the switch when it returns true.
     */
    @OnClick({R.id.btn_preview, R.id.btn_preview_two, R.id.btn_print, R.id.btn_upload_logo, R.id.cb_isShowPrintTip, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_preview:
                // break exits the whole switch, so a rejected click opens, saves or loads nothing.
                if (CommonUtils.isRapidClickSecondary(1000)) {
                    break;
                }
                if (printPreviewDialog == null) {
                    printPreviewDialog = new PrintPreviewDialogFragment();
                }
                // Each open copies the current logo path, pass-tip text, pass-tip selection,
                // advertisement text and prefer text. The preview therefore shows what is in the
                // form now, not only what was saved.
                printPreviewDialog.setLogoPath(logoPath);
                printPreviewDialog.setPassTip(mEtPrintTip.getText().toString());
                printPreviewDialog.setShowPassTip(mIvPrintTip.isSelected());
                printPreviewDialog.setAdvertiseText(etAdvertise.getText().toString());
                printPreviewDialog.setPreferText(etPrefer.getText().toString());
                // Showing through the child fragment manager ties the dialog to this fragment.
                // Each preview uses its own tag.
                printPreviewDialog.show(getChildFragmentManager(), "PrintPreviewDialogFragment");
                break;
            case R.id.btn_preview_two:
                if (CommonUtils.isRapidClickSecondary(1000)) {
                    break;
                }
                if (printPreviewTwoDialog == null) {
                    printPreviewTwoDialog = new PrintPreviewTwoDialogFragment();
                }
                // The second preview gets the same five values as the first, read fresh from the
                // form fields at click time.
                printPreviewTwoDialog.setLogoPath(logoPath);
                printPreviewTwoDialog.setPassTip(mEtPrintTip.getText().toString());
                printPreviewTwoDialog.setShowPassTip(mIvPrintTip.isSelected());
                printPreviewTwoDialog.setAdvertiseText(etAdvertise.getText().toString());
                printPreviewTwoDialog.setPreferText(etPrefer.getText().toString());
                printPreviewTwoDialog.show(getChildFragmentManager(), "PrintPreviewTwoDialogFragment");
                break;
            case R.id.btn_print:
                if (CommonUtils.isRapidClickSecondary(1000)) {
                    break;
                }
                savePrintConfig();
                break;
            case R.id.btn_upload_logo:
                if (CommonUtils.isRapidClickSecondary(1000)) {
                    break;
                }
                String mcimg = PreferenceStore.getMcImgUrl();
                // The image URL from getMcImgUrl is loaded as a bitmap scaled to 200 by 200. The
                // default logo drawable is shown until loading finishes.
                BitmapTypeRequest<String> requestBuilder = Glide.with(getActivity()).load(mcimg).asBitmap();
                requestBuilder.override(200, 200);
                requestBuilder.placeholder(R.drawable.ic_logo_default_port);
                requestBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        ivLogo.setImageBitmap(resource);
                        // saveLogoToFile is handed ivLogo only after the loaded bitmap has been
                        // set on it.
                        saveLogoToFile(ivLogo);

                    }
                });
                break;
            case R.id.btn_back:
                topViewCallback.onReset();
                break;
            case R.id.cb_isShowPrintTip: {
                // The pass-tip toggle is kept only as the view's selected state. Both preview
                // branches read it back through isSelected().
                mIvPrintTip.setSelected(!mIvPrintTip.isSelected());
            }
            break;
            default:
        }
    }

}
