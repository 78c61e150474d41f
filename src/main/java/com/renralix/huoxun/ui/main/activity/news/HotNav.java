/*
 * Shows a screen with a horizontal row of tag chips above a paged, pull-to-refresh news list.
 * initData wires the refresh and load-more listeners, both adapters and both click handlers, then
 * requests the tag list and the first unfiltered news page. Choosing a tag marks it selected,
 * stores its rel value and reloads the list from page 1 with that value, and refresh and load-more
 * reuse the stored rel. The shared pageNum counter is reset to 1 by refresh and tag clicks and
 * advances only after a successful page arrives, so it names the next page to request.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.adapter.XRecyclerViewAdapter;
import com.laker.xlibs.adapter.XViewHolder;
import com.laker.xlibs.adapter.decoration.DividerDecoration;
import com.laker.xlibs.util.StringUtil;
import com.laker.xlibs.widget.FixedLinearLayoutManager;
import com.laker.xlibs.widget.XToast;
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
import com.renralix.huoxun.model.HotNavBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NewsListBean;
import com.renralix.huoxun.ui.main.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 火讯号
 */
public class HotNav extends BaseActivity {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    private XRecyclerViewAdapter<HotNavBean> mXRecyclerViewAdapterTags;
    private XRecyclerViewAdapter<NewsListBean> mXRecyclerViewAdapterNews;
    private List<HotNavBean> mDatasTag = new ArrayList<>();
    private List<NewsListBean> mDatasNews = new ArrayList<>();
    /**
     * Rel value of the selected tag; it stays null until a tag is clicked, so refresh and
     * load-more before that send no rel and get the unfiltered list.
     */
    private String rel;
    /**
     * Next page to request, starting at 1; the list callback clears the items when it is 1 and
     * increments it after each successful page. Example: after pages 1 and 2 load it holds 3, and
     * a refresh sets it back to 1.
     */
    int pageNum = 1;
    /**
     * Sent as page_size on every list request.
     */
    int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_nav;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("火讯号");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the current items instead of appending,
                // and makes the request pass the activity to DialogCallback.
                pageNum = 1;
                getListNewsData(rel);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more leaves pageNum as is, so it fetches the page after the last one that
                // loaded, with the current rel filter.
                getListNewsData(rel);
            }
        });
        //tags
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tags.setLayoutManager(linearLayoutManager);
        // Each chip's text colour and background come from its isSelected flag, which getData sets
        // for the first tag and the tag click handler sets for the clicked one.
        mXRecyclerViewAdapterTags = new XRecyclerViewAdapter<HotNavBean>(rv_tags, mDatasTag, R.layout.activity_hot_nav_tag_item) {
            @Override
            protected void bindData(XViewHolder holder, HotNavBean item, int position) {
                TextView tv_tag = holder.getView(R.id.tv_tag);
                tv_tag.setText(item.getTitle());
                if (item.isSelected) {
                    tv_tag.setTextColor(getResources().getColor(R.color.common_white));
                    tv_tag.setBackground(getResources().getDrawable(R.drawable.shape_red_18));
                } else {
                    tv_tag.setTextColor(getResources().getColor(R.color.common_gray));
                    tv_tag.setBackground(getResources().getDrawable(R.drawable.shape_white_gray_12));
                }
            }
        };
        //news
        mXRecyclerViewAdapterNews = new XRecyclerViewAdapter<NewsListBean>(rv_content, mDatasNews, R.layout.fragment_home_news_item) {
            @Override
            protected void bindData(XViewHolder holder, NewsListBean item, int position) {
                holder.setText(R.id.tv_news_title, item.getTitle());
                holder.setText(R.id.tv_source_icon, item.getCreate_time_format());
                holder.setText(R.id.tv_read_count, item.getView());
                holder.setImageUrl(R.id.iv_news_pic, item.getImg(), new GlideRoundTransform(HotNav.this.mContext, 8));
            }
        };
        //tags
        rv_tags.setAdapter(mXRecyclerViewAdapterTags);
        mXRecyclerViewAdapterTags.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Exactly one tag ends up selected: the clicked position gets true, every other
                // gets false, and the whole row is then redrawn.
                for (int i = 0; i < mDatasTag.size(); i++) {
                    mDatasTag.get(i).isSelected = position == i;
                }
                mXRecyclerViewAdapterTags.notifyDataSetChanged();
                // Reset before the request so the reply replaces, rather than appends to, the list
                // shown for the previous tag.
                pageNum = 1;
                // Stored in the field so later refresh and load-more calls keep this tag's filter.
                rel = mDatasTag.get(position).getRel();
                getListNewsData(rel);
            }
        });
        //news
        rv_content.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_content.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_content.setAdapter(mXRecyclerViewAdapterNews);
        mXRecyclerViewAdapterNews.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Items with a non-empty jump open in the web view; all others open the detail
                // screen by id.
                if (StringUtil.isNotEmpty(mDatasNews.get(position).getJump())) {
                    bundle.putString(WebViewActivity.intentUrl, mDatasNews.get(position).getJump());
                    bundle.putString(WebViewActivity.intentTitle, mDatasNews.get(position).getTitle());
                    startActivity(WebViewActivity.class, bundle);
                } else {
                    // The detail screen receives only the item's id.
                    bundle.putString(NewDetail.intentNewsId, mDatasNews.get(position).getId());
                    startActivity(NewDetail.class, bundle);
                }
            }
        });
        //加载列表
        getData();
        //news
        getListNewsData(null);
    }

    @Override
    public void initView() {

    }

    /**
     * Bound to tv_title_left; any other id falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * tag
     */
    private void getData() {
        // Posts with no parameters and passes null to DialogCallback; on code 200 it appends every
        // returned tag and redraws the row, and any other code is ignored.
        OkGo.<LzyResponse<List<HotNavBean>>>post(HttpUrl.url_hot_nav).execute(new DialogCallback<LzyResponse<List<HotNavBean>>>(null) {

            @Override
            public void onSuccess(Response<LzyResponse<List<HotNavBean>>> response) {
                if (response.body().code == 200) {

                    for (int i = 0; i < response.body().data.size(); i++) {
                        HotNavBean navBean = response.body().data.get(i);
                        // The first tag is highlighted when it arrives, but its rel is not stored,
                        // so rel stays null until a tag is clicked.
                        if (i == 0) navBean.isSelected = true;
                        mDatasTag.add(navBean);
                    }

                    mXRecyclerViewAdapterTags.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 新闻列表
     */
    private void getListNewsData(String rel) {
        // A new HttpParams is built per call; rel is sent only when it is non-empty, so null
        // requests the unfiltered list.
        HttpParams params = new HttpParams();
        if (StringUtil.isNotEmpty(rel)) {
            params.put("rel", rel);
        } else {
            params.remove("rel");
        }
        params.put("page", pageNum);
        params.put("page_size", pageSize);
        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_hot_list)
                .params(params)
                .execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(pageNum == 1 ? this : null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                        // Both indicators are finished on every reply, whichever gesture started
                        // the request.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (response.body().code == 200) {
                            // Page 1 replaces the list and later pages append; pageNum advances
                            // only here, so a non-200 reply leaves the same page to be requested
                            // next time. Example: pageNum 2 succeeds, its items are appended and
                            // pageNum becomes 3.
                            if (pageNum == 1)
                                mDatasNews.clear();
                            pageNum++;
                            mDatasNews.addAll(response.body().data);
                            mXRecyclerViewAdapterNews.notifyDataSetChanged();
                        } else {
                            // Non-200 codes show the server message and leave both the list and
                            // pageNum unchanged.
                            XToast.normal(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<List<NewsListBean>>> response) {
                        // super.onError runs first, then both indicators are stopped; pageNum is
                        // untouched, so the next attempt asks for the same page.
                        super.onError(response);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }

}
