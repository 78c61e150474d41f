/*
 * Screen for changing the account's phone number in two server calls. Tapping the countdown view
 * posts the typed number to the send-code endpoint. On success a 60-second countdown starts and
 * the view stops taking clicks until the countdown's finish listener makes it clickable again.
 * Tapping the title's right text posts the new number with the typed SMS code. On success the
 * cached user info is dropped, the new number is saved, and the login screen replaces this one.
 */
package com.renralix.huoxun.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.cache.XCache;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.view.CountDownTimerView;

public class EditPhone extends BaseActivity {


    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    /**
     * Doubles as the send-code button: it is set not clickable after a code is sent and clickable
     * again when the countdown ends.
     */
    @BindView(R.id.mCountDownTimerView)
    CountDownTimerView mCountDownTimerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_phone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("更换手机号");
        ll_title.setBackgroundColor(getResources().getColor(R.color.common_bg_1));
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("保存");
        tv_title_right.setTextColor(Color.parseColor("#ff0000"));
        // The finish callback undoes sendCode's setClickable(false); without it the view would
        // stay disabled after the first code was sent.
        mCountDownTimerView.setOnCountDownListener(new CountDownTimerView.OnCountDownListener() {
            @Override
            public boolean onCountDownFinishState() {
                mCountDownTimerView.setClickable(true);
                return true;
            }
        });
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.mCountDownTimerView, R.id.tv_title_left, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // Both values are trimmed, but empty fields are not checked here, so the server's
                // reply code decides the outcome.
                editPhone(et_phone.getText().toString().trim(), et_sms_code.getText().toString().trim());
                break;
            case R.id.mCountDownTimerView:
                sendCode(et_phone.getText().toString().trim());
                break;
        }
    }

    /**
     * Posts the number with a fixed type value. On reply code 200 it shows a toast and starts a
     * countdown of 60 * 1000 = 60000 ms; any other code shows the server's message and leaves the
     * view clickable.
     */
    private void sendCode(String loginName) {
        HttpParams params = new HttpParams();
        params.put("mobile", loginName);
        params.put("type", "login");
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_sendcode)
                .params(params)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        if (response.body().code == 200) {
                            XToast.normal("验证码获取成功");
                            mCountDownTimerView.startCountDown(60 * 1000);
                            mCountDownTimerView.setClickable(false);
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }
                });
    }

    /**
     * On code 200 the order matters: the cached USER_INFO is removed and the new number is stored
     * under APP_LOGIN_PHONE before LoginActivity starts and this screen finishes. mobile is final
     * because the callback reads it after the method has returned.
     */
    private void editPhone(final String mobile, final String code) {
        HttpParams params = new HttpParams();
        params.put("new_mobile", mobile);
        params.put("smscode", code);
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_edit_phone)
                .params(params)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        if (response.body().code == 200) {
                            XToast.normal(response.body().message);
                            XCache.get(mContext).remove("USER_INFO");
                            XCache.get(mContext).put("APP_LOGIN_PHONE", mobile);
                            startActivity(LoginActivity.class);
                            finish();
                        } else {
                            XToast.normal(response.body().message);
                        }
                    }
                });
    }
}
