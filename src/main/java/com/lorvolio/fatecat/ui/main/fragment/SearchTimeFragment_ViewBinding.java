/*
 * Connects a SearchTimeFragment to its result list, which it looks up by id in source and which
 * must be a RecyclerView. unbind clears that field exactly once.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class SearchTimeFragment_ViewBinding implements Unbinder {
  private SearchTimeFragment target;

  @UiThread
  public SearchTimeFragment_ViewBinding(SearchTimeFragment target, View source) {
    this.target = target;

    target.searchTimeRv = Utils.findRequiredViewAsType(source, R.id.search_time_rv, "field 'searchTimeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTimeFragment target = this.target;
    // A second call to unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTimeRv = null;
  }
}
