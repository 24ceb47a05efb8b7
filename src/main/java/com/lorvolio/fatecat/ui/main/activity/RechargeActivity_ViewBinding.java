/*
 * Connects RechargeActivity to its layout. The constructor looks up each required view by id and
 * stores it in the matching activity field. For seven views it also installs a click listener that
 * forwards to the activity's single onViewClicked handler. Those seven views are kept here as
 * well, so that unbind can later detach their listeners. unbind reverses all of this in one pass,
 * clearing every activity field and listener, and it may run only once per binding. Every lookup
 * is required, so the layout must be in place before construction.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private RechargeActivity target;

  /**
   * This field and the six below hold the clickable views only so that unbind can remove their
   * listeners. The activity never reads them.
   */
  private View rechargeIvBackView;

  private View rechargeTvRecordView;

  private View rechargeIvWxView;

  private View rechargeIvZfbView;

  private View rechargeTvChoseView;

  private View rechargeTvPayView;

  private View rechargeLlSignView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved and assigned in a fixed order. If any id is missing or has an unexpected
   * type, construction stops with an exception and the fields after it stay unset.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // instance both fills the field and receives the listener. The description string only appears
    // in the error raised when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.recharge_iv_back, "field 'rechargeIvBack' and method 'onViewClicked'");
    target.rechargeIvBack = Utils.castView(view, R.id.recharge_iv_back, "field 'rechargeIvBack'", ImageView.class);
    rechargeIvBackView = view;
    // The debouncing listener ignores further clicks on any debounced view until a reset posted to
    // the main thread has run. It then calls the shared handler, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which does the lookup and cast in one step.
    // No local reference is kept because there is no listener to remove later.
    target.rechargeTvTitle = Utils.findRequiredViewAsType(source, R.id.recharge_tv_title, "field 'rechargeTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv_record, "field 'rechargeTvRecord' and method 'onViewClicked'");
    target.rechargeTvRecord = Utils.castView(view, R.id.recharge_tv_record, "field 'rechargeTvRecord'", TextView.class);
    rechargeTvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeIvPic = Utils.findRequiredViewAsType(source, R.id.recharge_iv_pic, "field 'rechargeIvPic'", ImageView.class);
    target.rechargeIvVip = Utils.findRequiredViewAsType(source, R.id.recharge_iv_vip, "field 'rechargeIvVip'", ImageView.class);
    target.rechargeTvName = Utils.findRequiredViewAsType(source, R.id.recharge_tv_name, "field 'rechargeTvName'", TextView.class);
    target.rechargeTvVip = Utils.findRequiredViewAsType(source, R.id.recharge_tv_vip, "field 'rechargeTvVip'", TextView.class);
    target.rechargeTvDay = Utils.findRequiredViewAsType(source, R.id.recharge_tv_day, "field 'rechargeTvDay'", TextView.class);
    target.rechargeVipRv = Utils.findRequiredViewAsType(source, R.id.recharge_vip_rv, "field 'rechargeVipRv'", RecyclerView.class);
    target.rechargeIvWxLine = Utils.findRequiredViewAsType(source, R.id.recharge_iv_wx_line, "field 'rechargeIvWxLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_iv_wx, "field 'rechargeIvWx' and method 'onViewClicked'");
    target.rechargeIvWx = Utils.castView(view, R.id.recharge_iv_wx, "field 'rechargeIvWx'", ImageView.class);
    rechargeIvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeIvZfbLine = Utils.findRequiredViewAsType(source, R.id.recharge_iv_zfb_line, "field 'rechargeIvZfbLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_iv_zfb, "field 'rechargeIvZfb' and method 'onViewClicked'");
    target.rechargeIvZfb = Utils.castView(view, R.id.recharge_iv_zfb, "field 'rechargeIvZfb'", ImageView.class);
    rechargeIvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeCbChose = Utils.findRequiredViewAsType(source, R.id.recharge_cb_chose, "field 'rechargeCbChose'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv_chose, "field 'rechargeTvChose' and method 'onViewClicked'");
    target.rechargeTvChose = Utils.castView(view, R.id.recharge_tv_chose, "field 'rechargeTvChose'", TextView.class);
    rechargeTvChoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeRelPay = Utils.findRequiredViewAsType(source, R.id.recharge_rel_pay, "field 'rechargeRelPay'", RelativeLayout.class);
    target.rechargeLlTitle = Utils.findRequiredViewAsType(source, R.id.recharge_ll_title, "field 'rechargeLlTitle'", LinearLayout.class);
    target.rechargeLevRv = Utils.findRequiredViewAsType(source, R.id.recharge_lev_rv, "field 'rechargeLevRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recharge_tv_pay, "field 'rechargeTvPay' and method 'onViewClicked'");
    target.rechargeTvPay = Utils.castView(view, R.id.recharge_tv_pay, "field 'rechargeTvPay'", TextView.class);
    rechargeTvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rechargeTvLevel1 = Utils.findRequiredViewAsType(source, R.id.recharge_tv_level1, "field 'rechargeTvLevel1'", TextView.class);
    target.rechargeTvLevel2 = Utils.findRequiredViewAsType(source, R.id.recharge_tv_level2, "field 'rechargeTvLevel2'", TextView.class);
    target.rechargeTvLevel3 = Utils.findRequiredViewAsType(source, R.id.recharge_tv_level3, "field 'rechargeTvLevel3'", TextView.class);
    target.rechargeTvLevel4 = Utils.findRequiredViewAsType(source, R.id.recharge_tv_level4, "field 'rechargeTvLevel4'", TextView.class);
    target.rechargeMain = Utils.findRequiredViewAsType(source, R.id.recharge_main, "field 'rechargeMain'", FrameLayout.class);
    target.rechargeLlDay = Utils.findRequiredViewAsType(source, R.id.recharge_ll_day, "field 'rechargeLlDay'", LinearLayout.class);
    // The two row containers are bound for display only; clicks on their rows reach the activity
    // through the separate image views bound above.
    target.mRlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'mRlWechat'", RelativeLayout.class);
    target.mRlZfb = Utils.findRequiredViewAsType(source, R.id.rl_zfb, "field 'mRlZfb'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    // This view is bound only for its click. The activity gets no field for it, so the only
    // reference is the one held here for unbind.
    view = Utils.findRequiredView(source, R.id.recharge_ll_sign, "method 'onViewClicked'");
    rechargeLlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a repeated unbind fail fast with
    // IllegalStateException instead of clearing views twice.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy. Any later use of
    // them in the activity would hit null.
    target.rechargeIvBack = null;
    target.rechargeTvTitle = null;
    target.rechargeTvRecord = null;
    target.rechargeIvPic = null;
    target.rechargeIvVip = null;
    target.rechargeTvName = null;
    target.rechargeTvVip = null;
    target.rechargeTvDay = null;
    target.rechargeVipRv = null;
    target.rechargeIvWxLine = null;
    target.rechargeIvWx = null;
    target.rechargeIvZfbLine = null;
    target.rechargeIvZfb = null;
    target.rechargeCbChose = null;
    target.rechargeTvChose = null;
    target.rechargeRelPay = null;
    target.rechargeLlTitle = null;
    target.rechargeLevRv = null;
    target.rechargeTvPay = null;
    target.rechargeTvLevel1 = null;
    target.rechargeTvLevel2 = null;
    target.rechargeTvLevel3 = null;
    target.rechargeTvLevel4 = null;
    target.rechargeMain = null;
    target.rechargeLlDay = null;
    target.mRlWechat = null;
    target.mRlZfb = null;
    target.mViewLine = null;

    // Listeners are cleared before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    rechargeIvBackView.setOnClickListener(null);
    rechargeIvBackView = null;
    rechargeTvRecordView.setOnClickListener(null);
    rechargeTvRecordView = null;
    rechargeIvWxView.setOnClickListener(null);
    rechargeIvWxView = null;
    rechargeIvZfbView.setOnClickListener(null);
    rechargeIvZfbView = null;
    rechargeTvChoseView.setOnClickListener(null);
    rechargeTvChoseView = null;
    rechargeTvPayView.setOnClickListener(null);
    rechargeTvPayView = null;
    rechargeLlSignView.setOnClickListener(null);
    rechargeLlSignView = null;
  }
}
