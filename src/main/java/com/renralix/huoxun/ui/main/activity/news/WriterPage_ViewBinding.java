/*
 * Connects a WriterPage to its inflated layout. It looks up each required view by id, assigns it
 * to the matching field, and routes clicks on the two title views through debouncing listeners to
 * target.onClick. unbind reverses this by clearing those fields and listeners, and it can run only
 * once.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renralix.huoxun.R;

public class WriterPage_ViewBinding<T extends WriterPage> implements Unbinder {
    protected T target;

    /**
     * The click views are kept so unbind can remove their listeners.
     */
    private View titleRightView;

    private View titleLeftView;

    @UiThread
    public WriterPage_ViewBinding(final T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
        // The required lookups throw, with this description in the message, when the id is missing
        // from the layout.
        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'onClick'");
        target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
        titleRightView = view;
        // The debouncing listener ignores taps that come too fast, then forwards the tapped view
        // to the activity's click handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_article_num = Utils.findRequiredViewAsType(source, R.id.tv_article_num, "field 'tv_article_num'", TextView.class);
        target.tv_attention_num = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tv_attention_num'", TextView.class);
        target.tv_fans_num = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);

        target.iv_user_icon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
        titleLeftView = view;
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
        // target becomes null on the first unbind, so a second call throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.rv_content = null;
        target.tv_title_center = null;
        target.tv_title_right = null;
        target.tv_article_num = null;
        target.tv_attention_num = null;
        target.tv_fans_num = null;
        target.tv_user_name = null;
        target.iv_user_icon = null;

        // Removing the listeners drops their reference to the target, which is cleared next.
        titleRightView.setOnClickListener(null);
        titleRightView = null;
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        this.target = null;
    }
}
