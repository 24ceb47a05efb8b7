/*
 * Wires MsgCollectActivity's views. The constructor finds the back button, the list and the
 * refresh layout under the given root and stores them in the activity's fields. It also attaches
 * click listeners that pass clicks on the back button and the list to onViewClicked. Those two
 * clicked views are kept here too, so unbind can detach their listeners as well as clear the
 * fields.
 */
package com.lorvolio.fatecat.ui.main.msg;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgCollectActivity_ViewBinding implements Unbinder {
  private MsgCollectActivity target;

  private View view7f09024a;

  private View view7f0904a6;

  @UiThread
  public MsgCollectActivity_ViewBinding(MsgCollectActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be in the
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCollectActivity_ViewBinding(final MsgCollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f09024a = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView' and method 'onViewClicked'");
    target.mRecyclerView = Utils.castView(view, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view7f0904a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCollectActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRecyclerView = null;
    target.mSmartRefresh = null;

    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f0904a6.setOnClickListener(null);
    view7f0904a6 = null;
  }
}
