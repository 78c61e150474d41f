/*
 * Binds a phone number to an account whose openid and nickname come in the starting Intent. Typing
 * an 11-character number runs isReg, and tapping the countdown view runs sendCode. Each reply is
 * applied only while the box still holds its number, and it sets isRegisted and hides or shows the
 * password row. The bind button posts the number, SMS code, nickname, openid and password. On code
 * 200 it stores the login in App and XCache, adds the login token as an OkGo common header, sets
 * the JPush alias, broadcasts LOGIN_SUCCESS and opens MainActivity.
 */
package com.renralix.huoxun.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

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
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.IsRigestedBean;
import com.renralix.huoxun.model.LoginBean;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.SimpleDataResponse;
import com.renralix.huoxun.ui.main.MainActivity;
import com.renralix.huoxun.view.CountDownTimerView;

public class BindAccount extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.mCountDownTimerView)
    CountDownTimerView mCountDownTimerView;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Extra keys under which the caller puts the openid and nickname; initData reads both once
     * into the fields below.
     */
    public static String intentOpenId = "intentOpenId";
    public static String intentNikeName = "intentNikeName";
    @BindView(R.id.ll_set_pwd)
    LinearLayout ll_set_pwd;
    @BindView(R.id.et_pwd1)
    EditText et_pwd1;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;

    private String openid;
    private String nickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        nickname = getIntent().getStringExtra(intentNikeName);
        openid = getIntent().getStringExtra(intentOpenId);
        tv_title_center.setText("请绑定手机号");
        // sendCode makes the countdown view unclickable, and this listener makes it clickable
        // again when the countdown ends, so another code can be requested.
        mCountDownTimerView.setOnCountDownListener(new CountDownTimerView.OnCountDownListener() {
            @Override
            public boolean onCountDownFinishState() {
                mCountDownTimerView.setClickable(true);
                return true;
            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears isRegisted and shows the password row, so a changed number
                // counts as unregistered until a new reply arrives.
                isRegisted = false;
                ll_set_pwd.setVisibility(View.VISIBLE);
                // The lookup runs only at exactly 11 characters of untrimmed text, for example
                // "13800000000". Shorter or longer input makes no request.
                if (et_phone.getText().toString().length() == 11) {
                    isReg(et_phone.getText().toString());
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    /**
     * Set by both the send-code reply and the isReg lookup, and the reply that arrives last wins,
     * as long as it is for the number the box still holds. When true, the password row is hidden
     * and bindPhone skips the length check.
     */
    boolean isRegisted = false;

    @OnClick({R.id.tv_title_left, R.id.mCountDownTimerView, R.id.iv_look_pwd, R.id.sb_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.mCountDownTimerView:
                sendCode(et_phone.getText().toString().trim());
                break;
            case R.id.iv_look_pwd:
                // Flips between plain and masked display of the password; lookPwd starts false, so
                // the first tap shows the text.
                lookPwd = !lookPwd;
                if (lookPwd) {
                    et_pwd1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the display mode changes.
                et_pwd1.setSelection(et_pwd1.getText().length());

                break;
            case R.id.sb_bind:
                bindPhone(et_phone.getText().toString().trim(), et_sms_code.getText().toString().trim());
                break;
        }
    }

    private void sendCode(String mobile) {
        // Cleared before the request, so a bind tapped before the reply arrives still asks for a
        // password of at least 6 characters.
        isRegisted = false;
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("type", "bound");
        OkGo.<LzyResponse<IsRigestedBean>>post(HttpUrl.url_sendcode)
                .params(params)
                .execute(new DialogCallback<LzyResponse<IsRigestedBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<IsRigestedBean>> response) {
                        if (200 == response.body().code) {
                            XToast.normal("验证码获取成功");
                            // 1000 * 60 = 60000 ms, a 60 second countdown, during which the view
                            // stays unclickable.
                            mCountDownTimerView.startCountDown(1000 * 60);
                            mCountDownTimerView.setClickable(false);
                            // Only getIsreg() == 1 counts as registered. Any other value keeps the
                            // password row visible. Both are left alone once the box holds another
                            // number.
                            if (mobile.equals(et_phone.getText().toString().trim())) {
                                isRegisted = response.body().data.getIsreg() == 1 ? true : false;
                                ll_set_pwd.setVisibility(isRegisted ? View.INVISIBLE : View.VISIBLE);
                            }
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }
                });
    }

    private void isReg(String mobile) {
        // The lookup sends the untrimmed text, and the reply is checked against the untrimmed box
        // text, the same string afterTextChanged passed in.
        isRegisted = false;
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        OkGo.<SimpleDataResponse>get(HttpUrl.url_isreg)
                .params(params)
                .execute(new DialogCallback<SimpleDataResponse>(null) {
                    @Override
                    public void onSuccess(Response<SimpleDataResponse> response) {
                        // A reply for a number the box no longer holds is dropped.
                        if (!mobile.equals(et_phone.getText().toString())) return;
                        if (200 == response.body().code) {
                            // Only a data string of exactly "1" counts as registered. The server
                            // message is shown as a toast only in that case or on a non-200 code.
                            isRegisted = "1".equals(response.body().data) ? true : false;
                            ll_set_pwd.setVisibility(isRegisted ? View.INVISIBLE : View.VISIBLE);

                            if (isRegisted) {
                                XToast.normal(response.body().message);
                            }
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }
                });
    }

    /**
     * True while the password is shown as plain text.
     */
    boolean lookPwd = false;

    private void bindPhone(String mobile, String smscode) {

        // The password length is checked only for an unregistered number. For example, "12345"
        // stops an unregistered bind with a toast, while a registered number is sent with whatever
        // the password box holds, even empty.
        if (!isRegisted && et_pwd1.getText().toString().length() < 6) {
            XToast.normal("密码至少6位");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("smscode", smscode);
        params.put("nickname", nickname);
        params.put("openid", openid);
        params.put("password", et_pwd1.getText().toString());
        OkGo.<LzyResponse<LoginBean>>post(HttpUrl.url_bound_phone)
                .params(params)
                .execute(new DialogCallback<LzyResponse<LoginBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {

                        if (200 == response.body().code) {
                            XToast.normal(response.body().message);

                            // The old user info is removed before the new login is stored under
                            // the same key at the end of this block.
                            XCache.get(mContext).remove("USER_INFO");

                            XCache.get(mContext).put("APP_LOGIN_PHONE", mobile);

                            // App.hasLogin and App.loginBean are set before the broadcast goes
                            // out, so receivers that read them see the new login.
                            App.hasLogin = true;
                            App.loginBean = response.body().data;
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(IntentAction.LOGIN_SUCCESS));

                            XCache.get(mContext).put("APP_LOGIN_PHONE", et_phone.getText().toString().trim());
                            XCache.get(mContext).put("USER_INFO", response.body().data);

                            //设置全局default header，作用于所有的请求
                            HttpHeaders headers = new HttpHeaders();
                            // The token from the reply becomes a common header on the shared OkGo
                            // instance, so requests made after this carry it.
                            headers.put("logintoken", response.body().data.getLogintoken());
                            OkGo.getInstance().addCommonHeaders(headers);

                            // 注册设备及用户别名
                            JPushInterface.setAlias(mContext, 0, response.body().data.getMobile());

                            startActivity(MainActivity.class);
                            finish();
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }
                });
    }
}
