/*
 * Drives the print settings page under Robolectric against a local network printer server that is
 * started before each test and stopped after it, so a test can read the lines of every job the
 * printer receives. CloudRule logs the shop in and records what a save uploads, and
 * PreferenceStore is read back to check what each tap stored. Taps go through click, which runs
 * the main looper until idle so posted work finishes before the next assertion. laterClick pauses
 * first for buttons that drop quick taps, and inDialog finds views inside the dialogs the page
 * opens.
 */
package cn.com.pelribex.queue.fragments.printsetting;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.activities.SettingActivity;
import cn.com.pelribex.queue.activities.SettingActivityPortrait;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.printer.NetPrinterServer;

/** The print settings as the staff set them: printer, paper, ticket style, texts; test print, previews and save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingPrintFragmentTest {
    /**
     * Logs the shop in during setup; its shop object later holds the shop info that saving the
     * page uploads.
     */
    @Rule
    public final CloudRule rule = new CloudRule();
    /**
     * Port 0 lets the server take any free port, so every address is built from getPort once the
     * server has started.
     */
    private final NetPrinterServer printer = new NetPrinterServer(0);

    @Before
    public void shopWithANetworkPrinter() throws Exception {
        rule.loggedIn();
        // Both the test print and the preview tickets must carry this shop name.
        PreferenceStore.setMcName("测试餐厅");
        // Started before any activity exists, so a test print has something to connect to.
        printer.start();
    }

    @After
    public void printerOff() throws Exception {
        // Runs after every test, including the one that stops the printer partway through to
        // provoke a refused connection.
        printer.stop();
    }

    private static void click(View view) {
        // performClick only queues work that the page posts to the main looper, and idle runs that
        // work so the views and preferences are up to date when the caller asserts.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A tap a moment after the last: the page's buttons ignore a tap within a second of the one before. */
    private static void laterClick(View view) throws InterruptedException {
        // 1100 ms clears the one-second window with 100 ms to spare.
        Thread.sleep(1100);
        click(view);
    }

    /** The view with this id in the dialog that the page opened last. */
    private static View inDialog(FragmentActivity activity, int id) {
        // Keeps the last match rather than the first, so if several showing dialogs hold the id,
        // the one reached last wins; it stays null when no showing dialog has it.
        View found = null;
        // Only child fragments of the activity's fragments are searched, one level down, which is
        // where this page keeps its dialogs.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                // Plain fragments, and dialog fragments whose dialog has not been created yet,
                // give null here and are skipped.
                Dialog dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
                if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
                    found = dialog.findViewById(id);
                }
            }
        }
        return found;
    }

    @Test
    public void tabletSetsThePrinterAndTestPrints() throws Exception {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity.findViewById(R.id.tv_print));
        TextView address = activity.findViewById(R.id.tv_printer_ip);
        // With no address stored yet, the label shows the prompt text.
        assertEquals("点击设置", address.getText().toString());

        // The address row opens an input dialog whose field and confirm button are looked up
        // through inDialog.
        click(activity.findViewById(R.id.group_print_ip));
        ((EditText) inDialog(activity, R.id.editTextInput)).setText("127.0.0.1:" + printer.getPort());
        // Confirming writes the typed address both to the label and to the stored default net
        // address.
        click(inDialog(activity, R.id.buttonConfirm));
        assertEquals("127.0.0.1:" + printer.getPort(), address.getText().toString());
        assertEquals("127.0.0.1:" + printer.getPort(), PreferenceStore.getDefaultNetAddress());

        click(activity.findViewById(R.id.tv_printer_width_80));
        click(activity.findViewById(R.id.tv_style_two));
        // The switch is turned on before the text is typed; the assertion below shows the text
        // reaching the style-two preview.
        click(activity.findViewById(R.id.iv_switch_prefer));
        ((EditText) activity.findViewById(R.id.et_prefer)).setText("满100减10");
        // The 80 mm width is stored as 2, and style two as 2.
        assertEquals(2, PreferenceStore.getPrintPaperWidth());
        assertEquals(2, PreferenceStore.getPrintStyle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_style_two).getVisibility());
        assertEquals("满100减10", ((TextView) activity.findViewById(R.id.tv_prefer_preview_two)).getText().toString());

        laterClick(activity.findViewById(R.id.btn_test));
        // The test print is sent off the main thread, so the test polls until the server has taken
        // at least one job.
        CloudRule.until(() -> printer.getJobs().size() >= 1);
        List<String> ticket = printer.getJobs().get(0).lines;
        assertTrue(ticket.toString(), ticket.contains("测试餐厅") && ticket.contains("满100减10"));

        // Saving uploads the shop info; the test waits until the cloud side has received it, then
        // checks that printConfig holds the prefer text and the address.
        laterClick(activity.findViewById(R.id.btn_save));
        CloudRule.until(() -> rule.shop.shopInfo() != null);
        String printConfig = rule.shop.shopInfo().get("printConfig").getAsString();
        assertTrue(printConfig, printConfig.contains("满100减10") && printConfig.contains("127.0.0.1:" + printer.getPort()));

        printer.stop();
        // With the server stopped, the test print cannot connect, and the page shows a toast whose
        // text contains "refused".
        laterClick(activity.findViewById(R.id.btn_test));
        CloudRule.until(() -> ShadowToast.getLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("refused"));

        // the printer type menu switches to the built-in printer: no address to set
        click(activity.findViewById(R.id.tv_printer_type));
        SettingPrintFragment page = (SettingPrintFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The menu item is invoked directly through the page's popupMenu field, as if it had been
        // picked from the open menu.
        page.popupMenu.getMenu().performIdentifierAction(R.id.change_printer, 0);
        assertEquals("本机打印机", ((TextView) activity.findViewById(R.id.tv_printer_type)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.group_print_ip).getVisibility());
        // The built-in printer is stored as type 3, and its page hides the address row.
        assertEquals(3, PreferenceStore.getPrinterType());
    }

    @Test
    public void bluetoothPrinterIsPickedFromTheDevices() {
        // Type 1 is stored before the activity is built, so the page opens as the Bluetooth
        // printer page.
        PreferenceStore.setPrinterType(1);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // One bonded device on an enabled shadow adapter gives the picker list exactly one row.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity.findViewById(R.id.tv_print));
        assertEquals("蓝牙打印机", ((TextView) activity.findViewById(R.id.tv_printer_type)).getText().toString());

        click(activity.findViewById(R.id.group_print_ip));
        ListView devices = (ListView) inDialog(activity, R.id.lv_devices);
        // The row view is built from the adapter and passed in, so the click does not depend on
        // the list having laid out its children.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        shadowOf(getMainLooper()).idle();
        assertEquals("00:11:22:33:44:55", PreferenceStore.getDefaultBluetoothDeviceAddress());
        assertEquals("00:11:22:33:44:55", ((TextView) activity.findViewById(R.id.tv_printer_ip)).getText().toString());
        // Placed after the checks, so this reset is skipped when an assertion above fails.
        PreferenceStore.setPrinterType(2);
    }

    @Test
    public void phonePreviewsPrintTheirStyle() throws Exception {
        // Switches to phone portrait qualifiers for this test only, overriding the class's
        // landscape config before the activity is built.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-mdpi");
        // The address goes straight into the "queue" preferences, so both previews print to the
        // local server without opening the address dialog.
        QueueApplication.getInstance().getSharedPreferences("queue", 0).edit()
                .putString("default_net_address", "127.0.0.1:" + printer.getPort()).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivityPortrait.class).putExtra("key_title", 2);
        SettingActivityPortrait activity = Robolectric.buildActivity(SettingActivityPortrait.class, intent).setup().get();
        click(activity.findViewById(R.id.iv_switch_advertise));
        ((EditText) activity.findViewById(R.id.et_advertise)).setText("周三半价");

        // Preview one opens a dialog showing the advert text, and its print button sends one job.
        laterClick(activity.findViewById(R.id.btn_preview));
        assertEquals("周三半价", ((TextView) inDialog(activity, R.id.tv_advertise_preview)).getText().toString());
        click(inDialog(activity, R.id.tv_print));
        CloudRule.until(() -> printer.getJobs().size() >= 1);
        // Closing the first preview keeps two showing dialogs from both holding tv_print, which
        // inDialog would otherwise have to choose between.
        click(inDialog(activity, R.id.iv_close));

        laterClick(activity.findViewById(R.id.btn_preview_two));
        assertEquals("周三半价", ((TextView) inDialog(activity, R.id.tv_advertise_preview_two)).getText().toString());
        click(inDialog(activity, R.id.tv_print));
        // A second job proves that the second preview printed as well.
        CloudRule.until(() -> printer.getJobs().size() >= 2);
        for (NetPrinterServer.Job job : printer.getJobs()) {
            assertTrue(job.toString(), job.lines.contains("周三半价") && job.lines.contains("测试餐厅"));
        }
        // style one: the take-number ticket, times above the number; style two: the wait-number ticket, times last
        List<String> one = printer.getJobs().get(0).lines;
        List<String> two = printer.getJobs().get(1).lines;
        // Previews use a fixed sample time and number A001, so lines can be matched exactly;
        // indexOf gives -1 for a missing line, hence the 0 <= check.
        assertTrue(one.toString(), 0 <= one.indexOf("取号时间：2018-03-12 10:21:15") && one.indexOf("取号时间：2018-03-12 10:21:15") < one.indexOf("小桌：A001"));
        assertTrue(two.toString(), 0 <= two.indexOf("小桌：A001") && two.indexOf("小桌：A001") < two.indexOf("排号时间：2018-03-12 10:21:15"));
    }
}
