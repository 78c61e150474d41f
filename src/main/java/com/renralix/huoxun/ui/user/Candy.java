/*
 * Shows the user's points balance and links to the screens around it. mySugar refetches the
 * balance on every onResume, so the number is current after returning from recharge or other
 * screens. The rules and exchange buttons open WebViewActivity with a URL and title. The invite
 * button appends the logged-in user's id to the invite URL. The share button closes this screen
 * and broadcasts a request to switch the home screen to its news tab.
 */
package com.renralix.huoxun.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.SimpleDataResponse;
import com.renralix.huoxun.ui.main.WebViewActivity;

/**
 * 积分
 */
public class Candy extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @Override
    public int getLayoutId() {
        return R.layout.activity_candy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("积分");
        tv_title_right.setText("积分说明");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on each resume rather than once in initData, so a balance changed on another
        // screen shows when the user comes back.
        mySugar();
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left, R.id.tv_title_right, R.id.tv_candy_detail,R.id.ll_add_candy,R.id.ll_change_gift,R.id.tv_to_share,R.id.tv_to_invite})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                Bundle ruleBundle = new Bundle();
                ruleBundle.putString(WebViewActivity.intentUrl, HttpUrl.APP_RULE);
                ruleBundle.putString(WebViewActivity.intentTitle, "积分说明");
                // Besides the bundle, BaseActivity's startActivity is also passed the current
                // App.hasLogin value.
                startActivity(WebViewActivity.class, ruleBundle, App.hasLogin);
                break;
            case R.id.tv_candy_detail:
                startActivity(CandyDetail.class);
                break;
            case R.id.ll_add_candy:
                startActivity(CandyAdd.class);
                break;

            case R.id.ll_change_gift:
                Bundle exchangeBundle = new Bundle();
                exchangeBundle.putString(WebViewActivity.intentUrl, HttpUrl.APP_EXCHANGE);
                exchangeBundle.putString(WebViewActivity.intentTitle, "积分兑换");
                startActivity(WebViewActivity.class, exchangeBundle,App.hasLogin);
                break;
            case R.id.tv_to_share:
                // The screen closes and then the broadcast goes out; whichever activity handles
                // MOVE_TO_HOME_NEWS_TABEL switches the tab.
                finish();
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.MOVE_TO_HOME_NEWS_TABEL));
                break;
            case R.id.tv_to_invite:
                Bundle inviteBundle = new Bundle();
                // Needs App.loginBean to be set, because its id is appended directly to the invite
                // URL.
                inviteBundle.putString(WebViewActivity.intentUrl, HttpUrl.APP_INVITE+ App.loginBean.getId());
                inviteBundle.putString(WebViewActivity.intentTitle, "邀请注册");
                // The invite page is opened with the share tab shown and the top title hidden.
                inviteBundle.putBoolean(WebViewActivity.intentShowShareTab,true);
                inviteBundle.putBoolean(WebViewActivity.intentShowTopTitle,false);
                startActivity(WebViewActivity.class, inviteBundle,App.hasLogin);
                break;
        }
    }

    private void mySugar() {
        OkGo.<SimpleDataResponse>get(HttpUrl.url_sugar_mysugar)
                .execute(new DialogCallback<SimpleDataResponse>(null) {


                    @Override
                    public void onSuccess(Response<SimpleDataResponse> response) {
                        if (200 == response.body().code) {
                            // The balance string is shown as the server sent it; a non-200 reply
                            // leaves the previous text in place.
                            tv_num.setText(response.body().data);
                        }
                    }
                });
    }
}
