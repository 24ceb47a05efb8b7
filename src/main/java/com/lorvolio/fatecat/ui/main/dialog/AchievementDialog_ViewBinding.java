/*
 * Binds AchievementDialog's four text views from the inflated dialog layout passed in as source.
 * Clicks on the cancel and confirm views are routed to onViewClicked. There is no single-argument
 * constructor, so binding always needs the source view. AchievementDialog supplies its inflated
 * layout for this. unbind clears the fields, detaches both listeners, and throws if it is called a
 * second time.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class AchievementDialog_ViewBinding implements Unbinder {
  private AchievementDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public AchievementDialog_ViewBinding(final AchievementDialog target, View source) {
    this.target = target;

    View view;
    // The message names the field and the method, so an error for a missing ID says which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'orderVipTvCancel' and method 'onViewClicked'");
    target.orderVipTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'orderVipTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'orderVipTvOrder' and method 'onViewClicked'");
    target.orderVipTvOrder = Utils.castView(view, R.id.tv_confirm, "field 'orderVipTvOrder'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and content views get no click listener; only their fields are set.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvTitle'", TextView.class);
    target.mTvDialogContent = Utils.findRequiredViewAsType(source, R.id.tv_dialog_content, "field 'mTvDialogContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderVipTvCancel = null;
    target.orderVipTvOrder = null;
    target.mTvTitle = null;
    target.mTvDialogContent = null;

    // Detaching the listeners drops their references back to the dialog object.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
