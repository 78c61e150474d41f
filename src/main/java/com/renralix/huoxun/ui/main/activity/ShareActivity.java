/*
 * Builds a share card for one item and sends it as an image. On start, it posts the intent's id
 * with type `"fast"` to the share endpoint, fills the text and time from the reply, and encodes
 * the reply's URL into a QR image on a background thread. Each of the two share buttons renders
 * the full scroll view into a bitmap, saves it to the gallery and hands the saved path to
 * `OnekeyShare` for its platform. The captured image contains whatever has loaded by the time of
 * the tap, including the QR image or its absence. `initData` also gives the content block a
 * minimum height taken from the screen height.
 */
package com.renralix.huoxun.ui.main.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.laker.xlibs.util.DensityUtil;
import com.laker.xlibs.util.StringUtil;
import com.laker.xlibs.widget.XToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.callback.DialogCallback;
import com.renralix.huoxun.model.LzyResponse;
import com.renralix.huoxun.model.ShareBean;
import com.renralix.huoxun.utils.FileUtils;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity {

    /**
     * Intent extra key whose string value is sent as the `id` of the share request.
     */
    public static final String intentId = "intentId";



    @BindView(R.id.iv_share_code)
    ImageView iv_share_code;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    @OnClick({R.id.tv_title_left, R.id.iv_wechat, R.id.iv_wechat_moments})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wechat:
                // The screenshot is saved first; sharing goes ahead only if a non-empty file path
                // comes back.
                picPath = FileUtils.saveImageToGallery(this, shotScrollView(sl_content), "share");
                if (StringUtil.isNotEmpty(picPath)) {
                    // Both share buttons build the same settings and differ only in the target
                    // platform.
                    OnekeyShare oks = new OnekeyShare();
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle("");
                    oks.setText("");
                    oks.setImagePath(picPath);
                    oks.setComment("");
                    oks.setSite("示例新闻");
                    oks.setPlatform(Wechat.NAME);
                    oks.show(this);
                }
                break;
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_wechat_moments:
                picPath = FileUtils.saveImageToGallery(this, shotScrollView(sl_content), "share");
                if (StringUtil.isNotEmpty(picPath)) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.disableSSOWhenAuthorize();
                    oks.setTitle("");
                    oks.setText("");
                    oks.setImagePath(picPath);
                    oks.setComment("");
                    oks.setSite("示例新闻");
                    oks.setPlatform(WechatMoments.NAME);
                    oks.show(this);
                }
                break;
        }
    }

    /**
     * 截取scrollview
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // The heights of all children are summed, so the bitmap spans the full scrollable content
        // rather than just the visible part.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // A new bitmap starts with all pixels at zero, which is black in `RGB_565` since it
            // has no alpha. Painting the children white keeps transparent areas white; this also
            // changes their on-screen background.
            scrollView.getChildAt(i).setBackgroundColor(
                    Color.parseColor("#ffffff"));
        }
        // `RGB_565` uses 2 bytes per pixel, so 1080 × 3000 takes about 6.5 MB. `createBitmap`
        // rejects a zero width or height, so the view must already be laid out and have content.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);

        return bitmap;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @BindView(R.id.sl_content)
    ScrollView sl_content;

    @Override
    public void initView() {

    }

    /**
     * Path of the most recently saved screenshot.
     */
    String picPath;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only starts the request; the text and QR image are filled in later by its callback.
        share();

        //获取状态栏高度
        int statusBarHeight = 0;
        // The status bar height is read from the system dimension resource and stays 0 if that
        // resource is not found.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        }
        // Example at density 3: a 1920 px screen minus 488 dp (1464 px) minus a 72 px status bar
        // gives a minimum height of 384 px.
        rl_content.setMinimumHeight(DensityUtil.getScreenH(this) - DensityUtil.dip2px(this, 488.0F) - statusBarHeight);
    }


    private void share() {
        HttpParams params = new HttpParams();
        params.put("type", "fast");
        params.put("id", getIntent().getStringExtra(intentId));
        OkGo.<LzyResponse<ShareBean>>post(HttpUrl.url_share).params(params).execute(new DialogCallback<LzyResponse<ShareBean>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<ShareBean>> response) {
                if (response.body().code == 200) {
                    ShareBean bean = response.body().data;
                    // With an empty title only the description is shown; otherwise the title is
                    // wrapped in 【】 and placed before the description.
                    if (StringUtil.isEmpty(bean.getTitle())) {
                        tv_content.setText(bean.getDes());
                    } else {
                        tv_content.setText("【" + bean.getTitle() + "】" + bean.getDes());
                    }
                    tv_time.setText(bean.getCreate_time());
                    // Encoding runs on a background thread; `onPostExecute` runs on the main
                    // thread, where it either sets the image or shows a failure toast when the
                    // encoder returns null.
                    new AsyncTask<String, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(String... params) {
                            // The code is drawn 200 dp square in black.
                            return QRCodeEncoder.syncEncodeQRCode(bean.getUrl(), BGAQRCodeUtil.dp2px(ShareActivity.this, 200.0F), Color.parseColor("#000000"));
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            if (bitmap != null) {
                                iv_share_code.setImageBitmap(bitmap);
                            } else {
                                XToast.normal("生成二维码失败");
                            }
                        }
                    }.execute();
                } else {
                    XToast.normal(response.body().message);
                }
            }
        });
    }

}
