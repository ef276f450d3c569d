/*
 * Full-screen dialog for picking text-to-speech voices and speech options. onCreateView sizes the
 * window, inflates the layout, binds views with ButterKnife and then wires the two voice lists and
 * the option controls. Each choice is saved through SpeechSettings and pushed into the shared
 * VoicePlayer singleton, and picking a voice plays a sample phrase. The Unbinder taken in
 * onCreateView is released in onDestroyView, and dismissal is forwarded to a parent fragment that
 * listens for it.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.listener.SimpleTextWatcher;
import cn.com.pelribex.queue.utils.SpeechSettings;
import cn.com.pelribex.queue.push.voice.VoiceBean;
import cn.com.pelribex.queue.push.voice.VoicePlayer;

/**
 * 语音设置面板fragment
 *
 */

public class VoiceDialogFragment extends DialogFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView and cleared again by unbind in onDestroyView,
     * so these views are only usable between those two calls.
     */
    @BindView(R.id.rv_offline)
    RecyclerView rvOffline;
    @BindView(R.id.rv_online)
    RecyclerView rvOnline;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.iv_warn)
    ImageView ivWarn;
    @BindView(R.id.et_speak_speed)
    EditText etSpeed;

    /**
     * Returned by ButterKnife.bind; it must be unbound once in onDestroyView to detach listeners
     * and clear the view fields.
     */
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment applies it when it builds the
        // dialog, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.TransDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation and touches getDialog(), relying on DialogFragment having created
        // the dialog before calling onCreateView.
        setupDialogWindow();

        View view = inflater.inflate(R.layout.dialog_voice_setting, container, false);
        // Binding must precede the setup calls below, because they use the bound fields.
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerViews();
        setupAdapters();

        return view;
    }

    private void setupDialogWindow() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setWindowAnimations(R.style.anim_dialog_voice);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Width and height are copied from the display metrics, so the dialog fills the whole
        // screen; the gravity then anchors it to the right edge.
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels;
        params.gravity = Gravity.RIGHT;
        getDialog().getWindow().setAttributes(params);
    }

    private void setupRecyclerViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOffline.setLayoutManager(layoutManager);

        // A fresh LayoutManager is required for the second list, because RecyclerView rejects a
        // LayoutManager that is already attached to another RecyclerView.
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOnline.setLayoutManager(layoutManager);
    }

    private void setupAdapters() {
        VoiceListAdapters.VoiceListAdapter adapter = VoiceListAdapters.createOnlineAdapter(getActivity());
        rvOnline.setAdapter(adapter);
        // Selecting an online voice saves it, then plays the sample with offline set to false.
        adapter.setOnItemClickListener(new VoiceListAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(VoiceListAdapters.VoiceItem item) {
                SpeechSettings.setOnlineVoice(getActivity(), item.voiceName);
                playWelcome(false);
            }
        });

        adapter = VoiceListAdapters.createOfflineAdapter(getActivity());
        rvOffline.setAdapter(adapter);
        adapter.setOnItemClickListener(new VoiceListAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(VoiceListAdapters.VoiceItem item) {
                SpeechSettings.setOfflineVoice(item.voiceName);
                playWelcome(true);
            }
        });

        // Each icon's selected state mirrors the stored flag, which onViewClicked later flips.
        ivCustom.setSelected(SpeechSettings.isCustomEnabled());
        ivWarn.setSelected(SpeechSettings.isWarnEnabled());
        etSpeed.setText(SpeechSettings.getSpeechSpeed() + "");

        // The watcher is attached after setText, so filling in the stored speed does not trigger a
        // write-back.
        etSpeed.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String speed = s.toString();
                // Empty text is skipped, so clearing the field leaves the stored speed unchanged;
                // every non-empty edit saves the speed, sets it on the player and re-initialises
                // the player.
                if (!TextUtils.isEmpty(speed)) {
                    SpeechSettings.setSpeechSpeed(Integer.parseInt(speed));
                    VoicePlayer.getInstance().setSpeed(speed);
                    VoicePlayer.getInstance().init(getContext());
                }
            }
        });
    }

    /**
     * Configures the player's voice for the chosen mode, then plays a fixed sample phrase.
     */
    private void playWelcome(boolean offline) {
        if (offline) {
            VoicePlayer.getInstance().setVoice(SpeechSettings.getOfflineVoice());
            VoicePlayer.getInstance().setVoiceName(SpeechSettings.getOfflineVoice());
        } else {
            VoicePlayer.getInstance().setVoice(SpeechSettings.getOnlineVoice(getActivity()));
            VoicePlayer.getInstance().setVoiceName(SpeechSettings.getOfflineVoice());
        }

        VoicePlayer.getInstance().play(new VoiceBean("欢迎使用百度语音"));

        if (offline) {
            // For an offline preview, the online voice is restored on the player 2000 ms later.
            // The Handler posts to the thread that created it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VoicePlayer.getInstance().setVoice(SpeechSettings.getOnlineVoice(getActivity()));
                    VoicePlayer.getInstance().setVoiceName(SpeechSettings.getOfflineVoice());
                }
            }, 2000);
        }
    }

    @OnClick({R.id.iv_custom, R.id.iv_warn, R.id.group_dialog, R.id.iv_back, R.id.group_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_custom:
                // The icon flips only when the setter returns true; on false, both the icon and
                // the stored flag keep their current state.
                if (SpeechSettings.setCustomEnabled(!ivCustom.isSelected())) {
                    ivCustom.setSelected(!ivCustom.isSelected());
                }
                break;
            case R.id.iv_warn:
                if (SpeechSettings.setWarnEnabled(!ivWarn.isSelected())) {
                    ivWarn.setSelected(!ivWarn.isSelected());
                }
                break;
            case R.id.group_dialog:
                dismiss();
                break;
            case R.id.iv_back:
                dismiss();
                break;
            // Clicks on group_content are handled but do nothing.
            case R.id.group_content:

                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Fragment fragment = getParentFragment();
        // The parent is notified only if it implements OnDismissListener; otherwise the dismissal
        // stays local.
        if (fragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) fragment).onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings created in onCreateView; the view fields are null after this.
        unbinder.unbind();
    }
}
