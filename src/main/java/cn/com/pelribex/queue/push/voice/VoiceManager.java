/*
 * Plays audio files from the queue storage directory one at a time on a single PlayThread, which
 * the first enqueue starts. Callers that add clips share the queue with that thread under the
 * PlayThread lock. Only names found in PreferenceStore's audio list are played; any other name is
 * popped without sound. Each enqueue also refreshes the play mode and notice interval. In mode 1 a
 * PLAY_COMPLETED event goes out on RxBus whenever the queue drains. In mode 2 the thread appends
 * the cycle audio after every interval, when that file exists, and pushes the queue to clients.
 * release empties the queue, ends the loop and drops the singleton, so the next getInstance starts
 * afresh.
 */
package cn.com.pelribex.queue.push.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.orhanobut.logger.Logger;

import cn.com.pelribex.queue.beans.response.URLData;
import cn.com.pelribex.queue.beans.rxbus.RxBusConst;
import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.RxBus;
import cn.com.pelribex.queue.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class VoiceManager {
    private static VoiceManager instance = null;
    private File audioDir;
    private PlayThread playThread;
    /**
     * Refreshed from preferences on every enqueue and read by the play loop without a lock; e.g. a
     * notice setting of 5 s becomes 5000 ms.
     */
    private int playMode;
    private int noticeIntervalMs;

    private VoiceManager() {
        audioDir = new File(StoragePaths.QUEUE_DIR);
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
    }

    public static VoiceManager getInstance() {
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager();
                }
            }
        }
        return instance;
    }

    public void stopPlaying() {
        if (playThread != null && playThread.mediaPlayer != null) {
            if (playThread.mediaPlayer.isPlaying()) {
                playThread.mediaPlayer.stop();
            }
        }
    }

    public void release() {
        if (playThread != null) {
            synchronized (playThread) {
                // The queue is cleared under the PlayThread lock, the same one its synchronized
                // methods and run() blocks use; running=false ends the loop only after the current
                // clip or interval sleep finishes.
                playThread.queue.clear();
            }
            playThread.running = false;
        }
        instance = null;
    }

    public void setVolume(float left, float right) {
        if (playThread != null && playThread.mediaPlayer != null) {
            playThread.setVolume(left, right);
        }
    }

    public synchronized void enqueue(List<VoiceBean> beans) {
        playMode = PreferenceStore.getPromptLanguagePlayback();
        noticeIntervalMs = PreferenceStore.getNoticeSecond() * 1000;
        // The thread is created once per manager; later calls only add to its queue.
        if (playThread == null) {
            playThread = new PlayThread();
            playThread.start();
        }
        playThread.enqueue(beans);
    }

    /**
     * 播放线程
     *
     */
    class PlayThread extends Thread {

        private LinkedList<VoiceBean> queue = new LinkedList<>();
        private boolean running = true;
        private MediaPlayer mediaPlayer;
        private Map<String, VoiceBean> audios = new HashMap<>();
        private boolean speaking = false;

        PlayThread() {
        }

        /**
         * The head of the queue is the clip being played, because run() pops only after playback.
         * If that head is a prompt and the first new bean is not, later prompts are dropped and
         * the thread is interrupted. E.g. queue [p1 playing, p2] plus [x], where x is not in the
         * audio list, leaves [p1, x] and cuts p1 short. With a non-empty queue, beans must hold at
         * least one entry for get(0).
         */
        public synchronized void enqueue(List<VoiceBean> beans) {
            queue.addAll(beans);
            boolean interruptPrompt = false;
            if (!queue.isEmpty()) {
                boolean isQueueFirstPrompt = false;
                boolean isInputFirstPrompt = false;
                List<URLData.AudioInfo> data = PreferenceStore.getAudioList();
                for (URLData.AudioInfo audioInfo : data) {
                    if (queue.peekFirst().getName().equals(audioInfo.getFileUrl())) {
                        isQueueFirstPrompt = true;
                    }
                    if (beans.get(0).getName().equals(audioInfo.getFileUrl())) {
                        isInputFirstPrompt = true;
                    }
                }
                if (isQueueFirstPrompt && !isInputFirstPrompt) {
                    interruptPrompt = true;
                }
            }

            if (interruptPrompt) {
                try {
                    ListIterator<VoiceBean> iterator = queue.listIterator();
                    // The head is skipped because run() still holds it and pops it itself in its
                    // finally block.
                    iterator.next(); //跳过当前提示音
                    while (iterator.hasNext()) {
                        VoiceBean next = iterator.next();
                        Log.e("VoiceManager2 remove", next.getName());
                        if (isPrompt(next.getName())) {
                            iterator.remove();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showIfNotEmpty(e.getMessage());
                }
                // Interrupting ends the Thread.sleep that times the current clip; the exception is
                // caught, so finally pops the head and releases the player. If the thread is not
                // sleeping at that moment, the flag stays set and its next sleep throws at once.
                interrupt();
            }
        }

        //判断是否为提示音文件
        private boolean isPrompt(String name) {
            boolean isPrompt = false;
            List<URLData.AudioInfo> allAudioFiles = PreferenceStore.getAudioList();
            for (URLData.AudioInfo audioInfo : allAudioFiles) {
                if (name.equals(audioInfo.getFileUrl())) {
                    isPrompt = true;
                    break;
                }
            }
            return isPrompt;
        }

        public void setVolume(float left, float right) {
            mediaPlayer.setVolume(left, right);
        }

        private synchronized int queueSize() {
            return queue.size();
        }

        @Override
        public void run() {
            while (running) {
                while (queueSize() > 0) {
                    if (!speaking) {
                        Logger.d("speeking:true");
                        speaking = true;
                    }
                    VoiceBean audio;
                    synchronized (this) {
                        // Peeked, not popped, so enqueue sees the playing clip as the head.
                        audio = queue.peek();
                    }
                    if (audio != null) {
                        String fileName = audio.getName();
                        try {
                            if (isPrompt(fileName)) {
                                mediaPlayer = new MediaPlayer();
                                File voiceFile = new File(StoragePaths.QUEUE_DIR, fileName);
                                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
                                mediaPlayer.prepare();
                                int duration = mediaPlayer.getDuration();
                                mediaPlayer.start();
                                // Sleeping for the clip's duration in milliseconds holds the loop
                                // until the clip should be done; a new MediaPlayer is made for
                                // each clip.
                                Thread.sleep(duration);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                synchronized (this) {
                                    // Popping in finally removes a clip even when loading or
                                    // playing it failed, so a bad file cannot block the queue; if
                                    // release() emptied the queue meanwhile, pop throws and is
                                    // caught.
                                    queue.pop();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                        }
                    }
                }
                if (speaking) {
                    Logger.d("speeking:false");
                    speaking = false;
                    // Posted once per drain, and not after release() has cleared running.
                    if (playMode == 1 && running) {
                        RxBus.getInstance().post(RxBusConst.PLAY_COMPLETED);
                    }
                }
                try {
                    if (playMode == 2) {
                        // In mode 2 the loop sleeps the interval, then appends the cycle audio if
                        // it is set and its file exists, so it repeats every interval plus
                        // playback time.
                        Thread.sleep(noticeIntervalMs);
                        String cycleAudio = PreferenceStore.getCycleAudio();
                        File parent = new File(StoragePaths.QUEUE_DIR);
                        File file = new File(parent, cycleAudio);
                        if (!cycleAudio.isEmpty() && file.exists()) {
                            VoiceBean audioInfo = new VoiceBean("", cycleAudio, "notice");
                            ArrayList<VoiceBean> playList;
                            synchronized (this) {
                                queue.add(audioInfo);
                                // The copy is taken under the lock and pushed to clients outside
                                // it, so enqueue is not blocked by the send.
                                playList = new ArrayList<>(queue);
                            }
                            VoiceFactory.pushPlayList(playList);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
