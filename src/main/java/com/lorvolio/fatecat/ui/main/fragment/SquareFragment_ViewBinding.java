/*
 * Binds SquareFragment's four annotated view fields to views in the inflated layout, and sends
 * clicks on the search bar and marquee to onViewClicked. unbind undoes this: it clears the fields
 * and both click listeners, and may be called only once.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  private View squareLlSearchView;

  private View squareUmrSearchView;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    target.homeSquareRv = Utils.findRequiredViewAsType(source, R.id.home_square_rv, "field 'homeSquareRv'", RecyclerView.class);
    // One lookup serves as both the field value and the click target. The view is kept so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.square_ll_search, "field 'squareLlSearch' and method 'onViewClicked'");
    target.squareLlSearch = Utils.castView(view, R.id.square_ll_search, "field 'squareLlSearch'", LinearLayout.class);
    squareLlSearchView = view;
    // ButterKnife's debouncing listener drops a click that follows another one too quickly, before
    // onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.squareIndexSrl = Utils.findRequiredViewAsType(source, R.id.square_index_srl, "field 'squareIndexSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.square_umr_search, "field 'squareUmrSearch' and method 'onViewClicked'");
    target.squareUmrSearch = Utils.castView(view, R.id.square_umr_search, "field 'squareUmrSearch'", UPMarqueeView.class);
    squareUmrSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSquareRv = null;
    target.squareLlSearch = null;
    target.squareIndexSrl = null;
    target.squareUmrSearch = null;

    // Removing the listeners releases their references to the fragment held by the views.
    squareLlSearchView.setOnClickListener(null);
    squareLlSearchView = null;
    squareUmrSearchView.setOnClickListener(null);
    squareUmrSearchView = null;
  }
}
