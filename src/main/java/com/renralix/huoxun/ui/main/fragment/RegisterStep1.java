/*
 * Collects a nickname, phone and password for the first registration step and asks the server to
 * send a registration SMS code. On an accepted response it hands the three values on through a
 * REGISTER_STEP_2 local broadcast. The eye icon toggles whether the password shows as plain text,
 * and the next button requires at least six password characters before it requests a code.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

/**
 * 注册第一步
 */

public class RegisterStep1 extends BaseFragment {
    @BindView(R.id.et_register_nike_name)
    EditText et_register_nike_name;
    /**
     * sendCode takes its phone number from this field.
     */
    @BindView(R.id.et_register_sms_code)
    EditText et_register_phone;
    @BindView(R.id.et_register_pwd)
    EditText et_register_pwd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register_1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_look_pwd, R.id.sb_next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_look_pwd:
                // lookPwd starts false, so the first tap reveals the password and the next hides
                // it again.
                lookPwd = !lookPwd;
                if (lookPwd) {
                    et_register_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_register_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                et_register_pwd.setSelection(et_register_pwd.getText().length());
                break;
            case R.id.sb_next:
                // Length counts characters as typed, spaces included: "abc12" (5) is rejected,
                // while "abc123" (6) passes. The nickname and phone are not checked here.
                if (et_register_pwd.getText().length() < 6) {
                    XToast.normal("密码最少6位数");
                    return;
                }
                // The phone is trimmed here. The nickname and password are read from their fields
                // again only when the response arrives.
                sendCode(et_register_phone.getText().toString().trim());
                break;
        }

    }

    private boolean lookPwd = false;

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
                // Codes 200 and 201 both advance to step two. 201 shows the server's message
                // instead of the success text, and any other code only shows the message.
                if (response.body().code == 200) {
                    XToast.normal("验证码获取成功");
                    // Listeners for REGISTER_STEP_2 get the values as the name, phone and pwd
                    // extras; the password is untrimmed while the phone is trimmed.
                    Intent intent = new Intent(IntentAction.REGISTER_STEP_2);
                    intent.putExtra("name", et_register_nike_name.getText().toString());
                    intent.putExtra("phone", phone);
                    intent.putExtra("pwd", et_register_pwd.getText().toString());
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                } else if (response.body().code == 201) {
                    XToast.normal(response.body().message);
                    Intent intent = new Intent(IntentAction.REGISTER_STEP_2);
                    intent.putExtra("name", et_register_nike_name.getText().toString());
                    intent.putExtra("phone", phone);
                    intent.putExtra("pwd", et_register_pwd.getText().toString());
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                } else {
                    XToast.normal(response.body().message);
                }
            }
        });
    }
}
