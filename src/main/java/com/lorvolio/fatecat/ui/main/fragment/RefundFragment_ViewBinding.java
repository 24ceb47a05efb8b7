/*
 * Binds RefundFragment's six view fields to the layout and routes clicks on the back icon and the
 * refund text to its onViewClicked, each through a debouncing listener. unbind nulls the fragment
 * fields, removes both listeners, and throws if the binding was already cleared.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundFragment_ViewBinding implements Unbinder {
  private RefundFragment target;

  /**
   * Holds the back icon apart from target.refundIvBack so unbind can still remove its listener
   * after that field is nulled.
   */
  private View ivBackView;

  private View tvRefundView;

  public RefundFragment_ViewBinding(final RefundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is not in the
    // layout, so dropping this view from the layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.refund_iv_back, "field 'refundIvBack' and method 'onViewClicked'");
    target.refundIvBack = Utils.castView(view, R.id.refund_iv_back, "field 'refundIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundTvTitle = Utils.findRequiredViewAsType(source, R.id.refund_tv_title, "field 'refundTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_tv_refund, "field 'refundTvRefund' and method 'onViewClicked'");
    target.refundTvRefund = Utils.castView(view, R.id.refund_tv_refund, "field 'refundTvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundRefundRv = Utils.findRequiredViewAsType(source, R.id.refund_refund_rv, "field 'refundRefundRv'", RecyclerView.class);
    target.refundRefundSrl = Utils.findRequiredViewAsType(source, R.id.refund_refund_srl, "field 'refundRefundSrl'", SmartRefreshLayout.class);
    target.refundRefundLlNone = Utils.findRequiredViewAsType(source, R.id.refund_refund_ll_none, "field 'refundRefundLlNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.refundIvBack = null;
    target.refundTvTitle = null;
    target.refundTvRefund = null;
    target.refundRefundRv = null;
    target.refundRefundSrl = null;
    target.refundRefundLlNone = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment through the
    // captured target, from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
  }
}
