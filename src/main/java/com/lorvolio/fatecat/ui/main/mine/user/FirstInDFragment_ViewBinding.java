// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills FirstInDFragment's sign field and routes taps on next to onViewClicked. unbind() reverses
 * this, and a second call throws.
 */
public class FirstInDFragment_ViewBinding implements Unbinder {
  private FirstInDFragment target;

  /**
   * Kept only so unbind() can take the click listener off the next button.
   */
  private View view7f0a03d8;

  @UiThread
  public FirstInDFragment_ViewBinding(final FirstInDFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the source view has no et_sign or it is not an EditText.
    target.mEtSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'mEtSign'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f0a03d8 = view;
    // The debouncing listener lets a quick double tap on next call onViewClicked once, not twice.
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
    FirstInDFragment target = this.target;
    // target is nulled right after this check, so only the first unbind() passes it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSign = null;

    // Removing the listener drops its hold on the fragment.
    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
  }
}
