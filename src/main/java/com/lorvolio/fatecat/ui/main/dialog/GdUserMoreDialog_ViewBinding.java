/*
 * Binds a GdUserMoreDialog to its inflated layout. The constructor fetches the dialog's nine bound
 * views by id and routes clicks on the tip-off row, the block row and the cancel text to
 * onViewClicked(View), which branches on the view id. This object keeps those three clickable
 * views itself so unbind() can remove their listeners after the dialog's fields are cleared.
 * unbind() works once; a second call throws.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GdUserMoreDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as released.
   */
  private GdUserMoreDialog target;

  private View llDialogTipOffView;

  private View llDialogBlackView;

  private View tvDialogCancelView;

  /**
   * Runs on the UI thread. Each lookup throws, naming the quoted field, when its id is missing, so
   * the inflated layout must contain all nine ids.
   */
  @UiThread
  public GdUserMoreDialog_ViewBinding(final GdUserMoreDialog target, View source) {
    this.target = target;

    View view;
    target.mLlBlack = Utils.findRequiredView(source, R.id.ll_black, "field 'mLlBlack'");
    target.mLlTipOff = Utils.findRequiredView(source, R.id.ll_tip_off, "field 'mLlTipOff'");
    // Each clickable view is found as a plain View and then cast for its typed field, and that
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_dialog_tip_off, "field 'mLlDialogTipOff' and method 'onViewClicked'");
    target.mLlDialogTipOff = Utils.castView(view, R.id.ll_dialog_tip_off, "field 'mLlDialogTipOff'", LinearLayout.class);
    llDialogTipOffView = view;
    // The debounced click forwards the view so GdUserMoreDialog.onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_black, "field 'mLlDialogBlack' and method 'onViewClicked'");
    target.mLlDialogBlack = Utils.castView(view, R.id.ll_dialog_black, "field 'mLlDialogBlack'", LinearLayout.class);
    llDialogBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDialogTip = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tip, "field 'mTvDialogTip'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLlDialogTip = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tip, "field 'mLlDialogTip'", LinearLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onViewClicked'");
    target.mTvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'", TextView.class);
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
    GdUserMoreDialog target = this.target;
    // Checking and then nulling target is what makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBlack = null;
    target.mLlTipOff = null;
    target.mLlDialogTipOff = null;
    target.mLlDialogBlack = null;
    target.mTvDialogTip = null;
    target.mFlowLayout = null;
    target.mLlDialogTip = null;
    target.mViewLine = null;
    target.mTvDialogCancel = null;

    // These listeners are removed through the references held here, because the dialog's own
    // fields were already nulled above.
    llDialogTipOffView.setOnClickListener(null);
    llDialogTipOffView = null;
    llDialogBlackView.setOnClickListener(null);
    llDialogBlackView = null;
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
  }
}
