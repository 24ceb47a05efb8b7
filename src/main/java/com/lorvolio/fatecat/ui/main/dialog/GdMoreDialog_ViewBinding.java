/*
 * Connects GdMoreDialog's view fields and its single click handler to the inflated layout. The
 * constructor looks up each id under source, casts views where a field has a specific type, and
 * gives the five clickable rows a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses this: it nulls the target's fields and detaches the listeners. The binding keeps its
 * own references to the clickable views, because the target's fields are already null by the time
 * their listeners are removed.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GdMoreDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; set to null by unbind, which also marks the binding as cleared.
   */
  private GdMoreDialog target;

  private View dialogLikeView;

  private View dialogUnlikeView;

  private View dialogTipOffView;

  private View tvDialogCancelView;

  private View dialogUnFollowView;

  /**
   * findRequiredView throws if an id is missing under source, so the layout must contain every id
   * used here; the quoted text names the field in that error.
   */
  public GdMoreDialog_ViewBinding(final GdMoreDialog target, View source) {
    this.target = target;

    View view;
    target.mLlLike = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike'");
    target.mLlUnlike = Utils.findRequiredView(source, R.id.ll_unlike, "field 'mLlUnlike'");
    target.mLlTipOff = Utils.findRequiredView(source, R.id.ll_tip_off, "field 'mLlTipOff'");
    target.mTvDialogTip = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tip, "field 'mTvDialogTip'", TextView.class);
    target.mLlDialogTip = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tip, "field 'mLlDialogTip'", LinearLayout.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // Each clickable row is looked up once, cast for its field, kept in a local field, and given a
    // listener; DebouncingOnClickListener filters out rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.ll_dialog_like, "field 'mLlDialogLike' and method 'onViewClicked'");
    target.mLlDialogLike = Utils.castView(view, R.id.ll_dialog_like, "field 'mLlDialogLike'", LinearLayout.class);
    dialogLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_unlike, "field 'mLlDialogUnlike' and method 'onViewClicked'");
    target.mLlDialogUnlike = Utils.castView(view, R.id.ll_dialog_unlike, "field 'mLlDialogUnlike'", LinearLayout.class);
    dialogUnlikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_tip_off, "field 'mLlDialogTipOff' and method 'onViewClicked'");
    target.mLlDialogTipOff = Utils.castView(view, R.id.ll_dialog_tip_off, "field 'mLlDialogTipOff'", LinearLayout.class);
    dialogTipOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onViewClicked'");
    target.mTvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'", TextView.class);
    tvDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_un_follow, "field 'mLlDialogUnFollow' and method 'onViewClicked'");
    target.mLlDialogUnFollow = Utils.castView(view, R.id.ll_dialog_un_follow, "field 'mLlDialogUnFollow'", LinearLayout.class);
    dialogUnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain View field needs no cast, so findRequiredView alone is enough.
    target.mViewUnFollow = Utils.findRequiredView(source, R.id.view_un_follow, "field 'mViewUnFollow'");
  }

  /**
   * Copies target to a local and nulls the field before clearing, so a second call fails the null
   * check and throws.
   */
  @Override
  public void unbind() {
    GdMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlLike = null;
    target.mLlUnlike = null;
    target.mLlTipOff = null;
    target.mTvDialogTip = null;
    target.mLlDialogTip = null;
    target.mFlowLayout = null;
    target.mViewLine = null;
    target.mLlDialogLike = null;
    target.mLlDialogUnlike = null;
    target.mLlDialogTipOff = null;
    target.mTvDialogCancel = null;
    target.mLlDialogUnFollow = null;
    target.mViewUnFollow = null;

    // Listeners are removed through the kept references, since the target's own fields were nulled
    // just above.
    dialogLikeView.setOnClickListener(null);
    dialogLikeView = null;
    dialogUnlikeView.setOnClickListener(null);
    dialogUnlikeView = null;
    dialogTipOffView.setOnClickListener(null);
    dialogTipOffView = null;
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
    dialogUnFollowView.setOnClickListener(null);
    dialogUnFollowView = null;
  }
}
