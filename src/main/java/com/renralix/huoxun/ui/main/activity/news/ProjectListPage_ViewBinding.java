/*
 * Connects a ProjectListPage's two RecyclerViews, two TextViews and its SmartRefreshLayout, and
 * routes clicks on three more views to the page's onClick. The refresh layout is looked up under
 * the id mSmartRefreshLayout but stored in the field refreshLayout, so renaming either side breaks
 * the lookup differently. Unbind nulls every field and listener and may run only once.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renralix.huoxun.R;

public class ProjectListPage_ViewBinding<T extends ProjectListPage> implements Unbinder {
  protected T target;

  /**
   * These fields hold the left icon, the right icon and the left title text so unbind can detach
   * their listeners.
   */
  private View view2131231020;

  private View view2131231021;

  private View view2131231022;

  @UiThread
  public ProjectListPage_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.tv_pro_num = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tv_pro_num'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // All three click views call target.onClick, which must branch on view id; the debouncing
    // listener swallows a rapid second click.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131231020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    view2131231022 = view;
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

    target.rv_tags = null;
    target.rv_content = null;
    target.tv_pro_num = null;
    target.refreshLayout = null;
    target.tv_title_center = null;

    // Detaches the listeners before the view references go, so no click can call onClick on a
    // target whose fields are already null.
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;

    this.target = null;
  }
}
