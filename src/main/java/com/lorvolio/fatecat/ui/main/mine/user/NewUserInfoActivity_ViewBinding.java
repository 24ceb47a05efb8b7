/*
 * Wires NewUserInfoActivity's views for the profile screen. The constructor looks up each id in
 * the source view, checks its type, stores it in the matching activity field, and gives eight
 * clickable views a debouncing listener that calls onViewClicked. unbind reverses this by nulling
 * every field and detaching those eight listeners. It runs once per binding.
 */
package com.lorvolio.fatecat.ui.main.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private NewUserInfoActivity target;

  /**
   * Each view-prefixed field keeps one clickable view so unbind can remove the listener it was
   * given.
   */
  private View view7f09024a;

  private View view7f09066e;

  private View view7f090379;

  private View view7f090375;

  private View view7f0902cc;

  private View view7f0902a7;

  private View view7f0902c6;

  private View view7f0902c7;

  public NewUserInfoActivity_ViewBinding(NewUserInfoActivity target) {
    // The decor view of the activity's window is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserInfoActivity_ViewBinding(final NewUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is not found in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it, so a layout type
    // change fails here at bind time.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view7f09024a = view;
    // The debouncing listener suppresses rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked, so the activity must tell them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one call and get no listener.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onViewClicked'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    view7f09066e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The news list and the main list are separate RecyclerView fields bound to different ids.
    target.mNewsRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView_news, "field 'mNewsRecycler'", RecyclerView.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", CircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mIvUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'mIvUserVip'", ImageView.class);
    target.mTvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'mTvUserSex'", TextView.class);
    target.mTvUserConstellation = Utils.findRequiredViewAsType(source, R.id.tv_user_constellation, "field 'mTvUserConstellation'", TextView.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    target.mTvUserYear = Utils.findRequiredViewAsType(source, R.id.tv_user_year, "field 'mTvUserYear'", TextView.class);
    target.mTvUserSign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'mTvUserSign'", TextView.class);
    // A LinearLayout row is clickable here, not only the image and text views.
    view = Utils.findRequiredView(source, R.id.ll_user_status, "field 'mLlUserStatus' and method 'onViewClicked'");
    target.mLlUserStatus = Utils.castView(view, R.id.ll_user_status, "field 'mLlUserStatus'", LinearLayout.class);
    view7f090379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_publish, "field 'mLlUserPublish' and method 'onViewClicked'");
    target.mLlUserPublish = Utils.castView(view, R.id.ll_user_publish, "field 'mLlUserPublish'", LinearLayout.class);
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_sign, "field 'mIvUserSign' and method 'onViewClicked'");
    target.mIvUserSign = Utils.castView(view, R.id.iv_user_sign, "field 'mIvUserSign'", ImageView.class);
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    view7f0902a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views and the tag flow are bound for display only.
    target.mTvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'mTvPercentage'", TextView.class);
    target.mTvUserPublish = Utils.findRequiredViewAsType(source, R.id.tv_user_publish, "field 'mTvUserPublish'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", TagFlowLayout.class);
    // The chat and follow icons are the last two of the eight clickable views.
    view = Utils.findRequiredView(source, R.id.iv_user_info_chat, "field 'mIvUserInfoChat' and method 'onViewClicked'");
    target.mIvUserInfoChat = Utils.castView(view, R.id.iv_user_info_chat, "field 'mIvUserInfoChat'", ImageView.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_info_follow, "field 'mIvUserInfoFollow' and method 'onViewClicked'");
    target.mIvUserInfoFollow = Utils.castView(view, R.id.iv_user_info_follow, "field 'mIvUserInfoFollow'", ImageView.class);
    view7f0902c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager and refresh layout are bound last, and like other plain lookups they fail if their
    // ids are missing.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewUserInfoActivity target = this.target;
    // Guards against a second call, which would otherwise dereference the listener fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views once the binding is
    // released.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mAppBar = null;
    target.mToolbar = null;
    target.mTvSetting = null;
    target.mNewsRecycler = null;
    target.mIvUserHead = null;
    target.mTvUserName = null;
    target.mIvUserVip = null;
    target.mTvUserSex = null;
    target.mTvUserConstellation = null;
    target.mTvUserAddress = null;
    target.mTvUserYear = null;
    target.mTvUserSign = null;
    target.mLlUserStatus = null;
    target.mLlUserPublish = null;
    target.mIvUserSign = null;
    target.mIvMore = null;
    target.mTvPercentage = null;
    target.mTvUserPublish = null;
    target.mFlowLayout = null;
    target.mIvUserInfoChat = null;
    target.mIvUserInfoFollow = null;
    target.mViewPager = null;
    target.mSmartRefresh = null;

    // Listeners are removed so the views no longer hold references to the activity through the
    // anonymous classes.
    view7f09024a.setOnClickListener(null);
    view7f09024a = null;
    view7f09066e.setOnClickListener(null);
    view7f09066e = null;
    view7f090379.setOnClickListener(null);
    view7f090379 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f0902c7.setOnClickListener(null);
    view7f0902c7 = null;
  }
}
