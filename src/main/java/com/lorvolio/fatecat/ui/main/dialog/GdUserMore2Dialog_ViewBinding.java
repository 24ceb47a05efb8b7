/*
 * Wires a GdUserMore2Dialog to its inflated layout. The constructor looks up each required view by
 * id and stores it in the dialog's fields. Clicks on four views go to the dialog's single
 * onViewClicked(View) handler, which must tell them apart by view id. This object also keeps those
 * four clickable views in its own fields so unbind() can detach their listeners later. unbind()
 * reverses all of this once: it clears the dialog's view fields, removes the listeners and drops
 * its references, and a second call throws.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GdUserMore2Dialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind() sets it to null, which is what makes a repeat unbind fail.
   */
  private GdUserMore2Dialog target;

  /**
   * Held here only so unbind can remove this view's listener after the dialog's own field has been
   * nulled.
   */
  private View llDialogTipOffView;

  private View llDialogBlackView;

  private View tvDialogCancelView;

  private View llDialogLikeView;

  /**
   * Must run on the UI thread. Each lookup throws if its id is absent from source, and the quoted
   * text names the field or method in the error message.
   */
  @UiThread
  public GdUserMore2Dialog_ViewBinding(final GdUserMore2Dialog target, View source) {
    this.target = target;

    View view;
    target.mLlBlack = Utils.findRequiredView(source, R.id.ll_black, "field 'mLlBlack'");
    target.mLlTipOff = Utils.findRequiredView(source, R.id.ll_tip_off, "field 'mLlTipOff'");
    // Looked up once as a plain View and then cast for the typed field, so the same object serves
    // both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_dialog_tip_off, "field 'mLlDialogTipOff' and method 'onViewClicked'");
    target.mLlDialogTipOff = Utils.castView(view, R.id.ll_dialog_tip_off, "field 'mLlDialogTipOff'", LinearLayout.class);
    llDialogTipOffView = view;
    // The debounced listener forwards the clicked view itself, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_black, "field 'mLlDialogBlack' and method 'onViewClicked'");
    target.mLlDialogBlack = Utils.castView(view, R.id.ll_dialog_black, "field 'mLlDialogBlack'", LinearLayout.class);
    llDialogBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that get no listener are looked up and typed in a single step.
    target.mTvDialogTip = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tip, "field 'mTvDialogTip'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLlDialogTip = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tip, "field 'mLlDialogTip'", LinearLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onViewClicked'");
    target.mTvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'", TextView.class);
    tvDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlLike is a plain View with no listener; only the ll_dialog_like container below receives
    // clicks.
    target.mLlLike = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike'");
    target.mIvMatch = Utils.findRequiredViewAsType(source, R.id.iv_match, "field 'mIvMatch'", ImageView.class);
    target.mTvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'mTvMatch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dialog_like, "field 'mLlDialogLike' and method 'onViewClicked'");
    target.mLlDialogLike = Utils.castView(view, R.id.ll_dialog_like, "field 'mLlDialogLike'", LinearLayout.class);
    llDialogLikeView = view;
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
    GdUserMore2Dialog target = this.target;
    // Copying target to a local and nulling the field before clearing means a second unbind hits
    // this check instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBlack = null;
    target.mLlTipOff = null;
    target.mLlDialogTipOff = null;
    target.mLlDialogBlack = null;
    target.mTvDialogTip = null;
    target.mFlowLayout = null;
    target.mLlDialogTip = null;
    target.mViewLine = null;
    target.mTvDialogCancel = null;
    target.mLlLike = null;
    target.mIvMatch = null;
    target.mTvMatch = null;
    target.mLlDialogLike = null;

    // Listeners are removed after the dialog fields are cleared; this still works because the four
    // views are held here.
    llDialogTipOffView.setOnClickListener(null);
    llDialogTipOffView = null;
    llDialogBlackView.setOnClickListener(null);
    llDialogBlackView = null;
    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
    llDialogLikeView.setOnClickListener(null);
    llDialogLikeView = null;
  }
}
