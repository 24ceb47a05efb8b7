/*
 * Fills FaceDialog's pager and indicator fields from its layout and sets them back to null on
 * unbind. findRequiredViewAsType fails if an id is missing or its view has the wrong type, so the
 * layout must supply a ViewPager2 and a MagicIndicator.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FaceDialog_ViewBinding implements Unbinder {
  private FaceDialog target;

  public FaceDialog_ViewBinding(FaceDialog target, View source) {
    this.target = target;

    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPage'", ViewPager2.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    FaceDialog target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPage = null;
    target.mIndicator = null;
  }
}
