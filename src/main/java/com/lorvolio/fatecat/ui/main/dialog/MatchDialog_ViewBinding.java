/*
 * Connects a MatchDialog to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the dialog's fields. It also gives three of those views
 * (cancel, confirm and chat) click listeners that all forward to the dialog's onViewClicked.
 * unbind undoes both steps and may be called only once per binding.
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

public class MatchDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a later call detects that the binding was already cleared.
   */
  private MatchDialog target;

  /**
   * The three clickable views are kept here, apart from the dialog's typed fields, so unbind can
   * still remove their listeners.
   */
  private View tvDialogCancelView;

  private View tvDialogConfirmView;

  private View tvChatView;

  public MatchDialog_ViewBinding(MatchDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has another type, so a layout mismatch shows at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The view is looked up once as a plain View and then cast, so the same object can be stored
    // in the field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onViewClicked'");
    target.mTvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'", TextView.class);
    tvDialogCancelView = view;
    // The debouncing listener filters repeated taps in quick succession; the tapped view is passed
    // on so onViewClicked can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm' and method 'onViewClicked'");
    target.mTvDialogConfirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm'", TextView.class);
    tvDialogConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.iv_dialog_match, "field 'mAnimationView'", LottieAnimationView.class);
    target.mIvDialogUser1 = Utils.findRequiredViewAsType(source, R.id.iv_dialog_user1, "field 'mIvDialogUser1'", ImageView.class);
    target.mIvDialogUser2 = Utils.findRequiredViewAsType(source, R.id.iv_dialog_user2, "field 'mIvDialogUser2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'mTvChat' and method 'onViewClicked'");
    target.mTvChat = Utils.castView(view, R.id.tv_chat, "field 'mTvChat'", TextView.class);
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUserName1 = Utils.findRequiredViewAsType(source, R.id.tv_user_name1, "field 'mTvUserName1'", TextView.class);
    target.mTvUserName2 = Utils.findRequiredViewAsType(source, R.id.tv_user_name2, "field 'mTvUserName2'", TextView.class);
    target.mTvRun = Utils.findRequiredViewAsType(source, R.id.tv_run, "field 'mTvRun'", ScrollingDigitalAnimation.class);
    target.mLlTopNum = Utils.findRequiredViewAsType(source, R.id.ll_top_num, "field 'mLlTopNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchDialog target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // The anonymous listeners capture the dialog, so removing them stops these views from keeping
    // it reachable.
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
    tvDialogConfirmView.setOnClickListener(null);
    tvDialogConfirmView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
  }
}
