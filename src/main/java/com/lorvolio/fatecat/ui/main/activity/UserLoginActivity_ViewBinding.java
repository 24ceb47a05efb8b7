/*
 * Wires the login screen's close icon, mobile and code input fields, and send-code and login
 * buttons to the activity's fields and handlers, following ButterKnife's Unbinder contract. The
 * constructor finds each view, stores it on the target, and keeps a private reference to it plus
 * any listener it attaches. unbind later uses those references to detach the listeners and null
 * both sides. Bind once the layout is set, and call unbind only once, because a second call
 * throws.
 */
package com.lorvolio.fatecat.ui.main.activity;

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

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  private View ivCloseViewRef;

  private TextWatcher mobileTextWatcher;

  private View mobileViewRef;

  private TextWatcher verifyTextWatcher;

  private View verifyViewRef;

  private View sendCodeViewRef;

  private View loginViewRef;

  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.user_login_iv_close, "field 'userLoginIvClose' and method 'onViewClicked'");
    target.userLoginIvClose = Utils.castView(view, R.id.user_login_iv_close, "field 'userLoginIvClose'", ImageView.class);
    // The view is kept here so unbind can still clear its listener after the target field has been
    // nulled.
    ivCloseViewRef = view;
    // ButterKnife's debouncing listener swallows rapid repeat clicks, so a double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The close, send-code and login views all route to this one handler, which must tell them
        // apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_et_mobile, "field 'loginUserEtMobile' and method 'onAfterTextChanged'");
    target.loginUserEtMobile = Utils.castView(view, R.id.login_user_et_mobile, "field 'loginUserEtMobile'", EditText.class);
    mobileViewRef = view;
    // The watcher is kept in a field because removeTextChangedListener needs the same instance
    // that was added.
    mobileTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change callback forwards; the other two are left empty.
        target.onAfterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(mobileTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_user_et_verify, "field 'loginUserEtVerify' and method 'onAfterPTextChanged'");
    target.loginUserEtVerify = Utils.castView(view, R.id.login_user_et_verify, "field 'loginUserEtVerify'", EditText.class);
    verifyViewRef = view;
    verifyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2,
          int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Code-field edits go to a separate handler from mobile-field edits.
        target.onAfterPTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(verifyTextWatcher);
    view = Utils.findRequiredView(source, R.id.login_user_tv_verify, "field 'loginUserTvVerify' and method 'onViewClicked'");
    target.loginUserTvVerify = Utils.castView(view, R.id.login_user_tv_verify, "field 'loginUserTvVerify'", TextView.class);
    sendCodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_user_tv_login, "field 'loginUserTvLogin' and method 'onViewClicked'");
    target.loginUserTvLogin = Utils.castView(view, R.id.login_user_tv_login, "field 'loginUserTvLogin'", TextView.class);
    loginViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userLoginIvClose = null;
    target.loginUserEtMobile = null;
    target.loginUserEtVerify = null;
    target.loginUserTvVerify = null;
    target.loginUserTvLogin = null;

    // Detaching listeners stops the views from calling back into an activity whose fields are now
    // null.
    ivCloseViewRef.setOnClickListener(null);
    ivCloseViewRef = null;
    ((TextView) mobileViewRef).removeTextChangedListener(mobileTextWatcher);
    mobileTextWatcher = null;
    mobileViewRef = null;
    ((TextView) verifyViewRef).removeTextChangedListener(verifyTextWatcher);
    verifyTextWatcher = null;
    verifyViewRef = null;
    sendCodeViewRef.setOnClickListener(null);
    sendCodeViewRef = null;
    loginViewRef.setOnClickListener(null);
    loginViewRef = null;
  }
}
