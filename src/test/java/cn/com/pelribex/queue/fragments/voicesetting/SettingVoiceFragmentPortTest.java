/*
 * Checks voice syncing on phone page 5 and on the tablet custom page, with a CloudRule serving the
 * shop's voice files. Setup logs in, turns on custom voice, blanks the update times of voice kinds
 * 0 and 1 so the first sync always downloads, registers one kind-1 voice, and makes the shadow
 * media player report 2500 ms for every file. Tests tap a sync button, poll for the result toast,
 * then compare the downloaded bytes, stored audio list, duration, update time and saved call
 * count.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import static cn.com.pelribex.queue.fragments.SettingPages.click;
import static cn.com.pelribex.queue.fragments.SettingPages.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.QueueApplication;
import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.fragments.SettingPages;
import cn.com.pelribex.queue.fragments.customsetting.SettingCustomFragment;
import cn.com.pelribex.queue.net.CloudRule;
import cn.com.pelribex.queue.util.PreferenceStore;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Phone page 5 and the voice part of tablet page 3: the shop's voices come down from the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "port")
public class SettingVoiceFragmentPortTest {
    @Rule
    public final CloudRule rule = new CloudRule();
    /**
     * Only a byte-for-byte round trip is checked, so these bytes need not be playable audio.
     */
    private final byte[] voice = "ID3 welcome".getBytes(StandardCharsets.UTF_8);

    @After
    public void closeShells() {
        SettingPages.closeAll();
    }

    @Before
    public void customVoiceNeverSynced() {
        rule.loggedIn();
        PreferenceStore.setCustomVoice(true);
        // Blank update times for both kinds count as never synced.
        PreferenceStore.setVoiceUpdateTime(0, "");
        PreferenceStore.setVoiceUpdateTime(1, "");
        // Registered as kind 1, the notice voices that the phone page's tip sync fetches.
        rule.cloud.addVoice(rule.shop.mcCode, 1, "welcome.mp3", voice);
        // the host's media player reports a 2.5 s clip for any source
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2500, -1));
    }

    @Test
    public void syncDownloadsTheNoticeVoicesOnceThenSaves() throws Exception {
        SettingVoiceFragmentPort page = SettingPages.phone(5, SettingVoiceFragmentPort.class);
        View root = page.getView();
        click(root, R.id.iv_tip_syn);
        CloudRule.until(() -> "提示语音同步成功".equals(ShadowToast.getTextOfLatestToast()));
        // The file is written under QUEUE_DIR with the name it has in the cloud.
        assertArrayEquals(voice, Files.readAllBytes(new File(StoragePaths.QUEUE_DIR, "welcome.mp3").toPath()));
        assertEquals("welcome.mp3", PreferenceStore.getAudioList().get(0).getFileName());
        // The 2500 ms clip is stored as 2 whole seconds under TipVoiceDuration.
        assertEquals(2, QueueApplication.getInstance().getSharedPreferences("queue", 0).getInt("TipVoiceDuration", -1));
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.rv_audio)).getAdapter().getItemCount());

        // Once the first sync has set the update time, a second sync reports the voices as up to
        // date.
        click(root, R.id.iv_tip_syn);
        CloudRule.until(() -> "语音已是最新".equals(ShadowToast.getTextOfLatestToast()));

        type(root, R.id.et_call_num, "2");
        click(root, R.id.tv_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The typed repeat count 2 is saved as the call count.
        assertEquals(2, PreferenceStore.getCallNum());

        // a count beyond int range hides the repeat row and keeps the saved count
        type(root, R.id.et_call_num, "12345678901");
        assertEquals(View.GONE, root.findViewById(R.id.rl_num_repeat).getVisibility());
        click(root, R.id.tv_save);
        assertEquals(2, PreferenceStore.getCallNum());
    }

    @Test
    @Config(qualifiers = "land")
    public void tabletPageSyncsTheCallVoices() throws Exception {
        byte[] a = "ID3 a".getBytes(StandardCharsets.UTF_8);
        // A kind-0 call voice, which the tablet page's call sync downloads.
        rule.cloud.addVoice(rule.shop.mcCode, 0, "a.mp3", a);
        View root = SettingPages.tablet(R.id.tv_custom, SettingCustomFragment.class).getView();
        click(root, R.id.ll_call_syn);
        CloudRule.until(() -> "同步成功".equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(a, Files.readAllBytes(new File(StoragePaths.QUEUE_DIR, "a.mp3").toPath()));
        // A successful call sync fills in the kind-0 update time.
        assertFalse(PreferenceStore.getVoiceUpdateTime(0).isEmpty());
    }
}
