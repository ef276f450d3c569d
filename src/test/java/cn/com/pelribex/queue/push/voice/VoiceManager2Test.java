/*
 * Checks the call voice player's queueing under Robolectric. The setup makes the shadow
 * MediaPlayer record every data source it is given and give each clip 100 ms, creates empty mp3
 * files in the queue folder, and releases the singleton player. The tests then advance the main
 * looper so clips can complete, and compare the recorded sources with the expected absolute paths.
 */
package cn.com.pelribex.queue.push.voice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cn.com.pelribex.queue.common.StoragePaths;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The call voice player: each 0.1 s clip ends (ShadowMediaPlayer) before the next one starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VoiceManager2Test {
    /**
     * The sources in the order players were given them. The provider fills the list and the
     * assertions read it; JUnit makes a new test instance for each test, so it starts empty.
     */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void voiceFolder() throws Exception {
        // Called when a shadow player is given a data source. MediaInfo(100, 0) means a 100 ms
        // duration and no preparation delay, so each clip completes after 100 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        File dir = new File(StoragePaths.QUEUE_DIR);
        dir.mkdirs();
        // x.mp3 is never created, so the first test can see a missing file being skipped.
        for (String name : new String[] {"warn.mp3", "a.mp3", "1.mp3", "2.mp3", "comm.mp3"}) {
            new File(dir, name).createNewFile();
        }
        // The player is a process-wide singleton, so it is released here so that what an earlier
        // test queued does not leak into this one.
        VoiceManager2.getInstance().release();
    }

    private static List<VoiceBean> voices(String id, String... names) {
        List<VoiceBean> list = new ArrayList<>();
        for (String name : names) {
            list.add(new VoiceBean(id, name));
        }
        return list;
    }

    private List<DataSource> files(String... names) {
        List<DataSource> list = new ArrayList<>();
        for (String name : names) {
            // Expected entries are built from the absolute path of each file in the queue folder,
            // which is the form the recorded sources are compared against.
            list.add(DataSource.toDataSource(new File(StoragePaths.QUEUE_DIR, name).getAbsolutePath()));
        }
        return list;
    }

    private static void playFor(long millis) {
        // Advances the paused main looper's clock and runs the work posted in that window,
        // including the completion callbacks of clips that end within it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void calledNumberPlaysInOrderSkippingMissingFiles() {
        VoiceManager2 manager = VoiceManager2.getInstance();
        manager.enqueue(voices("q1", "warn.mp3", "a.mp3", "x.mp3", "1.mp3", "2.mp3", "comm.mp3"));
        assertTrue(manager.isPlaying());
        // At 150 ms, warn.mp3 has ended at 100 ms and a.mp3 has started; x.mp3 has not been
        // reached yet.
        playFor(150);
        assertEquals(files("warn.mp3", "a.mp3"), played);
        // a second call waits for the first one
        manager.enqueue(voices("q2", "a.mp3", "2.mp3"));
        // Timeline: a.mp3 ends at 200 ms, x.mp3 is skipped, then 1, 2 and comm run to 500 ms, and
        // q2's two clips run to 700 ms. So 1000 ms lets both calls finish.
        playFor(1000);
        assertEquals(files("warn.mp3", "a.mp3", "1.mp3", "2.mp3", "comm.mp3", "a.mp3", "2.mp3"), played);
        assertFalse(manager.isPlaying());
    }

    @Test
    public void cancelReleaseAndRefresh() throws Exception {
        VoiceManager2 manager = VoiceManager2.getInstance();
        manager.enqueue(voices("q1", "warn.mp3", "a.mp3"));
        manager.enqueue(voices("q2", "1.mp3", "comm.mp3"));
        // the cancelled number stops at once and its queued files are dropped
        manager.cancelNumber("q1");
        playFor(1000);
        // warn.mp3 is recorded because enqueue starts the first clip at once, before the cancel.
        assertEquals(files("warn.mp3", "1.mp3", "comm.mp3"), played);

        manager.enqueue(voices("q3", "a.mp3", "1.mp3"));
        manager.release();
        assertFalse(manager.isPlaying());
        playFor(1000);
        // The count of 4 is warn, 1 and comm plus the a.mp3 that q3's enqueue started before
        // release. No further clip of q3 is played after release.
        assertEquals(4, played.size());

        // a voice downloaded later plays once the folder is read again
        manager = VoiceManager2.getInstance();
        new File(StoragePaths.QUEUE_DIR, "b.mp3").createNewFile();
        manager.enqueue(voices("q4", "b.mp3"));
        assertFalse(manager.isPlaying());
        manager.refresh();
        manager.enqueue(voices("q4", "b.mp3"));
        // No looper time passes before this check, so b.mp3 is present only because the enqueue
        // after refresh opened it at once.
        assertEquals(files("warn.mp3", "1.mp3", "comm.mp3", "a.mp3", "b.mp3"), played);
    }
}
