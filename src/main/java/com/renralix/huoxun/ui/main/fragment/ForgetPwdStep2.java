/*
 * Second step of password recovery: it takes the phone and SMS code from step one through fragment
 * arguments and lets the user set a new password. The fragment must be created with newInstance,
 * because onCreate reads both values from getArguments. The confirm button rejects passwords
 * shorter than 6 characters, then posts mobile, smscode and password to url_find_pwd. On code 200
 * it finishes the host activity. The eye button toggles between showing and masking the password.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.renralix.huoxun.base.BaseFragment;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.LzyResponse;

/**
 * 忘记密码第二步
 */

public class ForgetPwdStep2 extends BaseFragment {

    /**
     * The keys are shared by newInstance, which writes them, and onCreate, which reads them; they
     * must match.
     */
    static String intent_phone = "intent_phone";
    static String intent_code = "intent_code";

    /**
     * The empty defaults only last until onCreate; if an argument key is absent, Bundle.getString
     * returns null and replaces them.
     */
    String m_phone = "", m_code = "";
    @BindView(R.id.et_pwd)
    EditText et_pwd;

    private boolean lookPwd = false;

    /**
     * This is the only path that sets arguments; a fragment built with the plain constructor has
     * null arguments and onCreate then throws NullPointerException.
     */
    public static ForgetPwdStep2 newInstance(String phone, String code) {
        ForgetPwdStep2 fragment = new ForgetPwdStep2();
        Bundle args = new Bundle();
        args.putString(intent_phone, phone);
        args.putString(intent_code, code);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_phone = getArguments().getString(intent_phone);
        m_code = getArguments().getString(intent_code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd_2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_look_pwd, R.id.sb_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_look_pwd:
                // lookPwd starts false, so the first tap shows the text in clear and the second
                // masks it again.
                lookPwd = !lookPwd;
                if (lookPwd) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method can move the cursor, so the selection is put
                // back at the end of the text.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            case R.id.sb_confirm:
                // Length counts raw characters with no trim, so for example "12345" (5) is
                // rejected while "     1" (6) passes.
                if (et_pwd.getText().length() < 6) {
                    XToast.normal("密码最少6位数");
                    return;
                }
                findPwd();
                break;
        }
    }

    /**
     * 找回密码
     */
    private void findPwd() {
        HttpParams mParams = new HttpParams();
        mParams.put("mobile", m_phone);
        mParams.put("smscode", m_code);
        // The password is sent untrimmed, unlike the phone and code in step one, so leading and
        // trailing spaces are part of it.
        mParams.put("password", et_pwd.getText().toString());
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_find_pwd).params(mParams).execute(new DialogCallback<LzyResponse<Void>>(getActivity()) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                XToast.normal(response.body().message);
                // Only a 200 reply closes the host activity; any other code leaves the user on
                // this screen with the server's toast.
                if (response.body().code == 200) {
                    getActivity().finish();
                }
            }
        });
    }
}
