/*
 * Binds the candy screen's title texts and tv_num to fields, and routes taps on seven views to the
 * screen's onClick. tv_title_right is both a field and a click target from one lookup.
 * tv_title_left, tv_candy_detail, ll_add_candy, ll_change_gift, tv_to_share and tv_to_invite get
 * listeners only. Each clickable view is kept in a private field so that unbind can detach its
 * listener after the three fields are nulled, and then clear target so that a second unbind
 * throws.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renralix.huoxun.R;

public class Candy_ViewBinding<T extends Candy> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_title_right view for unbind. The six fields below hold the remaining clickable
   * views in binding order.
   */
  private View view2131230820;

  private View view2131230821;

  private View view2131230822;

  private View view2131230823;

  private View view2131230824;

  private View view2131230825;

  private View view2131230826;

  @UiThread
  public Candy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // The description names both the field and the method, so a missing id reports both uses from
    // this single lookup.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Every listener forwards to the same onClick with the tapped view, and taps that land
      // before the shared debounce gate reopens on the main thread are dropped.
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_num is bound as a TextView with no listener.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container views such as ll_add_candy are found as plain Views, so any layout type works, as
    // long as the id exists in source.
    view = Utils.findRequiredView(source, R.id.tv_candy_detail, "method 'onClick'");
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_candy, "method 'onClick'");
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_gift, "method 'onClick'");
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_share, "method 'onClick'");
    view2131230825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_invite, "method 'onClick'");
    view2131230826 = view;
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
    // The first unbind nulls target at its end, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.tv_title_right = null;
    target.tv_num = null;

    // Each listener captures the screen, so it is cleared before the kept reference is dropped;
    // otherwise the view would keep the screen reachable.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230825.setOnClickListener(null);
    view2131230825 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;

    this.target = null;
  }
}
