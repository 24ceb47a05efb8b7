/*
 * Connects VideoVipDialog's cancel, order and notice text views to its fields and sends clicks on
 * the two buttons to its onViewClicked. The notice view is only looked up, since it has no click
 * handler. unbind clears the three fields and the two listeners, and a second call throws.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class VideoVipDialog_ViewBinding implements Unbinder {
    private VideoVipDialog target;

    /**
     * These hold the two clickable views so unbind can detach their listeners. The notice view
     * needs no such slot.
     */
    private View view7f09042e;
    private View view7f090430;

    public VideoVipDialog_ViewBinding(final VideoVipDialog target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the inflated layout lacks the id. The found view is cast
        // into the field and also gets the listener.
        view = Utils.findRequiredView(source, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel' and method 'onViewClicked'");
        target.orderVipTvCancel = Utils.castView(view, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel'", TextView.class);
        view7f09042e = view;
        // Debouncing ignores a tap that arrives before the previous one has been handled, so the
        // dialog's dismiss-and-notify runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_vip_tv_order, "field 'orderVipTvOrder' and method 'onViewClicked'");
        target.orderVipTvOrder = Utils.castView(view, R.id.order_vip_tv_order, "field 'orderVipTvOrder'", TextView.class);
        view7f090430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Does the lookup and cast in one call because no listener is attached to this view.
        target.orderVipTvNotice = Utils.findRequiredViewAsType(source, R.id.order_vip_tv_notice, "field 'orderVipTvNotice'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoVipDialog target = this.target;
        // Marks the binding as already cleared, so the fields are not nulled twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderVipTvCancel = null;
        target.orderVipTvOrder = null;
        target.orderVipTvNotice = null;

        view7f09042e.setOnClickListener(null);
        view7f09042e = null;
        view7f090430.setOnClickListener(null);
        view7f090430 = null;
    }
}
