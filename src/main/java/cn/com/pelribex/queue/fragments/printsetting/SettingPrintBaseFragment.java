/*
 * Runs a receipt-printer settings screen whose concrete layout, popup menu and preview drawing
 * come from subclasses through abstract hooks. onCreateView inflates the subclass layout, copies
 * each stored value from PreferenceStore into the widgets, then passes the same value to the
 * matching update hook so the preview matches the controls. The click handlers each flip a
 * selection, write the new value to PreferenceStore at once and call the same hook again.
 * savePrintConfig writes the text fields, builds a PrintConfig from PreferenceStore and the
 * timeout table, and queues the shop-info upload task.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.config.PrintConfig;
import cn.com.pelribex.queue.bluetooth.BlueToothDialog;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.dialog.InputDialog;
import cn.com.pelribex.queue.fragments.BaseFragment;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.print.PrintService;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Subclasses supply the layout id, the printer-type menu id, view binding, initial data and every
 * preview hook; this class owns the shared controls and the order in which stored settings reach
 * them.
 */
public abstract class SettingPrintBaseFragment extends BaseFragment {
    @BindView(R.id.tv_printer_ip_title)
    TextView tvPrinterIpTitle;
    @BindView(R.id.tv_printer_type)
    TextView tvPrinterType;
    @BindView(R.id.group_printer_params)
    LinearLayout groupPrinterParams;
    @BindView(R.id.tv_printer_ip)
    TextView tvPrinterIp;
    @BindView(R.id.rv_printer_qr)
    RelativeLayout rvPrinterQr;
    @BindView(R.id.tv_printer_width_58)
    TextView tvPrinterWidth58;
    @BindView(R.id.tv_printer_width_80)
    TextView tvPrinterWidth80;
    @BindView(R.id.rl_print_width)
    RelativeLayout rlPrintWidth;
    @BindView(R.id.iv_switch_logo)
    ImageView ivSwitchLogo;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_switch_prefer)
    ImageView ivSwitchPrefer;
    @BindView(R.id.et_prefer)
    EditText etPrefer;
    @BindView(R.id.iv_switch_advertise)
    ImageView ivSwitchAdvertise;
    @BindView(R.id.et_advertise)
    EditText etAdvertise;
    @BindView(R.id.iv_print_tip)
    ImageView mIvPrintTip;

    @BindView(R.id.iv_switch_Tip)
    EditText mEtPrintTip;
    @BindView(R.id.group_print_ip)
    RelativeLayout groupPrintIp;
    @BindView(R.id.seek_advertise_size)
    IndicatorSeekBar seekAdvertiseSize;
    @BindView(R.id.seek_prefer_size)
    IndicatorSeekBar seekPreferSize;
    @BindView(R.id.seek_tip_size)
    IndicatorSeekBar seekTipSize;
    @BindView(R.id.tv_printer_bitmap)
    TextView tvPrinterBitmap;
    @BindView(R.id.tv_printer_code)
    TextView tvPrinterCode;
    @BindView(R.id.tv_style_one_eng)
    TextView tvStyleOne;
    @BindView(R.id.tv_style_two_eng)
    TextView tvStyleTwo;
    /**
     * The three dialog and menu fields start null, are created on the first click that needs them,
     * and are then reused for later clicks.
     */
    protected BlueToothDialog blueToothDialog;
    protected PopupMenu popupMenu;
    protected InputDialog inputDialog;
    /**
     * Read from PreferenceStore in onCreateView, replaced by saveLogoToFile, and written to shared
     * preferences by savePrintConfig.
     */
    protected String logoPath;

    protected abstract int getLayoutId();
    protected abstract int getMenuId();
    protected abstract void bindViews(View view);
    protected abstract void initData();
    protected abstract void onMenuItemSelected(MenuItem item);
    /**
     * Each update hook is called once with the stored value during onCreateView and again with the
     * new value after every matching click.
     */
    protected abstract void updateLogoSwitch(boolean isOpen);
    protected abstract void updatePreferSwitch(boolean isOpen);
    protected abstract void updateAdvertiseSwitch(boolean isOpen);
    protected abstract void updatePrintTipSwitch(boolean isOpen);
    protected abstract void updateAdvertiseSize(int size);
    protected abstract void updatePreferSize(int size);
    protected abstract void updateTipSize(int size);
    protected abstract void refreshShopName();
    protected abstract void updatePrintStyle(int style);

    /**
     * Called only when a stored logo path is non-empty, the file exists and the bitmap loads
     * without throwing.
     */
    protected abstract void setLogoBitmap(Bitmap bitmap);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment manager, not
        // here.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Must run before initData and before any bound field is touched, because the code below
        // uses those fields straight away.
        bindViews(view);

        initData();

        // Stored width 1 selects the 58 button; any other value selects 80, which matches
        // onClickPaperWidth storing 1 or 2.
        if (PreferenceStore.getPrintPaperWidth() == 1){
            tvPrinterWidth58.setSelected(true);
            tvPrinterWidth80.setSelected(false);
        } else {
            tvPrinterWidth58.setSelected(false);
            tvPrinterWidth80.setSelected(true);
        }

        int style =  PreferenceStore.getPrintStyle();
        // The hook receives the raw stored style, while the buttons below treat every value other
        // than 1 as style two.
        updatePrintStyle(style);
        if (style == 1){
            tvStyleOne.setSelected(true);
            tvStyleTwo.setSelected(false);
        }else {
            tvStyleOne.setSelected(false);
            tvStyleTwo.setSelected(true);
        }

        // The QR-type buttons always open with the bitmap option selected, whatever was stored
        // earlier through setPrintQrType.
        tvPrinterCode.setSelected(false);
        tvPrinterBitmap.setSelected(true);
        refreshPrinterViews();

        // The switch state lives in the ImageView's selected flag, and the hook reads that flag
        // back, so both always agree.
        ivSwitchLogo.setSelected(PreferenceStore.isLogoSwitch());
        updateLogoSwitch(ivSwitchLogo.isSelected());
        logoPath = PreferenceStore.getLogoPath();
        // A failed load only prints the stack trace, which leaves ivLogo and the preview without a
        // logo.
        if (!TextUtils.isEmpty(logoPath)) {
            File file = new File(logoPath);
            if (file.exists()) {
                try {
                    Bitmap bitmap = TimeUtils.loadBitmap(getActivity(), logoPath);
                    ivLogo.setImageBitmap(bitmap);
                    setLogoBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        ivSwitchPrefer.setSelected(PreferenceStore.isPreferSwitch());
        updatePreferSwitch(ivSwitchPrefer.isSelected());
        etPrefer.setText(PreferenceStore.getPreferText());
        ivSwitchAdvertise.setSelected(PreferenceStore.isAdvertiseSwitch());
        updateAdvertiseSwitch(ivSwitchAdvertise.isSelected());
        etAdvertise.setText(PreferenceStore.getAdvertiseText());
        mIvPrintTip.setSelected(PreferenceStore.isPrintPassTip());
        mEtPrintTip.setText(PreferenceStore.getPrintPassText());
        updatePrintTipSwitch(PreferenceStore.isPrintPassTip());
        refreshShopName();

        // After the second initData call, refreshShopName runs again so the previews show the
        // name it set.
        initData();

        refreshShopName();

        // The seek listeners are attached only at the end, so setting the starting progress here
        // cannot reach them; the size hooks below are called directly instead.
        seekAdvertiseSize.setProgress(PreferenceStore.getSeekAdvertiseSize());
        seekPreferSize.setProgress(PreferenceStore.getSeekPreferSize());
        seekTipSize.setProgress(PreferenceStore.getSeekTipSize());

        updateAdvertiseSize(PreferenceStore.getSeekAdvertiseSize());
        updatePreferSize(PreferenceStore.getSeekPreferSize());
        updateTipSize(PreferenceStore.getSeekTipSize());

        // Each seek bar gets its own listener object, built with a reference to this fragment.
        seekAdvertiseSize.setOnSeekChangeListener(new PrintSectionListener(this));
        seekPreferSize.setOnSeekChangeListener(new PrintSectionListenerTwo(this));
        seekTipSize.setOnSeekChangeListener(new PrintSectionListenerThree(this));

        return view;
    }

    /**
     * Stores false for the bitmap option and true for the code option, and keeps exactly one of
     * the two buttons selected.
     */
    @OnClick({R.id.tv_printer_bitmap,R.id.tv_printer_code})
    public void onClickQrType(View view) {
        switch (view.getId()) {
            case R.id.tv_printer_bitmap:
                tvPrinterCode.setSelected(false);
                tvPrinterBitmap.setSelected(true);
                PreferenceStore.setPrintQrType(false);
                break;
            case R.id.tv_printer_code:
                tvPrinterCode.setSelected(true);
                tvPrinterBitmap.setSelected(false);
                PreferenceStore.setPrintQrType(true);
                break;
        }
    }

    /**
     * The value is saved before updatePrintStyle runs, and 1 or 2 is the same pair of values that
     * onCreateView reads back.
     */
    @OnClick({R.id.tv_style_one,R.id.tv_style_two})
    public void onClickPrintStyle(View view) {
        switch (view.getId()) {
            case R.id.tv_style_one:
                tvStyleOne.setSelected(true);
                tvStyleTwo.setSelected(false);
                PreferenceStore.setPrintStyle(getActivity(), 1);
                updatePrintStyle(1);
                break;
            case R.id.tv_style_two:
                tvStyleOne.setSelected(false);
                tvStyleTwo.setSelected(true);
                PreferenceStore.setPrintStyle(getActivity(), 2);
                updatePrintStyle(2);
                break;
        }
    }

    @OnClick({R.id.tv_printer_type, R.id.group_print_ip})
    public void onClickCommon(View view) {
        switch (view.getId()) {
            case R.id.tv_printer_type:
                // Built once and anchored to tvPrinterType; every item click goes to
                // onMenuItemSelected and returns true, which marks the click as handled.
                if (popupMenu == null) {
                    popupMenu = new PopupMenu(getActivity(), tvPrinterType);
                    popupMenu.getMenuInflater().inflate(getMenuId(), popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            onMenuItemSelected(item);
                            return true;
                        }
                    });
                }
                popupMenu.show();
                break;
            case R.id.group_print_ip:
                // print mode 1 is a bluetooth printer, anything else a network printer
                if (PrintService.getInstance().getPrintMode() == 1) {
                    // The close callback writes whatever address the dialog returns straight into
                    // tvPrinterIp without saving it here.
                    if (blueToothDialog == null) {
                        blueToothDialog = new BlueToothDialog();
                        blueToothDialog.setCloseCallback(new BlueToothDialog.CloseCallback() {
                            @Override
                            public void onClose(String address) {
                                tvPrinterIp.setText(address);
                            }
                        });
                    }
                    blueToothDialog.show(getChildFragmentManager(), "BlueToothDialog");
                } else {
                    // The dialog is reused, but its title, initial text and callback are set again
                    // before every show, so the prefilled text is always the address stored at
                    // that moment.
                    if (inputDialog == null) {
                        inputDialog = new InputDialog();
                    }
                    inputDialog.setTitle("网络地址IP");
                    inputDialog.setInitialText(PreferenceStore.getDefaultNetAddress());
                    inputDialog.setCallback(new PrinterIpInputListener(this));
                    inputDialog.show(getChildFragmentManager(), "InputDialog");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores 1 for the 58 button and 2 for the 80 button, and in both cases also records that a
     * paper width has been chosen.
     */
    @OnClick({R.id.tv_printer_width_58, R.id.tv_printer_width_80})
    public void onClickPaperWidth(View view) {
        switch (view.getId()) {
            case R.id.tv_printer_width_58:
                tvPrinterWidth58.setSelected(true);
                tvPrinterWidth80.setSelected(false);
                PreferenceStore.setPrintPaperWidth(getActivity(), 1);
                PreferenceStore.setPrintPaperSet(getActivity(),true);
                break;
            case R.id.tv_printer_width_80:
                tvPrinterWidth58.setSelected(false);
                tvPrinterWidth80.setSelected(true);
                PreferenceStore.setPrintPaperWidth(getActivity(), 2);
                PreferenceStore.setPrintPaperSet(getActivity(),true);
                break;
            default:
                break;
        }
    }

    /**
     * Each case flips the current selected flag, saves the result and passes it to the hook; for
     * example, a logo switch that is off becomes true, is stored as true, and
     * updateLogoSwitch(true) follows.
     */
    @OnClick({R.id.iv_switch_logo, R.id.iv_switch_prefer, R.id.iv_switch_advertise,R.id.iv_switch_print_tip})
    public void onClickSwitch(View view) {
        switch (view.getId()) {
            case R.id.iv_switch_logo:
                boolean isOpenLogo = !ivSwitchLogo.isSelected();
                ivSwitchLogo.setSelected(isOpenLogo);
                PreferenceStore.setLogoSwitch(getActivity(), isOpenLogo);
                updateLogoSwitch(isOpenLogo);
                break;
            case R.id.iv_switch_prefer:
                boolean isOpenPrefer = !ivSwitchPrefer.isSelected();
                ivSwitchPrefer.setSelected(isOpenPrefer);
                PreferenceStore.setPreferSwitch(getActivity(), isOpenPrefer);
                updatePreferSwitch(isOpenPrefer);
                break;
            case R.id.iv_switch_advertise:
                boolean isOpenAdvertise = !ivSwitchAdvertise.isSelected();
                ivSwitchAdvertise.setSelected(isOpenAdvertise);
                PreferenceStore.setAdvertiseSwitch(isOpenAdvertise);
                updateAdvertiseSwitch(isOpenAdvertise);
                break;
            case R.id.iv_switch_print_tip:
                boolean isOpenTip = !mIvPrintTip.isSelected();
                mIvPrintTip.setSelected(isOpenTip);
                PreferenceStore.setPrintPassTip(isOpenTip);
                updatePrintTipSwitch(isOpenTip);
                break;
        }
    }

    /**
     * Print mode 1 shows Bluetooth labels and the stored device address, and any other mode shows
     * network labels and the stored IP. An empty stored value is replaced by the placeholder text
     * so the row never shows blank, and the QR row is hidden in both modes.
     */
    protected void refreshPrinterViews() {
        int type = PrintService.getInstance().getPrintMode();
        String defaultMsg = "点击设置";
        String value;
        if (type == 1) {
            tvPrinterType.setText(getString(R.string.pt_bluetooth));
            tvPrinterIpTitle.setText(getString(R.string.bluetooth_macaddress));
            value = PreferenceStore.getDefaultBluetoothDeviceAddress();
            value =  TextUtils.isEmpty(value) ? defaultMsg : value;
            tvPrinterIp.setText(value);
            rvPrinterQr.setVisibility(View.GONE);
        } else {
            tvPrinterType.setText(getString(R.string.pt_net));
            tvPrinterIpTitle.setText(getString(R.string.net_ip));
            value = PreferenceStore.getDefaultNetAddress();
            value =  TextUtils.isEmpty(value) ? defaultMsg : value;
            tvPrinterIp.setText(value);
            rvPrinterQr.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Makes sure LOGO_DIR exists and removes any earlier logo.jpg, then writes the bitmap
     * currently shown in the given ImageView as a JPEG at quality 100. The cast requires the
     * ImageView's drawable to be a BitmapDrawable.
     */
    protected String saveLogoToFile(ImageView ivLogo) {
        File destDir = new File(StoragePaths.LOGO_DIR);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File destFile = new File(destDir, "logo.jpg");
        if (destFile.exists()) {
            destFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(destFile);
            //取出imageview中显示的位图
            BitmapDrawable mBitmapDrawable = (BitmapDrawable) ivLogo.getDrawable();
            Bitmap mBitmap = mBitmapDrawable.getBitmap();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            // When the file cannot be opened, only the stack trace is printed, and the path below
            // is still stored and returned.
            e.printStackTrace();
        }
        // Builds the same path as destFile from the directory plus the fixed file name, so later
        // calls always overwrite one file.
        logoPath = destDir + "/logo.jpg";
        return logoPath;
    }

    /**
     * The first three values are written to the "queue" preference file with apply, which queues
     * the disk write and does not wait for it. The rest go through PreferenceStore, and the
     * PrintConfig is then filled from PreferenceStore getters, so it holds whatever those getters
     * return at this point.
     */
    protected void savePrintConfig() {
        SharedPreferences.Editor logoEditor = getActivity().getSharedPreferences("queue", Context.MODE_PRIVATE).edit();
        logoEditor.putString("logo_path", logoPath);
        logoEditor.apply();
        SharedPreferences.Editor preferEditor = getActivity().getSharedPreferences("queue", Context.MODE_PRIVATE).edit();
        preferEditor.putString("prefer_text", etPrefer.getText().toString());
        preferEditor.apply();
        SharedPreferences.Editor advertiseEditor = getActivity().getSharedPreferences("queue", Context.MODE_PRIVATE).edit();
        advertiseEditor.putString("advertise_text", etAdvertise.getText().toString());
        advertiseEditor.apply();
        // The saved printer type is PrintService's current print mode, the same value
        // refreshPrinterViews uses to pick its labels.
        PreferenceStore.setPrinterType(PrintService.getInstance().getPrintMode());
        PreferenceStore.setPrintPassText(mEtPrintTip.getText().toString());
        // The tip switch is saved from the ImageView's selected flag, which onClickSwitch already
        // stores on each toggle; saving here writes it again along with the tip text.
        PreferenceStore.setPrintPassTip(mIvPrintTip.isSelected());
        Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();

        PrintConfig printConfig = new PrintConfig();
        printConfig.setEngineType(PreferenceStore.getPrinterType());
        printConfig.setIpAddress(PreferenceStore.getDefaultNetAddress());
        printConfig.setBluetoothAddress(PreferenceStore.getDefaultBluetoothDeviceAddress());
        printConfig.setPrintPaperWidth(PreferenceStore.getPrintPaperWidth());
        printConfig.setLogoSwitch(PreferenceStore.isLogoSwitch());
        printConfig.setLogoPath(PreferenceStore.getLogoPath());
        printConfig.setPrintPassTip(PreferenceStore.isPrintPassTip());
        printConfig.setPrintPassText(PreferenceStore.getPrintPassText());
        printConfig.setPreferSwitch(PreferenceStore.isPreferSwitch());
        printConfig.setPreferText(PreferenceStore.getPreferText());
        printConfig.setAdvertiseSwitch(PreferenceStore.isAdvertiseSwitch());
        printConfig.setAdvertiseText(PreferenceStore.getAdvertiseText());
        // Reads every stored timeout-discount row from the Room database on the calling thread and
        // attaches the result to the config.
        ArrayList timeoutesp = (ArrayList) AppDataBase.getInstance().queueTimeoutDiscountDao().queryTimeoutAll();
        printConfig.setTimeOut(timeoutesp);
        PreferenceStore.setPrintConfig(printConfig);
        //上传打印设备配置
        TaskManager.getInstance().newPutShopInfoTask();
        // newPutShopInfoTask is called first, and only then is the runnable from
        // getPutShopInfoRunnable fetched and passed to executeRunnable.
        TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());
    }

    /**
     * Only passes the call on to the superclass.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
