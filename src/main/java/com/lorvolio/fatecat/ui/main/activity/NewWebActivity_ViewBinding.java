/*
 * Binds the web screen's WebView and title view into NewWebActivity's fields and routes clicks on
 * the title and the back view to the activity's onViewClicked through debounced listeners. unbind
 * clears both fields and both listeners, and throws if it is called a second time.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.tencent.smtt.sdk.WebView;

public class NewWebActivity_ViewBinding implements Unbinder {
    private NewWebActivity target;

    private View viewRechargeTvTitle;
    private View viewRechargeIvBack;

    /**
     * Searches under the window's decor view, so the content view must already be set.
     */
    public NewWebActivity_ViewBinding(NewWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewWebActivity_ViewBinding(final NewWebActivity target, View source) {
        this.target = target;

        View view;
        // The layout element must be the WebView class imported here, or a subclass of it, for the
        // type check to pass.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.recharge_tv_title, "field 'mRechargeTvTitle' and method 'onViewClicked'");
        target.mRechargeTvTitle = Utils.castView(view, R.id.recharge_tv_title, "field 'mRechargeTvTitle'", TextView.class);
        viewRechargeTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view has a listener but no field. It is kept only so unbind can detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.recharge_iv_back, "method 'onViewClicked'");
        viewRechargeIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewWebActivity target = this.target;
        // The target doubles as the bound flag, so a repeat call fails before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mRechargeTvTitle = null;

        // Detaching through the saved views works even though mRechargeTvTitle is already null.
        viewRechargeTvTitle.setOnClickListener(null);
        viewRechargeTvTitle = null;
        viewRechargeIvBack.setOnClickListener(null);
        viewRechargeIvBack = null;
    }
}
