/*
 * Shows a paged, pull-to-refresh list whose taps open each item's url in the web view. initData
 * wires refresh and load-more, the adapter and the click handler, then requests page 1.
 * getJuheData sends pageNum and pageSize, and its reply handler splits on code 205 (nothing
 * returned), 200 (a page) and anything else (a toast with the server message), switching the
 * loading view between content and empty. Refresh resets pageNum to 1, and it advances only after
 * a code-200 page.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideRoundTransform;
import com.renralix.huoxun.model.JuheBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.ui.main.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class JuhePage extends BaseActivity {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.mXLoadingView)
    XLoadingView mXLoadingView;
    private XRecyclerViewAdapter<JuheBean> mXRecyclerViewAdapterNews;
    private List<JuheBean> mDatasNews = new ArrayList<>();
    /**
     * Next page to request; refresh resets it to 1 and each code-200 reply increments it, so
     * load-more continues after the last page that arrived.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_juhe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("火讯聚合");
        //刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getJuheData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses pageNum unchanged.
                getJuheData();
            }
        });
        //news
        mXRecyclerViewAdapterNews = new XRecyclerViewAdapter<JuheBean>(rv_content, mDatasNews, R.layout.activity_juhe_item) {
            @Override
            protected void bindData(XViewHolder holder, JuheBean item, int position) {
                holder.setText(R.id.tv_news_title, item.getTitle());
                holder.setText(R.id.tv_source, item.getName());
                holder.setText(R.id.tv_read_count, item.getView());
                holder.setImageUrl(R.id.iv_news_pic, item.getCover(), new GlideRoundTransform(JuhePage.this.mContext, 8));
                holder.setImageUrl(R.id.iv_source_icon, item.getFace(), R.mipmap.logo);
            }
        };
        //news
        rv_content.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_content.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_content.setAdapter(mXRecyclerViewAdapterNews);
        mXRecyclerViewAdapterNews.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Every tap opens the item's url in WebViewActivity with the item's name as title;
                // there is no id-based detail branch here.
                bundle.putString(WebViewActivity.intentUrl, mDatasNews.get(position).getUrl());
                bundle.putString(WebViewActivity.intentTitle, mDatasNews.get(position).getName());
                startActivity(WebViewActivity.class, bundle);
            }
        });
        //news
        getJuheData();
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * 新闻列表
     */
    private void getJuheData() {
        // Unlike the HotNav list request, no filter parameter is sent, only paging.
        HttpParams params = new HttpParams();
        params.put("page", pageNum);
        params.put("page_size", pageSize);
        OkGo.<LzyResponse<List<JuheBean>>>post(HttpUrl.url_juhe)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<JuheBean>>>(pageNum == 1 ? this : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<JuheBean>>> response) {
                        // Indicators finish and content is shown on every successful reply before
                        // the code is checked, so the empty state set below replaces it.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        mXLoadingView.showContent();

                        // Code 205 on page 1 shows the empty view; on a later page it turns off
                        // further load-more instead. Example: pageNum 3 gets 205,
                        // setNoMoreData(true) runs and pageNum stays 3.
                        if (response.body().code == 205) {
                            if (pageNum == 1) {
                                mXLoadingView.showEmpty();
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else if (response.body().code == 200) {
                            // Page 1 clears before adding so a refresh replaces the list; pageNum
                            // advances only on this branch.
                            if (pageNum == 1)
                                mDatasNews.clear();
                            pageNum++;
                            mDatasNews.addAll(response.body().data);
                            mXRecyclerViewAdapterNews.notifyDataSetChanged();
                        } else {
                            // Other codes show the server message and change neither the list nor
                            // pageNum.
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<JuheBean>>> response) {
                        // Only the indicators are stopped here; the loading view and pageNum are
                        // left as they were.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
