package cn.com.pelribex.queue.push.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;

import cn.com.pelribex.queue.common.StoragePaths;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Plays the queued call voices one after another from the voice folder. A name with no file in
 * the folder is skipped; refresh() reads the folder again after new voices are downloaded.
 */
public class VoiceManager2 {
    private static VoiceManager2 instance = null;
    private File audioDir;
    /**
     * The file names present in the folder at the last refresh. playNext plays only names found
     * here.
     */
    private Set<String> voices = new HashSet<>();
    private LinkedList<VoiceBean> queue = new LinkedList<>();
    private MediaPlayer mediaPlayer;
    private VoiceBean playing;

    private VoiceManager2() {
        audioDir = new File(StoragePaths.QUEUE_DIR);
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        refresh();
    }

    public static VoiceManager2 getInstance() {
        if (instance == null) {
            synchronized (VoiceManager2.class) {
                if (instance == null) {
                    instance = new VoiceManager2();
                }
            }
        }
        return instance;
    }

    public synchronized void refresh() {
        voices.clear();
        // list() returns null when the folder is missing or cannot be read. voices then stays
        // empty and every queued voice is skipped.
        String[] names = audioDir.list();
        if (names != null) {
            voices.addAll(Arrays.asList(names));
        }
    }

    public synchronized void enqueue(List<VoiceBean> beans) {
        queue.addAll(beans);
        // Playback starts only when idle. Otherwise the new voices wait behind the current one.
        if (playing == null) {
            playNext();
        }
    }

    /**
     * Drops the number's voices that are still waiting, and stops it if it is being played.
     */
    public synchronized void cancelNumber(String id) {
        Iterator<VoiceBean> iterator = queue.iterator();
        while (iterator.hasNext()) {
            // id is the receiver of equals, so it must not be null, and queued beans with a null
            // id are never matched.
            if (id.equals(iterator.next().getId())) {
                iterator.remove();
            }
        }
        if (playing != null && id.equals(playing.getId())) {
            // playNext releases the current player before starting the next voice still queued.
            playNext();
        }
    }

    public synchronized boolean isPlaying() {
        return playing != null;
    }

    /**
     * Clearing the instance makes the next getInstance build a fresh manager.
     */
    public synchronized void release() {
        queue.clear();
        stopPlayer();
        instance = null;
    }

    private void stopPlayer() {
        if (mediaPlayer != null) {
            // A released player no longer plays or calls back. Setting playing to null makes
            // isPlaying report false.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = null;
    }

    /**
     * A file that fails to play is skipped like a missing one, so one bad file cannot stall the
     * queue.
     */
    private void playNext() {
        // Release the old player first, so that at most one voice plays at a time.
        stopPlayer();
        while (!queue.isEmpty()) {
            VoiceBean audio = queue.pop();
            // A name missing from the folder at the last refresh is dropped, not kept for later.
            if (!voices.contains(audio.getName())) {
                continue;
            }
            final MediaPlayer player = new MediaPlayer();
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setDataSource(new File(audioDir, audio.getName()).getAbsolutePath());
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Take the manager's lock, so completion cannot interleave with enqueue,
                        // cancelNumber or release.
                        synchronized (VoiceManager2.this) {
                            // Only the current player may advance the queue. A player already
                            // replaced or released must not start another voice.
                            if (mp == mediaPlayer) {
                                playNext();
                            }
                        }
                    }
                });
                // prepare() blocks until the file is ready, and the manager's lock is held
                // meanwhile.
                player.prepare();
                player.start();
                // These are set only after start succeeds, so a failure leaves both mediaPlayer
                // and playing null.
                mediaPlayer = player;
                playing = audio;
                return;
            } catch (Exception e) {
                // The failed voice is already popped, so the loop moves on. An emptied queue
                // leaves nothing playing.
                e.printStackTrace();
                player.release();
            }
        }
    }
}
