/*
 * Connects ShowPicActivity's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up the pager and counter by id. It sets a debouncing
 * listener on the back, top bar and save views, and each listener forwards to onViewClicked.
 * unbind nulls the fields and detaches those listeners.
 */
package com.lorvolio.fatecat.ui.main.publish;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class ShowPicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private ShowPicActivity target;

  /**
   * The clicked views are kept only so unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewRlTop;

  private View viewTvSave;

  public ShowPicActivity_ViewBinding(ShowPicActivity target) {
    // With no explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShowPicActivity_ViewBinding(final ShowPicActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw when an id is missing or has the wrong type, and the quoted
    // text names the field or method in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_top, "method 'onViewClicked'");
    viewRlTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShowPicActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvPosition = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlTop.setOnClickListener(null);
    viewRlTop = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
