/*
 * Binds BindPhoneDialog to its inflated root. The constructor, invoked through ButterKnife.bind,
 * fills the five view fields by id. It also sends clicks on the get-code, cancel and confirm
 * buttons to onViewClicked through debounced listeners. unbind may run once and undoes all of it.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class BindPhoneDialog_ViewBinding implements Unbinder {
  private BindPhoneDialog target;

  /**
   * The three clickable views, kept so unbind can remove their listeners after the dialog's fields
   * are cleared.
   */
  private View viewGetVerify;

  private View viewCancel;

  private View viewSure;

  public BindPhoneDialog_ViewBinding(final BindPhoneDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, naming
    // the field in the message.
    target.dialogBindPhoneEtPhone = Utils.findRequiredViewAsType(source, R.id.dialog_bind_phone_et_phone, "field 'dialogBindPhoneEtPhone'", EditText.class);
    target.dialogBindPhoneEtVerify = Utils.findRequiredViewAsType(source, R.id.dialog_bind_phone_et_verify, "field 'dialogBindPhoneEtVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_get_verify, "field 'dialogBindPhoneTvGetVerify' and method 'onViewClicked'");
    target.dialogBindPhoneTvGetVerify = Utils.castView(view, R.id.dialog_bind_phone_tv_get_verify, "field 'dialogBindPhoneTvGetVerify'", TextView.class);
    viewGetVerify = view;
    // All three buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_cancel, "field 'dialogBindPhoneTvCancel' and method 'onViewClicked'");
    target.dialogBindPhoneTvCancel = Utils.castView(view, R.id.dialog_bind_phone_tv_cancel, "field 'dialogBindPhoneTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_bind_phone_tv_sure, "field 'dialogBindPhoneTvSure' and method 'onViewClicked'");
    target.dialogBindPhoneTvSure = Utils.castView(view, R.id.dialog_bind_phone_tv_sure, "field 'dialogBindPhoneTvSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneDialog target = this.target;
    // target is cleared before anything else, so a second call fails here with
    // IllegalStateException instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBindPhoneEtPhone = null;
    target.dialogBindPhoneEtVerify = null;
    target.dialogBindPhoneTvGetVerify = null;
    target.dialogBindPhoneTvCancel = null;
    target.dialogBindPhoneTvSure = null;

    // Detaching the listeners drops the click callbacks' hold on the dialog.
    viewGetVerify.setOnClickListener(null);
    viewGetVerify = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
