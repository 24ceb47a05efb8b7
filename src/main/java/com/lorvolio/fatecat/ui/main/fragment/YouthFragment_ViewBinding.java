/*
 * Connects YouthFragment's recycler view and refresh layout fields to the views in its layout and
 * sends clicks on tv_setting to onViewClicked. The constructor sets up the links and the listener,
 * and unbind removes them so the fragment and the view no longer refer to each other.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YouthFragment_ViewBinding implements Unbinder {
  private YouthFragment target;

  /**
   * Stores the tv_setting view so unbind can remove its click listener later.
   */
  private View view7f09066e;

  @UiThread
  public YouthFragment_ViewBinding(final YouthFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    view7f09066e = view;
    // Repeated taps that come very quickly are ignored, so only the first one reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthFragment target = this.target;
    // A second unbind call throws an exception because target was already cleared by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mSmartRefresh = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbinding.
    view7f09066e.setOnClickListener(null);
    view7f09066e = null;
  }
}
