/*
 * Connects BindingPhoneDialog to its inflated layout. The constructor looks up each view by id and
 * stores it in the dialog's field. For each clickable view it also sets a listener that forwards
 * to onViewClicked. Those clickable views are kept here as well, so unbind can later detach their
 * listeners. unbind clears the dialog's view fields and these listeners, and a second call throws.
 * The dialog keeps this object as its Unbinder and calls unbind from onDestroyView.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class BindingPhoneDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private BindingPhoneDialog target;

  private View tvDialogSmsView;

  private View tvDialogConfirmView;

  private View ivIsAgreeView;

  private View tvProtocol1View;

  private View tvProtocol2View;

  /**
   * The cancel view has no field in the dialog; this reference exists only so unbind can detach
   * its listener.
   */
  private View tvDialogCancelView;

  /**
   * Each lookup throws, with the quoted field or method name in the message, when the id is
   * missing or the view has another type. The layout therefore needs all eight ids.
   */
  @UiThread
  public BindingPhoneDialog_ViewBinding(BindingPhoneDialog target, View source) {
    this.target = target;

    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_sms, "field 'mTvDialogSms' and method 'onViewClicked'");
    target.mTvDialogSms = Utils.castView(view, R.id.tv_dialog_sms, "field 'mTvDialogSms'", TextView.class);
    tvDialogSmsView = view;
    // The debouncing listener ignores a click that arrives before its re-enable step has run on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm' and method 'onViewClicked'");
    target.mTvDialogConfirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm'", TextView.class);
    tvDialogConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_agree, "field 'mIvIsAgree' and method 'onViewClicked'");
    target.mIvIsAgree = Utils.castView(view, R.id.iv_is_agree, "field 'mIvIsAgree'", ImageView.class);
    ivIsAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "field 'mTvProtocol1' and method 'onViewClicked'");
    target.mTvProtocol1 = Utils.castView(view, R.id.tv_protocol1, "field 'mTvProtocol1'", TextView.class);
    tvProtocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "field 'mTvProtocol2' and method 'onViewClicked'");
    target.mTvProtocol2 = Utils.castView(view, R.id.tv_protocol2, "field 'mTvProtocol2'", TextView.class);
    tvProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, because the dialog has no field for this view.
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
   * Clears the target reference first, so any later call hits the already-cleared check and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSms = null;
    target.mEtPhone = null;
    target.mTvDialogSms = null;
    target.mTvDialogConfirm = null;
    target.mIvIsAgree = null;
    target.mTvProtocol1 = null;
    target.mTvProtocol2 = null;

    // Removes the listeners because each one holds the dialog; after this the views no longer
    // forward clicks.
    tvDialogSmsView.setOnClickListener(null);
    tvDialogSmsView = null;
    tvDialogConfirmView.setOnClickListener(null);
    tvDialogConfirmView = null;
    ivIsAgreeView.setOnClickListener(null);
    ivIsAgreeView = null;
    tvProtocol1View.setOnClickListener(null);
    tvProtocol1View = null;
    tvProtocol2View.setOnClickListener(null);
    tvProtocol2View = null;
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
  }
}
