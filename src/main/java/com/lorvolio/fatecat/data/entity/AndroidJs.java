/*
 * Bridge object for a WebView: page JavaScript can call the three annotated methods, which pass
 * payment success, payment failure and back navigation on to the listener given at construction.
 * Success and failure also show a long toast.
 */
package com.lorvolio.fatecat.data.entity;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class AndroidJs {

    /*** 最关键在此，添加interface后面的JavascriptInterface注解*/
    @JavascriptInterface
    public void showSuccess() {
        // The listener runs before the toast, so an exception thrown in it stops the toast from
        // showing.
        mListener.onSuccess();
        Toast.makeText(mContext, "支付成功", Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void showFailed() {
        mListener.onFailed();
        Toast.makeText(mContext, "支付失败", Toast.LENGTH_LONG).show();
    }

    @JavascriptInterface
    public void toBack() {
        mListener.onBack();

    }

    private onJsListener mListener;

    public interface onJsListener {
        void onSuccess();

        void onFailed();

        void onBack();
    }

    private Context mContext;

    public AndroidJs(Context context, onJsListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }
}
