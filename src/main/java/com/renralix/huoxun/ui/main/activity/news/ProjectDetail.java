/*
 * Shows the detail page of a single project: on start it sets the title and requests the project
 * by id, then fills its text views, web view and icon from the reply. The id comes from the
 * launching Intent under the intentId key. The request's success callback is the only place the
 * views are filled, and the back view in the title bar closes the screen.
 */
package com.renralix.huoxun.ui.main.activity.news;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.laker.xlibs.utils.imageload.XImage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.loader.GlideImageLoader;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.ProjectDetailBean;

public class ProjectDetail extends BaseActivity {
    /**
     * Intent extra key; the caller stores the project id under it as an int, and projectDetail
     * reads it back.
     */
    public static final String intentId = "intentId";

    @BindView(R.id.mWebView)
    WebView mWebView;

    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_website)
    TextView tv_website;
    @BindView(R.id.tv_price_cny)
    TextView tv_price_cny;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_market_cny)
    TextView tv_market_cny;
    @BindView(R.id.tv_percent_change_24h)
    TextView tv_percent_change_24h;
    @BindView(R.id.tv_circulate)
    TextView tv_circulate;
    @BindView(R.id.tv_24h_volume_cny)
    TextView tv_24h_volume_cny;
    @BindView(R.id.iv_pro_pic)
    ImageView iv_pro_pic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title_center.setText("项目");
        projectDetail();
    }

    @Override
    public void initView() {

    }

    /**
     * Only the left title view is routed here, so the switch has a single case, which finishes the
     * activity.
     */
    @OnClick({ R.id.tv_title_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_title_left:
                finish();
                break;
         }
    }

    private void projectDetail(){
        HttpParams httpParams = new HttpParams();
        // When the extra is missing, getIntExtra yields -1, and that value is sent as the id.
        httpParams.put("id",getIntent().getIntExtra(intentId,-1));
        OkGo.<LzyResponse<ProjectDetailBean>>post(HttpUrl.url_project_detail).params(httpParams).execute(new DialogCallback<LzyResponse<ProjectDetailBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<ProjectDetailBean>> response) {
                // Views are filled only when the body's code is 200; any other code leaves the
                // screen as laid out, with tv_look keeping the visibility the layout gives it.
                if(response.body().code==200){
                    tv_look.setVisibility(View.VISIBLE);
                    ProjectDetailBean projectDetailBean = response.body().data;
                    // The description is HTML and is loaded with BASE_URL as its base, so relative
                    // links and images in it resolve against that server.
                    mWebView.loadDataWithBaseURL(HttpUrl.BASE_URL, projectDetailBean.getDes(), "text/html", "UTF-8", "");
                    tv_title1.setText(projectDetailBean.getTitle());
                    tv_title2.setText(projectDetailBean.getSymbol());
                    tv_website.setText(projectDetailBean.getWebsite());
                    tv_price_cny.setText(projectDetailBean.getPrice().getPrice_cny());
                    tv_total.setText(projectDetailBean.getTotal());
                    tv_market_cny.setText(projectDetailBean.getPrice().getMarket_cap_cny());
                    tv_percent_change_24h.setText(projectDetailBean.getPrice().getPercent_change_24h());
                    tv_circulate.setText(projectDetailBean.getCirculate());
                    tv_24h_volume_cny.setText(projectDetailBean.getPrice().get_$24h_volume_cny());
                    XImage.getInstance().load(iv_pro_pic, projectDetailBean.getIcon(), GlideImageLoader.circleTransform);
                }
            }
        });
    }
}
