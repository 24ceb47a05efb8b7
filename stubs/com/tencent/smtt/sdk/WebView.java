// Stand-in for Tencent X5 (the served tbssdk 44286 jar downloads its web kernel from Tencent's
// hosts): the X5 WebView without the X5 kernel is the system one, so this is an
// android.webkit.WebView (getSettings, loadUrl, clients etc. are the platform's).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
