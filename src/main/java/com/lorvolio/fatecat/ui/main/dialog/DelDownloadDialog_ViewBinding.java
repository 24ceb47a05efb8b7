/*
 * Connects a DelDownloadDialog to its inflated layout. The constructor finds the cancel and order
 * text views, stores them in the dialog's fields, and sends clicks on both to the dialog's single
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class DelDownloadDialog_ViewBinding implements Unbinder {
  private DelDownloadDialog target;

  /**
   * Holds the cancel view so unbind can remove its click listener; view7f090110 does the same for
   * the order view.
   */
  private View view7f09010f;

  private View view7f090110;

  public DelDownloadDialog_ViewBinding(DelDownloadDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field
    // and method so the error says which binding broke.
    view = Utils.findRequiredView(source, R.id.del_download_tv_cancel, "field 'delDownloadTvCancel' and method 'onViewClicked'");
    target.delDownloadTvCancel = Utils.castView(view, R.id.del_download_tv_cancel, "field 'delDownloadTvCancel'", TextView.class);
    view7f09010f = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_download_tv_order, "field 'delDownloadTvOrder' and method 'onViewClicked'");
    target.delDownloadTvOrder = Utils.castView(view, R.id.del_download_tv_order, "field 'delDownloadTvOrder'", TextView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DelDownloadDialog target = this.target;
    // Throws on a second unbind instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delDownloadTvCancel = null;
    target.delDownloadTvOrder = null;

    // Removing the listeners means the views no longer reference the anonymous listeners, which
    // capture the dialog.
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
  }
}
