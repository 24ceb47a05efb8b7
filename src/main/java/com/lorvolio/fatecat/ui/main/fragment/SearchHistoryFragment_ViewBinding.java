/*
 * Binds SearchHistoryFragment's tag list and delete icon to the layout and sends debounced
 * delete-icon clicks to the fragment's no-argument onViewClicked. unbind clears both fields,
 * removes the listener, and throws if called a second time.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  /**
   * Kept apart from target.searchHisIvDel so the listener can still be removed after that field is
   * nulled.
   */
  private View ivDelView;

  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    target.searchHisRv = Utils.findRequiredViewAsType(source, R.id.search_his_rv, "field 'searchHisRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_his_iv_del, "field 'searchHisIvDel' and method 'onViewClicked'");
    target.searchHisIvDel = Utils.castView(view, R.id.search_his_iv_del, "field 'searchHisIvDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no view, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchHisRv = null;
    target.searchHisIvDel = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
