/*
 * Wires GdPowerDialog's click handler to four views in the inflated layout. It sets no fields on
 * the dialog: it only finds each id under source, keeps the view, and gives it a
 * DebouncingOnClickListener that forwards to onViewClicked.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class GdPowerDialog_ViewBinding implements Unbinder {
  private GdPowerDialog target;

  private View llDialogAView;

  private View llDialogBView;

  private View llDialogCView;

  private View tvCancelView;

  /**
   * Every id must exist under source, or findRequiredView throws; all four views send their clicks
   * to the same onViewClicked.
   */
  public GdPowerDialog_ViewBinding(final GdPowerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_dialog_a, "method 'onViewClicked'");
    llDialogAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_b, "method 'onViewClicked'");
    llDialogBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_c, "method 'onViewClicked'");
    llDialogCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling target first makes a second call throw. The listeners are then detached through the
   * references kept in the constructor.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llDialogAView.setOnClickListener(null);
    llDialogAView = null;
    llDialogBView.setOnClickListener(null);
    llDialogBView = null;
    llDialogCView.setOnClickListener(null);
    llDialogCView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
