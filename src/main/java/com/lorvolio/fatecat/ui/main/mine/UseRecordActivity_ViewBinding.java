// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.lorvolio.fatecat.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tab layout and pager fields and sends iv_back clicks to onViewClicked; unbind clears
 * them and may run only once.
 */
public class UseRecordActivity_ViewBinding implements Unbinder {
  private UseRecordActivity target;

  private View view7f0a01bf;

  /**
   * Uses the window's decor view as the root, so the content view must be set first.
   */
  @UiThread
  public UseRecordActivity_ViewBinding(UseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseRecordActivity_ViewBinding(final UseRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    // iv_back is a click target only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01bf = view;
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
    UseRecordActivity target = this.target;
    // A second unbind throws here, since this.target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPage = null;

    // The listener captures target, so it is detached before the view reference is dropped.
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
  }
}
