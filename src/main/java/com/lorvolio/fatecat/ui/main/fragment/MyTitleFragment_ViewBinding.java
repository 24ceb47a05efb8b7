/*
 * Connects MyTitleFragment to its inflated layout: it looks up each required view by id, assigns
 * it to the fragment's field, and routes clicks on tv_title and iv_back to onViewClicked. unbind
 * reverses this by clearing the fields and click listeners, and a second call throws.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class MyTitleFragment_ViewBinding implements Unbinder {
  private MyTitleFragment target;

  /**
   * The clicked views are kept here only so unbind can detach their listeners.
   */
  private View tvTitleView;

  private View ivBackView;

  public MyTitleFragment_ViewBinding(final MyTitleFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for use in the error
    // when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // Debounced listeners collapse rapid repeat clicks before forwarding the view to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTitleFragment target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.tvBottomTip = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
