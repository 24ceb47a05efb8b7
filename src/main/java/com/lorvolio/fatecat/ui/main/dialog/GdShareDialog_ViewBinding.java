/*
 * Wires GdShareDialog's click handler to three views in the inflated layout. Each id is found
 * under source, kept, and given a DebouncingOnClickListener forwarding to onViewClicked; unbind
 * detaches them again.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class GdShareDialog_ViewBinding implements Unbinder {
  private GdShareDialog target;

  private View llDialogWbView;

  private View llDialogWechatView;

  private View tvDialogCancelView;

  /**
   * A missing id makes findRequiredView throw; every view shares the one onViewClicked handler.
   */
  public GdShareDialog_ViewBinding(final GdShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_dialog_wb, "method 'onViewClicked'");
    llDialogWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_wechat, "method 'onViewClicked'");
    llDialogWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onViewClicked'");
    tvDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null; the listeners are cleared through the
   * stored views.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llDialogWbView.setOnClickListener(null);
    llDialogWbView = null;
    llDialogWechatView.setOnClickListener(null);
    llDialogWechatView = null;
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
  }
}
