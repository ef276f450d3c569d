/*
 * Robolectric tests of the settings screens. On the tablet, each menu entry is clicked in turn,
 * and the visible page, the entry's selected state and the online label are checked; the settings
 * icon finishes the screen. On the phone, SettingActivityPortrait is opened with each index as
 * key_title, and its title and page are checked. The phone test then covers the print page's
 * timeout-discount sub-page and its return, the text-colour page shown by onUpdate, and the home
 * icon's result code.
 */
package cn.com.pelribex.queue.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.dialog.timeoutdiscount.TimeOutSettingFragment;
import cn.com.pelribex.queue.fragments.SettingFeedBackFragment;
import cn.com.pelribex.queue.fragments.commonsetting.SettingCommonFragment;
import cn.com.pelribex.queue.fragments.countsetting.SettingCountFragment;
import cn.com.pelribex.queue.fragments.countsetting.SettingCountFragmentPortrait;
import cn.com.pelribex.queue.fragments.customsetting.SettingCustomFragment;
import cn.com.pelribex.queue.fragments.customsetting.SettingCustomFragmentPort;
import cn.com.pelribex.queue.fragments.printsetting.SettingPrintFragment;
import cn.com.pelribex.queue.fragments.printsetting.SettingPrintFragmentPort;
import cn.com.pelribex.queue.fragments.tvsetting.SettingTvFragment;
import cn.com.pelribex.queue.fragments.tvsetting.TextColorSettingFragment;
import cn.com.pelribex.queue.fragments.voicesetting.SettingVoiceFragmentPort;
import cn.com.pelribex.queue.fragments.waitsetting.SettingWaitFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings shell: the tablet's menu and the phone's drawer pages each show their page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SettingActivityTest {

    /** The page the content area shows. */
    static Fragment page(FragmentActivity activity) {
        // Fragment transactions are posted, so the main looper is drained before the fragment list
        // is read.
        shadowOf(getMainLooper()).idle();
        Fragment shown = null;
        // Keeps only fragments in the content container that are added and not hidden; if several
        // qualify the last one listed wins, and null is returned if none does.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && f.isAdded() && !f.isHidden()) {
                shown = f;
            }
        }
        return shown;
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabletMenuShowsEachPage() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        // The tablet opens on the wait page, and the header reads 联网模式 because offline mode is
        // off.
        assertEquals(SettingWaitFragment.class, page(activity).getClass());
        assertEquals("联网模式", text(activity, R.id.tv_online));

        // items and pages are parallel arrays. The last click goes back to the wait page, which
        // checks that a page can be shown again after leaving it.
        int[] items = {R.id.tv_count, R.id.tv_print, R.id.tv_custom, R.id.tv_common, R.id.tv_tv, R.id.tv_feedback, R.id.tv_wait};
        Class<?>[] pages = {SettingCountFragment.class, SettingPrintFragment.class, SettingCustomFragment.class,
                SettingCommonFragment.class, SettingTvFragment.class, SettingFeedBackFragment.class, SettingWaitFragment.class};
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            assertEquals(pages[i], page(activity).getClass());
            // The entry just clicked must be left selected.
            assertTrue(activity.findViewById(items[i]).isSelected());
        }

        activity.findViewById(R.id.iv_setting).performClick();
        // Idling runs the posted work before isFinishing is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private static SettingActivityPortrait phonePage(int title) {
        // key_title carries the drawer index: index i must show titles[i] and pages[i].
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivityPortrait.class).putExtra("key_title", title);
        return Robolectric.buildActivity(SettingActivityPortrait.class, intent).setup().get();
    }

    @Test
    public void phoneDrawerPagesAndTheirSubPages() {
        // The portrait qualifiers are set before any phone activity is built, and the portrait
        // page classes are expected from here on.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-mdpi");
        String[] titles = {"等位信息", "营业统计", "打印配置", "客位自定义", "通用配置", "提示语自定义", "电视设置", "问题反馈"};
        Class<?>[] pages = {SettingWaitFragment.class, SettingCountFragmentPortrait.class, SettingPrintFragmentPort.class,
                SettingCustomFragmentPort.class, SettingCommonFragment.class, SettingVoiceFragmentPort.class,
                SettingTvFragment.class, SettingFeedBackFragment.class};
        for (int i = 0; i < titles.length; i++) {
            // Each index builds a new activity, so each page is checked on its own.
            SettingActivityPortrait activity = phonePage(i);
            assertEquals(titles[i], text(activity, R.id.tv_title));
            assertEquals(pages[i], page(activity).getClass());
        }

        // the print page's timeout discount button pushes the rules page; back returns to the print page
        SettingActivityPortrait activity = phonePage(2);
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(TimeOutSettingFragment.class, page(activity).getClass());
        assertEquals("超时优惠内容设置", text(activity, R.id.tv_title));
        // iv_back on the sub-page restores both the print page and its title.
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(SettingPrintFragmentPort.class, page(activity).getClass());
        assertEquals("打印配置", text(activity, R.id.tv_title));

        // onUpdate is called directly and must show TextColorSettingFragment, titled 页面自定义.
        activity.onUpdate();
        assertEquals(TextColorSettingFragment.class, page(activity).getClass());
        assertEquals("页面自定义", text(activity, R.id.tv_title));

        // The home icon must finish the screen with result code 1031 for its caller.
        activity.findViewById(R.id.iv_home).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1031, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
