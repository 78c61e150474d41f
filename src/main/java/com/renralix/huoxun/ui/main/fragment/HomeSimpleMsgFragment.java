/*
 * Shows a paged list of short news items in two modes: fast items (clickPos 0) and weibo items
 * (clickPos 2). A signed-in user can vote hot or ice on fast items. Lazy loading fetches the first
 * fast page and reads earlier votes from the fast_message_opposes preferences into opposes. Both
 * modes fill the one mDatasNews list, which a single adapter binds differently depending on
 * clickPos. pageNum is shared by refresh, load-more, mode switches and the count popup, where page
 * 1 replaces the list and each success advances it. A local REFRESH_NEW_DATA broadcast runs
 * getCount, which compares the server's item count with a baseline taken after the last page-1
 * request.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.BackWorkService;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseFragment;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideImageLoader;
import com.renralix.huoxun.model.FastMsgBean;
import com.renralix.huoxun.model.FastMsgFastBean;
import com.renralix.huoxun.model.FastMsgTwitterAndWeiBoBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.SimpleDataResponse;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.user.Candy;
import com.renralix.huoxun.view.popupview.RefreshCountPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSimpleMsgFragment extends BaseFragment {

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_fast_msg)
    TextView tv_fast_msg;
    @BindView(R.id.tv_weibo)
    TextView tv_weibo;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_left)
    ImageView tv_title_left;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * The next page to request, starting at 1. A full reload resets it to 1 and each successful
     * response increments it, so load-more simply asks for the current value.
     */
    int pageNum = 1;
    int pageSize = 10;
    RefreshCountPopupWindow mPopupWindow;

    /**
     * Rows of whichever mode is active. A page-1 response clears it and later pages append, so a
     * mode switch replaces the rows only because the switch also resets pageNum to 1.
     */
    private List<FastMsgBean> mDatasNews = new ArrayList<>();
    private XRecyclerViewAdapter<FastMsgBean> mXRecyclerViewAdapterNews;

    private SharedPreferences sp;
    /**
     * Item id mapped to the stored vote (0 hot, 1 ice). It is read from preferences in lazyLoad
     * and updated after each accepted vote, so reloaded pages keep showing the user's choice.
     */
    Map<String, Integer> opposes;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fast_msg;
    }

    @Override
    public void initView() {
    }

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // loadSuccess becomes true as soon as this request is sent, not when it completes, and it
        // gates the refresh broadcast handling.
        getListNewsData(0);
        loadSuccess = true;
        BackWorkService.startWork(mContext);

        // One int entry per item id, holding 0 or 1, as written by changedTapLikeStauts.
        sp = mContext.getSharedPreferences("fast_message_opposes", Context.MODE_PRIVATE);
        opposes = (Map<String, Integer>) sp.getAll();
        if (opposes == null) {
            opposes = new HashMap<>();
        }
        // Once more than 500 votes are stored, the preference file is emptied. The map already
        // read into opposes keeps its entries until lazyLoad runs again.
        if (opposes.size() > 500) {
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.apply();
            edit.commit();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        IntentFilter mIntentFilter = new IntentFilter();
        // Only this action is listened for, and only through the local broadcast manager.
        mIntentFilter.addAction(IntentAction.REFRESH_NEW_DATA);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (IntentAction.REFRESH_NEW_DATA.equals(intent.getAction())) {
                    // Asks for a count only when the first load has been started, the fragment is
                    // on screen and App.currentTabPos is below 2. The count is for the mode shown
                    // now.
                    if (loadSuccess && visible && App.currentTabPos < 2) {
                        getCount(clickPos);
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(mContext).registerReceiver(broadcastReceiver, mIntentFilter);

        // The starting style highlights the fast button, matching the initial clickPos of 0.
        tv_title_center.setText("7x24H快讯");
        tv_title_left.setVisibility(View.GONE);
        tv_fast_msg.setTextColor(getResources().getColor(R.color.common_white));
        tv_fast_msg.setBackground(getResources().getDrawable(R.drawable.shape_red_18));

        // One adapter serves both modes. bindData reads clickPos at bind time, so switching mode
        // needs notifyDataSetChanged to restyle every row.
        mXRecyclerViewAdapterNews = new XRecyclerViewAdapter<FastMsgBean>(rv_list, mDatasNews, R.layout.fragment_fast_msg_item) {
            @Override
            protected void bindData(XViewHolder holder, final FastMsgBean fastMsgBean, final int position) {
                // Fast mode hides the avatar and shows the share and vote controls, because only
                // fast items get fire, ice and vote values in getListNewsData. Other modes show
                // author name and avatar instead.
                if (clickPos == 0) {
                    holder.getView(R.id.ll_avatar).setVisibility(View.GONE);
                    holder.getView(R.id.iv_share).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_right_bottom).setVisibility(View.VISIBLE);
                    TextView tv_hot = holder.getView(R.id.tv_hot);
                    TextView tv_ice = holder.getView(R.id.tv_ice);
                    tv_hot.setText("火" + fastMsgBean.getFire());
                    tv_ice.setText("冰" + fastMsgBean.getIce());

                    TextView tv_content = holder.getView(R.id.tv_content);

                    // An expanded row allows up to 100 lines and shows the collapse label. A
                    // collapsed row is capped at 3 lines with a trailing ellipsis.
                    if (fastMsgBean.isLookAll()) {
                        tv_content.setMaxLines(100);
                        holder.setText(R.id.tv_look_all, "折叠");
                        holder.setImageResource(R.id.iv_look_all, R.mipmap.fast_icon_close);
                    } else {
                        holder.setText(R.id.tv_look_all, "展开");
                        holder.setImageResource(R.id.iv_look_all, R.mipmap.fast_icon_open);
                        tv_content.setMaxLines(3);
                        tv_content.setEllipsize(TextUtils.TruncateAt.END);
                    }

                    // A vote of 0 paints hot red, 1 paints ice blue, and any other value leaves
                    // both gray.
                    if (fastMsgBean.getOppose() == 0) {
                        holder.setImageResource(R.id.iv_hot, R.mipmap.fast_icon_hot_sel);
                        holder.setImageResource(R.id.iv_ice, R.mipmap.fast_icon_ice_nor);
                        tv_hot.setTextColor(Color.parseColor("#EA2925"));
                        tv_ice.setTextColor(Color.parseColor("#5D5656"));
                    } else if (fastMsgBean.getOppose() == 1) {
                        holder.setImageResource(R.id.iv_hot, R.mipmap.fast_icon_hot_nor);
                        holder.setImageResource(R.id.iv_ice, R.mipmap.fast_icon_ice_sel);
                        tv_hot.setTextColor(Color.parseColor("#5D5656"));
                        tv_ice.setTextColor(Color.parseColor("#639FFF"));
                    } else {
                        holder.setImageResource(R.id.iv_hot, R.mipmap.fast_icon_hot_nor);
                        holder.setImageResource(R.id.iv_ice, R.mipmap.fast_icon_ice_nor);
                        tv_hot.setTextColor(Color.parseColor("#5D5656"));
                        tv_ice.setTextColor(Color.parseColor("#5D5656"));
                    }

                    // Tapping the text and tapping the look-all bar both toggle the same isLookAll
                    // flag.
                    holder.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() { //展开/折叠
                        @Override
                        public void onClick(View v) {
                            changedLookAllStauts(fastMsgBean);
                        }
                    });

                    holder.getView(R.id.ll_look_all).setOnClickListener(new View.OnClickListener() { //展开/折叠
                        @Override
                        public void onClick(View v) {
                            changedLookAllStauts(fastMsgBean);
                        }
                    });

                    // Hot and ice taps both go through changedTapLikeStauts, with tags 0 and 1.
                    holder.getView(R.id.ll_hot).setOnClickListener(new View.OnClickListener() { //火
                        @Override
                        public void onClick(View v) {
                            changedTapLikeStauts(fastMsgBean, 0);
                        }
                    });

                    holder.getView(R.id.ll_ice).setOnClickListener(new View.OnClickListener() { //冰
                        @Override
                        public void onClick(View v) {
                            changedTapLikeStauts(fastMsgBean, 1);
                        }
                    });
                } else {
                    holder.getView(R.id.iv_share).setVisibility(View.GONE);
                    holder.getView(R.id.ll_avatar).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_right_bottom).setVisibility(View.GONE);
                    holder.setText(R.id.tv_name, fastMsgBean.getName());
                    holder.setImageUrl(R.id.iv_avatar, fastMsgBean.getAvatar(), GlideImageLoader.circleTransform);
                }

                // Content and time are set in both modes, after the mode-specific part.
                holder.setText(R.id.tv_content, fastMsgBean.getDes());
                holder.setText(R.id.tv_source_icon, fastMsgBean.getTime());

                holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() { //分享
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The share address is the base share URL plus the id of the item at this
                        // bound position, read from the adapter's dataLists. When logged in, "/"
                        // and the user id are appended: item 42 and user 7 give base + "42/7".
                        bundle.putString(WebViewActivity.intentUrl, HttpUrl.APP_SHARE_URL_H5 + dataLists.get(position).getId() + (App.hasLogin ? ("/" + App.loginBean.getId()) : ""));
                        bundle.putString(WebViewActivity.intentTitle, "海报分享");
                        bundle.putBoolean(WebViewActivity.intentShowShareTab, true);
                        bundle.putBoolean(WebViewActivity.intentShowTopTitle, false);
                        startActivity(WebViewActivity.class, bundle);
                    }
                });
            }
        };

        // A 1-unit light gray divider between rows.
        rv_list.addItemDecoration(new DividerDecoration(Color.parseColor("#d8d8d8"), 1));
        rv_list.setLayoutManager(new FixedLinearLayoutManager(mContext));
        rv_list.setAdapter(mXRecyclerViewAdapterNews);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 in the current mode, so its response replaces
                // the list.
                pageNum = 1;
                getListNewsData(clickPos);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // pageNum is left as is: the last success already advanced it to the next unseen
                // page.
                getListNewsData(clickPos);
            }
        });
    }

    /**
     * Sends a hot (tag 0) or ice (tag 1) vote for one fast item. A user who is not logged in is
     * sent to Candy and nothing is posted. Tapping the side already voted also does nothing. Local
     * counts, the vote and the stored preference change only after the server answers with code
     * 200.
     */
    private void changedTapLikeStauts(final FastMsgBean fastMsgBean, final int tag) {
        if (!App.hasLogin) {
            startActivity(Candy.class, App.hasLogin);
        } else {
            if (fastMsgBean.getOppose() != tag) {
                HttpParams params = new HttpParams();
                params.put("id", fastMsgBean.getId());
                params.put("oppose", tag);
                OkGo.<LzyResponse<Object>> post(HttpUrl.url_fast_oppose)
                        .params(params)
                        .execute(new DialogCallback<LzyResponse<Object>>(getActivity()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<Object>> response) {
                                if (response.body().code == 200) {
                                    // Example: fire 10, ice 3, earlier vote 1 (ice), tap hot. Fire
                                    // becomes 11, and because the earlier vote is not -1, ice
                                    // drops to 2 and the vote becomes 0.
                                    if (tag == 0) { //火
                                        fastMsgBean.setFire(fastMsgBean.getFire() + 1);
                                    } else { //冰
                                        fastMsgBean.setIce(fastMsgBean.getIce() + 1);
                                    }
                                    // A vote of -1 means no earlier vote, so there is nothing to
                                    // take back. Any other value means the opposite side is
                                    // decremented, because tapping the same side never reaches
                                    // here.
                                    if (fastMsgBean.getOppose() != -1) {
                                        if (tag == 0) { //火
                                            fastMsgBean.setIce(fastMsgBean.getIce() - 1);
                                        } else { //冰
                                            fastMsgBean.setFire(fastMsgBean.getFire() - 1);
                                        }
                                    }
                                    fastMsgBean.setOppose(tag);
                                    mXRecyclerViewAdapterNews.notifyDataSetChanged();
                                    // Saved both in the in-memory map and in preferences, so the
                                    // next page load and the next lazyLoad both see the vote.
                                    SharedPreferences.Editor edit = sp.edit();
                                    opposes.put(fastMsgBean.getId(), tag);
                                    edit.putInt(fastMsgBean.getId(), tag);
                                    edit.apply();
                                    edit.commit();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Flips expand/collapse for one item and rebinds all rows. The state lives on the bean, so it
     * survives scrolling but not a page-1 reload, which builds new beans.
     */
    public void changedLookAllStauts(FastMsgBean fastMsgBean) {
        fastMsgBean.setLookAll(!fastMsgBean.isLookAll());
        mXRecyclerViewAdapterNews.notifyDataSetChanged();
    }

    /**
     * loadSuccess and visible together decide whether refresh broadcasts are acted on.
     */
    boolean loadSuccess = false;
    boolean visible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
    }

    /**
     * Active mode: 0 is fast and 2 is weibo. onClick sets only these two values.
     */
    int clickPos = 0;

    @OnClick({R.id.tv_fast_msg, R.id.tv_weibo})
    public void onClick(View view) {
        boolean getNewData = false;
        switch (view.getId()) {
            case R.id.tv_fast_msg:
                if (clickPos != 0) {
                    getNewData = true;
                }
                clickPos = 0;
                break;
            case R.id.tv_weibo:
                if (clickPos != 2) {
                    getNewData = true;
                }
                clickPos = 2;
                break;
        }
        // Exactly one of the two buttons gets the red style, the one matching clickPos.
        if (clickPos == 0) {
            tv_fast_msg.setTextColor(getResources().getColor(R.color.common_white));
            tv_fast_msg.setBackground(getResources().getDrawable(R.drawable.shape_red_18));
        } else {
            tv_fast_msg.setTextColor(getResources().getColor(R.color.common_text_gray));
            tv_fast_msg.setBackground(getResources().getDrawable(R.drawable.shape_white_gray_12));
        }
        if (clickPos == 2) {
            tv_weibo.setTextColor(getResources().getColor(R.color.common_white));
            tv_weibo.setBackground(getResources().getDrawable(R.drawable.shape_red_18));
        } else {
            tv_weibo.setTextColor(getResources().getColor(R.color.common_text_gray));
            tv_weibo.setBackground(getResources().getDrawable(R.drawable.shape_white_gray_12));
        }

        if (getNewData) {
            // Resetting to page 1 makes the response clear the previous mode's rows.
            pageNum = 1;
            getListNewsData(clickPos);
        }
    }

    /**
     * Requests one page for mode tag (0 fast, 1 twitter, 2 weibo). All three use the url_fast
     * endpoint and differ only in the type parameter and the response type they parse.
     */
    private void getListNewsData(final int tag) {
        HttpParams params = new HttpParams();
        if (tag == 0) {
            params.put("type", "fast");
        } else if (tag == 1) {
            params.put("type", "twitter");
        } else if (tag == 2) {
            params.put("type", "weibo");
        }
        params.put("page", pageNum);
        params.put("page_size", pageSize);

        // A page-1 request makes the next getCount take a fresh baseline instead of comparing
        // against the old one.
        if (pageNum == 1) {
            firstGetCount = true;
        }

        if (tag == 0) {
            // DialogCallback gets the activity only for page 1 and null for later pages.
            OkGo.<LzyResponse<List<FastMsgFastBean>>> post(HttpUrl.url_fast)
                    .params(params)
                    .execute(new DialogCallback<LzyResponse<List<FastMsgFastBean>>>(pageNum == 1 ? getActivity() : null) {
                        @Override
                        public void onSuccess(Response<LzyResponse<List<FastMsgFastBean>>> response) {
                            // Both the refresh and load-more indicators are finished whichever one
                            // started the request.
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            if (response.body().code == 200) {
                                // Page 1 replaces the list and jumps back to the top. Later pages
                                // append below.
                                if (pageNum == 1) {
                                    mDatasNews.clear();
                                    rv_list.scrollToPosition(0);
                                }
                                // Advanced after every 200 response, even when data is empty.
                                pageNum++;

                                for (int i = 0; i < response.body().data.size(); i++) {
                                    FastMsgBean fastMsgBean = new FastMsgBean();
                                    fastMsgBean.setDes(response.body().data.get(i).getDes());
                                    fastMsgBean.setTime(response.body().data.get(i).getCreate_time_format());
                                    fastMsgBean.setCreateTime(response.body().data.get(i).getCreate_time());
                                    fastMsgBean.setId(response.body().data.get(i).getId());
                                    fastMsgBean.setFire(response.body().data.get(i).getFire());
                                    fastMsgBean.setIce(response.body().data.get(i).getIce());
                                    // Only items the user voted on get a vote here. The others
                                    // keep whatever FastMsgBean starts with.
                                    if (opposes.get(response.body().data.get(i).getId()) != null) {
                                        fastMsgBean.setOppose(opposes.get(response.body().data.get(i).getId()));
                                    }
                                    mDatasNews.add(fastMsgBean);
                                }

                                mXRecyclerViewAdapterNews.notifyDataSetChanged();
                            } else {
                                // A non-200 code shows the server's message and leaves pageNum
                                // unchanged, so load-more retries the same page.
                                XToast.normal(response.body().message);
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<List<FastMsgFastBean>>> response) {
                            super.onError(response);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            XToast.normal("网络似乎断开了~");
                        }
                    });
        } else if (tag == 1 || tag == 2) {
            // Twitter and weibo items carry author name and avatar but no fire, ice or vote
            // values, which matches the fast-only vote controls in bindData.
            OkGo.<LzyResponse<List<FastMsgTwitterAndWeiBoBean>>> post(HttpUrl.url_fast)
                    .params(params)
                    .execute(new DialogCallback<LzyResponse<List<FastMsgTwitterAndWeiBoBean>>>(pageNum == 1 ? getActivity() : null) {
                        @Override
                        public void onSuccess(Response<LzyResponse<List<FastMsgTwitterAndWeiBoBean>>> response) {
                            mRefreshLayout.finishLoadMore();
                            mRefreshLayout.finishRefresh();
                            if (response.body().code == 200) {
                                if (pageNum == 1) {
                                    mDatasNews.clear();
                                    rv_list.scrollToPosition(0);
                                }
                                pageNum++;

                                for (int i = 0; i < response.body().data.size(); i++) {
                                    FastMsgBean fastMsgBean = new FastMsgBean();
                                    fastMsgBean.setDes(response.body().data.get(i).getDes());
                                    fastMsgBean.setTime(response.body().data.get(i).getCreate_time_format());
                                    fastMsgBean.setAvatar(response.body().data.get(i).getUser_avatar());
                                    fastMsgBean.setName(response.body().data.get(i).getUser_name());
                                    fastMsgBean.setCreateTime(response.body().data.get(i).getCreated_at());
                                    fastMsgBean.setId(response.body().data.get(i).getId());
                                    mDatasNews.add(fastMsgBean);
                                }

                                mXRecyclerViewAdapterNews.notifyDataSetChanged();
                            } else {
                                XToast.normal(response.body().message);
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<List<FastMsgTwitterAndWeiBoBean>>> response) {
                            super.onError(response);
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            XToast.normal("网络似乎断开了~");
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so broadcasts stop reaching a destroyed
        // fragment.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(broadcastReceiver);
    }

    /**
     * Mode label used in the popup text, set by getCount to match the type it asks about.
     */
    String toastMsg;
    /**
     * true means the next count response only records a baseline. It starts true and is reset by
     * every page-1 request.
     */
    boolean firstGetCount = true;
    /**
     * Baseline count from the first response after the last page-1 request.
     */
    int lastCount = 0;
    int newCount = 0;

    /**
     * Gets the server's total for mode pos and compares it with the baseline. The first response
     * after a page-1 request only stores the baseline. Later responses show a popup whenever the
     * total has grown.
     */
    private void getCount(int pos) {
        HttpParams params = new HttpParams();
        params.put("model", "fast");
        if (pos == 0) {
            params.put("type", "fast");
            toastMsg = "快讯";
        } else if (pos == 1) {
            params.put("type", "twitter");
            toastMsg = "推特";
        } else if (pos == 2) {
            params.put("type", "weibo");
            toastMsg = "微博";
        }
        OkGo.<SimpleDataResponse> get(HttpUrl.url_get_count).params(params).execute(new DialogCallback<SimpleDataResponse>(null) {
            @Override
            public void onSuccess(Response<SimpleDataResponse> response) {
                if (response.body().code == 200) {
                    // The count arrives as data and is parsed to an int, once for newCount and
                    // again for the baseline.
                    newCount = Integer.valueOf(response.body().data);
                    if (firstGetCount) { //首次获取数量
                        firstGetCount = false;
                        lastCount = Integer.valueOf(response.body().data);
                    } else {
                        // Example: baseline 120, new count 125 gives "更新了5条快讯". lastCount is not
                        // moved here, so later broadcasts measure from the same baseline until a
                        // page-1 request resets it.
                        if ((newCount - lastCount) > 0) {
                            mPopupWindow = new RefreshCountPopupWindow(getActivity(), "更新了" + (newCount - lastCount) + "条" + toastMsg);
                            mPopupWindow.showAsDropDown(ll_title);
                            mPopupWindow.setListener(new RefreshCountPopupWindow.MoreOptionPopListener() {
                                @Override
                                public void click(Option option) {
                                    switch (option) {
                                        case OPTION_1:
                                            // Choosing the popup's option reloads page 1 of the
                                            // active mode. That also sets firstGetCount, so the
                                            // next count becomes the new baseline.
                                            pageNum = 1;
                                            getListNewsData(clickPos);
                                            mPopupWindow.dismiss();
                                            break;
                                    }
                                }
                            });
                            // The popup closes itself after 3000 ms, whether or not it was already
                            // dismissed by the option.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mPopupWindow.dismiss();
                                }
                            }, 3000);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts as on screen while resumed, so broadcasts are handled.
        visible = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, REFRESH_NEW_DATA broadcasts are ignored.
        visible = false;
    }
}
