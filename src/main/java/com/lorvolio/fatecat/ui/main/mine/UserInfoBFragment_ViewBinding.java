/*
 * Binds UserInfoBFragment's views. The constructor finds the three views in source, assigns them
 * to the fragment's fields and routes clicks on ll_quick_publish to onViewClicked. unbind nulls
 * those fields and removes the click listener.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserInfoBFragment_ViewBinding implements Unbinder {
  private UserInfoBFragment target;

  private View llQuickPublishView;

  /**
   * Each findRequired call throws if its id is missing from source, and the message names the
   * field.
   */
  public UserInfoBFragment_ViewBinding(final UserInfoBFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_quick_publish, "field 'mLlQuickPublish' and method 'onViewClicked'");
    target.mLlQuickPublish = Utils.castView(view, R.id.ll_quick_publish, "field 'mLlQuickPublish'", LinearLayout.class);
    llQuickPublishView = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so a rapid double tap
    // opens PublishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoBFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlQuickPublish = null;
    target.mSmartRefresh = null;

    llQuickPublishView.setOnClickListener(null);
    llQuickPublishView = null;
  }
}
