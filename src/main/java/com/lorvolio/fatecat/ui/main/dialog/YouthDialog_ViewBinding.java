/*
 * Sets click handlers on YouthDialog's enter area and cancel text, both sending clicks to its
 * onViewClicked. No fields are filled, since the dialog declares none for these views. unbind
 * detaches both listeners and throws if it has already run.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class YouthDialog_ViewBinding implements Unbinder {
    private YouthDialog target;

    private View view7f090308;
    private View view7f0905d7;

    public YouthDialog_ViewBinding(final YouthDialog target, View source) {
        this.target = target;

        View view;
        // The description names only the method because there is no field to fill. A missing id
        // throws with this text.
        view = Utils.findRequiredView(source, R.id.ll_dialog_in, "method 'onViewClicked'");
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onViewClicked'");
        view7f0905d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so the call is rejected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f0905d7.setOnClickListener(null);
        view7f0905d7 = null;
    }
}
