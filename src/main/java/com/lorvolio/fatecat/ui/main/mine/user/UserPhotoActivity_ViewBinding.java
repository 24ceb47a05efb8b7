// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the photo screen's views to UserPhotoActivity. The recycler view is stored in
 * mRecyclerView, and clicks on the back button go to onViewClicked through a debouncing listener.
 * The one-argument constructor searches the window's decor view. unbind clears the field and the
 * listener, and it may run only once.
 */
public class UserPhotoActivity_ViewBinding implements Unbinder {
  private UserPhotoActivity target;

  private View view7f0a01bf;

  @UiThread
  public UserPhotoActivity_ViewBinding(UserPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhotoActivity_ViewBinding(final UserPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws an IllegalStateException naming the field if the id is missing or the
    // view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back button has no field, so the view is kept here only to let unbind remove its
    // listener.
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
    UserPhotoActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
  }
}
