/*
 * Runs a paged news search and shows the results in a list. A search starts from the search
 * button, the Enter key or one of two fixed tags, and a tap on a result opens either a web page or
 * a detail screen. `keywords` and `pageNum` are shared state: each new search and each
 * pull-to-refresh sets `pageNum` to 1 before calling `getListNewsData`, while load-more reuses
 * both values as they stand. A successful reply advances `pageNum`, so the next load-more asks for
 * the following page. Page 1 replaces the list and later pages are appended. A reply whose page or
 * keyword no longer matches the current state is ignored, so a slow older request cannot overwrite
 * a newer list.
 */
package com.renralix.huoxun.ui.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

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
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NewsListBean;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.activity.news.NewDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResult extends BaseActivity {

    /**
     * Both the success and the error callbacks end this layout's refresh and load-more animations,
     * so a failed request leaves no spinner running.
     */
    @BindView(R.id.swip_root)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;
    @BindView(R.id.iv_search_clear)
    ImageView iv_search_clear;

    @BindView(R.id.tv_result_count)
    TextView tv_result_count;

    /**
     * Typed searches and both tags restart at page 1.
     */
    @OnClick({R.id.tv_title_left, R.id.tv_serach,R.id.iv_search_clear,R.id.tv_tag1,R.id.tv_tag2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_serach:
                // The field is read at click time, so an empty field is still posted, with an
                // empty keyword.
                keywords = et_search.getText().toString();
                pageNum = 1;
                getListNewsData(keywords);
                break;
            case R.id.iv_search_clear:
                // Only the text is cleared; the list and the last submitted `keywords` stay, and
                // the text change makes `afterChange` hide this icon.
                et_search.setText("");
                break;
            case R.id.tv_tag1:
                pageNum = 1;
                keywords = "交易";
                // Setting the text also triggers `afterChange`, so the clear icon appears with the
                // tag's keyword.
                et_search.setText("交易");
                getListNewsData("交易");
                break;
            case R.id.tv_tag2:
                pageNum = 1;
                keywords = "区块链技术";
                et_search.setText("区块链技术");
                getListNewsData("区块链技术");
                break;
        }
    }

    /**
     * Last submitted search term. Refresh and load-more reuse it even if the field has been edited
     * since.
     */
    String keywords = "";
    private XRecyclerViewAdapter<NewsListBean> mXRecyclerViewAdapterNews;
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * `notifyDataSetChanged`, so it must not be replaced by another list object.
     */
    private List<NewsListBean> mDatasNews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void doBeforeSetContentView() {
        super.doBeforeSetContentView();
        hideKeybord = false;
    }


    @Override
    public void initView() {
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterChange(Editable editable) {
        // `INVISIBLE` rather than `GONE` keeps the icon's space, so the search field does not
        // change width as text comes and goes.
        if (editable.length() > 0) {
            iv_search_clear.setVisibility(View.VISIBLE);
        } else {
            iv_search_clear.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Next page to request. It starts at 1 and grows by one after each accepted reply; for
     * example, a search loads page 1 and sets it to 2, so the first load-more posts page 2.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    public void initData(Bundle savedInstanceState) {
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only `ACTION_DOWN` is matched, so one Enter press, which sends both down and up,
                // runs one search; returning true keeps the Enter from reaching the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    keywords = et_search.getText().toString();
                    pageNum = 1;
                    getListNewsData(keywords);
                    return true;
                }
                // Other keys go on to the field's own handling.
                return false;
            }
        });


        //初始化新闻列表
        mXRecyclerViewAdapterNews = new XRecyclerViewAdapter<NewsListBean>(mRecyclerView, mDatasNews, R.layout.fragment_home_news_item) {
            @Override
            protected void bindData(XViewHolder holder, NewsListBean itemValue, int position) {
                holder.setText(R.id.tv_news_title, itemValue.getTitle());
                holder.setText(R.id.tv_source_icon, itemValue.getCreate_time_format());
                holder.setText(R.id.tv_read_count, itemValue.getView());
                holder.setImageUrl(R.id.iv_news_pic, itemValue.getImg(), new GlideRoundTransform(mContext, 8.0F));
            }
        };
        mRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mXRecyclerViewAdapterNews);
        mXRecyclerViewAdapterNews.setOnItemClickListener(new XRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle mBundle = new Bundle();
                // An item with a non-empty jump link opens in `WebViewActivity` with that link and
                // its title; any other item opens `NewDetail` by its id.
                if (StringUtil.isNotEmpty(mDatasNews.get(position).getJump())) {
                    mBundle.putString(WebViewActivity.intentUrl, mDatasNews.get(position).getJump());
                    mBundle.putString(WebViewActivity.intentTitle, mDatasNews.get(position).getTitle());
                    startActivity(WebViewActivity.class, mBundle);
                } else {
                    mBundle.putString(NewDetail.intentNewsId, mDatasNews.get(position).getId());
                    startActivity(NewDetail.class, mBundle);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh repeats the last submitted search from page 1 rather than reading the
                // field.
                pageNum = 1;
                getListNewsData(keywords);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // `pageNum` is not reset here because the previous successful reply already moved
                // it to the next page.
                getListNewsData(keywords);
            }
        });
    }


    /**
     * 列表请求
     *
     * @param keywords 关键字
     */
    private void getListNewsData(String keywords) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the currently focused view's window before each request.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


        HttpParams params = new HttpParams();
        params.put("keywords", keywords);
        params.put("page", pageNum);
        params.put("page_size", pageSize);
        // The page is captured so the reply can be checked against `pageNum` after later searches
        // may have changed it.
        final int page = pageNum;
        // The activity is passed to the callback only for page 1; load-more requests pass null
        // instead.
        OkGo.<LzyResponse<List<NewsListBean>>>post(HttpUrl.url_hot_list).params(params).execute(new DialogCallback<LzyResponse<List<NewsListBean>>>(pageNum == 1 ? this : null) {
            @Override
            public void onSuccess(Response<LzyResponse<List<NewsListBean>>> response) {
                // Both animations are ended before the staleness check, so a discarded reply still
                // stops them.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The reply to a page of an earlier search, answered after a new one was sent, is dropped.
                if (page != pageNum || !keywords.equals(SearchResult.this.keywords)) {
                    return;
                }
                // The no-more-data flag is cleared on each accepted reply, so a new search can
                // load more again after an earlier one ran out.
                refreshLayout.setNoMoreData(false);

                // A 205 reply sets no-more-data and then, not being 200, also shows the server
                // message as a toast.
                if (response.body().code == 205) {
                    refreshLayout.setNoMoreData(true);
                }

                if (response.body().code == 200) {
                    // The tag row is hidden once any search returns results.
                    ll_tag.setVisibility(View.GONE);
                    tv_result_count.setText("搜索结果:");
                    // Here `pageNum` still equals the requested page, because the staleness check
                    // above passed.
                    if (pageNum == 1) {
                        mDatasNews.clear();
                    }
                    // Trace: with 10 items already shown and `pageNum` at 2, a reply to page 2
                    // sets `pageNum` to 3 and appends to reach 20 items.
                    pageNum++;
                    mDatasNews.addAll(response.body().data);
                    mXRecyclerViewAdapterNews.notifyDataSetChanged();
                } else {
                    XToast.normal(response.body().message);
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<NewsListBean>>> response) {
                // The parent's error handling runs first, then the animations are stopped.
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
