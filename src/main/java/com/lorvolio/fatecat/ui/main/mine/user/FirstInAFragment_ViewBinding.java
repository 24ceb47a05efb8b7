/*
 * Connects the first-run fragment's layout to its fields and click handler. Twelve views are
 * looked up by id and stored on the fragment, and seven of them forward clicks to its
 * onViewClicked. The references kept for those seven let unbind remove the listeners after the
 * fragment's fields are nulled.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class FirstInAFragment_ViewBinding implements Unbinder {
  private FirstInAFragment target;

  /**
   * One field per clickable view, held only so unbind can clear its listener.
   */
  private View tvNextView;

  private View llBoyView;

  private View llGirlView;

  private View tvAgeAView;

  private View tvAgeBView;

  private View tvAgeCView;

  private View tvAgeDView;

  /**
   * This is the only constructor, so the caller supplies the fragment's inflated root as source;
   * every id must be in it or findRequiredView throws.
   */
  public FirstInAFragment_ViewBinding(final FirstInAFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once, cast to the field type, kept
    // for unbind and given a listener that calls onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops a tap that arrives while an earlier tap's dispatch is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is found and cast in one step and is not kept beyond the
    // fragment field.
    target.mIvBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'mIvBoy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_boy, "field 'mLlBoy' and method 'onViewClicked'");
    target.mLlBoy = Utils.castView(view, R.id.ll_boy, "field 'mLlBoy'", LinearLayout.class);
    llBoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'mIvGirl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_girl, "field 'mLlGirl' and method 'onViewClicked'");
    target.mLlGirl = Utils.castView(view, R.id.ll_girl, "field 'mLlGirl'", LinearLayout.class);
    llGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mTvBoy'", TextView.class);
    target.mTvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mTvGirl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_age_a, "field 'mTvAgeA' and method 'onViewClicked'");
    target.mTvAgeA = Utils.castView(view, R.id.tv_age_a, "field 'mTvAgeA'", TextView.class);
    tvAgeAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age_b, "field 'mTvAgeB' and method 'onViewClicked'");
    target.mTvAgeB = Utils.castView(view, R.id.tv_age_b, "field 'mTvAgeB'", TextView.class);
    tvAgeBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age_c, "field 'mTvAgeC' and method 'onViewClicked'");
    target.mTvAgeC = Utils.castView(view, R.id.tv_age_c, "field 'mTvAgeC'", TextView.class);
    tvAgeCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age_d, "field 'mTvAgeD' and method 'onViewClicked'");
    target.mTvAgeD = Utils.castView(view, R.id.tv_age_d, "field 'mTvAgeD'", TextView.class);
    tvAgeDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name field is read only when next is tapped, so it needs no listener.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
  }

  @Override
  public void unbind() {
    FirstInAFragment target = this.target;
    // A repeat call throws IllegalStateException because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext = null;
    target.mIvBoy = null;
    target.mLlBoy = null;
    target.mIvGirl = null;
    target.mLlGirl = null;
    target.mTvBoy = null;
    target.mTvGirl = null;
    target.mTvAgeA = null;
    target.mTvAgeB = null;
    target.mTvAgeC = null;
    target.mTvAgeD = null;
    target.mEtName = null;

    // Listeners are removed through the saved references, since the fragment's own fields were
    // just set to null.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llBoyView.setOnClickListener(null);
    llBoyView = null;
    llGirlView.setOnClickListener(null);
    llGirlView = null;
    tvAgeAView.setOnClickListener(null);
    tvAgeAView = null;
    tvAgeBView.setOnClickListener(null);
    tvAgeBView = null;
    tvAgeCView.setOnClickListener(null);
    tvAgeCView = null;
    tvAgeDView.setOnClickListener(null);
    tvAgeDView = null;
  }
}
