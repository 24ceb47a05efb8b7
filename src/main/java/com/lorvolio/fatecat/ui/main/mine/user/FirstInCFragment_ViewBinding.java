// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FirstInCFragment's head image as a field and sends clicks on it and on tv_next to
 * onViewClicked; unbind reverses this.
 */
public class FirstInCFragment_ViewBinding implements Unbinder {
  private FirstInCFragment target;

  private View view7f0a03e5;

  private View view7f0a03d8;

  /**
   * The caller passes the root that already holds the fragment's layout; a missing id throws.
   */
  @UiThread
  public FirstInCFragment_ViewBinding(final FirstInCFragment target, View source) {
    this.target = target;

    View view;
    // iv_head is both a field and a click target, so the view found once is cast and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    view7f0a03e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_next has no field; only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f0a03d8 = view;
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
    FirstInCFragment target = this.target;
    // A second unbind throws, since the first one nulls this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;

    // Listeners capture target, so they are detached to let the fragment be released.
    view7f0a03e5.setOnClickListener(null);
    view7f0a03e5 = null;
    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
  }
}
