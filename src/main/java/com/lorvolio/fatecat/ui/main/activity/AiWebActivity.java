package com.lorvolio.fatecat.ui.main.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvolio.fatecat.R;

/**
 * The web page of CommonJumpActivityUtils.JumpToWebActivity (feedback, the disclaimer, the ad
 * banner, the recharge agreement): the Bundle under "value" holds "url", an address or the page's
 * HTML. The title bar shows the page's own title.
 */
public class AiWebActivity extends BaseWebActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_ai_web;
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getBundleExtra("value");
        String url = bundle == null ? null : bundle.getString("url");
        load(url, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mTvTitle.setText(view.getTitle());
            }
        });
    }
}
