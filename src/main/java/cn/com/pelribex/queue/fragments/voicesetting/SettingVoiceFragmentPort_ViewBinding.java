/*
 * Connects a SettingVoiceFragmentPort to the views inside a given root view using the Butter Knife
 * helpers. Each required view is looked up by id and cast to its expected widget class, and most
 * are stored in fragment fields. Clickable views get debounced listeners that call back into the
 * fragment. The constructor does all the wiring at once and keeps a private reference to every
 * view that got a listener, so that unbind can detach them later. unbind may run only once: it
 * nulls the fragment's view fields and the stored views, and a second call throws.
 */
package cn.com.pelribex.queue.fragments.voicesetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.push.voice.VoiceFactory;

public class SettingVoiceFragmentPort_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private SettingVoiceFragmentPort target;

  /**
   * Each View field below keeps a view that was given a click listener, only so unbind can remove
   * that listener; these are separate from the fragment's own fields.
   */
  private View ivNoSynView;

  private View ivTipSynView;

  private View ivCallTableView;

  private View ivNoSynTableView;

  private View mRlPlayerTerminalView;

  private View tvTakeNumberModeView;

  private View tvPromptLanguageView;

  private View ivCustomView;

  private View ivWarnView;

  /**
   * These five views take clicks but have no matching fragment field.
   */
  private View firstClickableView;

  private View secondClickableView;

  private View thirdClickableView;

  private View fourthClickableView;

  private View fifthClickableView;

  private View listenQueueNoTableView;

  /**
   * Meant for the UI thread; source must contain every id looked up below, since findRequiredView
   * throws when an id is missing and names the quoted field in its message.
   */
  @UiThread
  public SettingVoiceFragmentPort_ViewBinding(final SettingVoiceFragmentPort target, View source) {
    this.target = target;

    // Scratch holder reused for each view that both fills a field and takes a listener.
    View view;
    // Plain fields are found and cast only, with no listener; castView throws if the view is not
    // of the given class.
    target.mEtCallContent = Utils.castView(Utils.findRequiredView(source, R.id.et_call_content, "field 'mEtCallContent'"), R.id.et_call_content, "field 'mEtCallContent'", EditText.class);
    target.mEtCallNum = Utils.castView(Utils.findRequiredView(source, R.id.et_call_num, "field 'mEtCallNum'"), R.id.et_call_num, "field 'mEtCallNum'", EditText.class);
    target.mEtNoticeContent = Utils.castView(Utils.findRequiredView(source, R.id.et_notice_content, "field 'mEtNoticeContent'"), R.id.et_notice_content, "field 'mEtNoticeContent'", EditText.class);
    Utils.castView(Utils.findRequiredView(source, R.id.et_notice_time, "field 'mEtNoticeTime'"), R.id.et_notice_time, "field 'mEtNoticeTime'", EditText.class);
    target.mEtNoticeSecond = Utils.castView(Utils.findRequiredView(source, R.id.et_notice_second, "field 'mEtNoticeSecond'"), R.id.et_notice_second, "field 'mEtNoticeSecond'", EditText.class);
    // Clicks here, and on most views below, go to the fragment's single onViewClicked(View) method
    // with the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.iv_no_syn, "field 'ivNoSyn' and method 'onViewClicked'");
    target.ivNoSyn = Utils.castView(view, R.id.iv_no_syn, "field 'ivNoSyn'", ImageView.class);
    ivNoSynView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_syn, "field 'ivTipSyn' and method 'onViewClicked'");
    target.ivTipSyn = Utils.castView(view, R.id.iv_tip_syn, "field 'ivTipSyn'", ImageView.class);
    ivTipSynView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the views above, this view calls a dedicated no-argument handler on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_call_table, "field 'ivCallTable' and method 'onIvCallTableClicked'");
    target.ivCallTable = Utils.castView(view, R.id.iv_call_table, "field 'ivCallTable'", ImageView.class);
    ivCallTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCallTableClicked();
      }
    });
    target.tvCallContentTable = Utils.castView(Utils.findRequiredView(source, R.id.tv_call_content_table, "field 'tvCallContentTable'"), R.id.tv_call_content_table, "field 'tvCallContentTable'", TextView.class);
    // Clicking this view calls downloadVoice(2) on the fragment directly instead of a shared click
    // method.
    view = Utils.findRequiredView(source, R.id.iv_no_syn_table, "field 'ivNoSynTable' and method 'onIvNoSynTableClicked'");
    target.ivNoSynTable = Utils.castView(view, R.id.iv_no_syn_table, "field 'ivNoSynTable'", ImageView.class);
    ivNoSynTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadVoice(2);
      }
    });
    target.etCallContentTable = Utils.castView(Utils.findRequiredView(source, R.id.et_call_content_table, "field 'etCallContentTable'"), R.id.et_call_content_table, "field 'etCallContentTable'", EditText.class);
    target.rlCallWithTable = Utils.castView(Utils.findRequiredView(source, R.id.rl_call_with_table, "field 'rlCallWithTable'"), R.id.rl_call_with_table, "field 'rlCallWithTable'", RelativeLayout.class);
    target.rlCallWithNoTable = Utils.castView(Utils.findRequiredView(source, R.id.rl_call_with_no_table, "field 'rlCallWithNoTable'"), R.id.rl_call_with_no_table, "field 'rlCallWithNoTable'", RelativeLayout.class);
    target.mTvPlayerTerminal = Utils.castView(Utils.findRequiredView(source, R.id.tv_player_terminal, "field 'mTvPlayerTerminal'"), R.id.tv_player_terminal, "field 'mTvPlayerTerminal'", TextView.class);
    // The player-terminal row also goes to onViewClicked; the label bound just above is the text
    // PlayerTerminalMenuListener rewrites.
    view = Utils.findRequiredView(source, R.id.rl_player_terminal, "field 'mRlPlayerTerminal' and method 'onViewClicked'");
    target.mRlPlayerTerminal = Utils.castView(view, R.id.rl_player_terminal, "field 'mRlPlayerTerminal'", RelativeLayout.class);
    mRlPlayerTerminalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lineNumRepeat and rlNumRepeat are the pair RepeatCountWatcher shows and hides together;
    // rlNumRepeat is kept as a plain View with no cast.
    target.lineNumRepeat = Utils.castView(Utils.findRequiredView(source, R.id.line_num_repeat, "field 'lineNumRepeat'"), R.id.line_num_repeat, "field 'lineNumRepeat'", LinearLayout.class);
    target.rlNumRepeat = Utils.findRequiredView(source, R.id.rl_num_repeat, "field 'rlNumRepeat'");
    // tvTakeNumberMode and tvPromptLanguage are the labels that TakeNumberModeMenuListener and
    // PromptLanguageMenuListener overwrite with the chosen item title.
    view = Utils.findRequiredView(source, R.id.tv_take_number_mode, "field 'tvTakeNumberMode' and method 'onViewClicked'");
    target.tvTakeNumberMode = Utils.castView(view, R.id.tv_take_number_mode, "field 'tvTakeNumberMode'", TextView.class);
    tvTakeNumberModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prompt_language, "field 'tvPromptLanguage' and method 'onViewClicked'");
    target.tvPromptLanguage = Utils.castView(view, R.id.tv_prompt_language, "field 'tvPromptLanguage'", TextView.class);
    tvPromptLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlPlayerInterval is the row PromptLanguageMenuListener shows for multi-language playback and
    // hides for main-language playback.
    target.rlPlayerInterval = Utils.castView(Utils.findRequiredView(source, R.id.rl_player_interval, "field 'rlPlayerInterval'"), R.id.rl_player_interval, "field 'rlPlayerInterval'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_custom, "field 'ivCustom' and method 'onViewClicked'");
    target.ivCustom = Utils.castView(view, R.id.iv_custom, "field 'ivCustom'", ImageView.class);
    ivCustomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warn, "field 'ivWarn' and method 'onViewClicked'");
    target.ivWarn = Utils.castView(view, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
    ivWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on views are bound only for clicks: no fragment field receives them, so the
    // private field kept for unbind is their only reference.
    view = Utils.findRequiredView(source, R.id.tv_edit_notice, "method 'onViewClicked'");
    firstClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customize_syn, "method 'onViewClicked'");
    secondClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tip_customize_syn, "method 'onViewClicked'");
    thirdClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_table_customize_syn, "method 'onViewClicked'");
    fourthClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_table_list_customize_syn, "method 'onViewClicked'");
    fifthClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This listener plays the test voice through VoiceFactory directly rather than calling a
    // fragment handler.
    view = Utils.findRequiredView(source, R.id.iv_listen_queueno_table, "method 'onIvListenQueuenoTableClicked'");
    listenQueueNoTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.etCallContentTable.getText().toString();
        VoiceFactory.playTestVoice();
      }
    });
  }

  /**
   * The null check makes any second call fail with IllegalStateException, because target is
   * cleared right after it; subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingVoiceFragmentPort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned, so after unbinding the fragment holds
    // no views and any code touching them meets null.
    target.mEtCallContent = null;
    target.mEtCallNum = null;
    target.mEtNoticeContent = null;
    target.mEtNoticeSecond = null;
    target.ivNoSyn = null;
    target.ivTipSyn = null;
    target.ivCallTable = null;
    target.tvCallContentTable = null;
    target.ivNoSynTable = null;
    target.etCallContentTable = null;
    target.rlCallWithTable = null;
    target.rlCallWithNoTable = null;
    target.mTvPlayerTerminal = null;
    target.mRlPlayerTerminal = null;
    target.lineNumRepeat = null;
    target.rlNumRepeat = null;
    target.tvTakeNumberMode = null;
    target.tvPromptLanguage = null;
    target.rlPlayerInterval = null;
    target.ivCustom = null;
    target.ivWarn = null;

    // Each stored view has its listener removed before the reference is dropped; otherwise a view
    // that outlives the binding would keep calling into the captured fragment.
    ivNoSynView.setOnClickListener(null);
    ivNoSynView = null;
    ivTipSynView.setOnClickListener(null);
    ivTipSynView = null;
    ivCallTableView.setOnClickListener(null);
    ivCallTableView = null;
    ivNoSynTableView.setOnClickListener(null);
    ivNoSynTableView = null;
    mRlPlayerTerminalView.setOnClickListener(null);
    mRlPlayerTerminalView = null;
    tvTakeNumberModeView.setOnClickListener(null);
    tvTakeNumberModeView = null;
    tvPromptLanguageView.setOnClickListener(null);
    tvPromptLanguageView = null;
    ivCustomView.setOnClickListener(null);
    ivCustomView = null;
    ivWarnView.setOnClickListener(null);
    ivWarnView = null;
    firstClickableView.setOnClickListener(null);
    firstClickableView = null;
    secondClickableView.setOnClickListener(null);
    secondClickableView = null;
    thirdClickableView.setOnClickListener(null);
    thirdClickableView = null;
    fourthClickableView.setOnClickListener(null);
    fourthClickableView = null;
    fifthClickableView.setOnClickListener(null);
    fifthClickableView = null;
    listenQueueNoTableView.setOnClickListener(null);
    listenQueueNoTableView = null;
  }
}
