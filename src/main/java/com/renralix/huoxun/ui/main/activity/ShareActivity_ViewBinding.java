/*
 * Connects a ShareActivity's five view fields to views under a given root, and routes clicks on
 * three views to the activity's onClick method. The constructor fails if any id is missing or a
 * view has the wrong type. Unbind nulls the fields, removes the three listeners and drops the
 * target; a second call throws IllegalStateException.
 */
package com.renralix.huoxun.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the click sources so unbind can still reach them and remove their
   * listeners.
   */
  private View view2131231000;

  private View view2131231001;

  private View view2131231002;

  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_share_code = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'iv_share_code'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.sl_content = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'sl_content'", ScrollView.class);
    // The title-left, wechat and wechat-moments views all share target.onClick, so that method
    // picks its action by view id; repeat clicks that arrive before the first is handled are
    // dropped by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_moments, "method 'onClick'");
    view2131231002 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_share_code = null;
    target.tv_time = null;
    target.tv_content = null;
    target.rl_content = null;
    target.sl_content = null;

    // Each listener is cleared before its view reference is dropped; the order matters because
    // after this point the holder fields are the only path to those views.
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;

    this.target = null;
  }
}
