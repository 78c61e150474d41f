/*
 * Binds the views of a HomeSimpleMsgFragment layout to that fragment's fields and sends clicks on
 * two text views to its onClick, then undoes all of it in unbind. The constructor looks up each
 * view by id inside the source view and fails when a required one is absent. It keeps the two
 * clickable views so unbind can later detach their listeners. unbind may run only once: a second
 * call throws because target has been cleared.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renralix.huoxun.R;

public class HomeSimpleMsgFragment_ViewBinding<T extends HomeSimpleMsgFragment> implements Unbinder {
  /**
   * Serves as the bound flag as well; null means unbind has already run.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is cleared
   * separately.
   */
  private View tvFastMsgView;

  private View tvWeiboView;

  @UiThread
  public HomeSimpleMsgFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both and
    // appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_fast_msg, "field 'tv_fast_msg' and method 'onClick'");
    target.tv_fast_msg = Utils.castView(view, R.id.tv_fast_msg, "field 'tv_fast_msg'", TextView.class);
    tvFastMsgView = view;
    // The debouncing listener ignores further clicks until the main looper has run once after the
    // first, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "field 'tv_weibo' and method 'onClick'");
    target.tv_weibo = Utils.castView(view, R.id.tv_weibo, "field 'tv_weibo'", TextView.class);
    tvWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title_left = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tv_title_left'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking before clearing makes a second unbind fail loudly instead of dereferencing nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.tv_title_center = null;
    target.tv_fast_msg = null;
    target.tv_weibo = null;
    target.tv_title_left = null;
    target.mRefreshLayout = null;
    target.rv_list = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment, so these
    // views no longer keep it reachable.
    tvFastMsgView.setOnClickListener(null);
    tvFastMsgView = null;
    tvWeiboView.setOnClickListener(null);
    tvWeiboView = null;

    this.target = null;
  }
}
