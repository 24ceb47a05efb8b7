// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.ground;

import android.view.View;
import android.widget.TextView;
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
 * Connects GroundFragment to its views: tv_tip fills mTvTip and, like iv_tip, sends clicks to
 * onViewClicked, and tabLayout and view_page fill the tab and pager fields; unbind() undoes all of
 * it.
 */
public class GroundFragment_ViewBinding implements Unbinder {
  private GroundFragment target;

  /**
   * Held only so unbind() can detach the listener it set on tv_tip; the next field does the same
   * for iv_tip.
   */
  private View view7f0a03f9;

  private View view7f0a03fa;

  @UiThread
  public GroundFragment_ViewBinding(final GroundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'mTvTip' and method 'onViewClicked'");
    target.mTvTip = Utils.castView(view, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view7f0a03f9 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_tip, "method 'onViewClicked'");
    view7f0a03fa = view;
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
    GroundFragment target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTabLayout = null;
    target.mViewPage = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // fragment reachable.
    view7f0a03f9.setOnClickListener(null);
    view7f0a03f9 = null;
    view7f0a03fa.setOnClickListener(null);
    view7f0a03fa = null;
  }
}
