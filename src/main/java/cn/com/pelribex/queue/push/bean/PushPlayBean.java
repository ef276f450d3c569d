/*
 * Gson model for a "play_list" array of VoiceBean entries; the getter returns the stored list
 * itself, null if the key was missing.
 */
package cn.com.pelribex.queue.push.bean;

import cn.com.pelribex.queue.push.voice.VoiceBean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PushPlayBean {

    @SerializedName("play_list")
    private ArrayList<VoiceBean> play_list;

    public ArrayList<VoiceBean> getPlay_list() {
        return play_list;
    }

    public void setPlay_list(ArrayList<VoiceBean> play_list) {
        this.play_list = play_list;
    }
}
