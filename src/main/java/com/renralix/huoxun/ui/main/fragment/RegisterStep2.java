/*
 * Finishes registration: the user enters the SMS code, and register posts it with the nickname,
 * phone and password handed in through newInstance. On success, login signs in with the same phone
 * and password. A successful login stores the phone, the login data and a logintoken common
 * header, broadcasts LOGIN_SUCCESS and opens the main screen. A countdown view blocks resending
 * the code for 60 seconds after the fragment starts and after each successful resend.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.cache.XCache;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseFragment;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.LoginBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.ui.main.WebViewActivity;
import com.renralix.huoxun.ui.user.LoginActivity;
import com.renralix.huoxun.view.CountDownTimerView;

/**
 * 注册第二步
 */

public class RegisterStep2 extends BaseFragment {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    static String intent_nikeName = "intent_nikeName";
    static String intent_phone = "intent_phone";
    static String intent_pwd = "intent_pwd";


    /**
     * Empty until onCreate copies the arguments in.
     */
    String m_nikeName = "", m_phone = "", m_pwd = "";
    @BindView(R.id.et_register_sms_code)
    EditText et_register_sms_code;


    /**
     * The only place the arguments are set; a fragment made with the plain constructor has none,
     * and onCreate would fail reading them.
     */
    public static RegisterStep2 newInstance(String nikeName, String phone, String pwd) {
        RegisterStep2 fragment = new RegisterStep2();
        Bundle args = new Bundle();
        args.putString(intent_nikeName, nikeName);
        args.putString(intent_phone, phone);
        args.putString(intent_pwd, pwd);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs again when the system recreates the fragment with its saved arguments, so the three
        // values survive recreation.
        m_nikeName = getArguments().getString(intent_nikeName);
        m_phone = getArguments().getString(intent_phone);
        m_pwd = getArguments().getString(intent_pwd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCountDownTimerView.setOnCountDownListener(new CountDownTimerView.OnCountDownListener() {
            @Override
            public boolean onCountDownFinishState() {
                // When the wait ends the view becomes tappable again, which lets the user request
                // a new code.
                mCountDownTimerView.setClickable(true);
                return true;
            }
        });
        // 60 * 1000 = 60000 ms, a 60-second wait; clickable is turned off so touches during the
        // wait do not trigger a resend.
        mCountDownTimerView.startCountDown(60 * 1000);
        mCountDownTimerView.setClickable(false);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.mCountDownTimerView, R.id.sb_finish, R.id.tv_login, R.id.tv_agree})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.sb_finish:
                register();
                break;
            case R.id.mCountDownTimerView:
                // Resends to the phone handed over from step one.
                sendCode(m_phone);
                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                // Finishing the host activity removes the registration screens once login is
                // opened.
                getActivity().finish();
                break;
            case R.id.tv_agree://用户协议
                Bundle bundle = new Bundle();
                bundle.putString(WebViewActivity.intentUrl, HttpUrl.APP_PROTOCOL);
                bundle.putString(WebViewActivity.intentTitle, "《火讯财经使用协议》");
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }


    /**
     * 注册
     */
    private void register() {
        HttpParams mParams = new HttpParams();
        mParams.put("mobile", m_phone);
        // Only the code is read from the screen; the other three values come from the arguments.
        mParams.put("smscode", et_register_sms_code.getText().toString().trim());
        mParams.put("password", m_pwd);
        mParams.put("nickname", m_nikeName);
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_register).params(mParams).execute(new DialogCallback<LzyResponse<Void>>(null) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                // The server message is shown for every code; only code 200 continues.
                XToast.normal(response.body().message);
                if (response.body().code == 200) {
                    // The phone is cached before login, so it is stored even if the login request
                    // then fails.
                    XCache.get(mContext).put("APP_LOGIN_PHONE", m_phone);
                    login();
                }
            }
        });
    }


    /**
     * 使用 mobile，password 登录
     */
    private void login() {
        HttpParams mParams = new HttpParams();
        mParams.put("type", "pwd");
        mParams.put("password", m_pwd);
        mParams.put("mobile", m_phone);
        OkGo.<LzyResponse<LoginBean>>post(HttpUrl.url_login).params(mParams).execute(new DialogCallback<LzyResponse<LoginBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                XToast.normal(response.body().message);
                if (response.body().code == 200) {
                    // LocalBroadcastManager delivers on a later main-looper pass, so receivers
                    // such as the profile page's refetch run after hasLogin, loginBean and the
                    // token header below are set.
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.LOGIN_SUCCESS));
                    App.hasLogin = true;
                    App.loginBean = response.body().data;
                    XCache.get(mContext).put("APP_LOGIN_PHONE", m_phone);
                    XCache.get(mContext).put("USER_INFO", response.body().data);

                    HttpHeaders mHttpHeaders = new HttpHeaders();
                    mHttpHeaders.put("logintoken", response.body().data.getLogintoken());
                    // As a common header, the token goes out with every later OkGo request,
                    // including the profile fetch.
                    OkGo.getInstance().addCommonHeaders(mHttpHeaders);

                    // This fragment's activity is not finished here, unlike on the tv_login path.
                    startActivity(MainActivity.class);
                }
            }
        });
    }


    @BindView(R.id.mCountDownTimerView)
    CountDownTimerView mCountDownTimerView;

    /**
     * 获取验证码
     */
    private void sendCode(String phone) {
        HttpParams mParams = new HttpParams();
        mParams.put("mobile", phone);
        mParams.put("type", "reg");
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_sendcode).params(mParams).execute(new DialogCallback<LzyResponse<Void>>(null) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                XToast.normal(response.body().message);
                // Only code 200 restarts the 60-second wait; on any other code the view stays
                // tappable for another try.
                if (response.body().code == 200) {
                    mCountDownTimerView.startCountDown(60 * 1000);
                    mCountDownTimerView.setClickable(false);
                }
            }
        });
    }
}
