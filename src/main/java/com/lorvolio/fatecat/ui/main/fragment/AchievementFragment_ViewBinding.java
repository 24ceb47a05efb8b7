/*
 * Connects AchievementFragment's annotated fields and click method to the views of its layout. The
 * constructor finds each view, stores it in the fragment's field, and gives the four clickable
 * views a DebouncingOnClickListener that calls onViewClicked. unbind undoes both steps and can be
 * called only once.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class AchievementFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  private AchievementFragment target;

  /**
   * These view fields exist only so that unbind can remove the click listeners it set.
   */
  private View mineUserIvPicView;

  private View mineUserIvVipView;

  private View mTvMyTitleView;

  private View backView;

  public AchievementFragment_ViewBinding(final AchievementFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is not in the layout, so a layout missing any of these
    // ids cannot be bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mine_user_iv_pic, "field 'mineUserIvPic' and method 'onViewClicked'");
    target.mineUserIvPic = Utils.castView(view, R.id.mine_user_iv_pic, "field 'mineUserIvPic'", ImageView.class);
    mineUserIvPicView = view;
    // Debouncing drops taps that come too fast after another one, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_iv_vip, "field 'mineUserIvVip' and method 'onViewClicked'");
    target.mineUserIvVip = Utils.castView(view, R.id.mine_user_iv_vip, "field 'mineUserIvVip'", ImageView.class);
    mineUserIvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'mTvUserNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_title, "field 'mTvMyTitle' and method 'onViewClicked'");
    target.mTvMyTitle = Utils.castView(view, R.id.tv_my_title, "field 'mTvMyTitle'", TextView.class);
    mTvMyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The back view has no fragment field; it is looked up only to get the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AchievementFragment target = this.target;
    // A second unbind call throws here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mineUserIvPic = null;
    target.mineUserIvVip = null;
    target.mTvUserName = null;
    target.mTvUserNum = null;
    target.mTvMyTitle = null;
    target.mRecyclerview = null;

    // Removing the listeners stops a click after unbind from calling into the fragment.
    mineUserIvPicView.setOnClickListener(null);
    mineUserIvPicView = null;
    mineUserIvVipView.setOnClickListener(null);
    mineUserIvVipView = null;
    mTvMyTitleView.setOnClickListener(null);
    mTvMyTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
