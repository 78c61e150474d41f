/*
 * Paged list of the accounts the user follows or of the user's fans, chosen by the intentType
 * extra: 0, the default, means followed accounts and any other value means fans. attentionList
 * fetches one page for the current pageNum, replacing the list on page 1 and appending otherwise.
 * Pull-to-refresh resets pageNum to 1, and load-more increases it. A right swipe menu on each row
 * calls attention, which asks the server to delete the relation and removes the row once the
 * server agrees. Closing the screen sends a local REFRESH_MY_INFO broadcast.
 */
package com.renralix.huoxun.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.adapter.decoration.DividerDecoration;
import com.laker.xlibs.widget.FixedLinearLayoutManager;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideImageLoader;
import com.renralix.huoxun.model.AttentionBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NewsDetailBean;
import com.renralix.huoxun.model.NewsListBean;
import com.renralix.huoxun.ui.main.activity.news.WriterPage;

import java.util.ArrayList;
import java.util.List;

public class FansAndFocus extends BaseActivity {
    /**
     * Page counter shared by the refresh, load-more and response handlers. It starts at 1 and is
     * read again when a response arrives, not as it was when the request was made.
     */
    int pageNum = 1;
    int pageSize = 10;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rv_list;
    /**
     * Backs the adapter. attentionList and attention change it and then call notifyDataSetChanged,
     * and row positions index into it.
     */
    List<AttentionBean> dataList = new ArrayList<>();
    XRecyclerViewAdapter<AttentionBean> xRecyclerViewAdapter;
    /**
     * Extra key for the list kind: 0 or absent shows followed accounts, and any other int shows
     * fans.
     */
    public static final String intentType = "intentType";
    int type = 0;
    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener mMenuItemClickListener;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(intentType, 0);
        // The same type test picks the swipe menu text and the 'att' or 'fans' request value
        // below, so all three stay in step.
        tv_title_center.setText(type == 0 ? "关注" : "粉丝");
        ll_title.setBackgroundColor(getResources().getColor(R.color.common_bg_1));

        // Each row gets one right-side menu item, as wide as R.dimen.dimen_80 and filling the
        // row's height.
        swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.dimen_80);
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.common_red)
                        .setText(type == 0 ? "移除关注" : "移除粉丝")
                        .setTextColor(Color.parseColor("#ffffff"))
                        .setWidth(width)
                        .setHeight(height);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before handling so the row does not stay swiped open. Only
                // the right-side menu triggers the delete, using the adapter position of the
                // swiped row.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                final int adapterPosition = menuBridge.getAdapterPosition();
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    attention(adapterPosition);
                }
            }
        };
        xRecyclerViewAdapter = new XRecyclerViewAdapter<AttentionBean>(rv_list, dataList, R.layout.activity_collect_item) {
            @Override
            protected void bindData(XViewHolder xViewHolder, AttentionBean item, int position) {
                xViewHolder.setImageUrl(R.id.iv_verify_type, item.getAvatar(), GlideImageLoader.circleTransform);
                xViewHolder.setImageUrl(R.id.iv_user_icon, item.getAvatar(), GlideImageLoader.circleTransform);
                xViewHolder.setText(R.id.tv_user_name, item.getNickname());
                xViewHolder.setText(R.id.tv_verify_type, item.getVerified());
            }
        };
        rv_list.setSwipeMenuCreator(swipeMenuCreator);
        rv_list.setSwipeMenuItemClickListener(mMenuItemClickListener);
        rv_list.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_list.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_list.setAdapter(xRecyclerViewAdapter);
        rv_list.setNestedScrollingEnabled(false);
        // Rows open the writer page only in the followed list. A UserBean is built with the row's
        // uid and with isatt set to 1; tapping a fan row does nothing.
        xRecyclerViewAdapter.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (type == 0) {
                    Bundle mBundle = new Bundle();
                    NewsDetailBean.UserBean writer = new NewsDetailBean.UserBean();
                    writer.setId(dataList.get(position).getUid());
                    writer.setIsatt(1);
                    mBundle.putSerializable(WriterPage.intentWriter, writer);
                    startActivity(WriterPage.class, mBundle);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the response handler clear the list instead of appending to
                // it.
                pageNum = 1;
                attentionList(type == 0 ? "att" : "fans");
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is increased before the request. The handler reads the same field, so a
                // page other than 1 is appended to the list, and one that fails is stepped back.
                pageNum++;
                attentionList(type == 0 ? "att" : "fans");
            }
        });
        // First load when the screen opens; pageNum is 1, so the returned page fills the empty
        // list.
        attentionList(type == 0 ? "att" : "fans");

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * The parameter shadows the int field type and here holds the 'att' or 'fans' request value.
     * The callback gets this activity only for page 1 and null for later pages.
     */
    private void attentionList(String type) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("page", pageNum);
        params.put("page_size", pageSize);
        OkGo.<LzyResponse<List<AttentionBean>>>post(HttpUrl.url_attention_list)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<AttentionBean>>>(pageNum == 1 ? this : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<AttentionBean>>> response) {
                        // Both the refresh and the load-more animations are finished, as the
                        // handler cannot tell which one started the request. The null check covers
                        // the field being cleared, which unbind does.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        if (response.body().code == 200) {
                            // Worked case: a refresh sets pageNum to 1, so the page replaces
                            // dataList. A load-more from page 2 sends page 3, and its rows are
                            // added after the rows already shown.
                            if (pageNum == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(response.body().data);
                            xRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            // If page 3 fails, pageNum returns to 2, so the next load-more asks
                            // for page 3 again. Page 1 is never stepped below 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<AttentionBean>>> response) {
                        // A failed request steps back the same way as a non-200 reply, and it
                        // still finishes both animations so the layout leaves its loading state.
                        super.onError(response);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Reads the row at position once, before the request. It sends type 'del' with that row's uid
     * as to_id for both list kinds.
     */
    private void attention(final int position) {
        HttpParams params = new HttpParams();
        final AttentionBean item = dataList.get(position);
        params.put("to_id", item.getUid());
        params.put("type", "del");
        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_attention)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        // The server's message is shown for every reply; a non-200 reply leaves
                        // the list as it was.
                        XToast.normal(response.body().message);
                        if (response.body().code == 200) {
                            // The row is removed locally only after the server returns 200. The
                            // row itself is removed, as the list may have been reloaded meanwhile.
                            dataList.remove(item);
                            xRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent each time the screen is destroyed, whether or not any row was removed.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.REFRESH_MY_INFO));
    }
}
