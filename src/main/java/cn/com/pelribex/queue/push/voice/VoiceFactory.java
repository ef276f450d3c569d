/*
 * Turns queue numbers, seat numbers and notices into ordered lists of audio clip names and plays
 * them. Each number name is split into a letter prefix, voiced as one clip such as "a.mp3", and
 * its digits, voiced as one clip per character. These are framed by warn, comm, please, tai and
 * seat clips. Nothing is played or sent unless PreferenceStore.isCustomVoice() is true. With play
 * type 1 a list is only enqueued on the local player; with other types it is first sent to clients
 * through PushClient as a "push_play" message. Queue and call lists go to VoiceManager2, notices
 * to VoiceManager.
 */
package cn.com.pelribex.queue.push.voice;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.bean.PushPlayBean;
import cn.com.pelribex.queue.push.manager.PushClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class VoiceFactory {
    /**
     * @param queueNums 排队号列表
     * @param isCall    是否允许呼叫前播放提示音
     * @param isBuild   是否拼接后续过程语音
     */
    public static void playQueueVoices(List<QueueBean> queueNums, boolean isCall, boolean isBuild) {
        int listSize = queueNums.size();
        // A single number is voiced as warn (only if isCall and call warn are both on), prefix,
        // digits, comm; e.g. "A012" gives a.mp3, 0.mp3, 1.mp3, 2.mp3, comm.mp3.
        if (listSize == 1) {
            QueueBean queueBean = queueNums.get(0);
            String name = queueBean.getQueueName();
            String id = queueBean.getId();
            String tableNameStr = extractTextPart(name);
            Log.d("VoiceFactory", name);
            if (PreferenceStore.isCustomVoice()) {
                ArrayList<VoiceBean> voiceQueue = new ArrayList<>();
                //是否呼叫前播放 叮 声
                if (isCall && PreferenceStore.isCallWarn()) {
                    voiceQueue.add(new VoiceBean(id, "warn.mp3"));
                }
                char[] nameCharArray = tableNameStr.toLowerCase().toCharArray();
                // Removing the digit part leaves the prefix: "A012" minus "012" is "A", lowercased
                // to clip "a.mp3".
                String voiceBean1 = name.replace(tableNameStr, "").toLowerCase();
                voiceQueue.add(new VoiceBean(id, voiceBean1 + ".mp3"));
                for (char ch : nameCharArray) {
                    voiceQueue.add(new VoiceBean(id, ch + ".mp3"));
                }
                voiceQueue.add(new VoiceBean(id, "comm.mp3"));
                if (PreferenceStore.getPlayType() == 1) {
                    VoiceManager2.getInstance().enqueue(voiceQueue);
                } else {
                    // The list is pushed to clients and then queued locally; type 1 keeps it local
                    // only.
                    dispatchPlayList(voiceQueue);
                    VoiceManager2.getInstance().enqueue(voiceQueue);
                }
            }
            return;
        }
        // Two or more numbers, and an empty list, take this path; it reads queueNums.get(0) for
        // the warn and comm clips, so those branches need at least one entry.
        if (PreferenceStore.isCustomVoice()) {
            ArrayList<VoiceBean> playListForPush = new ArrayList<>();
            //是否呼叫前播放 叮 声
            if (isCall) {
                if (PreferenceStore.isCallWarn()) {
                    playListForPush.add(new VoiceBean(queueNums.get(0).getId(),
                            "warn.mp3"));
                }
            }

            // Repeat or build mode voices all numbers back to back and ends with one comm;
            // otherwise each number gets its own comm. For "A01","A02" that is a,0,1,a,0,2,comm
            // versus a,0,1,comm,a,0,2,comm.
            if (PreferenceStore.isNumberRepeat() || isBuild) {
                playListForPush.addAll(buildNameVoices(queueNums));
                playListForPush.add(new VoiceBean(queueNums.get(0).getId(),
                        "comm.mp3"));
            } else {
                playListForPush.addAll(buildVoiceList(queueNums, 1, null));
            }
            if (PreferenceStore.getPlayType() == 1) {
                VoiceManager2.getInstance().enqueue(playListForPush);
            } else {
                dispatchPlayList(playListForPush);
                VoiceManager2.getInstance().enqueue(playListForPush);
            }
        }
    }

    public static void playCallVoice(QueueBean queueBean, String seatNo) {
        List<QueueBean> voiceSize = new ArrayList<>();
        // The same bean is added getCallNum() times, so the number is voiced that many times; the
        // seat branch below reads get(0), so it needs a count of at least 1.
        for (int i = 0; i < PreferenceStore.getCallNum(); i++) {
            voiceSize.add(queueBean);
        }
        // Without a seat number the call is voiced like a queue number with isCall true, so warn
        // then depends on the call-warn setting.
        if (TextUtils.isEmpty(seatNo)) {
            playQueueVoices(voiceSize, true, false);

        } else {
            if (voiceSize.size() == 1) {
                QueueBean q = voiceSize.get(0);
                String name = q.getQueueName();
                String tableNameStr = extractTextPart(name);
                String id = q.getId();
                Log.d("VoiceFactory", name + ":" + seatNo);
                if (PreferenceStore.isCustomVoice()) {
                    char[] nameCharArray = seatNo.toLowerCase().toCharArray();
                    ArrayList<VoiceBean> voiceQueue = new ArrayList<>();
                    // Here warn depends only on the call-warn setting, not on isCall.
                    if (PreferenceStore.isCallWarn()) {
                        voiceQueue.add(new VoiceBean(id, "warn.mp3"));
                    }
                    char[] numberCharArray = tableNameStr.toLowerCase().toCharArray();
                    String tableName = name.replace(tableNameStr, "").toLowerCase();
                    voiceQueue.add(new VoiceBean(id, tableName + ".mp3"));
                    for (char ch : numberCharArray) {
                        voiceQueue.add(new VoiceBean(id, ch + ".mp3"));
                    }
                    // Seat tail is please, each seat character, tai, seat; "A012" at seat "b3"
                    // gives a,0,1,2,please,b,3,tai,seat.
                    voiceQueue.add(new VoiceBean(id, "please.mp3"));
                    for (char ch : nameCharArray) {
                        voiceQueue.add(new VoiceBean(id, ch + ".mp3"));
                    }
                    voiceQueue.add(new VoiceBean(id, "tai.mp3"));
                    voiceQueue.add(new VoiceBean(id, "seat.mp3"));
                    if (PreferenceStore.getPlayType() == 1) {
                        VoiceManager2.getInstance().enqueue(voiceQueue);
                    } else {
                        dispatchPlayList(voiceQueue);
                        VoiceManager2.getInstance().enqueue(voiceQueue);
                    }
                }
                return;
            }
            QueueBean queueBean1 = voiceSize.get(0);
            String name = queueBean1.getQueueName();
            String id = queueBean1.getId();
            if (PreferenceStore.isCustomVoice()) {
                char[] nameCharArray = seatNo.toLowerCase().toCharArray();
                ArrayList<VoiceBean> voiceQueue = new ArrayList<>();

                if (PreferenceStore.isCallWarn()) {
                    voiceQueue.add(new VoiceBean(id, "warn.mp3"));
                }

                // Repeat mode voices every repetition of the number and then one seat tail;
                // otherwise buildVoiceList mode 2 appends the seat tail after each repetition.
                // isBuild plays no part on this path.
                if (PreferenceStore.isNumberRepeat()) {
                    voiceQueue.addAll(buildNameVoices(voiceSize));
                    voiceQueue.add(new VoiceBean(id, "please.mp3"));
                    for (char ch : nameCharArray) {
                        voiceQueue.add(new VoiceBean(id, ch + ".mp3"));
                    }
                    voiceQueue.add(new VoiceBean(id, "tai.mp3"));
                    voiceQueue.add(new VoiceBean(id, "seat.mp3"));
                } else {
                    //每个号码后都播报座位号
                    voiceQueue.addAll(buildVoiceList(voiceSize, 2, nameCharArray));
                }

                if (PreferenceStore.getPlayType() == 1) {
                    VoiceManager2.getInstance().enqueue(voiceQueue);
                } else {
                    dispatchPlayList(voiceQueue);
                    VoiceManager2.getInstance().enqueue(voiceQueue);
                }
            }
        }
    }

    public static void playTestVoice() {
        if (PreferenceStore.isCustomVoice()) {
            // Fixed sample with empty ids: the "a1" characters come before please and the "010"
            // digits after, giving a,1,please,0,1,0,tai,seat.
            String seatNo = "a1";
            String name = "010";
            char[] nameCharArray = seatNo.toLowerCase().toCharArray();
            char[] numberCharArray = name.toLowerCase().toCharArray();
            ArrayList<VoiceBean> voiceQueue = new ArrayList<>();

            if (PreferenceStore.isCallWarn()) {
                voiceQueue.add(new VoiceBean("", "warn.mp3"));
            }

            for (char ch : nameCharArray) {
                voiceQueue.add(new VoiceBean("", ch + ".mp3"));
            }
            voiceQueue.add(new VoiceBean("", "please.mp3"));
            for (char ch : numberCharArray) {
                voiceQueue.add(new VoiceBean("", ch + ".mp3"));
            }
            voiceQueue.add(new VoiceBean("", "tai.mp3"));
            voiceQueue.add(new VoiceBean("", "seat.mp3"));
            if (PreferenceStore.getPlayType() == 1) {
                VoiceManager2.getInstance().enqueue(voiceQueue);
            } else {
                dispatchPlayList(voiceQueue);
                VoiceManager2.getInstance().enqueue(voiceQueue);
            }
        }
    }

    public static void playSimpleVoice() {
        if (PreferenceStore.isCustomVoice()) {
            ArrayList<VoiceBean> voiceQueue = new ArrayList<>();
            String name = "a1";
            char[] charArray = name.toLowerCase().toCharArray();
            if (PreferenceStore.isCallWarn()) {
                // No queue id is passed for these clips, unlike the other lists; the list is
                // a,1,comm.
                voiceQueue.add(new VoiceBean("warn.mp3"));
            }
            for (char ch : charArray) {
                voiceQueue.add(new VoiceBean(ch + ".mp3"));
            }
            voiceQueue.add(new VoiceBean("comm.mp3"));
            if (PreferenceStore.getPlayType() == 1) {
                VoiceManager2.getInstance().enqueue(voiceQueue);
            } else {
                dispatchPlayList(voiceQueue);
                VoiceManager2.getInstance().enqueue(voiceQueue);
            }
        }
    }

    public static void playCancelNotice(QueueBean bean) {
        Log.d("cancel", "cancel: " + bean.getTableId());
        if (PreferenceStore.isCustomVoice()) {
            // Types 1 and 3 drop the number's clips from the local player by id; type 3 also sends
            // a cancel_number message carrying the id to clients; other types do nothing here.
            if (PreferenceStore.getPlayType() == 1 ||
                    PreferenceStore.getPlayType() == 3) {
                VoiceManager2.getInstance().cancelNumber(bean.getId());
            }
            if (PreferenceStore.getPlayType() == 3) {
                PushClient.getInstance().send(newCancelPushBeanByText(bean.getId()));
            }
        }
    }

    private static BasePushBean newCancelPushBeanByText(String id) {
        BasePushBean<String> basePushBean = new BasePushBean<>();
        basePushBean.setData(id);
        basePushBean.setPushAction("cancel_number");
        return basePushBean;
    }

    /**
     * Prefix and digit clips for every number, in list order, with no comm or seat tail; the
     * caller adds the ending.
     */
    private static Collection<? extends VoiceBean> buildNameVoices(List<QueueBean> queueNums) {
        List<VoiceBean> voices = new ArrayList<>();
        for (QueueBean queueNum : queueNums) {
            String id = queueNum.getId();
            String name = queueNum.getQueueName();
            String tableNameStr = extractTextPart(name);
            String tableName = name.replace(tableNameStr, "").toLowerCase();

            char[] nameCharArray = tableNameStr.toLowerCase().toCharArray();
            voices.add(new VoiceBean(id, tableName + ".mp3"));
            for (char ch : nameCharArray) {
                voices.add(new VoiceBean(id, ch + ".mp3"));
            }
        }
        return voices;
    }

    /**
     * 返回语音列表
     *
     * @param queueNums     queueNums
     * @param voiceBuildWay 叫号版式 普通 1；带座位号 2；
     * @param numberChars   座位号
     * @return List
     */
    private static Collection<? extends VoiceBean> buildVoiceList(List<QueueBean> queueNums, int voiceBuildWay, char[] numberChars) {
        List<VoiceBean> voices = new ArrayList<>();
        for (QueueBean queueNum : queueNums) {
            String id = queueNum.getId();
            String name = queueNum.getQueueName();
            String tableNameStr = extractTextPart(name);
            String tableName = name.replace(tableNameStr, "").toLowerCase();

            char[] nameCharArray = tableNameStr.toLowerCase().toCharArray();
            voices.add(new VoiceBean(id, tableName + ".mp3"));
            for (char ch : nameCharArray) {
                voices.add(new VoiceBean(id, ch + ".mp3"));
            }
            // Mode 1 closes each number with comm; mode 2 closes it with the seat tail built from
            // numberChars, which must then be non-null; any other mode adds no ending.
            if (voiceBuildWay == 1) {
                voices.add(new VoiceBean(id, "comm.mp3"));
            } else if (voiceBuildWay == 2) {
                voices.add(new VoiceBean(id, "please.mp3"));
                for (char ch : numberChars) {
                    voices.add(new VoiceBean(id, ch + ".mp3"));
                }
                voices.add(new VoiceBean(id, "tai.mp3"));
                voices.add(new VoiceBean(id, "seat.mp3"));
            }
        }
        return voices;
    }

    //去掉开头第一个数字之前的部分
    @NonNull
    private static String extractTextPart(String name) {
        // Splitting on single digits makes s[0] the text before the first digit, and every
        // occurrence of it is then removed: "A012" gives "012", and "A1A2" gives "12". A name that
        // starts with a digit, such as "012", splits to an empty array, so it is returned whole; a
        // name with no digits splits to itself and becomes "".
        String[] s = name.split("\\d");
        if (s.length == 0) {
            return name;
        } else return name.replace(s[0], "");
    }


    public static void playNotice(String text) {
        if (PreferenceStore.isCustomVoice()) {
            ArrayList<VoiceBean> voiceBeans = new ArrayList<>();
            // The pushed list tags the text as "notice", while the local VoiceManager gets a
            // separate bean holding only the text; this method uses pushPlayList where
            // playDefaultNotice uses dispatchPlayList, which sends the same way.
            voiceBeans.add(new VoiceBean("", text, "notice"));
            if (PreferenceStore.getPlayType() == 1) {
                VoiceManager.getInstance().enqueue(Collections.singletonList(new VoiceBean(text)));
            } else {
                pushPlayList(voiceBeans);
                VoiceManager.getInstance().enqueue(Collections.singletonList(new VoiceBean(text)));
            }
        }
    }

    public static void playDefaultNotice() {
        if (PreferenceStore.isCustomVoice()) {
            ArrayList<VoiceBean> voiceBeans = new ArrayList<>();
            voiceBeans.add(new VoiceBean("", "default.mp3", "notice"));
            if (PreferenceStore.getPlayType() == 1) {
                VoiceManager.getInstance().enqueue(Collections.singletonList(new VoiceBean("default.mp3")));
            } else {
                dispatchPlayList(voiceBeans);
                VoiceManager.getInstance().enqueue(Collections.singletonList(new VoiceBean("default.mp3")));
            }
        }
    }

    /**
     * dispatchPlayList and pushPlayList send identically; the public one is what VoiceManager
     * calls when it pushes its cycle audio.
     */
    private static void dispatchPlayList(ArrayList<VoiceBean> playList) {
        PushClient.getInstance().send(newPushPlayBean(playList));
    }

    public static void pushPlayList(ArrayList<VoiceBean> playList) {
        PushClient.getInstance().send(newPushPlayBean(playList));
    }

    /**
     * Wraps a clip list as a "push_play" message for PushClient.
     */
    private static BasePushBean newPushPlayBean(ArrayList<VoiceBean> playList) {
        PushPlayBean pushPlayBean = new PushPlayBean();
        pushPlayBean.setPlay_list(playList);
        BasePushBean<PushPlayBean> basePushBean = new BasePushBean<>();
        basePushBean.setPushAction("push_play");
        basePushBean.setData(pushPlayBean);
        return basePushBean;
    }

    public static void stopAll() {
        // Only VoiceManager2 is released here; VoiceManager is not called by this method.
        VoiceManager2.getInstance().release();
    }
}
