/*
 * Binds a NoMatchSizeDialog to its inflated layout. The constructor fills four view fields and
 * sends clicks on the confirm text and the close icon to the dialog's onViewClicked. Both
 * clickable views are kept so that unbind() can clear their listeners. unbind() nulls the fields
 * and listeners and throws if called a second time.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class NoMatchSizeDialog_ViewBinding implements Unbinder {
  private NoMatchSizeDialog target;

  private View view2131296562;

  private View view2131297752;

  public NoMatchSizeDialog_ViewBinding(NoMatchSizeDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The confirm text is both a field and a click source, so it is found untyped, cast for the
    // field, then kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm' and method 'onViewClicked'");
    target.mTvDialogConfirm = Utils.castView(view, R.id.tv_dialog_confirm, "field 'mTvDialogConfirm'", TextView.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'mDialogClose' and method 'onViewClicked'");
    target.mDialogClose = Utils.castView(view, R.id.dialog_close, "field 'mDialogClose'", ImageView.class);
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoMatchSizeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a later call throws.
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvDialogConfirm = null;
    target.mDialogClose = null;

    // Removing the listeners drops their captured reference to the dialog.
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;
  }
}
