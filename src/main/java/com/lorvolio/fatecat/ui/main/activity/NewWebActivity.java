package com.lorvolio.fatecat.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.StatusBarUtils;
import com.tencent.smtt.sdk.WebView;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;

/**
 * The X5 web page of the mall, the points and the level description. Extras: "url" (an address,
 * or the page's HTML when it is none) and "title" (else the page's own title).
 */
public class NewWebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.recharge_tv_title)
    TextView mRechargeTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_new_web;
    }

    @Override
    public void initParam() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setTextDark(this, true);
        final String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        mRechargeTvTitle.setText(title);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(title)) {
                    mRechargeTvTitle.setText(view.getTitle());
                }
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
     * The title is bound to this method too but has no case, so a tap on it does nothing.
     */
    @OnClick({R.id.recharge_tv_title, R.id.recharge_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_iv_back:
                onBackPressed();
                break;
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
