/*
 * Settings screen for the queue call-out voice and the reminder voice. It loads stored voice
 * preferences into bound views and switches between editable default-text fields and a list of
 * custom audio, depending on the custom-voice flag. Most taps go through onViewClicked, which
 * opens lazily built popup menus, plays sample voices, starts a voice sync, or saves. Saving
 * writes the fields to PreferenceStore, rebuilds a VoiceConfig from the stored values and runs a
 * shop-info upload task. A voice sync sends a push message, requests file URLs and passes them to
 * FileDownloader with a callback that holds this fragment.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.PopupMenu;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.activities.TopViewCallback;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.beans.BaseResponse;
import cn.com.pelribex.queue.beans.config.VoiceConfig;
import cn.com.pelribex.queue.beans.request.GetVoiceUrlRequest;
import cn.com.pelribex.queue.beans.response.GetVoiceUrlResponse;
import cn.com.pelribex.queue.beans.response.URLData;
import cn.com.pelribex.queue.common.StoragePaths;
import cn.com.pelribex.queue.databinding.SettingVoiceBinding;
import cn.com.pelribex.queue.dialog.LoadingDialog;
import cn.com.pelribex.queue.download.FileDownloader;
import cn.com.pelribex.queue.fragments.BaseFragment;
import cn.com.pelribex.queue.model.task.TaskManager;
import cn.com.pelribex.queue.net.NetworkCallback;
import cn.com.pelribex.queue.net.NetworkManager;
import cn.com.pelribex.queue.push.bean.BasePushBean;
import cn.com.pelribex.queue.push.bean.PushSynBean;
import cn.com.pelribex.queue.push.manager.PushClient;
import cn.com.pelribex.queue.push.voice.VoiceFactory;
import cn.com.pelribex.queue.util.AppLogger;
import cn.com.pelribex.queue.util.CommonUtils;
import cn.com.pelribex.queue.util.JsonUtils;
import cn.com.pelribex.queue.util.PreferenceStore;
import cn.com.pelribex.queue.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SettingVoiceFragmentPort extends BaseFragment {

    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.iv_warn)
    ImageView ivWarn;
    @BindView(R.id.iv_call_table)
    ImageView ivCallTable;

    @BindView(R.id.mEtCallContent)
    EditText mEtCallContent;
    @BindView(R.id.mEtCallNum)
    EditText mEtCallNum;
    @BindView(R.id.mEtNoticeContent)
    EditText mEtNoticeContent;
    @BindView(R.id.mEtNoticeSecond)
    EditText mEtNoticeSecond;
    @BindView(R.id.et_call_content_table)
    EditText etCallContentTable;
    @BindView(R.id.tv_call_content_table)
    TextView tvCallContentTable;
    @BindView(R.id.rl_call_with_table)
    RelativeLayout rlCallWithTable;
    @BindView(R.id.rl_call_with_no_table)
    RelativeLayout rlCallWithNoTable;

    @BindView(R.id.mRlPlayerTerminal)
    RelativeLayout mRlPlayerTerminal;
    @BindView(R.id.mTvPlayerTerminal)
    TextView mTvPlayerTerminal;

    @BindView(R.id.line_num_repeat)
    LinearLayout lineNumRepeat;
    @BindView(R.id.rl_num_repeat)
    View rlNumRepeat;
    @BindView(R.id.tv_take_number_mode)
    TextView tvTakeNumberMode;
    @BindView(R.id.rl_player_interval)
    RelativeLayout rlPlayerInterval;

    @BindView(R.id.iv_nosyn)
    ImageView ivNoSyn;
    @BindView(R.id.iv_nosyn_table)
    ImageView ivNoSynTable;
    @BindView(R.id.iv_tip_syn)
    ImageView ivTipSyn;

    @BindView(R.id.tv_prompt_language)
    TextView tvPromptLanguage;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only valid
     * between those two calls.
     */
    private Unbinder unbinder;
    /**
     * Assigned only when the host context implements TopViewCallback; otherwise it stays null.
     */
    private TopViewCallback hostActivity;

    /**
     * The three popup menus are built on their first tap and reused afterwards, so their listeners
     * are attached only once.
     */
    private PopupMenu terminalMenu;
    protected PopupMenu takeNumberMenu;
    protected PopupMenu languageMenu;
    /**
     * Shown by downloadVoice. dismissLoadingDialog closes it on empty or failed responses;
     * onCreateView replaces it with a fresh instance each time the view is rebuilt.
     */
    private LoadingDialog syncLoadingDialog;


    private SettingVoiceBinding binding;
    /**
     * Lists the stored audio entries in rvAudios, which refreshViews shows only in custom-voice
     * mode.
     */
    AudioInfoAdapter voiceAdapter;
    /**
     * Set together with voiceType only after a sync response that carries a non-empty URL list; a
     * failed or empty response leaves both values as they were.
     */
    String updateTime;
    int voiceType;
    /**
     * The pending play mode, loaded in onCreateView and written to PreferenceStore only on save.
     */
    int playType;

    /**
     * Returns the clip length in milliseconds from a synchronously prepared MediaPlayer, which
     * blocks the calling thread while the source loads. It returns 0 when the duration feature is
     * disabled, when the url is null or empty, or when setDataSource or prepare throws
     * IOException. Callers add these values and divide by 1000, so clips of 3500 ms and 4200 ms
     * give 7700 ms and then 7 seconds.
     */
    public static long getAudioDuration(String url) {
        if(!TimeUtils.isAudioDurationEnabled()) return 0;
        long totalTime = 0;
        if (url != null && !url.isEmpty()) {
            final MediaPlayer mp =  new MediaPlayer();
            try {
                mp.setDataSource(url);
                mp.prepare();
                totalTime = mp.getDuration();
                mp.stop();
            } catch (IOException e) {
                AppLogger.logWithTag("SettingVoiceFragmentPort", e.getMessage());
            }
            // Reached after an IOException as well, so the player is reset and released whether or
            // not preparation succeeded.
            mp.reset();
            mp.release();
        }
        return totalTime;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("SettingCustomFragment", "onHiddenChanged"+hidden);
        if(!hidden){
            refreshViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
    }

    /**
     * In custom mode the three text fields get fixed placeholder strings and are disabled, and the
     * save branch skips storing them. In default mode the fields are reloaded from
     * PreferenceStore, which discards any unsaved edits. binding must already be set by
     * onCreateView before this runs.
     */
    private void refreshViews() {
        if(PreferenceStore.isCustomVoice()){
            ivNoSyn.setVisibility(View.VISIBLE);
            ivTipSyn.setVisibility(View.VISIBLE);
            ivNoSynTable.setVisibility(View.VISIBLE);
            mRlPlayerTerminal.setVisibility(View.VISIBLE);

            mEtCallContent.setText(R.string.call_content_recoup);
            mEtNoticeContent.setText(R.string.notice_content_recoup);
            etCallContentTable.setText(R.string.call_content_table_recoup);
            mEtCallContent.setEnabled(false);
            mEtNoticeContent.setEnabled(false);
            etCallContentTable.setEnabled(false);

            mEtNoticeContent.setVisibility(View.GONE);
            binding.defaultVoiceLayout.setVisibility(View.GONE);
            binding.rvAudios.setVisibility(View.VISIBLE);
            binding.customVoiceLayout.setVisibility(View.VISIBLE);
        }else {
            ivNoSyn.setVisibility(View.GONE);
            ivTipSyn.setVisibility(View.GONE);
            ivNoSynTable.setVisibility(View.GONE);
            mRlPlayerTerminal.setVisibility(View.GONE);

            mEtCallContent.setText(PreferenceStore.getCallContent());
            mEtNoticeContent.setText(PreferenceStore.getNoticeContent());
            etCallContentTable.setText(PreferenceStore.getCallTableContent());
            mEtCallContent.setEnabled(true);
            mEtNoticeContent.setEnabled(true);
            etCallContentTable.setEnabled(true);

            mEtNoticeContent.setVisibility(View.VISIBLE);
            binding.defaultVoiceLayout.setVisibility(View.VISIBLE);
            binding.rvAudios.setVisibility(View.GONE);
            binding.customVoiceLayout.setVisibility(View.GONE);
        }
        // Reads the view's selected state rather than the stored flag, so an unsaved table toggle
        // changes which call row is shown straight away.
        if (ivCallTable.isSelected()) {//选中用餐桌
            rlCallWithTable.setVisibility(View.VISIBLE);
            rlCallWithNoTable.setVisibility(View.GONE);
        } else {//没选中用餐桌
            rlCallWithNoTable.setVisibility(View.VISIBLE);
            rlCallWithTable.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TopViewCallback) {
            hostActivity = (TopViewCallback) context;
        }
    }


    /**
     * Static first-time setup that requests voice type 1 with an empty update time and stores the
     * total tip-audio length in seconds. If the response has no URLs, it falls back to 7 seconds.
     * A failed request changes nothing, so the sync flag stays unset. Integer.parseInt throws if
     * the stored terminal id is not numeric.
     */
    public static void initVoiceDuration(){//首次获取音频总时长
        int terminalId = Integer.parseInt(PreferenceStore.getMcId());
        GetVoiceUrlRequest request = new GetVoiceUrlRequest(terminalId,1,"");
        NetworkManager.getInstance().sendRequest("http://api.queue.example/queueup/GetQueueupVoice.htm", request, new NetworkCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                GetVoiceUrlResponse resp = (GetVoiceUrlResponse) baseResponse;
                if (resp.data.getUrl() == null || resp.data.getUrl().size() == 0) {
                    PreferenceStore.setSyncTipVoice(true);
                    PreferenceStore.setTipVoiceDuration(7);
                    AppLogger.logMessage("首次音频总时长7秒，服务无提示音频。使用本地默认音频。");
                    return;
                }
                // The emptiness check above uses getUrl, while the durations are summed from
                // getNewAudio.
                List<URLData.AudioInfo> audios = resp.data.getNewAudio();
                int totalSize = 0;
                for (URLData.AudioInfo audio : audios) {
                    totalSize += getAudioDuration(audio.getFileUrl());
                }
                // Integer division drops the remainder, so 7700 ms is stored as 7 seconds.
                int duration = totalSize/1000;
                PreferenceStore.setTipVoiceDuration(duration);
                PreferenceStore.setSyncTipVoice(true);
                AppLogger.logMessage("首次音频总时长:"+duration+";isSyncTipVoice:"+PreferenceStore.isSyncTipVoice());
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Shows the loading dialog, then sends a push_syn message carrying the terminal id, the type
     * and that type's stored update time, and then requests the file URLs over HTTP with the same
     * values. Type 1 is the tip-audio list, whose durations and entries are stored before
     * downloading; any other type downloads the plain URL list with VoiceSyncCallback.
     */
    public void downloadVoice(int voiceType){
        if (syncLoadingDialog == null) {
            syncLoadingDialog = new LoadingDialog();
        }
        syncLoadingDialog.show(getChildFragmentManager(), "LoadingDialog");
        int terminalId = Integer.parseInt(PreferenceStore.getMcId());
        String updateTime = PreferenceStore.getVoiceUpdateTime(voiceType);
        PushSynBean pushSynBean = new PushSynBean();
        pushSynBean.setMc_id(terminalId);
        pushSynBean.setType(voiceType);
        pushSynBean.setVoice_updatetime(updateTime);
        BasePushBean<PushSynBean> pushBean = new BasePushBean<>();
        pushBean.setPushAction("push_syn");
        pushBean.setData(pushSynBean);
        PushClient.getInstance().sendMessage(pushBean);
        GetVoiceUrlRequest request = new GetVoiceUrlRequest(terminalId,voiceType,updateTime);
        NetworkManager.getInstance().sendRequest("http://api.queue.example/queueup/GetQueueupVoice.htm", request, new NetworkCallback() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                GetVoiceUrlResponse resp = (GetVoiceUrlResponse) baseResponse;
                // An empty or missing URL list ends the sync here. The dialog is dismissed and the
                // server's error text is shown if there is one.
                if (resp.data.getUrl() == null || resp.data.getUrl().size() == 0) {
                    dismissLoadingDialog();
                    ToastUtil.showIfNotEmpty(resp.errorText);
                    return;
                }
                // The lambda-free callback writes through the outer instance, so these fields
                // describe the most recent sync that returned URLs.
                SettingVoiceFragmentPort.this.voiceType = voiceType;
                SettingVoiceFragmentPort.this.updateTime = resp.data.getUpdateTime();
                if(voiceType == 1){
                    List<URLData.AudioInfo> audios = resp.data.getNewAudio();
                    // The JSON is built before the loop below rewrites fileUrl, so the stored
                    // entries keep their full URLs.
                    PreferenceStore.saveNewAudios(JsonUtils.toJson(audios));
                    int totalSize = 0;
                    List<String> urls = new ArrayList<>();
                    for (URLData.AudioInfo audio : audios) {
                        totalSize += getAudioDuration(audio.getFileUrl());
                        urls.add(audio.getFileUrl());
                        // Keeps only the text after the last separator, so "a/b/tip.mp3" becomes
                        // "tip.mp3". A URL without a separator gives index -1 + 1 = 0 and is kept
                        // whole.
                        audio.setFileUrl(audio.getFileUrl().subSequence(audio.getFileUrl().lastIndexOf(File.separator) + 1,audio.getFileUrl().length()).toString());//截取文件名
                    }
                    PreferenceStore.setTipVoiceDuration(totalSize / 1000);
                    // The downloader gets the full URLs collected in urls, while the callback
                    // receives the audio entries whose fileUrl now holds only file names.
                    new FileDownloader(new VoiceSyncWithListCallback(SettingVoiceFragmentPort.this,audios), new File(StoragePaths.QUEUE_DIR)).uploadAll(urls);
                } else {
                    new FileDownloader(new VoiceSyncCallback(SettingVoiceFragmentPort.this), new File(StoragePaths.QUEUE_DIR)).uploadAll(resp.data.getUrl());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissLoadingDialog();
                ToastUtil.showIfNotEmpty(errorMessage);
            }

            @Override
            protected void showError(String errorMessage) {
                dismissLoadingDialog();
                ToastUtil.showIfNotEmpty(errorMessage);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding inflates the layout once, and ButterKnife binds the annotated fields against
        // the same root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_voice, container, false);
        unbinder = ButterKnife.bind(this, binding.getRoot());
        // SettingVoiceFragmentPort_ViewBinding does not wire these three.
        for (int id : new int[]{R.id.tv_save, R.id.iv_listen_queueno, R.id.iv_listen_tip}) binding.getRoot().findViewById(id).setOnClickListener(this::onViewClicked);
        mEtCallContent.setText(PreferenceStore.getCallContent());
        mEtCallNum.setText(PreferenceStore.getCallNum() + "");
        mEtNoticeContent.setText(PreferenceStore.getNoticeContent());
        // A notice time other than 5 is treated as an old value in minutes. It is shown as
        // seconds, so 3 becomes 180, and then marked 5 so later loads use the seconds field. The
        // converted seconds are stored only when the user saves.
        if (PreferenceStore.getNoticeTime() != 5) {
            //未使用过新增的播放间隔字段
            mEtNoticeSecond.setText(PreferenceStore.getNoticeTime()*60 + "");
            PreferenceStore.setNoticeTime(this.context, 5);
        } else {
            mEtNoticeSecond.setText(PreferenceStore.getNoticeSecond() + "");
        }
        etCallContentTable.setText(PreferenceStore.getCallTableContent());
        tvCallContentTable.setText(Html.fromHtml(getString(R.string.call_content_table_tip)));
        // Replaces any dialog from an earlier view, so dismissLoadingDialog acts on the one
        // created for the current view.
        syncLoadingDialog = new LoadingDialog();
        ivCallTable.setSelected(PreferenceStore.isCallTable());
        playType = PreferenceStore.getPlayType();
        // Play type 1 shows the interval label; every other value shows the repeat label.
        if (playType != 1) {
            mTvPlayerTerminal.setText(R.string.repeat_play);
        } else {
            mTvPlayerTerminal.setText(R.string.interval_play);
        }
        voiceAdapter = new AudioInfoAdapter(PreferenceStore.getAudioInfoList());
        voiceAdapter.setOnItemClickListener(new PlayAudioItemClickListener(this));
        binding.rvAudios.setAdapter(voiceAdapter);
        binding.rvAudios.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        refreshViews();
        // Attaches a watcher to the notice-seconds field with the bounds 1 and 999.
        CommonUtils.addDecimalRangeWatcher(mEtNoticeSecond, 1, 999);

        // The repeat-mode rows appear only when the stored call count is above 1, so 2 shows them
        // and 1 hides them. RepeatCountWatcher is added afterwards, so this initial text does not
        // go through it.
        rlNumRepeat.setVisibility(Integer.parseInt(mEtCallNum.getText().toString()) > 1 ? View.VISIBLE : View.GONE);
        lineNumRepeat.setVisibility(Integer.parseInt(mEtCallNum.getText().toString()) > 1 ? View.VISIBLE : View.GONE);
        mEtCallNum.addTextChangedListener(new RepeatCountWatcher(this));

        if (PreferenceStore.isNumberRepeat()){
            tvTakeNumberMode.setText(R.string.take_queue_number_each_time);
        } else {
            tvTakeNumberMode.setText(R.string.take_queue_numbers_report);
        }

            int language = PreferenceStore.getPromptLanguagePlayback();
            // Value 1 selects English and hides the interval row, and 2 selects Korean and shows
            // it. Any other value leaves the label and the row as the layout defines them.
            switch (language) {
                case 1:
                    tvPromptLanguage.setText(getString(R.string.english_broadcast));
                    rlPlayerInterval.setVisibility(View.GONE);
                    break;
                case 2:
                    tvPromptLanguage.setText(getString(R.string.korean_broadcast));
                    rlPlayerInterval.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        ivCustom.setSelected(PreferenceStore.isCustomVoice());
        ivWarn.setSelected(PreferenceStore.isCallWarn());
        return binding.getRoot();
    }

    @OnClick(R.id.iv_call_table)
    public void onIvCallTableClicked() {
        ivCallTable.setSelected(!ivCallTable.isSelected());
        refreshViews();
    }

    @OnClick({R.id.tv_prompt_language,R.id.tv_prompt_language_text, R.id.tv_take_number_mode, R.id.mTvTestCallContent, R.id.mTvTestNoticeContent, R.id.mTvUpdateCallContent, R.id.mTvUpdateNoticeContent, R.id.iv_custom, R.id.iv_warn, R.id.mRlPlayerTerminal, R.id.tv_add_voice_interval, R.id.mTvSave})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_custom:
                // The icon flips only when the setter returns true, so the icon follows what was
                // stored. refreshViews then switches between the default and custom layouts.
                if (PreferenceStore.setCustomVoice(!ivCustom.isSelected())) ivCustom.setSelected(!ivCustom.isSelected());
                refreshViews();
                break;
            case R.id.iv_warn:
                if (PreferenceStore.setCallWarn(!ivWarn.isSelected())) ivWarn.setSelected(!ivWarn.isSelected());
                break;
            case R.id.tv_prompt_language_text:
            case R.id.tv_prompt_language:
                if(languageMenu == null) {
                    // The popup is anchored to the language label, so it opens there whichever of
                    // the two language views was tapped.
                    languageMenu = new PopupMenu(getActivity(), tvPromptLanguage);
                    languageMenu.getMenuInflater().inflate( R.menu.prompt_language_menu,languageMenu.getMenu());
                    languageMenu.setOnMenuItemClickListener(new PromptLanguageMenuListener(SettingVoiceFragmentPort.this));
                }
                languageMenu.show();
                break;
            case R.id.rl_player_terminal://新逻辑重复播放 老逻辑播放终端音频
                if(terminalMenu == null) {
                    terminalMenu = new PopupMenu(getActivity(), mTvPlayerTerminal);
                    terminalMenu.getMenuInflater().inflate( R.menu.player_terminal_menu,terminalMenu.getMenu());
                    terminalMenu.setOnMenuItemClickListener(new PlayerTerminalMenuListener(SettingVoiceFragmentPort.this));
                }
                terminalMenu.show();
                break;
            case R.id.iv_tip_syn:
                // Type 1 starts the tip-audio sync and type 0 the plain voice sync; see
                // downloadVoice.
                downloadVoice(1);
                break;
            case R.id.iv_no_syn:
                downloadVoice(0);
                break;
            case R.id.tv_take_number_mode:
                if(takeNumberMenu == null) {
                    takeNumberMenu = new PopupMenu(getActivity(), tvTakeNumberMode);
                    takeNumberMenu.getMenuInflater().inflate( R.menu.take_number_mode_menu,takeNumberMenu.getMenu());
                    takeNumberMenu.setOnMenuItemClickListener(new TakeNumberModeMenuListener(SettingVoiceFragmentPort.this));
                }
                takeNumberMenu.show();
                break;
            case R.id.tv_add_voice_interval:
                ToastUtil.showIfNotEmpty("播放间隔为音频重复播放的间隔时间");
                break;
            case R.id.iv_listen_queueno:
                mEtCallContent.getText().toString();
                VoiceFactory.playSimpleVoice();
                break;
            case R.id.iv_listen_tip:
                mEtNoticeContent.getText().toString();
                VoiceFactory.playDefaultNotice();
                break;
            case R.id.tv_save:
                try {
                    // An empty call count is stored as 1.
                    PreferenceStore.setCallNum(getActivity(), mEtCallNum.getText().toString().equals("")?1:Integer.valueOf(mEtCallNum.getText().toString()));
                } catch (NumberFormatException e) {
                    // a count beyond int range keeps the stored one
                }
                // An empty notice interval is stored as 150 seconds.
                PreferenceStore.setNoticeSecond(getActivity(), mEtNoticeSecond.getText().toString().equals("")?150:Integer.valueOf(mEtNoticeSecond.getText().toString()));
                // In custom mode the text fields hold the fixed placeholder strings from
                // refreshViews, so they are not stored over the user's texts.
                if(!PreferenceStore.isCustomVoice()){
                    PreferenceStore.setCallContent(getActivity(), mEtCallContent.getText().toString());
                    PreferenceStore.setNoticeContent(getActivity(), mEtNoticeContent.getText().toString());
                    PreferenceStore.setCallTableContent(etCallContentTable.getText().toString());
                }
                PreferenceStore.setCallTable(ivCallTable.isSelected());
                PreferenceStore.setPlayType(playType);
                // An empty call count forces number repeat on. Otherwise the mode is chosen by
                // comparing the label text to the each-time string, so the label must hold exactly
                // that resource string.
                if (TextUtils.isEmpty(mEtCallNum.getText().toString())){
                    PreferenceStore.setNumberRepeat(Boolean.TRUE);
                } else {
                    PreferenceStore.setNumberRepeat(tvTakeNumberMode.getText().toString().equals(getString(R.string.take_queue_number_each_time)));
                }
                Toast.makeText(getActivity(), "保存成功", Toast.LENGTH_SHORT).show();
                // Built after all the writes above and read back from PreferenceStore, so it also
                // carries values this screen does not edit, such as the audio list and the notice
                // time.
                VoiceConfig voiceConfig = new VoiceConfig();
                voiceConfig.setPlayType(PreferenceStore.getPlayType());
                voiceConfig.setCallTable(PreferenceStore.isCallTable());
                voiceConfig.setCallContent(PreferenceStore.getCallContent());
                voiceConfig.setCallTableContent(PreferenceStore.getCallTableContent());
                voiceConfig.setCallNum(PreferenceStore.getCallNum());
                voiceConfig.setAudios(PreferenceStore.getAudios());
                voiceConfig.setNoticeContent(PreferenceStore.getNoticeContent());
                voiceConfig.setNoticeTime(PreferenceStore.getNoticeTime());
                voiceConfig.setNoticeSecond(PreferenceStore.getNoticeSecond());
                voiceConfig.setCustomVoice(PreferenceStore.isCustomVoice());
                voiceConfig.setCallWarn(PreferenceStore.isCallWarn());
                voiceConfig.setNumberRepeat(PreferenceStore.isNumberRepeat());
                voiceConfig.setPromptLanguagePlayback(PreferenceStore.getPromptLanguagePlayback());
                PreferenceStore.setVoiceConfig(voiceConfig);

                // The task is created first, then its runnable is fetched and executed, so the
                // upload carries the config that was just saved.
                TaskManager.getInstance().newPutShopInfoTask();
                TaskManager.getInstance().executeRunnable(TaskManager.getInstance().getPutShopInfoRunnable());
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        // Unbinding after the view is gone clears the ButterKnife references, so the bound fields
        // must not be used until onCreateView runs again.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void dismissLoadingDialog() {
        if (syncLoadingDialog != null)
            syncLoadingDialog.dismiss();
    }

}
