/*
 * Binds OrderVipDialog's three text views from its layout by id and gives the cancel and order
 * views click listeners that call the dialog's onViewClicked. unbind clears those fields, removes
 * both listeners, and throws if called a second time.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class OrderVipDialog_ViewBinding implements Unbinder {
  private OrderVipDialog target;

  /**
   * Kept so unbind can detach the listener after target.orderVipTvCancel has been set to null; the
   * order view field below serves the same purpose.
   */
  private View orderVipTvCancelView;

  private View orderVipTvOrderView;

  public OrderVipDialog_ViewBinding(OrderVipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel' and method 'onViewClicked'");
    target.orderVipTvCancel = Utils.castView(view, R.id.order_vip_tv_cancel, "field 'orderVipTvCancel'", TextView.class);
    orderVipTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_vip_tv_order, "field 'orderVipTvOrder' and method 'onViewClicked'");
    target.orderVipTvOrder = Utils.castView(view, R.id.order_vip_tv_order, "field 'orderVipTvOrder'", TextView.class);
    orderVipTvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The notice view has no listener, so it has no matching *View field and unbind clears it only
    // through the target.
    target.orderVipTvNotice = Utils.findRequiredViewAsType(source, R.id.order_vip_tv_notice, "field 'orderVipTvNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderVipTvCancel = null;
    target.orderVipTvOrder = null;
    target.orderVipTvNotice = null;

    orderVipTvCancelView.setOnClickListener(null);
    orderVipTvCancelView = null;
    orderVipTvOrderView.setOnClickListener(null);
    orderVipTvOrderView = null;
  }
}
