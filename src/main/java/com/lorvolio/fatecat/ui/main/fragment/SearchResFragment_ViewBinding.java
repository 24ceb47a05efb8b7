/*
 * Connects a SearchResFragment to its list, its empty-state layout and its refresh layout, which
 * it looks up by id in source. The lookup throws if a view is missing or has the wrong type.
 * unbind sets all three fields back to null.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResFragment_ViewBinding implements Unbinder {
  private SearchResFragment target;

  @UiThread
  public SearchResFragment_ViewBinding(SearchResFragment target, View source) {
    this.target = target;

    target.searchResRv = Utils.findRequiredViewAsType(source, R.id.search_res_rv, "field 'searchResRv'", RecyclerView.class);
    target.searchResRelNone = Utils.findRequiredViewAsType(source, R.id.search_res_rel_none, "field 'searchResRelNone'", LinearLayout.class);
    target.searchResSrl = Utils.findRequiredViewAsType(source, R.id.search_res_srl, "field 'searchResSrl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResFragment target = this.target;
    // Set to null on the line below, so a second call to unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchResRv = null;
    target.searchResRelNone = null;
    target.searchResSrl = null;
  }
}
