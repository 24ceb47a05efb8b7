// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;
import android.widget.TextView;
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
 * Binds TaskActivity's views: eleven fields and four click listeners that all call onViewClicked;
 * unbind reverses both and may run only once.
 */
public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind, which checks it to reject a second call.
   */
  private TaskActivity target;

  private View view7f0a0253;

  private View view7f0a02b7;

  private View view7f0a01bf;

  private View view7f0a02ba;

  /**
   * Activity form of the binding: the root is the window's decor view.
   */
  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // The layout must already be set on the activity, or every findRequiredView below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.mTvGrowthGrade = Utils.findRequiredViewAsType(source, R.id.tv_growth_grade, "field 'mTvGrowthGrade'", TextView.class);
    target.mTvSignedDay = Utils.findRequiredViewAsType(source, R.id.tv_signed_day, "field 'mTvSignedDay'", TextView.class);
    target.mTvGrowthRate = Utils.findRequiredViewAsType(source, R.id.tv_growth_rate, "field 'mTvGrowthRate'", TextView.class);
    target.mTvDiffGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_diff_growth_value, "field 'mTvDiffGrowthValue'", TextView.class);
    // tv_user_sign is both a field and a click target, so it is found once, cast into the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_user_sign, "field 'mTvUserSign' and method 'onViewClicked'");
    target.mTvUserSign = Utils.castView(view, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    view7f0a0253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSignRecyclerView = Utils.findRequiredViewAsType(source, R.id.sign_recyclerView, "field 'mSignRecyclerView'", RecyclerView.class);
    target.mUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_recyclerView, "field 'mUserRecyclerView'", RecyclerView.class);
    target.mDailyRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_recyclerView, "field 'mDailyRecyclerView'", RecyclerView.class);
    target.mTvDiffGrowthValue2 = Utils.findRequiredViewAsType(source, R.id.tv_diff_growth_value2, "field 'mTvDiffGrowthValue2'", TextView.class);
    // tv_reward follows the same pattern as tv_user_sign.
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'mTvReward' and method 'onViewClicked'");
    target.mTvReward = Utils.castView(view, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    view7f0a02b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'mTvGrowthValue'", TextView.class);
    // iv_back and tv_level_describe get no field on the activity; only the reference needed to
    // detach the listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a01bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level_describe, "method 'onViewClicked'");
    view7f0a02ba = view;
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
    TaskActivity target = this.target;
    // Fails fast on a second unbind; this.target is cleared before the fields so the marker is set
    // early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all eleven view fields, so the activity must not read them after unbind.
    target.mTvGrowthGrade = null;
    target.mTvSignedDay = null;
    target.mTvGrowthRate = null;
    target.mTvDiffGrowthValue = null;
    target.mTvUserSign = null;
    target.mSignRecyclerView = null;
    target.mUserRecyclerView = null;
    target.mDailyRecyclerView = null;
    target.mTvDiffGrowthValue2 = null;
    target.mTvReward = null;
    target.mTvGrowthValue = null;

    // Detaching matters because each listener captures target and would otherwise keep the
    // activity reachable from its view.
    view7f0a0253.setOnClickListener(null);
    view7f0a0253 = null;
    view7f0a02b7.setOnClickListener(null);
    view7f0a02b7 = null;
    view7f0a01bf.setOnClickListener(null);
    view7f0a01bf = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
  }
}
