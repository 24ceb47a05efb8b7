/*
 * Connects CatRechargeDialog to its inflated layout. The constructor finds ten views by id and
 * assigns eight of them to the dialog's fields. It sets click listeners on six of them, each
 * forwarding to onViewClicked. Those six views are kept here so unbind can remove their listeners.
 * unbind nulls the fields, detaches the listeners and throws if it is called a second time.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class CatRechargeDialog_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and null means the bindings are gone.
   */
  private CatRechargeDialog target;

  private View llPayWeChatView;

  private View llPayZhiFuBaoView;

  private View ivRechargeAgreeView;

  private View tvXieyiView;

  /**
   * The cancel and recharge views have no dialog field; these two references exist only so unbind
   * can detach their listeners.
   */
  private View ivDialogCancelView;

  private View tvRechargeView;

  /**
   * A missing id or a view of the wrong type makes the lookup throw with the quoted name in its
   * message, so the layout needs all ten ids.
   */
  @UiThread
  public CatRechargeDialog_ViewBinding(CatRechargeDialog target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvDialogMoney = Utils.findRequiredViewAsType(source, R.id.tv_dialog_money, "field 'mTvDialogMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_pay_weChat, "field 'mLlPayWeChat' and method 'onViewClicked'");
    target.mLlPayWeChat = Utils.castView(view, R.id.ll_pay_weChat, "field 'mLlPayWeChat'", LinearLayout.class);
    llPayWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao' and method 'onViewClicked'");
    target.mLlPayZhiFuBao = Utils.castView(view, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao'", LinearLayout.class);
    llPayZhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlRechargeType and mLlRechargeAgree are bound to fields only, without click handlers.
    target.mLlRechargeType = Utils.findRequiredViewAsType(source, R.id.ll_recharge_type, "field 'mLlRechargeType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge_agree, "field 'mIvRechargeAgree' and method 'onViewClicked'");
    target.mIvRechargeAgree = Utils.castView(view, R.id.iv_recharge_agree, "field 'mIvRechargeAgree'", ImageView.class);
    ivRechargeAgreeView = view;
    // Like every listener here, it drops a click that comes before its re-enable step runs on the
    // main thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.iv_dialog_cancel, "method 'onViewClicked'");
    ivDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes the target out first, so a repeated call fails at the check instead of clearing the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CatRechargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvDialogMoney = null;
    target.mLlPayWeChat = null;
    target.mLlPayZhiFuBao = null;
    target.mLlRechargeType = null;
    target.mIvRechargeAgree = null;
    target.mLlRechargeAgree = null;
    target.mTvXieyi = null;

    // Detaches the listeners because each one holds the dialog; afterwards the views stop
    // forwarding clicks to it.
    llPayWeChatView.setOnClickListener(null);
    llPayWeChatView = null;
    llPayZhiFuBaoView.setOnClickListener(null);
    llPayZhiFuBaoView = null;
    ivRechargeAgreeView.setOnClickListener(null);
    ivRechargeAgreeView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    ivDialogCancelView.setOnClickListener(null);
    ivDialogCancelView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
