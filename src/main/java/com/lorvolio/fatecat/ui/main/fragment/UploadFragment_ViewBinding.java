/*
 * Connects an UploadFragment to its inflated layout. The constructor finds each required view in
 * source, casts it to the field's type and stores it on the fragment. It also wires two views to
 * the fragment's onViewClicked through debouncing listeners. unbind reverses all of this and may
 * run once per binding: a second call finds target null and throws IllegalStateException.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.view.DragView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UploadFragment_ViewBinding implements Unbinder {
  private UploadFragment target;

  /**
   * Holds the up view, which is both a field and a click target, so that unbind can remove its
   * listener.
   */
  private View view7f0906d5;

  private View view7f09024a;

  public UploadFragment_ViewBinding(final UploadFragment target, View source) {
    this.target = target;

    View view;
    target.uploadRv = Utils.findRequiredViewAsType(source, R.id.upload_rv, "field 'uploadRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.upload_iv_up, "field 'uploadIvUp' and method 'onViewClicked'");
    target.uploadIvUp = Utils.castView(view, R.id.upload_iv_up, "field 'uploadIvUp'", DragView.class);
    view7f0906d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.uploadIvBg = Utils.findRequiredViewAsType(source, R.id.upload_iv_bg, "field 'uploadIvBg'", ImageView.class);
    target.uploadSrl = Utils.findRequiredViewAsType(source, R.id.upload_srl, "field 'uploadSrl'", SmartRefreshLayout.class);
    target.uploadRelNone = Utils.findRequiredViewAsType(source, R.id.upload_rel_none, "field 'uploadRelNone'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is bound only for its click and has no fragment field, so the field assigned
    // next is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UploadFragment target = this.target;
    // Clearing target first means any later unbind call stops at this check instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadRv = null;
    target.uploadIvUp = null;
    target.uploadIvBg = null;
    target.uploadSrl = null;
    target.uploadRelNone = null;
    target.tvTitle = null;

    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
  }
}
