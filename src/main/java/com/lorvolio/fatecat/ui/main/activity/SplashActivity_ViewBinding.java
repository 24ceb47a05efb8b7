/*
 * Binds SplashActivity's ad image and skip label by id and points both at the activity's
 * onViewClicked through debouncing click listeners. It keeps the two views so that unbind can
 * clear the fields and listeners exactly once.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashIvAdView;

  private View tvJumpView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Resolves views under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.splash_iv_ad, "field 'splashIvAd' and method 'onViewClicked'");
    target.splashIvAd = Utils.castView(view, R.id.splash_iv_ad, "field 'splashIvAd'", ImageView.class);
    splashIvAdView = view;
    // Both views share one handler, which decides by view id what a click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashIvAd = null;
    target.tvJump = null;

    splashIvAdView.setOnClickListener(null);
    splashIvAdView = null;
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}
