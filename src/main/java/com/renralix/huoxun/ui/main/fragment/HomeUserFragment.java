/*
 * Shows the signed-in user's profile page: the article, follow and fan counts, the name and
 * avatar, plus menu rows that open other screens. Profile data comes from one POST in myInfo. It
 * runs on lazyLoad, after a login or refresh broadcast, and when the articles row is tapped before
 * any data has arrived. initData registers a local broadcast receiver and onDestroyView
 * unregisters it, so the two calls must pair for each created view. userBean and intentUserBean
 * hold the last successful response and feed the settings and writer screens.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.utils.imageload.XImage;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseFragment;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideImageLoader;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.NewsDetailBean;
import com.renralix.huoxun.model.UserInfoBean;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.main.activity.news.WriterPage;
import com.renralix.huoxun.ui.user.Candy;
import com.renralix.huoxun.ui.user.CollectEtc;
import com.renralix.huoxun.ui.user.FansAndFocus;
import com.renralix.huoxun.ui.user.History;
import com.renralix.huoxun.ui.user.UserInfo;
import com.renralix.huoxun.ui.user.UserSetting;

/**
 * 我的界面
 */
public class HomeUserFragment extends BaseFragment {

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.iv_title_right)
    ImageView iv_title_right;
    @BindView(R.id.tv_title_left)
    ImageView tv_title_left;
    @BindView(R.id.iv_user_icon)
    ImageView iv_user_icon;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_login_state)
    LinearLayout ll_login_state;
    @BindView(R.id.tv_article_num)
    TextView tv_article_num;
    @BindView(R.id.tv_attention_num)
    TextView tv_attention_num;
    @BindView(R.id.tv_fans_num)
    TextView tv_fans_num;


    /**
     * Last successful myInfo payload; while it is null the settings screen opens without the
     * wechat flag.
     */
    UserInfoBean userBean;
    /**
     * Built from userBean for the writer page; it stays null until the first successful myInfo,
     * and the articles row checks for that.
     */
    NewsDetailBean.UserBean intentUserBean;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("我的");

        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.mipmap.setting);

        // INVISIBLE rather than GONE hides the left icon but keeps its space in the title bar.
        tv_title_left.setVisibility(View.INVISIBLE);


        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(IntentAction.UPDATE_USER_ICON);
        mFilter.addAction(IntentAction.LOGIN_SUCCESS);
        mFilter.addAction(IntentAction.LOGOUT_SUCCESS);
        mFilter.addAction(IntentAction.REFRESH_MY_INFO);
        // Registered in each initData and released in onDestroyView, one registration per created
        // view.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mBroadcastReceiver, mFilter);
    }

    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (IntentAction.UPDATE_USER_ICON.equals(intent.getAction())) {
                // The new avatar URL arrives in the face extra and is drawn with the circular
                // transform.
                XImage.getInstance().load(iv_user_icon, intent.getStringExtra("face"), GlideImageLoader.circleTransform);
            }
            // Logout resets the page to the placeholder avatar, the app name and zero counts;
            // userBean and intentUserBean keep their old values.
            if (IntentAction.LOGOUT_SUCCESS.equals(intent.getAction())) {//退出登陆
                XImage.getInstance().load(iv_user_icon, R.mipmap.none_av);
                tv_user_name.setText(getString(R.string.app_name));
                tv_article_num.setText("0");
                tv_attention_num.setText("0");
                tv_fans_num.setText("0");
            }
            // Both login and refresh fetch again from the server rather than reading data from the
            // intent.
            if (IntentAction.LOGIN_SUCCESS.equals(intent.getAction()) || IntentAction.REFRESH_MY_INFO.equals(intent.getAction())) {
                myInfo();
            }
        }
    };


    /**
     * Most rows pass App.hasLogin to BaseFragment's startActivity; the about page and the settings
     * screen use overloads without it.
     */
    @OnClick({R.id.user_center_jifen, R.id.user_get_jifen, R.id.user_center_use_jifen, R.id.user_center_collect, R.id.user_center_dianzan, R.id.user_center_share, R.id.user_center_history, R.id.user_center_about, R.id.iv_title_right, R.id.ll_focus, R.id.ll_fans, R.id.ll_arttical, R.id.tv_user_name, R.id.iv_user_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_icon:
                startActivity(UserInfo.class, App.hasLogin);
                break;
            case R.id.ll_focus:
                Bundle focusBundle = new Bundle();
                // FansAndFocus reads intentType: 0 from the focus row here, 1 from the fans row
                // below.
                focusBundle.putInt(FansAndFocus.intentType, 0);
                startActivity(FansAndFocus.class, focusBundle, App.hasLogin);
                break;
            case R.id.ll_fans:
                Bundle fansBundle = new Bundle();
                fansBundle.putInt(FansAndFocus.intentType, 1);
                startActivity(FansAndFocus.class, fansBundle, App.hasLogin);
                break;
            case R.id.ll_arttical:
                // Needs a profile that has already been fetched; otherwise it shows a toast and
                // starts myInfo so a later tap can succeed.
                if (intentUserBean != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean(WriterPage.intentIsSelf, true);
                    mBundle.putSerializable(WriterPage.intentWriter, intentUserBean);
                    startActivity(WriterPage.class, mBundle, App.hasLogin);
                } else {
                    XToast.normal("用户资料加载失败,稍后再试");
                    myInfo();
                }
                break;
            case R.id.user_center_jifen://我的积分
                startActivity(Candy.class, App.hasLogin);
                break;
            case R.id.user_get_jifen://如何获取积分
                XToast.normal("积分功能暂未开放");
                break;
            case R.id.user_center_use_jifen:
                Bundle exchangeBundle = new Bundle();
                exchangeBundle.putString(WebViewActivity.intentUrl, HttpUrl.APP_EXCHANGE);
                exchangeBundle.putString(WebViewActivity.intentTitle, "积分兑换");
                startActivity(WebViewActivity.class, exchangeBundle, App.hasLogin);
                break;
            case R.id.user_center_collect://我的收藏
                Bundle collectBundle = new Bundle();
                // CollectEtc tells its lists apart by intentType: 0 for the collect row, 1 for
                // dianzan, 2 for share.
                collectBundle.putInt(CollectEtc.intentType, 0);
                startActivity(CollectEtc.class, collectBundle, App.hasLogin);
                break;
            case R.id.user_center_dianzan://我的点赞
                Bundle praiseBundle = new Bundle();
                praiseBundle.putInt(CollectEtc.intentType, 1);
                startActivity(CollectEtc.class, praiseBundle, App.hasLogin);
                break;
            case R.id.user_center_share://我的分享
                Bundle shareBundle = new Bundle();
                shareBundle.putInt(CollectEtc.intentType, 2);
                startActivity(CollectEtc.class, shareBundle, App.hasLogin);
                break;
            case R.id.user_center_history://浏览记录

                startActivity(History.class, App.hasLogin);
                break;
            case R.id.user_center_about://关于
                Bundle aboutBundle = new Bundle();
                aboutBundle.putString(WebViewActivity.intentUrl, HttpUrl.APP_ABOUT);
                aboutBundle.putString(WebViewActivity.intentTitle, "关于火讯财经");
                startActivity(WebViewActivity.class, aboutBundle);
                break;
            case R.id.iv_title_right://设置页面
                Bundle mBundle = new Bundle();
                if (userBean != null) {
                    // bound_wechat is an int flag; only 1 becomes true, and any other value
                    // becomes false.
                    mBundle.putBoolean(UserSetting.intentBindWechat, userBean.getBound_wechat() == 1 ? true : false);
                }
                startActivity(UserSetting.class, mBundle);
                break;
        }
    }


    /**
     * 获取用户信息
     */
    private void myInfo() {
        OkGo.<LzyResponse<UserInfoBean>>post(HttpUrl.url_myinfo).execute(new DialogCallback<LzyResponse<UserInfoBean>>(null) {
            @Override
            public void onSuccess(Response<LzyResponse<UserInfoBean>> response) {
                // Only code 200 changes anything; any other code leaves the fields and views
                // untouched.
                if (response.body().code == 200) {
                    userBean = response.body().data;
                    tv_article_num.setText(userBean.getCount().getArticle_num());
                    tv_attention_num.setText(userBean.getCount().getAtt_num());
                    tv_fans_num.setText(userBean.getCount().getFans_num());
                    tv_user_name.setText(userBean.getNickname());
                    XImage.getInstance().load(iv_user_icon, userBean.getAvatar(), GlideImageLoader.circleTransform);

                    // A fresh UserBean is built for each response. It copies the id, counts and
                    // avatar but not the nickname, and it is what the articles row sends to
                    // WriterPage.
                    intentUserBean = new NewsDetailBean.UserBean();
                    intentUserBean.setId(userBean.getId());
                    intentUserBean.setArticle_num(userBean.getCount().getArticle_num());
                    intentUserBean.setAtt_num(userBean.getCount().getAtt_num());
                    intentUserBean.setFans_num(userBean.getCount().getFans_num());
                    intentUserBean.setAvatar(userBean.getAvatar());
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * lazyLoad is BaseFragment's hook; the first profile fetch happens here, not in initData.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        myInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so a destroyed view's receiver no longer
        // touches its views.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mBroadcastReceiver);
    }
}
