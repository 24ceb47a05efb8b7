// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.NoScrollViewPage;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills UserFirstInActivity's pager and step label from a view tree. unbind() nulls both fields,
 * and a second unbind() throws.
 */
public class UserFirstInActivity_ViewBinding implements Unbinder {
  private UserFirstInActivity target;

  @UiThread
  public UserFirstInActivity_ViewBinding(UserFirstInActivity target) {
    // With no source given, the views are looked up under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFirstInActivity_ViewBinding(UserFirstInActivity target, View source) {
    this.target = target;

    // Throws if viewPager is missing or not a NoScrollViewPage, and likewise for tv_step below.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPage.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mTvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFirstInActivity target = this.target;
    // target is cleared right after this check, so only the first call passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds no references to these views.
    target.mViewPager = null;
    target.mTvStep = null;
  }
}
