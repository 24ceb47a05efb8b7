/*
 * Binds GroundAFragment's recycler, refresh layout and sign-in row fields to views found in the
 * given root. Clicks on the sign-in row go to onViewClicked through a debouncing listener. All
 * lookups happen in the constructor; unbind clears the fields and the listener and can run only
 * once.
 */
package com.lorvolio.fatecat.ui.main.ground;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroundAFragment_ViewBinding implements Unbinder {
  private GroundAFragment target;

  private View view7f09035a;

  @UiThread
  public GroundAFragment_ViewBinding(final GroundAFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler. view7f09035a keeps that view so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'mLlSign' and method 'onViewClicked'");
    target.mLlSign = Utils.castView(view, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
    view7f09035a = view;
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
    GroundAFragment target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefresh = null;
    target.mLlSign = null;

    view7f09035a.setOnClickListener(null);
    view7f09035a = null;
  }
}
