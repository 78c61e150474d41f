/*
 * Shows one fixed page, APP_MARKET_URL, in a WebView with JavaScript turned on.
 */
package com.renralix.huoxun.ui.main.fragment;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.renralix.huoxun.R;
import com.renralix.huoxun.app.HttpUrl;
import com.renralix.huoxun.base.BaseFragment;

/**
 * 行情
 */
public class HomeMarketFragment extends BaseFragment {

    @BindView(R.id.mWebView)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_market;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link navigation load inside this WebView instead of handing
        // the URL to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(HttpUrl.APP_MARKET_URL);
    }
}
