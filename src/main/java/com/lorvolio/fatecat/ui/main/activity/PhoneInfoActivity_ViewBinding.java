/*
 * Fills PhoneInfoActivity's nine view fields from a root view. It hooks tv_a and iv_back to the
 * activity's onViewClicked through debounced listeners, using the same ids listed in the
 * activity's @OnClick. A missing id or a wrong view type throws during construction. unbind nulls
 * the fields, detaches both listeners, and throws if it is called a second time.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.kyleduo.switchbutton.SwitchButton;

public class PhoneInfoActivity_ViewBinding implements Unbinder {
    private PhoneInfoActivity target;

    private View viewTvA;
    private View viewIvBack;

    /**
     * Uses the window's decor view as the root, so the layout must already be inflated.
     */
    public PhoneInfoActivity_ViewBinding(PhoneInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneInfoActivity_ViewBinding(final PhoneInfoActivity target, View source) {
        this.target = target;

        View view;
        // tv_a is both a field and a click target, so it is found once, cast to TextView and also
        // remembered for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_a, "field 'mTvA' and method 'onViewClicked'");
        target.mTvA = Utils.castView(view, R.id.tv_a, "field 'mTvA'", TextView.class);
        viewTvA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'mTvB'", TextView.class);
        target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
        target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
        target.mTvE = Utils.findRequiredViewAsType(source, R.id.tv_e, "field 'mTvE'", TextView.class);
        target.mTvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'mTvF'", TextView.class);
        target.mTvG = Utils.findRequiredViewAsType(source, R.id.tv_g, "field 'mTvG'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The layout's view must be a SwitchButton. Only the view is stored here, and the activity
        // sets its checked-change listener.
        target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchBtn'", SwitchButton.class);
        // iv_back gets a listener without a field. The activity's handler finishes the screen for
        // this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneInfoActivity target = this.target;
        // The target doubles as the bound flag, so checking it first makes a repeat call fail
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvA = null;
        target.mTvB = null;
        target.mTvC = null;
        target.mTvD = null;
        target.mTvE = null;
        target.mTvF = null;
        target.mTvG = null;
        target.mTvTitle = null;
        target.mSwitchBtn = null;

        // viewTvA and mTvA point to the same view. The separate reference keeps the listener
        // removable after the field has been nulled.
        viewTvA.setOnClickListener(null);
        viewTvA = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
