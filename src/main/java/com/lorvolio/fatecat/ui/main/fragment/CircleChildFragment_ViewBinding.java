/*
 * Fills CircleChildFragment's three view fields from the inflated layout by id, failing if a view
 * is missing or of the wrong type, and sets them back to null on unbind.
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

public class CircleChildFragment_ViewBinding implements Unbinder {
  private CircleChildFragment target;

  @UiThread
  public CircleChildFragment_ViewBinding(CircleChildFragment target, View source) {
    this.target = target;

    target.circleChildRv = Utils.findRequiredViewAsType(source, R.id.circle_child_rv, "field 'circleChildRv'", RecyclerView.class);
    target.circleChildSrl = Utils.findRequiredViewAsType(source, R.id.circle_child_srl, "field 'circleChildSrl'", SmartRefreshLayout.class);
    target.circleChildLlNone = Utils.findRequiredViewAsType(source, R.id.circle_child_ll_none, "field 'circleChildLlNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleChildFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleChildRv = null;
    target.circleChildSrl = null;
    target.circleChildLlNone = null;
  }
}
