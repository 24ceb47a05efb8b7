/*
 * Fills RecordAFragment's list and refresh fields from the given root view, with no click
 * handling. unbind clears both fields and throws if called a second time.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordAFragment_ViewBinding implements Unbinder {
  private RecordAFragment target;

  /**
   * There is no window-based constructor; the caller supplies the root view to search.
   */
  public RecordAFragment_ViewBinding(RecordAFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecordAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
  }
}
