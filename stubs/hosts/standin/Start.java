// The start command: runs the manifest's launcher under Robolectric with the cloud and push stand-ins up, logs in, reaches the main screen, writes a PNG of each screen (tablet in landscape, phone in portrait).
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.SplashActivity;
import cn.com.pelribex.queue.beans.config.TableCustomConfig;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.push.manager.UdpBroadcaster;
import cn.com.pelribex.queue.util.PreferenceStore;

import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Start {
    static final File SHOTS = new File("target/start");

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // no LAN here: the discovery answer stays on this machine
        System.setProperty(UdpBroadcaster.SETTING, "127.0.0.1");
        SHOTS.mkdirs();
        org.junit.runner.Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("FAILED " + failure.getTestHeader() + ": " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The user's way in, once on a tablet and once on a phone. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
    public static class Run {
        @Rule
        public final CloudRule rule = new CloudRule();

        @Test
        @Config(qualifiers = "w800dp-h480dp-land-mdpi")
        public void bTablet() throws Exception {
            start("tablet", R.id.et_userid, R.id.btn_active);
        }

        @Test
        @Config(qualifiers = "w360dp-h640dp-port-mdpi")
        public void aPhone() throws Exception {
            start("phone", R.id.et_username, R.id.btn_login);
        }

        private void start(String device, int userField, int loginButton) throws Exception {
            QueueTableBean small = new QueueTableBean("小桌", "A", 1, 2);
            small.setId(1);
            QueueTableBean middle = new QueueTableBean("中桌", "B", 3, 4);
            middle.setId(2);
            QueueTableBean large = new QueueTableBean("大桌", "C", 5, 8);
            large.setId(3);
            TableCustomConfig tables = new TableCustomConfig();
            tables.setTableTypeList(new ArrayList<>());
            tables.setTableList(Arrays.asList(small, middle, large));
            rule.shop.config.put("tableConfig", new Gson().toJson(tables));
            AppDataBase.getInstance().queueDao().deleteQueueOrder();

            Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Activity login = open(launcher);
            ((EditText) login.findViewById(userField)).setText(rule.shop.mcCode);
            ((EditText) login.findViewById(R.id.et_password)).setText("pass123");
            shot(login, device + "-login");
            login.findViewById(loginButton).performClick();
            CloudRule.until(() -> shadowOf(login).peekNextStartedActivity() != null);
            Activity main = open(login);

            // guests take numbers online: the cloud pushes queueorder and the main screen pulls them
            CloudRule.until(() -> rule.push.connections(rule.shop.mcId) > 0);
            rule.cloud.addOnlineOrder(rule.shop.mcCode, 2, "13800000001");
            rule.cloud.addOnlineOrder(rule.shop.mcCode, 4, "13800000002");
            rule.cloud.addOnlineOrder(rule.shop.mcCode, 6, "13800000003");
            CloudRule.until(() -> AppDataBase.getInstance().queueDao().getAll().size() == 3);
            for (int i = 0; i < 30; i++) {
                CloudRule.until(() -> true);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
            shot(main, device + "-main");
            System.out.println(device + ": " + launcher.getClass().getSimpleName() + " -> " + login.getClass().getSimpleName()
                    + " -> " + main.getClass().getSimpleName() + " (" + PreferenceStore.getMcName() + ", "
                    + AppDataBase.getInstance().queueDao().getAll().size() + " waiting)");
        }

        /** Follows the screen's last startActivity to the next screen. */
        private static Activity open(Activity from) {
            Intent next = shadowOf(from).getNextStartedActivity();
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void shot(Activity activity, String name) throws Exception {
            View root = activity.getWindow().getDecorView();
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(SHOTS, name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote " + file.getPath());
        }
    }
}
