/*
 * Binds PayRecordFragment's views from the inflated layout by id into its fields and sends clicks
 * on the back image to onViewClicked. unbind clears every bound field, detaches that click
 * listener and throws if it is called a second time.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayRecordFragment_ViewBinding implements Unbinder {
  private PayRecordFragment target;

  /**
   * Held only so that unbind can remove the click listener from the back view.
   */
  private View ivBackView;

  public PayRecordFragment_ViewBinding(final PayRecordFragment target, View source) {
    this.target = target;

    View view;
    // The back image is bound both as a field and as a click source, so one lookup serves both and
    // its message names each use.
    view = Utils.findRequiredView(source, R.id.pay_record_iv_back, "field 'payRecordIvBack' and method 'onViewClicked'");
    target.payRecordIvBack = Utils.castView(view, R.id.pay_record_iv_back, "field 'payRecordIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.payRecordTvTitle = Utils.findRequiredViewAsType(source, R.id.pay_record_tv_title, "field 'payRecordTvTitle'", TextView.class);
    target.payRecordRv = Utils.findRequiredViewAsType(source, R.id.pay_record_rv, "field 'payRecordRv'", RecyclerView.class);
    target.payRecordLlNone = Utils.findRequiredViewAsType(source, R.id.pay_record_ll_none, "field 'payRecordLlNone'", LinearLayout.class);
    target.payRecordSrl = Utils.findRequiredViewAsType(source, R.id.pay_record_srl, "field 'payRecordSrl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PayRecordFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRecordIvBack = null;
    target.payRecordTvTitle = null;
    target.payRecordRv = null;
    target.payRecordLlNone = null;
    target.payRecordSrl = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
