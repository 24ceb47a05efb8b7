/*
 * Connects an ApplyReboundFragment to the views of its layout and later disconnects it. The
 * constructor finds each required view in the source hierarchy, stores it in a field of the
 * fragment, and attaches listeners. The back image and the confirm text both send clicks to one
 * shared onViewClicked handler. Each of the five edit fields sends its text changes to its own
 * handler. unbind reverses all of this exactly once, using the view and watcher references kept in
 * this object's private fields.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class ApplyReboundFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, so unbind uses it as its guard
   * against being called twice.
   */
  private ApplyReboundFragment target;

  /**
   * Each listened-to view is kept here so that unbind can detach its listener after the fragment's
   * own fields have already been nulled.
   */
  private View view7f09008a;

  private View view7f090087;

  /**
   * The exact watcher instance is kept because removeTextChangedListener only removes the same
   * object that was added.
   */
  private TextWatcher view7f090087TextWatcher;

  private View view7f090088;

  private TextWatcher view7f090088TextWatcher;

  private View view7f090085;

  private TextWatcher view7f090085TextWatcher;

  private View view7f090086;

  private TextWatcher view7f090086TextWatcher;

  private View view7f090089;

  private TextWatcher view7f090089TextWatcher;

  private View view7f09008b;

  /**
   * The source hierarchy must contain all eight ids with matching widget types; otherwise the
   * lookup or cast fails, and the description string names the field or method involved.
   */
  public ApplyReboundFragment_ViewBinding(final ApplyReboundFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apply_rebound_iv_back, "field 'applyReboundIvBack' and method 'onViewClicked'");
    target.applyReboundIvBack = Utils.castView(view, R.id.apply_rebound_iv_back, "field 'applyReboundIvBack'", ImageView.class);
    view7f09008a = view;
    // The debouncing listener drops a click that arrives before an earlier one has been processed,
    // so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can tell the back button from the
        // confirm button by its id.
        target.onViewClicked(p0);
      }
    });
    // The title is only assigned to the fragment and gets no listener, so it has no private field
    // here and unbind has nothing to detach for it.
    target.applyReboundTvTitle = Utils.findRequiredViewAsType(source, R.id.apply_rebound_tv_title, "field 'applyReboundTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_rebound_et_name, "field 'applyReboundEtName' and method 'onNameChange'");
    target.applyReboundEtName = Utils.castView(view, R.id.apply_rebound_et_name, "field 'applyReboundEtName'", EditText.class);
    view7f090087 = view;
    view7f090087TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The handler runs on every edit, before afterTextChanged; castParam casts the text to
        // Editable, which succeeds for EditText content, so the handler receives the field's live
        // buffer.
        target.onNameChange(Utils.castParam(p0, "onTextChanged", 0, "onNameChange", 0, Editable.class));
      }

      // Only onTextChanged is forwarded; this callback and afterTextChanged do nothing.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090087TextWatcher);
    view = Utils.findRequiredView(source, R.id.apply_rebound_et_phone, "field 'applyReboundEtPhone' and method 'onPhoneChange'");
    target.applyReboundEtPhone = Utils.castView(view, R.id.apply_rebound_et_phone, "field 'applyReboundEtPhone'", EditText.class);
    view7f090088 = view;
    view7f090088TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same forwarding as the name field, sent to the phone handler.
        target.onPhoneChange(Utils.castParam(p0, "onTextChanged", 0, "onPhoneChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090088TextWatcher);
    view = Utils.findRequiredView(source, R.id.apply_rebound_et_account, "field 'applyReboundEtAccount' and method 'onAccountChange'");
    target.applyReboundEtAccount = Utils.castView(view, R.id.apply_rebound_et_account, "field 'applyReboundEtAccount'", EditText.class);
    view7f090085 = view;
    view7f090085TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same forwarding, sent to the account handler.
        target.onAccountChange(Utils.castParam(p0, "onTextChanged", 0, "onAccountChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090085TextWatcher);
    view = Utils.findRequiredView(source, R.id.apply_rebound_et_money, "field 'applyReboundEtMoney' and method 'onMoneyChange'");
    target.applyReboundEtMoney = Utils.castView(view, R.id.apply_rebound_et_money, "field 'applyReboundEtMoney'", EditText.class);
    view7f090086 = view;
    view7f090086TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same forwarding, sent to the money handler.
        target.onMoneyChange(Utils.castParam(p0, "onTextChanged", 0, "onMoneyChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090086TextWatcher);
    view = Utils.findRequiredView(source, R.id.apply_rebound_et_reason, "field 'applyReboundEtReason' and method 'onReasonChange'");
    target.applyReboundEtReason = Utils.castView(view, R.id.apply_rebound_et_reason, "field 'applyReboundEtReason'", EditText.class);
    view7f090089 = view;
    view7f090089TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Same forwarding, sent to the reason handler.
        target.onReasonChange(Utils.castParam(p0, "onTextChanged", 0, "onReasonChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090089TextWatcher);
    view = Utils.findRequiredView(source, R.id.apply_rebound_tv_sure, "field 'applyReboundTvSure' and method 'onViewClicked'");
    target.applyReboundTvSure = Utils.castView(view, R.id.apply_rebound_tv_sure, "field 'applyReboundTvSure'", TextView.class);
    view7f09008b = view;
    // Confirm clicks reach the same handler as back clicks, and the same debounce applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyReboundFragment target = this.target;
    // A second call finds target null and throws instead of trying to detach listeners that were
    // already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call fails the check above.
    this.target = null;

    // Nulling these fields lets the fragment drop its references to the views and outlive its
    // destroyed view hierarchy.
    target.applyReboundIvBack = null;
    target.applyReboundTvTitle = null;
    target.applyReboundEtName = null;
    target.applyReboundEtPhone = null;
    target.applyReboundEtAccount = null;
    target.applyReboundEtMoney = null;
    target.applyReboundEtReason = null;
    target.applyReboundTvSure = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from the view.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    ((TextView) view7f090087).removeTextChangedListener(view7f090087TextWatcher);
    // The watcher has already been removed from its field by the line above; only now are the
    // references dropped.
    view7f090087TextWatcher = null;
    view7f090087 = null;
    ((TextView) view7f090088).removeTextChangedListener(view7f090088TextWatcher);
    view7f090088TextWatcher = null;
    view7f090088 = null;
    ((TextView) view7f090085).removeTextChangedListener(view7f090085TextWatcher);
    view7f090085TextWatcher = null;
    view7f090085 = null;
    ((TextView) view7f090086).removeTextChangedListener(view7f090086TextWatcher);
    view7f090086TextWatcher = null;
    view7f090086 = null;
    ((TextView) view7f090089).removeTextChangedListener(view7f090089TextWatcher);
    view7f090089TextWatcher = null;
    view7f090089 = null;
    // The confirm button is detached the same way as the back button, which completes the reverse
    // of every listener the constructor attached.
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
  }
}
