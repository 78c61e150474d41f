/*
 * Binds UserSetting's ten fields to the target: the title layout and text, the logout, bind and
 * environment rows, the segment tabs, the switch, and the version, cache and environment texts. It
 * also routes clicks from nine views to target.onClick. ll_logout and ll_set_environment are both
 * fields and click sources. The other seven click sources are the back view and the rows for
 * editing info, password and phone, clearing the cache, suggestions and updates. unbind nulls all
 * ten fields, detaches the nine listeners, and throws if called again.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.suke.widget.SwitchButton;
import com.renralix.huoxun.R;

public class UserSetting_ViewBinding<T extends UserSetting> implements Unbinder {
  protected T target;

  /**
   * There are nine view fields, one per click source, so unbind can reach each view again to
   * remove its listener.
   */
  private View view2131230800;

  private View view2131230801;

  private View view2131230802;

  private View view2131230803;

  private View view2131230804;

  private View view2131230805;

  private View view2131230806;

  private View view2131230807;

  private View view2131230808;

  /**
   * Runs after the layout holding all these ids is in source. Any missing id, or a view of the
   * wrong class, stops binding with an error naming the field or method.
   */
  @UiThread
  public UserSetting_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // Found once as a plain View and then cast, so one lookup serves both the ll_logout field and
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'll_logout' and method 'onClick'");
    target.ll_logout = Utils.castView(view, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bind is bound for display only and gets no listener.
    target.ll_bind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'll_bind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_set_environment, "field 'll_set_environment' and method 'onClick'");
    target.ll_set_environment = Utils.castView(view, R.id.ll_set_environment, "field 'll_set_environment'", LinearLayout.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named segmentTabLayout but its id is tl_segment. The quoted string uses the
    // field name.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_segment, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_environment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tv_environment'", TextView.class);
    // From here on, the click sources have no target field. They are looked up only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_info, "method 'onClick'");
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_pwd, "method 'onClick'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'onClick'");
    view2131230805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The click source is tv_clear_cache. tv_cache, bound above, is a separate display field.
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suggestion, "method 'onClick'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so this guard makes a second call fail instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.tv_title_center = null;
    target.ll_logout = null;
    target.ll_bind = null;
    target.ll_set_environment = null;
    target.segmentTabLayout = null;
    target.switch_button = null;
    target.tv_version = null;
    target.tv_cache = null;
    target.tv_environment = null;

    // Each listener is removed before its view reference is dropped, in the same order the
    // constructor added them.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;

    // Clearing target last is what lets the guard above catch a later call.
    this.target = null;
  }
}
