/*
 * Connects three text views of UserPhotoDialog's layout to the dialog's fields and sends their
 * clicks to its onViewClicked, then undoes all of this on unbind. The constructor looks up each
 * required view, casts it into the matching field, and keeps the raw view so unbind can later
 * detach its listener. unbind may run only once. Afterwards the dialog's three fields and the kept
 * views are all null.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class UserPhotoDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected and rejected.
     */
    private UserPhotoDialog target;

    /**
     * Kept only so unbind can remove the click listeners it set on these views.
     */
    private View view7f0905da;
    private View view7f0905dc;
    private View view7f0905d7;

    public UserPhotoDialog_ViewBinding(final UserPhotoDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id. The description string names the field
        // and method in that error. The same view then gets both the cast field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_dialog_delete, "field 'mTvDialogDelete' and method 'onViewClicked'");
        target.mTvDialogDelete = Utils.castView(view, R.id.tv_dialog_delete, "field 'mTvDialogDelete'", TextView.class);
        view7f0905da = view;
        // The ButterKnife debouncing listener ignores a click that arrives before the previous
        // click has been handled. All three views share one handler, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_reload, "field 'mTvDialogReload' and method 'onViewClicked'");
        target.mTvDialogReload = Utils.castView(view, R.id.tv_dialog_reload, "field 'mTvDialogReload'", TextView.class);
        view7f0905dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onViewClicked'");
        target.mTvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'", TextView.class);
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
        UserPhotoDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvDialogDelete = null;
        target.mTvDialogReload = null;
        target.mTvDialogCancel = null;

        // Removing the listeners drops the anonymous classes' reference to the dialog, so the
        // views no longer hold it.
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f0905dc.setOnClickListener(null);
        view7f0905dc = null;
        view7f0905d7.setOnClickListener(null);
        view7f0905d7 = null;
    }
}
