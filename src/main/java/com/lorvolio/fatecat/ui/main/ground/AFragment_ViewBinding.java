/*
 * Fills AFragment's recycler view, two text views and refresh layout fields from the source view,
 * looking each one up by id. Each lookup is required, so a missing view or a view of the wrong
 * type fails when the binding is created. unbind sets those four fields back to null.
 */
package com.lorvolio.fatecat.ui.main.ground;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AFragment_ViewBinding implements Unbinder {
  private AFragment target;

  @UiThread
  public AFragment_ViewBinding(AFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNoMatch = Utils.findRequiredViewAsType(source, R.id.tv_no_match, "field 'mTvNoMatch'", TextView.class);
    target.mTvNoMatchTip = Utils.findRequiredViewAsType(source, R.id.tv_no_match_tip, "field 'mTvNoMatchTip'", TextView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call throws an exception instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvNoMatch = null;
    target.mTvNoMatchTip = null;
    target.mSmartRefresh = null;
  }
}
