/*
 * Builds a vertical list of text rows in the constructor from the audio list in PreferenceStore,
 * each row bound to its own file URL. Tapping a row goes through play, which may store the file
 * for cycled playback, starts it through VoiceFactory, tells the listener, dismisses the popup and
 * then runs the dismiss hook. show places the popup just under an anchor view.
 */
package cn.com.pelribex.queue.dialog.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.queue.beans.response.URLData;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.dialog.BasePopupWindow;
import cn.com.pelribex.queue.dialog.play.PlayStartListener;
import cn.com.pelribex.queue.push.voice.VoiceFactory;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.List;

/**
 * Lists the shop's custom notice voices; a tap plays that notice here and on the TVs (repeated
 * when the playback mode is 2), then closes the list.
 */
public class TablePopup extends BasePopupWindow {

    private PlayStartListener listener;
    /**
     * Runs only after a row is picked, not on any other dismissal, since only play reads it.
     */
    private Runnable onDismiss;

    public TablePopup(Context context) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        List<URLData.AudioInfo> audios = PreferenceStore.getAudioList();
        // A null list yields an empty popup rather than an error; measureAndSetContentView still
        // runs.
        if (audios != null) {
            for (URLData.AudioInfo audio : audios) {
                TextView item = new TextView(context);
                item.setText(audio.getFileName());
                item.setTextSize(16);
                item.setPadding(TimeUtils.dp2px(16), TimeUtils.dp2px(10), TimeUtils.dp2px(16), TimeUtils.dp2px(10));
                // The lambda captures this row's own URL, so each item plays its own file.
                item.setOnClickListener(v -> play(audio.getFileUrl()));
                list.addView(item);
            }
        }
        measureAndSetContentView(list);
    }

    private void play(String file) {
        // Only in playback mode 2 is the file saved as the cycle audio; other modes leave that
        // setting unchanged.
        if (PreferenceStore.getPromptLanguagePlayback() == 2) {
            PreferenceStore.setCycleAudio(file);
        }
        VoiceFactory.playNotice(file);
        if (listener != null) {
            listener.onPlayStart();
        }
        // The listener is told before dismiss, and the onDismiss hook after it.
        dismiss();
        if (onDismiss != null) {
            onDismiss.run();
        }
    }

    public void setListener(PlayStartListener listener) {
        this.listener = listener;
    }

    public void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }

    /** Opens below the anchor, whose place on screen is location. */
    public void show(View anchor, int[] location) {
        // x is the anchor's left edge and y its top plus its height; an anchor at (100, 200) that
        // is 48 px tall opens the popup at (100, 248).
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
    }
}
