/*
 * Signs the user in either with a phone number and password or through WeChat authorization. The
 * password button calls login(0). The WeChat button starts a ShareSDK user-info request whose
 * onComplete stores the nickname and openid and then calls checkBindWechat. That check either logs
 * in with login(1) or opens BindAccount when the openid is not yet bound. A successful login fills
 * the App login state, broadcasts LOGIN_SUCCESS, caches the phone number and the user info, adds
 * the logintoken header to OkGo's common headers, sets the JPush alias to the mobile number and
 * closes the screen.
 */
package com.renralix.huoxun.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.laker.xlibs.cache.XCache;
import com.laker.xlibs.util.StringUtil;
import com.laker.xlibs.widget.XStateButton;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.app.AppConstant;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.CheckBindWechatBean;
import com.renralix.huoxun.model.LoginBean;
import com.renralix.huoxun.model.LzyResponse;

import java.util.HashMap;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements PlatformActionListener {
    /**
     * Extra key for a phone number to prefill; when it is present, onResume does not replace it
     * with the cached number.
     */
    public static final String intentAccount = "intentAccount";
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.sb_login)
    XStateButton sb_login;
    /**
     * Tracks whether the password is currently shown as plain text; each eye-icon click flips it.
     */
    boolean lookPwd = false;

    private PlatformDb platDB;
    /**
     * nickname and openid are filled by onComplete and read by checkBindWechat and login(1), so
     * they must be set before either runs.
     */
    String nickname;
    String openid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The shared operation sequence is incremented before each alias call; here the alias is
        // set to an empty string when the screen opens.
        AppConstant.JPUSH_OPERATE_SEQUENCE++;
        JPushInterface.setAlias(this, AppConstant.JPUSH_OPERATE_SEQUENCE, "");
        tv_title_center.setText(getString(R.string.user_login));
        String account = getIntent().getStringExtra(intentAccount);
        et_phone.setText(account);
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // APP_LOGIN_PHONE is the key that a successful login writes the mobile number under.
        String username = XCache.get(mContext).getAsString("APP_LOGIN_PHONE");
        // An account passed in the intent is kept.
        if (StringUtil.isNotEmpty(username) && StringUtil.isEmpty(getIntent().getStringExtra(intentAccount))) {
            et_phone.setText(username);
            // Moves the cursor to the end of the prefilled number.
            et_phone.setSelection(username.length());
        }
    }

    @OnClick({R.id.iv_look_pwd,R.id.tv_forget_pwd, R.id.sb_login, R.id.ll_weixin_login, R.id.tv_title_left, R.id.tv_register})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_look_pwd:
                lookPwd = !lookPwd;
                if (lookPwd) {
                    // HideReturnsTransformationMethod shows the password as plain text, and
                    // PasswordTransformationMethod masks it again.
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the password after the switch.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            case R.id.tv_forget_pwd:
                startActivity(ForgetPwd.class);
                break;
            case R.id.sb_login:
                login(0);
                break;
            case R.id.ll_weixin_login:
                authorize(ShareSDK.getPlatform(Wechat.NAME));
                break;
            case R.id.tv_register:
                startActivity(Register.class);
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    private void checkBindWechat() {
        HttpParams params = new HttpParams();
        params.put("openid", openid);
        OkGo.<LzyResponse<CheckBindWechatBean>>get(HttpUrl.url_is_bound_wechat)
                .params(params)
                .execute(new DialogCallback<LzyResponse<CheckBindWechatBean>>(null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CheckBindWechatBean>> response) {
                        if (response.body().code == 200) {
                            // An is_bound value of 1 logs in with the WeChat openid; any other
                            // value hands the openid and nickname to BindAccount so the account
                            // can be linked.
                            if (response.body().data.getIs_bound() == 1) {
                                login(1);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString(BindAccount.intentOpenId, openid);
                                bundle.putString(BindAccount.intentNikeName, nickname);
                                startActivity(BindAccount.class, bundle);
                            }
                        }
                    }
                });
    }

    // type 0: phone and password, type 1: WeChat openid
    private void login(int type) {
        HttpParams params = new HttpParams();
        switch (type) {
            case 0:
                params.put("type", "pwd");
                // Password and mobile number are sent as typed, after trimming spaces.
                params.put("password", et_pwd.getText().toString().trim());
                params.put("mobile", et_phone.getText().toString().trim());
                break;
            case 1:
                params.put("type", "wechat");
                params.put("nickname", nickname);
                params.put("openid", openid);
                break;
        }
        OkGo.<LzyResponse<LoginBean>>post(HttpUrl.url_login)
                .params(params)
                .execute(new DialogCallback<LzyResponse<LoginBean>>(null) {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean>> response) {
                        XToast.normal(response.body().message);
                        if (response.body().code == 200) {
                            // App.loginBean is set before the LOGIN_SUCCESS broadcast, so
                            // receivers can read the new login state.
                            App.hasLogin = true;
                            App.loginBean = response.body().data;
                            LocalBroadcastManager.getInstance(LoginActivity.this.mContext).sendBroadcast(new Intent(IntentAction.LOGIN_SUCCESS));
                            XCache.get(LoginActivity.this.mContext).put("APP_LOGIN_PHONE", response.body().data.getMobile());
                            XCache.get(LoginActivity.this.mContext).put("USER_INFO", response.body().data);
                            HttpHeaders httpHeaders = new HttpHeaders();
                            httpHeaders.put("logintoken", response.body().data.getLogintoken());
                            // Adding the token to OkGo's common headers attaches it to later
                            // requests made through OkGo.
                            OkGo.getInstance().addCommonHeaders(httpHeaders);
                            // Gives this device the user's mobile number as its JPush alias, using
                            // sequence 0.
                            JPushInterface.setAlias(LoginActivity.this.mContext, 0, response.body().data.getMobile());
                            finish();
                        }
                    }
                });
    }

    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        if (plat.getName().equals(QQ.NAME)) {
        }
        if (plat.getName().equals(Wechat.NAME)) {
        }
        // Clears any stored authorization for the platform before requesting user info.
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(this);
        // Requests the current user's profile; the result arrives in onComplete with
        // ACTION_USER_INFOR.
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        String userId = "";
        String nikeName = "";
        // user info obtained from the platform
        if (action == Platform.ACTION_USER_INFOR) {
            platDB = platform.getDb();
            // For WeChat, the id and name come from the PlatformDb; for QQ, the nickname is read
            // from the result map.
            if (platform.getName().equals(Wechat.NAME)) {
                platDB.getToken();
                userId = platDB.getUserId();
                nikeName = platDB.getUserName();
                String gender = platDB.getUserGender();
                platDB.getUserIcon();
                if ("m".equals(gender)) {
                }
            } else if (platform.getName().equals(QQ.NAME)) {
                platDB.getToken();
                userId = platDB.getUserId();
                nikeName = res.get("nickname").toString();
                res.get("gender").toString();
                res.get("figureurl_qq_2").toString();
            }
            // Whichever platform answered, its id and name are stored in the fields before
            // checkBindWechat reads openid.
            nickname = nikeName;
            openid = userId;
            checkBindWechat();

        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int action) {

    }
}
