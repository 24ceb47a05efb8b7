/*
 * Connects ShowLibActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each view by ID and assigns the three fields. It then wires the back,
 * more and bottom-bar views so that every click on them lands in onViewClicked. The binding keeps
 * its own references to those three views so that unbind can detach their listeners later.
 */
package com.lorvolio.fatecat.ui.main.chat;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class ShowLibActivity_ViewBinding implements Unbinder {
  private ShowLibActivity target;

  private View llBottomView;

  private View ivBackView;

  private View ivTopMoreView;

  @UiThread
  public ShowLibActivity_ViewBinding(ShowLibActivity target) {
    // With no explicit root, the activity's decor view is used as the search root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowLibActivity_ViewBinding(final ShowLibActivity target, View source) {
    this.target = target;

    // The findRequired calls throw if the ID is absent from the layout or the view has a different
    // type. A layout change that drops one of these IDs therefore fails at bind time, not on first
    // use.
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    llBottomView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_more, "method 'onViewClicked'");
    ivTopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowLibActivity target = this.target;
    // A second call finds target already null and throws. This stops the bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mLlBottom = null;

    // Removing the listeners drops the views' references back to the activity.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivTopMoreView.setOnClickListener(null);
    ivTopMoreView = null;
  }
}
