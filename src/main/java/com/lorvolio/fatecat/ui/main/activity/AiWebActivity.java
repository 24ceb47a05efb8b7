package com.lorvolio.fatecat.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.StatusBarUtils;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

/**
 * The web page of CommonJumpActivityUtils.JumpToWebActivity (feedback, the disclaimer, the ad
 * banner, the recharge agreement): the Bundle under "value" holds "url", an address or the page's
 * HTML. The title bar shows the page's own title.
 */
public class AiWebActivity extends BaseActivity {

    TextView mTvTitle;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.webView);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ai_web;
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        Bundle bundle = getIntent().getBundleExtra("value");
        String url = bundle == null ? null : bundle.getString("url");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mTvTitle.setText(view.getTitle());
            }
        });

        if (TextUtils.isEmpty(url)) {
            ToastUtil.showMessage("页面地址为空");
        } else if (URLUtil.isValidUrl(url)) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }

    /**
     * Back steps back through the pages first, then closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
