/*
 * Binds Match22Dialog's view fields to the views of an inflated layout and wires up its click
 * handler. The constructor looks up each id in source, casts the view to the field's type and
 * stores it in target. For the cancel, confirm and chat views, it also keeps its own reference and
 * installs a debouncing listener that forwards to onViewClicked. unbind undoes all of this: it
 * nulls the fields, detaches the three listeners, clears its own references and refuses a second
 * call.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvolio.fatecat.R;
import com.newcaoguo.easyrollingnumber.view.ScrollingDigitalAnimation;

public class Match22Dialog_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to detect a repeat call.
   */
  private Match22Dialog target;

  /**
   * Kept, together with the two below, so unbind can still detach the listener after target's
   * field is cleared.
   */
  private View mTvDialogCancelView;

  private View mTvDialogConfirmView;

  private View mTvChatView;

  public Match22Dialog_ViewBinding(final Match22Dialog target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onViewClicked'");
    target.mTvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'", TextView.class);
    mTvDialogCancelView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so onViewClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the tapped view; onViewClicked chooses its action from the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm' and method 'onViewClicked'");
    target.mTvDialogConfirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm'", TextView.class);
    mTvDialogConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.iv_dialog_match, "field 'mAnimationView'", LottieAnimationView.class);
    target.mIvDialogUser1 = Utils.findRequiredViewAsType(source, R.id.iv_dialog_user1, "field 'mIvDialogUser1'", ImageView.class);
    target.mIvDialogUser2 = Utils.findRequiredViewAsType(source, R.id.iv_dialog_user2, "field 'mIvDialogUser2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onViewClicked'");
    target.mTvChat = Utils.castView(view, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    mTvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'mTvUserName1'", TextView.class);
    target.mTvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'mTvUserName2'", TextView.class);
    target.mTvRun = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'mTvRun'", ScrollingDigitalAnimation.class);
    target.mLlTopNum = Utils.findRequiredViewAsType(source, R.id.ll_top_num, "field 'mLlTopNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Match22Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mTvDialogCancel = null;
    target.mTvDialogConfirm = null;
    target.mAnimationView = null;
    target.mIvDialogUser1 = null;
    target.mIvDialogUser2 = null;
    target.mTvChat = null;
    target.mTvUserName1 = null;
    target.mTvUserName2 = null;
    target.mTvRun = null;
    target.mLlTopNum = null;

    // Removing the listener drops its hold on target.
    mTvDialogCancelView.setOnClickListener(null);
    mTvDialogCancelView = null;
    mTvDialogConfirmView.setOnClickListener(null);
    mTvDialogConfirmView = null;
    mTvChatView.setOnClickListener(null);
    mTvChatView = null;
  }
}
