/*
 * Binds UserDetailFragment's ten annotated view fields to views found in the inflated layout.
 * Clicks on the back, feed, back-top and feed-top icons all go to the fragment's single
 * onViewClicked, which dispatches on the view id. Each of those four clickable views is also kept
 * here so that unbind can later remove its listener. unbind nulls every field and listener and may
 * run once per binding; a repeat call throws IllegalStateException.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserDetailFragment_ViewBinding implements Unbinder {
  private UserDetailFragment target;

  private View view7f0906da;

  private View view7f0906dc;

  private View view7f0906db;

  private View view7f0906dd;

  /**
   * Every id looked up here must exist in source, because the required-view lookups throw when one
   * is missing; each description string names the field or method for that error.
   */
  public UserDetailFragment_ViewBinding(final UserDetailFragment target, View source) {
    this.target = target;

    View view;
    target.userDetailRv = Utils.findRequiredViewAsType(source, R.id.user_detail_rv, "field 'userDetailRv'", RecyclerView.class);
    target.userDetailSrl = Utils.findRequiredViewAsType(source, R.id.user_detail_srl, "field 'userDetailSrl'", SmartRefreshLayout.class);
    // Each clickable icon is looked up once, cast to ImageView for its field and then given a
    // DebouncingOnClickListener, which ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.user_detail_iv_back, "field 'userDetailIvBack' and method 'onViewClicked'");
    target.userDetailIvBack = Utils.castView(view, R.id.user_detail_iv_back, "field 'userDetailIvBack'", ImageView.class);
    view7f0906da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userDetailIvPicS = Utils.findRequiredViewAsType(source, R.id.user_detail_iv_pic_s, "field 'userDetailIvPicS'", ImageView.class);
    target.userDetailTvNameS = Utils.findRequiredViewAsType(source, R.id.user_detail_tv_name_s, "field 'userDetailTvNameS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_detail_iv_feed, "field 'userDetailIvFeed' and method 'onViewClicked'");
    target.userDetailIvFeed = Utils.castView(view, R.id.user_detail_iv_feed, "field 'userDetailIvFeed'", ImageView.class);
    view7f0906dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userDetailRel = Utils.findRequiredViewAsType(source, R.id.user_detail_rel, "field 'userDetailRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_detail_iv_back_top, "field 'userDetailIvBackTop' and method 'onViewClicked'");
    target.userDetailIvBackTop = Utils.castView(view, R.id.user_detail_iv_back_top, "field 'userDetailIvBackTop'", ImageView.class);
    view7f0906db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_iv_feed_top, "field 'userDetailIvFeedTop' and method 'onViewClicked'");
    target.userDetailIvFeedTop = Utils.castView(view, R.id.user_detail_iv_feed_top, "field 'userDetailIvFeedTop'", ImageView.class);
    view7f0906dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The top bar is bound without a listener; the fragment only changes its alpha.
    target.userDetailRelTop = Utils.findRequiredViewAsType(source, R.id.user_detail_rel_top, "field 'userDetailRelTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind stops at the null check above.
    this.target = null;

    target.userDetailRv = null;
    target.userDetailSrl = null;
    target.userDetailIvBack = null;
    target.userDetailIvPicS = null;
    target.userDetailTvNameS = null;
    target.userDetailIvFeed = null;
    target.userDetailRel = null;
    target.userDetailIvBackTop = null;
    target.userDetailIvFeedTop = null;
    target.userDetailRelTop = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners once the binding is released.
    view7f0906da.setOnClickListener(null);
    view7f0906da = null;
    view7f0906dc.setOnClickListener(null);
    view7f0906dc = null;
    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
  }
}
