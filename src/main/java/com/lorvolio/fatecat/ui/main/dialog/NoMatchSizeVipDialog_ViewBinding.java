/*
 * Wires a NoMatchSizeVipDialog to its inflated layout. The constructor looks up each view by
 * resource id, casts it to the declared widget type and stores it in the target's fields. Nine of
 * those views also get a click listener that forwards every click to the target's single
 * onViewClicked method. The views that received listeners are kept in this object's own fields as
 * well, so unbind can detach those listeners after the target's fields have been cleared. The
 * constructor runs once after the layout exists, and unbind may run at most once after that, since
 * a second call throws.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class NoMatchSizeVipDialog_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value here marks the bindings as already
   * cleared.
   */
  private NoMatchSizeVipDialog target;

  /**
   * Kept apart from target.mFlVip1 so unbind can still reach the view to remove its listener after
   * the target field is nulled; the other *View fields below follow the same rule.
   */
  private View flVip1View;

  private View flVip2View;

  private View flVip3View;

  private View llPayWeChatView;

  private View llPayZhiFuBaoView;

  private View ivRechargeAgreeView;

  private View tvXieyiView;

  private View tvPayView;

  private View dialogCloseView;

  /**
   * The source view must contain every id looked up here. findRequiredView throws when an id is
   * absent, and findRequiredViewAsType also throws when the view is of another class. The quoted
   * description names the field in that error message.
   */
  public NoMatchSizeVipDialog_ViewBinding(NoMatchSizeVipDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvVipA1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_a_1, "field 'mTvVipA1'", TextView.class);
    target.mTvVipAa1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_aa_1, "field 'mTvVipAa1'", TextView.class);
    target.mTvVipB1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_b_1, "field 'mTvVipB1'", TextView.class);
    target.mTvVipC1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_c_1, "field 'mTvVipC1'", TextView.class);
    target.mTvVipTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title_1, "field 'mTvVipTitle1'", TextView.class);
    // Clickable views are fetched untyped first so the same reference can both be cast into the
    // target field and receive the listener. The description names the method too, so a missing id
    // reports both bindings.
    view = Utils.findRequiredView(source, R.id.fl_vip_1, "field 'mFlVip1' and method 'onViewClicked'");
    target.mFlVip1 = Utils.castView(view, R.id.fl_vip_1, "field 'mFlVip1'", FrameLayout.class);
    flVip1View = view;
    // DebouncingOnClickListener passes a click on through doClick only when it is not a rapid
    // repeat. Every listener in this constructor calls the same onViewClicked, so the target must
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipA2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_a_2, "field 'mTvVipA2'", TextView.class);
    target.mTvVipAa2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_aa_2, "field 'mTvVipAa2'", TextView.class);
    target.mTvVipB2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_b_2, "field 'mTvVipB2'", TextView.class);
    target.mTvVipC2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_c_2, "field 'mTvVipC2'", TextView.class);
    target.mTvVipTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title_2, "field 'mTvVipTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_vip_2, "field 'mFlVip2' and method 'onViewClicked'");
    target.mFlVip2 = Utils.castView(view, R.id.fl_vip_2, "field 'mFlVip2'", FrameLayout.class);
    flVip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipA3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_a_3, "field 'mTvVipA3'", TextView.class);
    target.mTvVipAa3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_aa_3, "field 'mTvVipAa3'", TextView.class);
    target.mTvVipB3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_b_3, "field 'mTvVipB3'", TextView.class);
    target.mTvVipC3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_c_3, "field 'mTvVipC3'", TextView.class);
    target.mTvVipTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title_3, "field 'mTvVipTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_vip_3, "field 'mFlVip3' and method 'onViewClicked'");
    target.mFlVip3 = Utils.castView(view, R.id.fl_vip_3, "field 'mFlVip3'", FrameLayout.class);
    flVip3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_weChat, "field 'mLlPayWeChat' and method 'onViewClicked'");
    target.mLlPayWeChat = Utils.castView(view, R.id.ll_pay_weChat, "field 'mLlPayWeChat'", LinearLayout.class);
    llPayWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewLine is bound as a plain View, with no cast and no listener.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao' and method 'onViewClicked'");
    target.mLlPayZhiFuBao = Utils.castView(view, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao'", LinearLayout.class);
    llPayZhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_agree, "field 'mIvRechargeAgree' and method 'onViewClicked'");
    target.mIvRechargeAgree = Utils.castView(view, R.id.iv_recharge_agree, "field 'mIvRechargeAgree'", ImageView.class);
    ivRechargeAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row gets no listener of its own; among the agreement views only iv_recharge_agree and
    // tv_xieyi react to clicks.
    target.mLlRechargeAgree = Utils.findRequiredViewAsType(source, R.id.ll_recharge_agree, "field 'mLlRechargeAgree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'mTvXieyi' and method 'onViewClicked'");
    target.mTvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'mTvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'mDialogClose' and method 'onViewClicked'");
    target.mDialogClose = Utils.castView(view, R.id.dialog_close, "field 'mDialogClose'", ImageView.class);
    dialogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading this.target into a local and nulling it first makes a second call fail fast with
   * IllegalStateException instead of touching views that are already cleared.
   */
  @Override
  public void unbind() {
    NoMatchSizeVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvVipA1 = null;
    target.mTvVipAa1 = null;
    target.mTvVipB1 = null;
    target.mTvVipC1 = null;
    target.mTvVipTitle1 = null;
    target.mFlVip1 = null;
    target.mTvVipA2 = null;
    target.mTvVipAa2 = null;
    target.mTvVipB2 = null;
    target.mTvVipC2 = null;
    target.mTvVipTitle2 = null;
    target.mFlVip2 = null;
    target.mTvVipA3 = null;
    target.mTvVipAa3 = null;
    target.mTvVipB3 = null;
    target.mTvVipC3 = null;
    target.mTvVipTitle3 = null;
    target.mFlVip3 = null;
    target.mLlPayWeChat = null;
    target.mViewLine = null;
    target.mLlPayZhiFuBao = null;
    target.mIvRechargeAgree = null;
    target.mLlRechargeAgree = null;
    target.mTvXieyi = null;
    target.mTvPay = null;
    target.mIvBg = null;
    target.mDialogClose = null;

    // Setting the listener to null drops the anonymous listener, which captures the target, so a
    // view that outlives the dialog no longer keeps the dialog reachable.
    flVip1View.setOnClickListener(null);
    flVip1View = null;
    flVip2View.setOnClickListener(null);
    flVip2View = null;
    flVip3View.setOnClickListener(null);
    flVip3View = null;
    llPayWeChatView.setOnClickListener(null);
    llPayWeChatView = null;
    llPayZhiFuBaoView.setOnClickListener(null);
    llPayZhiFuBaoView = null;
    ivRechargeAgreeView.setOnClickListener(null);
    ivRechargeAgreeView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    dialogCloseView.setOnClickListener(null);
    dialogCloseView = null;
  }
}
