/*
 * Fills ChatAFragment's two view fields from the given root view by id and checks each view's
 * type. Utils.findRequiredViewAsType fails if a view is missing. unbind clears both fields and the
 * stored target, so a second unbind throws IllegalStateException.
 */
package com.lorvolio.fatecat.ui.main.chat;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatAFragment_ViewBinding implements Unbinder {
  private ChatAFragment target;

  public ChatAFragment_ViewBinding(ChatAFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChatAFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
  }
}
