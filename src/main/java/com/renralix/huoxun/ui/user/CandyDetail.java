/*
 * Shows a paged list of entries with three tabs: all entries, entries with sign 1 and entries with
 * sign 0. initData builds the adapter and the refresh listeners and asks for page 1. onClick
 * switches the tab, repaints the three tab buttons and reloads from page 1 when the tab changed.
 * getListData posts the page request, and its callback fills mData. pageNum and clickPos are
 * shared by the listeners, the click handler and the callback, and pageNum only advances when a
 * page comes back with code 200.
 */
package com.renralix.huoxun.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.adapter.decoration.DividerDecoration;
import com.laker.xlibs.widget.FixedLinearLayoutManager;
import com.laker.xlibs.widget.XToast;
import com.laker.xlibs.widget.loadingview.XLoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.CandyDetailBean;
import com.renralix.huoxun.model.LzyResponse;

import java.util.ArrayList;
import java.util.List;

public class CandyDetail extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_add_candy)
    TextView tv_add_candy;
    @BindView(R.id.tv_use_candy)
    TextView tv_use_candy;
    @BindView(R.id.tv_title_left)
    ImageView tv_title_left;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mXLoadingView)
    XLoadingView mXLoadingView;

    /**
     * Next page to ask for. It is reset to 1 on refresh or tab change and raised by one after each
     * reply with code 200.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Backs the adapter. It is cleared only when a page-1 reply with code 200 arrives, so the old
     * rows stay visible until then.
     */
    private List<CandyDetailBean> mData = new ArrayList<>();
    private XRecyclerViewAdapter<CandyDetailBean> mXRecyclerViewAdapter;
    /**
     * Selected tab: 0 all, 1 sign 1, 2 sign 0. Replies are also checked against it to drop ones
     * for an old tab.
     */
    int clickPos = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_candy_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("积分明细");

        // Paints the "all" tab as selected to match the starting clickPos of 0, the same styling
        // onClick uses.
        tv_all.setTextColor(getResources().getColor(R.color.common_white));
        tv_all.setBackground(getResources().getDrawable(R.drawable.shape_red_18));

        mXRecyclerViewAdapter = new XRecyclerViewAdapter<CandyDetailBean>(rv_list, mData, R.layout.activity_candy_detail_item) {
            @Override
            protected void bindData(XViewHolder xViewHolder, CandyDetailBean candyDetailBean, int position) {
                xViewHolder.setText(R.id.tv_type, candyDetailBean.getDes());
                xViewHolder.setText(R.id.tv_time, candyDetailBean.getCreate_time());
                // Only sign 1 gets "+" and any other sign gets "-", e.g. sign 0 with number 3
                // shows "-3".
                xViewHolder.setText(R.id.tv_num, (candyDetailBean.getSign() == 1 ? "+" : "-") + candyDetailBean.getNumber());
            }
        };

        rv_list.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_list.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_list.setAdapter(mXRecyclerViewAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes a successful reply clear the list before adding rows.
                pageNum = 1;
                getListData(clickPos);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the current pageNum, which the last successful reply already advanced.
                getListData(clickPos);
            }
        });

        // First load is tab 0 on page 1, so no sign filter is sent.
        getListData(clickPos);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left, R.id.tv_all, R.id.tv_add_candy, R.id.tv_use_candy})
    public void onClick(View view) {
        // After finish the method keeps running, but clickPos is unchanged, so getNewData stays
        // false and only the buttons are repainted.
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }

        boolean getNewData = false;
        switch (view.getId()) {
            case R.id.tv_all:
                // True only when the tab really changes, so tapping the selected tab repaints but
                // does not reload.
                getNewData = clickPos != 0;
                clickPos = 0;
                break;
            case R.id.tv_add_candy:
                getNewData = clickPos != 1;
                clickPos = 1;
                break;
            case R.id.tv_use_candy:
                getNewData = clickPos != 2;
                clickPos = 2;
                break;
        }

        // All three buttons are repainted on every click, so exactly the one matching clickPos is
        // highlighted.
        if (clickPos == 0) {
            tv_all.setTextColor(getResources().getColor(R.color.common_white));
            tv_all.setBackground(getResources().getDrawable(R.drawable.shape_red_18));
        } else {
            tv_all.setTextColor(getResources().getColor(R.color.common_text_gray));
            tv_all.setBackground(getResources().getDrawable(R.drawable.shape_white_gray_12));
        }
        if (clickPos == 1) {
            tv_add_candy.setTextColor(getResources().getColor(R.color.common_white));
            tv_add_candy.setBackground(getResources().getDrawable(R.drawable.shape_red_18));
        } else {
            tv_add_candy.setTextColor(getResources().getColor(R.color.common_text_gray));
            tv_add_candy.setBackground(getResources().getDrawable(R.drawable.shape_white_gray_12));
        }
        if (clickPos == 2) {
            tv_use_candy.setTextColor(getResources().getColor(R.color.common_white));
            tv_use_candy.setBackground(getResources().getDrawable(R.drawable.shape_red_18));
        } else {
            tv_use_candy.setTextColor(getResources().getColor(R.color.common_text_gray));
            tv_use_candy.setBackground(getResources().getDrawable(R.drawable.shape_white_gray_12));
        }

        if (getNewData) {
            // The page is reset before the reload so the new tab starts from its first page.
            pageNum = 1;
            getListData(clickPos);
        }

    }

    /**
     * The clickPos parameter shadows the field. It is the tab at request time and is compared with
     * the field in the callback.
     */
    private void getListData(int clickPos) {
        // The page and tab this request is for, to tell its reply from a late one.
        final int page = pageNum;
        HttpParams httpParams = new HttpParams();
        // Tab 0 adds no sign parameter at all.
        if (clickPos == 1) {
            httpParams.put("sign", 1);
        } else if (clickPos == 2) {
            httpParams.put("sign", 0);
        }
        httpParams.put("page", pageNum);
        httpParams.put("page_size", pageSize);
        OkGo.<LzyResponse<List<CandyDetailBean>>>post(HttpUrl.url_sugar_notes)
                .params(httpParams)
                .execute(new DialogCallback<LzyResponse<List<CandyDetailBean>>>((pageNum == 1) ? this : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<CandyDetailBean>>> response) {
                        // Both indicators are stopped before the stale check, so they stop even
                        // for a reply that is then dropped.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A reply to a request made before a tab change or a refresh is dropped.
                        if (page != pageNum || clickPos != CandyDetail.this.clickPos) {
                            return;
                        }
                        // Clears the no-more-data flag. It is set again below only when a later
                        // page returns 205.
                        mRefreshLayout.setNoMoreData(false);

                        mXLoadingView.showContent();
                        // With 205, page 1 shows the empty view, and a later page marks no more
                        // data. pageNum is not raised, so another load-more asks for the same
                        // page.
                        if (response.body().code == 205) {//暂无数据
                            if (pageNum == 1) {
                                mXLoadingView.showEmpty();
                            } else {
                                mRefreshLayout.setNoMoreData(true);
                            }
                        } else if (response.body().code == 200) {//成功
                            if (pageNum == 1) {
                                mData.clear();
                            }
                            // For example, after page 1 arrives pageNum becomes 2, and the next
                            // load-more asks for page 2.
                            pageNum++;
                            mData.addAll(response.body().data);
                            mXRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<CandyDetailBean>>> response) {
                        // Only the indicators are stopped after the parent's handling. The list
                        // and pageNum stay as they were, so a retry asks for the same page.
                        super.onError(response);
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }
}
