package com.lorvolio.fatecat.ui.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.Utils.ToastUtil;

/**
 * A web page: the agreements, the H5 pay pages and the recharge agreement. Extras: "url" (an
 * address, or the page's HTML when it is none), "title" (else the page's own title) and, for the
 * H5 pay flows, "returnUrl": once the page goes there the payment is over and the screen closes.
 * Links of other schemes (weixin://, alipays://) open the app that handles them.
 */
public class WebActivity extends BaseWebActivity {

    private String returnUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    public void initParam() {
        final String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        returnUrl = getIntent().getStringExtra("returnUrl");
        mTvTitle.setText(title);
        load(url, new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(returnUrl) && url.startsWith(returnUrl)) {
                    finish();
                    return true;
                }
                if (URLUtil.isNetworkUrl(url)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showMessage("未安装支付所需的应用");
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
                    mTvTitle.setText(view.getTitle());
                }
            }
        });
    }
}
