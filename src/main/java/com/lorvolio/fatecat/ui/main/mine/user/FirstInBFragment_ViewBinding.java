/*
 * Connects the fragment's seven TextView fields to views in the inflated layout and sends their
 * clicks to onViewClicked. The constructor looks up each id in source, stores the cast view in the
 * fragment field, and keeps its own reference so that unbind can later detach the listener. unbind
 * may run at most once: it clears the fragment's fields and the listeners and throws if called
 * again.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class FirstInBFragment_ViewBinding implements Unbinder {
  private FirstInBFragment target;

  /**
   * Each of these fields holds one clicked view, in the order the constructor binds them, so
   * unbind can remove its listener after the fragment's fields are cleared.
   */
  private View view7f090632;

  private View view7f090633;

  private View view7f090648;

  private View view7f090691;

  private View view7f09069e;

  private View view7f09068d;

  private View view7f090689;

  public FirstInBFragment_ViewBinding(final FirstInBFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from source, and
    // castView checks that the view is a TextView, so a layout mismatch surfaces here at bind
    // time.
    view = Utils.findRequiredView(source, R.id.tv_love_a, "field 'mTvLoveA' and method 'onViewClicked'");
    target.mTvLoveA = Utils.castView(view, R.id.tv_love_a, "field 'mTvLoveA'", TextView.class);
    view7f090632 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its reset runs on the
    // main thread, so a fast double tap on next does not start two save chains.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_b, "field 'mTvLoveB' and method 'onViewClicked'");
    target.mTvLoveB = Utils.castView(view, R.id.tv_love_b, "field 'mTvLoveB'", TextView.class);
    view7f090633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view7f090648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_height, "field 'mTvUserHeight' and method 'onViewClicked'");
    target.mTvUserHeight = Utils.castView(view, R.id.tv_user_height, "field 'mTvUserHeight'", TextView.class);
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_weight, "field 'mTvUserWeight' and method 'onViewClicked'");
    target.mTvUserWeight = Utils.castView(view, R.id.tv_user_weight, "field 'mTvUserWeight'", TextView.class);
    view7f09069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_constellation, "field 'mTvUserConstellation' and method 'onViewClicked'");
    target.mTvUserConstellation = Utils.castView(view, R.id.tv_user_constellation, "field 'mTvUserConstellation'", TextView.class);
    view7f09068d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_address, "field 'mTvUserAddress' and method 'onViewClicked'");
    target.mTvUserAddress = Utils.castView(view, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    view7f090689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FirstInBFragment target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoveA = null;
    target.mTvLoveB = null;
    target.mTvNext = null;
    target.mTvUserHeight = null;
    target.mTvUserWeight = null;
    target.mTvUserConstellation = null;
    target.mTvUserAddress = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes after unbinding.
    view7f090632.setOnClickListener(null);
    view7f090632 = null;
    view7f090633.setOnClickListener(null);
    view7f090633 = null;
    view7f090648.setOnClickListener(null);
    view7f090648 = null;
    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f09069e.setOnClickListener(null);
    view7f09069e = null;
    view7f09068d.setOnClickListener(null);
    view7f09068d = null;
    view7f090689.setOnClickListener(null);
    view7f090689 = null;
  }
}
