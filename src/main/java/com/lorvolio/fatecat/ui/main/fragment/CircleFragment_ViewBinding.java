/*
 * Connects CircleFragment's two view fields to the inflated layout by id and clears them again on
 * unbind. The constructor fills the fields, and unbind nulls them and drops the target.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.view.CusSlidingTabLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.circleTab = Utils.findRequiredViewAsType(source, R.id.circle_tab, "field 'circleTab'", CusSlidingTabLayout.class);
    target.circleVp = Utils.findRequiredViewAsType(source, R.id.circle_vp, "field 'circleVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleTab = null;
    target.circleVp = null;
  }
}
