/*
 * Binds GdInfoMoreDialog's eleven view fields to its layout. Four of them, the report, block,
 * cancel and follow rows, also get a debounced click listener that calls onViewClicked. Each of
 * those four views is also kept in view7f09030b or one of the three fields like it, so unbind can
 * remove its listener. unbind then nulls every field and listener, and a second call throws.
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

public class GdInfoMoreDialog_ViewBinding implements Unbinder {
  private GdInfoMoreDialog target;

  /**
   * Keeps the report row; view7f090306 keeps the block row, view7f0905d7 the cancel text and
   * view7f090309 the follow row, each for unbind.
   */
  private View view7f09030b;

  private View view7f090306;

  private View view7f0905d7;

  private View view7f090309;

  public GdInfoMoreDialog_ViewBinding(GdInfoMoreDialog target, View source) {
    this.target = target;

    View view;
    // These fields are plain View, so findRequiredView only checks that the id exists, not its
    // type.
    target.mLlBlack = Utils.findRequiredView(source, R.id.ll_black, "field 'mLlBlack'");
    target.mLlTipOff = Utils.findRequiredView(source, R.id.ll_tip_off, "field 'mLlTipOff'");
    // One lookup serves both the field and the click method. castView then fails unless the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_dialog_tip_off, "field 'mLlDialogTipOff' and method 'onViewClicked'");
    target.mLlDialogTipOff = Utils.castView(view, R.id.ll_dialog_tip_off, "field 'mLlDialogTipOff'", LinearLayout.class);
    view7f09030b = view;
    // The debounced listener drops a repeat click that comes before the first is handled, so
    // onViewClicked runs once for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dialog_black, "field 'mLlDialogBlack' and method 'onViewClicked'");
    target.mLlDialogBlack = Utils.castView(view, R.id.ll_dialog_black, "field 'mLlDialogBlack'", LinearLayout.class);
    view7f090306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only shown, hidden or filled, not clicked, are looked up and type-checked in
    // one call.
    target.mTvDialogTip = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tip, "field 'mTvDialogTip'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLlDialogTip = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tip, "field 'mLlDialogTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'mTvDialogCancel' and method 'onViewClicked'");
    target.mTvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'mTvDialogCancel'", TextView.class);
    view7f0905d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLlLike = Utils.findRequiredView(source, R.id.ll_like, "field 'mLlLike'");
    // The follow row is wired last; all four clickable rows share the same onViewClicked, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_dialog_like, "field 'mLlDialogLike' and method 'onViewClicked'");
    target.mLlDialogLike = Utils.castView(view, R.id.ll_dialog_like, "field 'mLlDialogLike'", LinearLayout.class);
    view7f090309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GdInfoMoreDialog target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven fields, so any dialog code that runs after onDestroyView sees null views.
    target.mLlBlack = null;
    target.mLlTipOff = null;
    target.mLlDialogTipOff = null;
    target.mLlDialogBlack = null;
    target.mTvDialogTip = null;
    target.mFlowLayout = null;
    target.mLlDialogTip = null;
    target.mTvDialogCancel = null;
    target.mViewLine = null;
    target.mLlLike = null;
    target.mLlDialogLike = null;

    // Removing each listener means the view no longer references the anonymous listener or,
    // through it, the dialog.
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f090306.setOnClickListener(null);
    view7f090306 = null;
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f090309.setOnClickListener(null);
    view7f090309 = null;
  }
}
