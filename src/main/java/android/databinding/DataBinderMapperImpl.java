/*
 * Maps the app's layout resource ids and root-view tag strings to generated data-binding classes,
 * and maps binding variable ids to their names. getDataBinder switches on the layout id, checks
 * that the root view's tag is the exact string expected for that layout, and only then constructs
 * the matching binding, so a layout id and a tag must agree before any binding exists. getLayoutId
 * runs the other way, from a tag string back to a layout id, while convertBrIdToString indexes a
 * fixed two-entry name table. The class holds no state, so every call depends only on its
 * arguments.
 */
package android.databinding;

import android.view.View;

import cn.com.pelribex.queue.databinding.ActivityLoginBindingImpl;
import cn.com.pelribex.queue.databinding.ActivityLoginPortBindingImpl;
import cn.com.pelribex.queue.databinding.PanelBinding;
import cn.com.pelribex.queue.databinding.FormBinding;
import cn.com.pelribex.queue.databinding.DialogNoticeBinding;
import cn.com.pelribex.queue.databinding.DialogBinding;
import cn.com.pelribex.queue.databinding.KeypadBinding;
import cn.com.pelribex.queue.databinding.FragmentNumberListBinding;
import cn.com.pelribex.queue.databinding.SimpleListBinding;

/**
 * Stateless lookup table; the public no-argument constructor does nothing, so instances are
 * interchangeable.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a single root view; returns a new binding on a match, throws when the
   * tag is missing or wrong, and returns null when the layout id is not one of the cases below.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case repeats the same three steps: read the view's tag, reject a null tag, then accept
    // only the one exact tag string for that layout.
    switch(layoutId) {
      case cn.com.pelribex.queue.R.layout.activity_login: {
        final Object tag = view.getTag();
        // A tagless view cannot be matched to a layout variant, so this fails with
        // RuntimeException instead of guessing or returning null.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // Example: layout id activity_login with tag "layout/activity_login_0" yields an
        // ActivityLoginBindingImpl, while a tag such as "layout/activity_login_1" falls through to
        // the IllegalArgumentException below, whose message includes the received tag.
        if(tag.equals("layout/activity_login_0")) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.activity_login_port: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/activity_login_port_0")) {
          return new ActivityLoginPortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_port is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.dialog_check: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_check_0")) {
          return new PanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check is invalid. Received: " + tag);
      }
      // The binding class built for a layout need not share the layout's name; here dialog_get_num
      // produces a FormBinding, so look up the pairing here rather than deriving it from names.
      case cn.com.pelribex.queue.R.layout.dialog_get_num: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_get_num_0")) {
          return new FormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_num is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.dialog_notice: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_notice_0")) {
          return new DialogNoticeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.fragment_bottom_num_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_bottom_num_layout_0")) {
          return new DialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_num_layout is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.fragment_get_number: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_get_number_0")) {
          return new KeypadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_get_number is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.fragment_number_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_number_list_0")) {
          return new FragmentNumberListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_number_list is invalid. Received: " + tag);
      }
      // Portrait-variant layouts expect a tag with the "layout-port/" prefix; a
      // "layout/fragment_number_list_port_0" tag would be rejected here.
      case cn.com.pelribex.queue.R.layout.fragment_number_list_port: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout-port/fragment_number_list_port_0")) {
          return new SimpleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_number_list_port is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.fragment_setting_custom: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_setting_custom_0")) {
          return new cn.com.pelribex.queue.databinding.FragmentSettingCustomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_custom is invalid. Received: " + tag);
      }
      // Like fragment_number_list_port, this layout's accepted tag starts with "layout-port/", not
      // "layout/".
      case cn.com.pelribex.queue.R.layout.fragment_setting_custom_table_port: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout-port/fragment_setting_custom_table_port_0")) {
          return new cn.com.pelribex.queue.databinding.CustomPortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_custom_table_port is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.setting_voice: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/setting_voice_0")) {
          return new cn.com.pelribex.queue.databinding.SettingVoiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for setting_voice is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.text_color_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/text_color_setting_0")) {
          return new cn.com.pelribex.queue.databinding.ButtonsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for text_color_setting is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.scroll_panel: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/scroll_panel_0")) {
          return new cn.com.pelribex.queue.databinding.ScrollPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for scroll_panel is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.dialog_exchange_tv: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_exchange_tv_0")) {
          return new cn.com.pelribex.queue.databinding.ListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exchange_tv is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.dialog_wait_time_out: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/dialog_wait_time_out_0")) {
          return new cn.com.pelribex.queue.databinding.GridBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wait_time_out is invalid. Received: " + tag);
      }
      case cn.com.pelribex.queue.R.layout.fragment_wait_time_out: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(tag.equals("layout/fragment_wait_time_out_0")) {
          return new cn.com.pelribex.queue.databinding.QueueListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wait_time_out is invalid. Received: " + tag);
      }
    }
    // A layout id with no case reaches here and returns null rather than throwing, so callers must
    // treat null as "this mapper has no binding for that layout".
    return null;
  }

  /**
   * The multi-root overload always returns null, so none of the layouts listed here is bound from
   * an array of root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout id, returning 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check must come before the switch, because a Java switch on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // String cases match exactly and are case-sensitive, including the "layout/" or "layout-port/"
    // prefix and the "_0" suffix.
    switch(tag) {
      case "layout/fragment_number_list_0": {
        return cn.com.pelribex.queue.R.layout.fragment_number_list;
      }
      case "layout-port/fragment_setting_custom_table_port_0": {
        return cn.com.pelribex.queue.R.layout.fragment_setting_custom_table_port;
      }
      case "layout/dialog_notice_0": {
        return cn.com.pelribex.queue.R.layout.dialog_notice;
      }
      case "layout-port/fragment_number_list_port_0": {
        return cn.com.pelribex.queue.R.layout.fragment_number_list_port;
      }
      case "layout/dialog_wait_time_out_0": {
        return cn.com.pelribex.queue.R.layout.dialog_wait_time_out;
      }
      // Several tags in this switch, this one included, have no case in getDataBinder; their
      // layout id resolves here, but getDataBinder returns null for that id.
      case "layout-port/fragment_setting_tv_text_0": {
        return cn.com.pelribex.queue.R.layout.fragment_setting_tv_text;
      }
      case "layout/activity_login_port_0": {
        return cn.com.pelribex.queue.R.layout.activity_login_port;
      }
      case "layout/dialog_get_num_0": {
        return cn.com.pelribex.queue.R.layout.dialog_get_num;
      }
      case "layout/activity_login_0": {
        return cn.com.pelribex.queue.R.layout.activity_login;
      }
      case "layout/fragment_setting_custom_0": {
        return cn.com.pelribex.queue.R.layout.fragment_setting_custom;
      }
      case "layout/dialog_setting_tv_text_0": {
        return cn.com.pelribex.queue.R.layout.dialog_setting_tv_text;
      }
      case "layout/fragment_get_number_0": {
        return cn.com.pelribex.queue.R.layout.fragment_get_number;
      }
      case "layout/dialog_check_0": {
        return cn.com.pelribex.queue.R.layout.dialog_check;
      }
      case "layout/dialog_exchange_tv_0": {
        return cn.com.pelribex.queue.R.layout.dialog_exchange_tv;
      }
      case "layout/activity_mobile_top_0": {
        return cn.com.pelribex.queue.R.layout.activity_mobile_top;
      }
      case "layout/fragment_bottom_num_layout_0": {
        return cn.com.pelribex.queue.R.layout.fragment_bottom_num_layout;
      }
      case "layout/fragment_voice_setting_port_0": {
        return cn.com.pelribex.queue.R.layout.fragment_voice_setting_port;
      }
      case "layout/fragment_wait_time_out_0": {
        return cn.com.pelribex.queue.R.layout.fragment_wait_time_out;
      }
      case "layout/setting_voice_0": {
        return cn.com.pelribex.queue.R.layout.setting_voice;
      }
      case "layout/text_color_setting_0": {
        return cn.com.pelribex.queue.R.layout.text_color_setting;
      }
      case "layout/scroll_panel_0": {
        return cn.com.pelribex.queue.R.layout.scroll_panel;
      }
    }
    // 0 serves as the "not found" result; callers must not treat it as a real layout id.
    return 0;
  }

  /**
   * Returns the name of a binding variable id, or null when the id falls outside the table.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Bounds check against the table length: id 1 returns "model", while id 2 or -1 returns null
    // instead of throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Holds the variable-name table in a nested class, so the array is built only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Array position equals variable id: index 0 is "_all" and index 1 is "model", so reordering
     * entries changes which name each id maps to.
     */
    static String[] sKeys = new String[] {
      "_all",
      "model"};
  }
}
