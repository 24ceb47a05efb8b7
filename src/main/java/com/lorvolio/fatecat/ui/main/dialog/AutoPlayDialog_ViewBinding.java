// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AutoPlayDialog's fields and sends clicks on its three option rows and two buttons to
 * target.onViewClicked. Only the two-argument constructor exists, so the caller must pass the root
 * view to search.
 */
public class AutoPlayDialog_ViewBinding implements Unbinder {
  private AutoPlayDialog target;

  private View view7f0a0316;

  private View view7f0a0318;

  private View view7f0a031a;

  private View view7f0a031b;

  private View view7f0a031c;

  @UiThread
  public AutoPlayDialog_ViewBinding(final AutoPlayDialog target, View source) {
    this.target = target;

    View view;
    // The check image is bound as a field only. Its click is taken by the enclosing row, so a tap
    // anywhere on the row reaches onViewClicked.
    target.dialogAutoPlayCbAlways = Utils.findRequiredViewAsType(source, R.id.dialog_auto_play_cb_always, "field 'dialogAutoPlayCbAlways'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_ll_always, "field 'dialogAutoPlayLlAlways' and method 'onViewClicked'");
    target.dialogAutoPlayLlAlways = Utils.castView(view, R.id.dialog_auto_play_ll_always, "field 'dialogAutoPlayLlAlways'", LinearLayout.class);
    view7f0a0316 = view;
    // All five listeners call the same onViewClicked. It tells the rows and buttons apart by the
    // id of p0, and debouncing turns a quick double tap into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogAutoPlayCbWifi = Utils.findRequiredViewAsType(source, R.id.dialog_auto_play_cb_wifi, "field 'dialogAutoPlayCbWifi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_ll_wifi, "field 'dialogAutoPlayLlWifi' and method 'onViewClicked'");
    target.dialogAutoPlayLlWifi = Utils.castView(view, R.id.dialog_auto_play_ll_wifi, "field 'dialogAutoPlayLlWifi'", LinearLayout.class);
    view7f0a0318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogAutoPlayCbNever = Utils.findRequiredViewAsType(source, R.id.dialog_auto_play_cb_never, "field 'dialogAutoPlayCbNever'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_ll_never, "field 'dialogAutoPlayLlNever' and method 'onViewClicked'");
    target.dialogAutoPlayLlNever = Utils.castView(view, R.id.dialog_auto_play_ll_never, "field 'dialogAutoPlayLlNever'", LinearLayout.class);
    view7f0a031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel and confirm are bound like the rows, to the same handler.
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_tv_cancel, "field 'dialogAutoPlayTvCancel' and method 'onViewClicked'");
    target.dialogAutoPlayTvCancel = Utils.castView(view, R.id.dialog_auto_play_tv_cancel, "field 'dialogAutoPlayTvCancel'", TextView.class);
    view7f0a031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_auto_play_tv_sure, "field 'dialogAutoPlayTvSure' and method 'onViewClicked'");
    target.dialogAutoPlayTvSure = Utils.castView(view, R.id.dialog_auto_play_tv_sure, "field 'dialogAutoPlayTvSure'", TextView.class);
    view7f0a031c = view;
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
    AutoPlayDialog target = this.target;
    // Once unbound, target is null, and a repeat call throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog's old view tree be collected while the dialog object
    // lives on.
    target.dialogAutoPlayCbAlways = null;
    target.dialogAutoPlayLlAlways = null;
    target.dialogAutoPlayCbWifi = null;
    target.dialogAutoPlayLlWifi = null;
    target.dialogAutoPlayCbNever = null;
    target.dialogAutoPlayLlNever = null;
    target.dialogAutoPlayTvCancel = null;
    target.dialogAutoPlayTvSure = null;

    // The listeners capture target, so they are removed from each kept view before the references
    // are dropped.
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a0318.setOnClickListener(null);
    view7f0a0318 = null;
    view7f0a031a.setOnClickListener(null);
    view7f0a031a = null;
    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
    view7f0a031c.setOnClickListener(null);
    view7f0a031c = null;
  }
}
