/*
 * Wires a PwdFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and hooks the close row and the cancel text to the
 * fragment's onViewClicked through debouncing click listeners. unbind undoes that work by clearing
 * the fragment fields and detaching both listeners, and it can be called only once per binding.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.view.PasswordView;

public class PwdFragment_ViewBinding implements Unbinder {
  private PwdFragment target;

  /**
   * Kept only so unbind can detach the click listener; the same view also sits in target.mLlClose,
   * which unbind nulls separately.
   */
  private View llCloseView;

  private View tvCancelView;

  public PwdFragment_ViewBinding(final PwdFragment target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // layout mismatch fails as soon as the fragment binds.
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mLlOpen = Utils.findRequiredViewAsType(source, R.id.ll_open, "field 'mLlOpen'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'mLlClose' and method 'onViewClicked'");
    target.mLlClose = Utils.castView(view, R.id.ll_close, "field 'mLlClose'", LinearLayout.class);
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'mPwdView'", PasswordView.class);
    // The cancel text is bound only for its click and gets no field on the fragment, so
    // tvCancelView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    PwdFragment target = this.target;
    // Clearing target below marks the binding as spent, so a second unbind finds null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBg = null;
    target.mTvTitle = null;
    target.mTvHint = null;
    target.mLlOpen = null;
    target.mLlClose = null;
    target.mPwdView = null;

    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
