/*
 * Connects MsgActivity's five badge fields and six clickable views to its layout, and undoes both
 * on unbind. Each clickable view gets a listener that forwards to onViewClicked, and the view is
 * kept in a field so unbind can detach that listener.
 */
package com.lorvolio.fatecat.ui.main.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class MsgActivity_ViewBinding implements Unbinder {
  private MsgActivity target;

  /**
   * Each of these six fields holds one clickable view, kept only so unbind can remove its listener
   * and drop the reference.
   */
  private View view7f09024a;

  private View view7f090335;

  private View view7f090337;

  private View view7f090336;

  private View view7f090334;

  private View view7f090338;

  /**
   * Used by ButterKnife.bind(this) in onCreate. The window's decor view is the root searched for
   * every id.
   */
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgActivity_ViewBinding(final MsgActivity target, View source) {
    this.target = target;

    View view;
    // Throws if an id is absent or the view is not a TextView; the quoted name appears in that
    // error.
    target.mTvTipComment = Utils.findRequiredViewAsType(source, R.id.tv_tip_comment, "field 'mTvTipComment'", TextView.class);
    target.mTvTipLike = Utils.findRequiredViewAsType(source, R.id.tv_tip_like, "field 'mTvTipLike'", TextView.class);
    target.mTvTipGift = Utils.findRequiredViewAsType(source, R.id.tv_tip_gift, "field 'mTvTipGift'", TextView.class);
    target.mTvTipCollect = Utils.findRequiredViewAsType(source, R.id.tv_tip_collect, "field 'mTvTipCollect'", TextView.class);
    target.mTvTipNotice = Utils.findRequiredViewAsType(source, R.id.tv_tip_notice, "field 'mTvTipNotice'", TextView.class);
    // The local view is reused for each lookup, and its value is saved to a field before the next
    // one.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09024a = view;
    // DebouncingOnClickListener ignores clicks that come right after an accepted one, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_comment, "method 'onViewClicked'");
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_like, "method 'onViewClicked'");
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_gift, "method 'onViewClicked'");
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_collect, "method 'onViewClicked'");
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg_notice, "method 'onViewClicked'");
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTipComment = null;
    target.mTvTipLike = null;
    target.mTvTipGift = null;
    target.mTvTipCollect = null;
    target.mTvTipNotice = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
  }
}
