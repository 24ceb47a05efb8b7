/*
 * Looks up the list screen's RecyclerView and SmartRefreshLayout by id and assigns them to the
 * activity's fields, and unbind nulls those fields again. No listeners are attached, so only the
 * target needs to be held between bind and unbind.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoInfoListActivity_ViewBinding implements Unbinder {
  private VideoInfoListActivity target;

  public VideoInfoListActivity_ViewBinding(VideoInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoInfoListActivity_ViewBinding(VideoInfoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, throwing if the id is missing or the
    // view has another type.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VideoInfoListActivity target = this.target;
    // As with other unbinders, calling this twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSmartRefresh = null;
  }
}
