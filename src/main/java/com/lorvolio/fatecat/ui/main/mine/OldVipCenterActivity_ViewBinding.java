/*
 * Connects OldVipCenterActivity's view fields to the views found under a root view, and sends
 * clicks on six of those views to the activity's single onViewClicked method, which tells them
 * apart by the clicked view. Each Utils lookup in the constructor fails at once if a required id
 * is missing or its view has the wrong type, so a layout change shows up here rather than later as
 * a null field. The six clickable views are also kept in this object so unbind can detach their
 * listeners after it has cleared the activity's fields. unbind may run only once.
 */
package com.lorvolio.fatecat.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OldVipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private OldVipCenterActivity target;

  /**
   * Each viewX field holds the same view as the matching activity field. It is kept here so unbind
   * can still remove the click listener after it has nulled the activity's field.
   */
  private View viewIvBack;

  private View viewLlPayWeChat;

  private View viewLlPayZhiFuBao;

  private View viewIvRechargeAgree;

  private View viewTvXieyi;

  private View viewTvRechargePay;

  public OldVipCenterActivity_ViewBinding(OldVipCenterActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public OldVipCenterActivity_ViewBinding(OldVipCenterActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error for a missing view
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled. It captures the constructor's target parameter, not this.target, so only removing
    // the listener in unbind releases that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTopRight = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'mTopRight'", TextView.class);
    target.mIvVipLevel = Utils.findRequiredViewAsType(source, R.id.iv_vip_level, "field 'mIvVipLevel'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'mTvVipLevel'", TextView.class);
    target.mTvVipDay = Utils.findRequiredViewAsType(source, R.id.tv_vip_day, "field 'mTvVipDay'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_weChat, "field 'mLlPayWeChat' and method 'onViewClicked'");
    target.mLlPayWeChat = Utils.castView(view, R.id.ll_pay_weChat, "field 'mLlPayWeChat'", LinearLayout.class);
    viewLlPayWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mViewLine is taken as a plain View, so no cast check is made for it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao' and method 'onViewClicked'");
    target.mLlPayZhiFuBao = Utils.castView(view, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao'", LinearLayout.class);
    viewLlPayZhiFuBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_agree, "field 'mIvRechargeAgree' and method 'onViewClicked'");
    target.mIvRechargeAgree = Utils.castView(view, R.id.iv_recharge_agree, "field 'mIvRechargeAgree'", ImageView.class);
    viewIvRechargeAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlRechargeAgree = Utils.findRequiredViewAsType(source, R.id.ll_recharge_agree, "field 'mLlRechargeAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'mTvXieyi' and method 'onViewClicked'");
    target.mTvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'mTvXieyi'", TextView.class);
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlRechargeType = Utils.findRequiredViewAsType(source, R.id.ll_recharge_type, "field 'mLlRechargeType'", LinearLayout.class);
    // Wired the same way as the earlier clickable views. Every listener here forwards to the one
    // onViewClicked, passing the clicked view so it can be told apart.
    view = Utils.findRequiredView(source, R.id.tv_recharge_pay, "field 'mTvRechargePay' and method 'onViewClicked'");
    target.mTvRechargePay = Utils.castView(view, R.id.tv_recharge_pay, "field 'mTvRechargePay'", TextView.class);
    viewTvRechargePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mLlUserVip = Utils.findRequiredViewAsType(source, R.id.ll_user_vip, "field 'mLlUserVip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OldVipCenterActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the listeners in place; those are detached below through the views
    // kept in this object.
    target.mIvBack = null;
    target.mTopRight = null;
    target.mIvVipLevel = null;
    target.mTvName = null;
    target.mTvVipLevel = null;
    target.mTvVipDay = null;
    target.mRecyclerView = null;
    target.mLlPayWeChat = null;
    target.mViewLine = null;
    target.mLlPayZhiFuBao = null;
    target.mIvRechargeAgree = null;
    target.mLlRechargeAgree = null;
    target.mTvXieyi = null;
    target.mLlRechargeType = null;
    target.mTvRechargePay = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.mLlUserVip = null;

    // Removing each listener drops its captured reference to the activity, and the view reference
    // is released after that.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlPayWeChat.setOnClickListener(null);
    viewLlPayWeChat = null;
    viewLlPayZhiFuBao.setOnClickListener(null);
    viewLlPayZhiFuBao = null;
    viewIvRechargeAgree.setOnClickListener(null);
    viewIvRechargeAgree = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
    viewTvRechargePay.setOnClickListener(null);
    viewTvRechargePay = null;
  }
}
