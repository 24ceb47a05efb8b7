/*
 * Wires HobbyActivity's view fields and its two click handlers. It finds each view in the source
 * view, assigns the activity fields, and routes the send and back clicks to onViewClicked through
 * debouncing listeners. unbind clears the fields and detaches those listeners, and may run only
 * once.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HobbyActivity_ViewBinding implements Unbinder {
  private HobbyActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view7f09066b;

  private View view7f09024a;

  public HobbyActivity_ViewBinding(HobbyActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HobbyActivity_ViewBinding(final HobbyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the description string names the field in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onViewClicked'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    view7f09066b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mFlowLayoutS = Utils.findRequiredViewAsType(source, R.id.flowLayout_s, "field 'mFlowLayoutS'", TagFlowLayout.class);
    target.mTvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'mTvChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HobbyActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSend = null;
    target.mFlowLayout = null;
    target.mFlowLayoutS = null;
    target.mTvChoose = null;

    view7f09066b.setOnClickListener(null);
    view7f09066b = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
