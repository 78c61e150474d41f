/*
 * First step of password recovery: it asks the server for an SMS code for the typed phone number,
 * then hands the phone and code on by broadcast. The send path posts to url_sendcode with type
 * "find". A reply with code 200 starts a 60-second countdown on the timer view and disables it,
 * and the finish listener makes it clickable again. The next button does no network work: it
 * broadcasts FORGET_PWD_STEP_2, and whichever receiver handles that action carries the flow on.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.app.IntentAction;
import com.renralix.huoxun.base.BaseFragment;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.view.CountDownTimerView;

/**
 * 忘记密码第一步
 */

public class ForgetPwdStep1 extends BaseFragment {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_sms_code)
    EditText et_sms_code;
    @BindView(R.id.mCountDownTimerView)
    CountDownTimerView mCountDownTimerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd_1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Returning true from the finish callback follows the timer view's listener contract;
        // setting clickable here is the only place a disabled send button becomes usable again.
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

    @OnClick({R.id.mCountDownTimerView, R.id.sb_next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.mCountDownTimerView:
                // The trimmed phone is sent as-is, so an empty field still triggers a request and
                // the server's message is what the user sees.
                sendCode(et_phone.getText().toString().trim());
                break;
            case R.id.sb_next:
                // Phone and code are trimmed but not checked, so empty strings can travel to the
                // next step.
                Intent intent = new Intent(IntentAction.FORGET_PWD_STEP_2);
                intent.putExtra("phone", et_phone.getText().toString().trim());
                intent.putExtra("code", et_sms_code.getText().toString().trim());
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode(String phone) {
        HttpParams mParams = new HttpParams();
        mParams.put("mobile", phone);
        mParams.put("type", "find");
        // Every reply's message is toasted, whether or not it is a success, so a rejected number
        // still shows the server's reason.
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_sendcode).params(mParams).execute(new DialogCallback<LzyResponse<Void>>(null) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                XToast.normal(response.body().message);
                if (response.body().code == 200) {
                    // 60 * 1000 = 60000 ms, a one-minute lockout; disabling clicks at the same
                    // time stops a second send while the timer runs.
                    mCountDownTimerView.startCountDown(60 * 1000);
                    mCountDownTimerView.setClickable(false);
                }
            }
        });
    }
}
