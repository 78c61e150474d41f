/*
 * Shows a feedback form and, when the confirm button is tapped, posts the typed text to the
 * feedback endpoint; the back title item just closes the screen. A reply whose code is 1 shows a
 * toast and finishes the activity, and any other code shows the server's message and leaves the
 * form open.
 */
package com.renralix.huoxun.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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

public class Suggestion extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText(getString(R.string.user_center_setting_suggestion));
    }

    /**
     * One handler serves both ids: the switch on the view id picks the action, and an id not
     * listed does nothing.
     */
    @OnClick({R.id.tv_title_left,R.id.sb_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;

            case R.id.sb_confirm:
                sendSuggestion();
                break;
        }
    }

    private void sendSuggestion(){
        HttpParams httpParams = new HttpParams();
        // The edit text is read at send time, so the request carries whatever it holds when
        // confirm is tapped, including an empty string.
        httpParams.put("content",et_content.getText().toString());
        httpParams.put("contact",et_content.getText().toString());
        httpParams.put("cat",1);
        OkGo.<LzyResponse<Void>>post(HttpUrl.url_feedback)
                .params(httpParams)
                .execute(new DialogCallback<LzyResponse<Void>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Void>> response) {
                        // Success here is code 1, while the requests in UserInfo check for 200.
                        if (response.body().code == 1){
                            XToast.normal("反馈成功");
                            finish();
                        }
                        else
                        {
                            XToast.normal(response.body().message);
                        }
                    }
                });

    }
}
