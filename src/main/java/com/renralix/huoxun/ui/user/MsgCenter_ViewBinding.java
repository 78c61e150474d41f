/*
 * Looks up MsgCenter's title text and two count TextViews, and forwards clicks on the back view
 * and two rows to target.onClick. unbind undoes this exactly once. It nulls the three fields and
 * removes the three listeners, and a repeat call throws IllegalStateException.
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

public class MsgCenter_ViewBinding<T extends MsgCenter> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind, which clears this view's listener.
   */
  private View view2131230980;

  private View view2131230981;

  private View view2131230982;

  @UiThread
  public MsgCenter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // tv_gg_num and tv_tx_num are display fields only. The clickable views are their rows, ll_gg
    // and ll_tx.
    target.tv_gg_num = Utils.findRequiredViewAsType(source, R.id.tv_gg_num, "field 'tv_gg_num'", TextView.class);
    target.tv_tx_num = Utils.findRequiredViewAsType(source, R.id.tv_tx_num, "field 'tv_tx_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row's clicks reach the same target.onClick, so the handler must branch on the View's
    // id.
    view = Utils.findRequiredView(source, R.id.ll_gg, "method 'onClick'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "method 'onClick'");
    view2131230982 = view;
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

    target.tv_title_center = null;
    target.tv_gg_num = null;
    target.tv_tx_num = null;

    // Detaching the listeners frees the views from the target they captured.
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;

    this.target = null;
  }
}
