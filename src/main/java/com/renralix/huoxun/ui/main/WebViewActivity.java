/*
 * Shows a web page whose URL, title and visibility options come from intent extras, with a loading
 * dialog that closes once the page reports full progress. Links open inside the same WebView, and
 * the back key walks the page history before it leaves the screen. The optional share bar captures
 * the scroll view as an image, saves it, and hands it to OnekeyShare for WeChat friends or
 * moments. Users who are not logged in are first offered the choice to log in or to share anyway.
 */
package com.renralix.huoxun.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.laker.xlibs.util.StringUtil;
import com.laker.xlibs.utils.log.XLog;
import com.renralix.huoxun.R;
import com.renralix.huoxun.app.App;
import com.renralix.huoxun.base.BaseActivity;
import com.renralix.huoxun.ui.user.LoginActivity;
import com.renralix.huoxun.utils.FileUtils;
import com.renralix.huoxun.view.LoadingDialog;

public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys that callers put into the launching Intent; the defaults applied when an extra is
     * absent are those read in initData.
     */
    public static final String intentTitle = "intentTitle";
    public static final String intentUrl = "intentUrl";
    public static final String intentShowShareTab = "intentShowShareTab"; // 默认false
    public static final String intentShowTopTitle = "intentShowTopTitle"; // 默认true

    @BindView(R.id.mWebView)
    WebView mWebView;

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    @BindView(R.id.sl_content)
    ScrollView sl_content;
    String picPath;

    private LoadingDialog dialog;

    @BindView(R.id.rl_share_tab)
    RelativeLayout rl_share_tab;
    boolean showShareTab; // 默认false
    boolean showTopTitle; // 默认true

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initData(Bundle bundle) {

        // Both flags decide visibility once, at start: the share bar is hidden unless asked for,
        // and the title bar is shown unless turned off.
        showShareTab = getIntent().getBooleanExtra(intentShowShareTab, false);
        showTopTitle = getIntent().getBooleanExtra(intentShowTopTitle, true);
        rl_share_tab.setVisibility(showShareTab?View.VISIBLE : View.GONE);
        ll_title.setVisibility(showTopTitle?View.VISIBLE : View.GONE);

        tv_title_center.setText(getIntent().getStringExtra(intentTitle));

        //加载进度设置
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress can hit 100 more than once as the user navigates between pages, so the
                // isShowing check avoids dismissing a dialog that is already gone.
                if (newProgress == 100 && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing the link to another app.
                view.loadUrl(url); // 设置加载进来的页面在当前页中展示
                return true;
            }
        });

      /*
          1.MIXED_CONTENT_ALWAYS_ALLOW（始终开启，可以保证最大限度的兼容性，但是存在风险隐患）
          2.MIXED_CONTENT_NEVER_ALLOW（始终关闭，更加安全，但是兼容性太差）
          3.MIXED_CONTENT_COMPATIBILITY_MODE（适当关闭，部分接受的兼容模式，比较谨慎）
             */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content mode API exists only from Lollipop onward, which is why it is
            // guarded by the SDK check.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 设置是否支持ＪＳ
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 不阻止加载网络图片
        mWebView.getSettings().setBlockNetworkImage(false);
        // 禁止访问文件系统
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are inspected. Back is consumed only while the WebView has
                // history; otherwise false lets the activity handle back and close.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        XLog.e("111111111111111 url = " + getIntent().getStringExtra(intentUrl));
        mWebView.loadUrl(getIntent().getStringExtra(intentUrl));

        // The dialog is shown after loading starts and is dismissed by the chrome client above
        // once progress reaches 100.
        addProgressDialog(this);
    }

    @Override
    public void initView() {
    }

    private void addProgressDialog(final Activity activity) {

        // Reuses an existing dialog, so repeated calls do not create a second instance.
        if (dialog == null)
            dialog = new LoadingDialog(activity);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("加载中");
        dialog.show();
    }


    @OnClick({R.id.iv_wechat, R.id.tv_title_left, R.id.iv_back, R.id.iv_wechat_moments})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.iv_wechat: // 微信好友
                // Not logged in: showDialog offers login or sharing anyway. Logged in: shares
                // directly to the chosen platform.
                if (!App.hasLogin) { // 未登录
                    showDialog(Wechat.NAME);
                } else {
                    share(Wechat.NAME);
                }
                break;
            case R.id.iv_wechat_moments: // 微信朋友圈
                if (!App.hasLogin) { // 未登录
                    showDialog(WechatMoments.NAME);
                } else {
                    share(WechatMoments.NAME);
                }
                break;
            default:
                break;
        }
    }


    private void share(String sharePlatform) {

        // The screenshot is saved under the name "share". The returned path is kept in picPath and
        // becomes the image handed to the share sheet.
        picPath = FileUtils.saveImageToGallery(this, shotScrollView(sl_content), "share");

        // If saving produced no path, nothing is shared and no message is shown.
        if (StringUtil.isNotEmpty(picPath)) {
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // title标题，微信、QQ和QQ空间等平台使用
            oks.setTitle("");
            // text是分享文本，所有平台都需要这个字段
            oks.setText("");

            oks.setImagePath(picPath);

            // comment是我对这条分享的评论，仅在人人网和QQ空间使用
            oks.setComment("");
            // site是分享此内容的网站名称，仅在QQ空间使用
            oks.setSite("火讯财经");

            // Setting the platform sends the share straight to that platform rather than offering
            // a chooser.
            oks.setPlatform(sharePlatform); // 设置分享平台

            // 启动分享GUI
            oks.show(this);
        }
    }


    /**
     * The bitmap height is the sum of the heights of all the scroll view's children, so content
     * scrolled off screen is included. For example, children of 800 and 1200 px give a 2000 px
     * tall image at the scroll view's own width.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // RGB_565 has no alpha channel, so each child is given a white background first;
            // otherwise transparent areas would not come out white in the image.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    private void showDialog(final String sharePlatform) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示").setMessage("登录后分享可获得积分奖励！")
            .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {

                    // Logging in does not resume the share; the user has to tap the share button
                    // again afterwards.
                    startActivity(LoginActivity.class);
                }
            })
            .setNegativeButton("分享", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which)
                {

                    // Sharing without logging in goes through the same capture-and-share path as a
                    // logged-in share.
                    WebViewActivity.this.share(sharePlatform);
                }
            })
            .create();

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

}
