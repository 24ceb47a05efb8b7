/*
 * Wires BindChangePhoneDialog to its inflated layout. The constructor, run through
 * ButterKnife.bind, looks up each view by id and stores it in the dialog's fields. It also routes
 * clicks on the send, confirm and cancel buttons to onViewClicked. unbind reverses this once,
 * clearing the fields and the listeners.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class BindChangePhoneDialog_ViewBinding implements Unbinder {
  private BindChangePhoneDialog target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the cancel button has
   * no field in the dialog and is held only here.
   */
  private View viewDialogSms;

  private View viewDialogConfirm;

  private View viewDialogCancel;

  public BindChangePhoneDialog_ViewBinding(final BindChangePhoneDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is of another type; the quoted text
    // names the field in that error.
    target.mEtSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'mEtSms'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_sms, "field 'mTvDialogSms' and method 'onViewClicked'");
    target.mTvDialogSms = Utils.castView(view, R.id.tv_dialog_sms, "field 'mTvDialogSms'", TextView.class);
    viewDialogSms = view;
    // Debounced listeners drop a rapid repeat click instead of calling onViewClicked twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm' and method 'onViewClicked'");
    target.mTvDialogConfirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm'", TextView.class);
    viewDialogConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "method 'onViewClicked'");
    viewDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindChangePhoneDialog target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSms = null;
    target.mEtPhone = null;
    target.mTvDialogSms = null;
    target.mTvDialogConfirm = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the click
    // callbacks.
    viewDialogSms.setOnClickListener(null);
    viewDialogSms = null;
    viewDialogConfirm.setOnClickListener(null);
    viewDialogConfirm = null;
    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
  }
}
