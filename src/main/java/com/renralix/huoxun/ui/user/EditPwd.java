/*
 * Screen for changing the password: the title's left text closes it and the right text runs
 * setPwd. setPwd checks the two new-password fields locally before posting the old and new
 * password to the server. The screen closes only when the server answers with code 200.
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

import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.LzyResponse;

public class EditPwd extends BaseActivity {

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.et_old_pwd)
    EditText et_old_pwd;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd_2)
    EditText et_pwd_2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("修改密码");
        ll_title.setBackgroundColor(getResources().getColor(R.color.common_bg_1));
        tv_title_right.setVisibility(View.VISIBLE);
        tv_title_right.setText("保存");
        tv_title_right.setTextColor(Color.parseColor("#ff0000"));
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_title_left, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                setPwd();
                break;
        }
    }

    /**
     * The comparison is exact and untrimmed, so a trailing space makes the fields differ; a
     * mismatch shows a toast and sends nothing. Two empty fields count as equal and are sent. The
     * confirmation field is not posted, and only the server checks the old password.
     */
    private void setPwd() {
        if (!et_pwd.getText().toString().equals(et_pwd_2.getText().toString())) {
            XToast.normal("两次密码不一致");
        } else {
            HttpParams params = new HttpParams();
            params.put("old_password", et_old_pwd.getText().toString());
            params.put("password", et_pwd.getText().toString());
            OkGo.<LzyResponse<Void>>post(HttpUrl.url_set_pwd)
                    .params(params)
                    .execute(new DialogCallback<LzyResponse<Void>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<Void>> response) {
                            // The server's message is shown for every reply; only code 200
                            // finishes the activity, so on failure the typed values stay for
                            // another try.
                            XToast.normal(response.body().message);
                            if (response.body().code == 200) {
                                finish();
                            }
                        }

                    });
        }
    }

}
