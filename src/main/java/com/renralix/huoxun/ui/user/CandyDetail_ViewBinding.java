/*
 * Connects a CandyDetail to its layout. The constructor looks up each bound view in source, stores
 * it in the target's field, and wires the four tappable views to target.onClick through
 * ButterKnife's debouncing listener. unbind reverses this by nulling the fields and removing the
 * listeners, and it may run only once, since a second call throws.
 */
package com.renralix.huoxun.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.laker.xlibs.widget.loadingview.XLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renralix.huoxun.R;

public class CandyDetail_ViewBinding<T extends CandyDetail> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  protected T target;

  /**
   * These view fields are kept only so unbind can remove the click listeners it set.
   */
  private View view2131689801;

  private View view2131689802;

  private View view2131689803;

  private View view2131689893;

  @UiThread
  public CandyDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the layout lacks the view, rather
    // than leaving the field null.
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    view2131689801 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_candy, "field 'tv_add_candy' and method 'onClick'");
    target.tv_add_candy = Utils.castView(view, R.id.tv_add_candy, "field 'tv_add_candy'", TextView.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_candy, "field 'tv_use_candy' and method 'onClick'");
    target.tv_use_candy = Utils.castView(view, R.id.tv_use_candy, "field 'tv_use_candy'", TextView.class);
    view2131689803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left' and method 'onClick'");
    target.tv_title_left = Utils.castView(view, R.id.tv_title_left, "field 'tv_title_left'", ImageView.class);
    view2131689893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mXLoadingView = Utils.findRequiredViewAsType(source, R.id.mXLoadingView, "field 'mXLoadingView'", XLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title_center = null;
    target.tv_all = null;
    target.tv_add_candy = null;
    target.tv_use_candy = null;
    target.tv_title_left = null;
    target.mRefreshLayout = null;
    target.rv_list = null;
    target.mXLoadingView = null;

    // Removing the listeners drops the views' references to the target through the anonymous
    // listeners.
    view2131689801.setOnClickListener(null);
    view2131689801 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;
    view2131689803.setOnClickListener(null);
    view2131689803 = null;
    view2131689893.setOnClickListener(null);
    view2131689893 = null;

    this.target = null;
  }
}
