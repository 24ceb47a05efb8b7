/*
 * Connects NewSettingFragment to its layout. The constructor looks up each view by id in source,
 * fills the fragment's four view fields, and gives nine views a click listener that forwards to
 * onViewClicked. Each clickable view is kept in its own field so that unbind can later detach its
 * listener and drop both these views and the fragment's fields. The constructor must run before
 * the fragment touches its views, and unbind may run only once.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.kyleduo.switchbutton.SwitchButton;

public class NewSettingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already undone.
   */
  private NewSettingFragment target;

  /**
   * Kept only so unbind can remove the listener from each clickable view.
   */
  private View ivBackView;
  private View llSetPhoneView;
  private View llSetBlackView;
  private View llSetYouthView;
  private View llStatementView;
  private View llAboutUsView;
  private View llFeedbackView;
  private View llRefundView;
  private View llPermissionView;

  public NewSettingFragment_ViewBinding(final NewSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks the id, so every id here must exist in the
    // layout; the message names the field and method it serves.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are only found and cast to the field type.
    target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchBtn'", SwitchButton.class);
    target.mTvYouthOpen = Utils.findRequiredViewAsType(source, R.id.tv_youth_open, "field 'mTvYouthOpen'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // The phone row has no field, only the click handler; each row below follows the same find,
    // keep and listen pattern.
    view = Utils.findRequiredView(source, R.id.ll_set_phone, "method 'onViewClicked'");
    llSetPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_black, "method 'onViewClicked'");
    llSetBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_youth, "method 'onViewClicked'");
    llSetYouthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_statement, "method 'onViewClicked'");
    llStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onViewClicked'");
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_permission, "method 'onViewClicked'");
    llPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewSettingFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as undone while the rest runs.
    this.target = null;

    // Nulls the fragment's view fields so it holds no views after unbinding.
    target.mIvBack = null;
    target.mSwitchBtn = null;
    target.mTvYouthOpen = null;
    target.mTvPhone = null;

    // Removes each listener so the views no longer call back into the fragment.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSetPhoneView.setOnClickListener(null);
    llSetPhoneView = null;
    llSetBlackView.setOnClickListener(null);
    llSetBlackView = null;
    llSetYouthView.setOnClickListener(null);
    llSetYouthView = null;
    llStatementView.setOnClickListener(null);
    llStatementView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    llPermissionView.setOnClickListener(null);
    llPermissionView = null;
  }
}
