/*
 * Binds MsgAFragment's list and refresh-layout fields to views found by id under the given root,
 * and sets them back to null on unbind. findRequiredViewAsType throws if an id is missing or the
 * view has another type, and its error names the quoted field.
 */
package com.lorvolio.fatecat.ui.main.msg;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgAFragment_ViewBinding implements Unbinder {
  private MsgAFragment target;

  /**
   * Reached through ButterKnife.bind(this, view) in the fragment's onCreateView.
   */
  public MsgAFragment_ViewBinding(MsgAFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MsgAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of passing silently.
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
  }
}
