/*
 * Binds the title, the list and the refresh layout to FlowersRecordFragment's fields and sends
 * back-button clicks to its onViewClicked. The back button view is held only here so that unbind
 * can remove its listener. unbind clears the fields and throws if it is called twice.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlowersRecordFragment_ViewBinding implements Unbinder {
  private FlowersRecordFragment target;

  private View ivBackView;

  public FlowersRecordFragment_ViewBinding(final FlowersRecordFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // Like the other lookups, this throws if the ID is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FlowersRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.mSmartRefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
