/*
 * Binds a GdUserNewsMoreDialog. Only two views are stored in the dialog's fields. Three further
 * views get click listeners that all call onViewClicked(View) but are not stored on the dialog.
 * unbind() clears the two fields and the three listeners, and throws if called a second time.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class GdUserNewsMoreDialog_ViewBinding implements Unbinder {
  private GdUserNewsMoreDialog target;

  /**
   * The only reference to this clickable view, needed so unbind can detach its listener.
   */
  private View llDialogTipOffView;

  private View llDialogBlackView;

  private View tvDialogCancelView;

  @UiThread
  public GdUserNewsMoreDialog_ViewBinding(final GdUserNewsMoreDialog target, View source) {
    this.target = target;

    View view;
    target.mLlBlack = Utils.findRequiredView(source, R.id.ll_black, "field 'mLlBlack'");
    target.mLlTipOff = Utils.findRequiredView(source, R.id.ll_tip_off, "field 'mLlTipOff'");
    // Found only for its click, so the error text names the method; no field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_dialog_tip_off, "method 'onViewClicked'");
    llDialogTipOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_black, "method 'onViewClicked'");
    llDialogBlackView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    GdUserNewsMoreDialog target = this.target;
    // Nulling target right after this check means a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBlack = null;
    target.mLlTipOff = null;

    // Each listener is detached through the view held by this binding.
    llDialogTipOffView.setOnClickListener(null);
    llDialogTipOffView = null;
    llDialogBlackView.setOnClickListener(null);
    llDialogBlackView = null;
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
  }
}
