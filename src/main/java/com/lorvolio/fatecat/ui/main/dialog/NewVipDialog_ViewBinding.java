/*
 * Connects a NewVipDialog to its inflated layout. The constructor looks up each required view in
 * source and stores twenty-two of them in the dialog's fields. It also routes clicks from eight
 * views to the dialog's single onViewClicked(View) handler. Those eight clickable views are kept
 * in this object's own fields only so that unbind() can strip their listeners later. The
 * constructor runs once after inflation and unbind() once afterwards. A second unbind() throws,
 * because target is already null by then.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class NewVipDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind(); its null value is what marks the binding as cleared.
   */
  private NewVipDialog target;

  /**
   * Each of these view fields is kept only to detach its click listener in unbind().
   */
  private View view2131296368;

  private View view2131296393;

  private View view2131296422;

  private View view2131296490;

  private View view2131296492;

  private View view2131296395;

  private View view2131296753;

  private View view2131296757;

  public NewVipDialog_ViewBinding(NewVipDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the layout lacks the id or the
    // view is of another type. A layout edit that removes or retypes any of these views therefore
    // breaks dialog creation instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvVipA1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_a_1, "field 'mTvVipA1'", TextView.class);
    target.mTvVipB1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_b_1, "field 'mTvVipB1'", TextView.class);
    target.mTvVipC1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_c_1, "field 'mTvVipC1'", TextView.class);
    target.mTvVipTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title_1, "field 'mTvVipTitle1'", TextView.class);
    target.mTvVipA2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_a_2, "field 'mTvVipA2'", TextView.class);
    target.mTvVipB2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_b_2, "field 'mTvVipB2'", TextView.class);
    target.mTvVipC2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_c_2, "field 'mTvVipC2'", TextView.class);
    target.mTvVipTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title_2, "field 'mTvVipTitle2'", TextView.class);
    target.mTvVipA3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_a_3, "field 'mTvVipA3'", TextView.class);
    target.mTvVipB3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_b_3, "field 'mTvVipB3'", TextView.class);
    target.mTvVipC3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_c_3, "field 'mTvVipC3'", TextView.class);
    target.mTvVipTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_title_3, "field 'mTvVipTitle3'", TextView.class);
    // The WeChat row is both a field and a click source. It is found once untyped, cast for the
    // field, then remembered in view2131296492 for unbind().
    view = Utils.findRequiredView(source, R.id.ll_pay_weChat, "field 'mLlPayWeChat' and method 'onViewClicked'");
    target.mLlPayWeChat = Utils.castView(view, R.id.ll_pay_weChat, "field 'mLlPayWeChat'", LinearLayout.class);
    view2131296492 = view;
    // Every listener forwards the clicked View itself, so the dialog's one handler can tell the
    // eight sources apart only through v. The debouncing listener ignores a repeat click that
    // arrives before ButterKnife re-enables clicks on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found as a plain View with no cast, so any view type with this id satisfies it.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    view = Utils.findRequiredView(source, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao' and method 'onViewClicked'");
    target.mLlPayZhiFuBao = Utils.castView(view, R.id.ll_pay_zhiFuBao, "field 'mLlPayZhiFuBao'", LinearLayout.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge_agree, "field 'mIvRechargeAgree' and method 'onViewClicked'");
    target.mIvRechargeAgree = Utils.castView(view, R.id.iv_recharge_agree, "field 'mIvRechargeAgree'", ImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only looked up. Clicks are wired for iv_recharge_agree above, not for this row.
    target.mLlRechargeAgree = Utils.findRequiredViewAsType(source, R.id.ll_recharge_agree, "field 'mLlRechargeAgree'", LinearLayout.class);
    target.mTvVipAa1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_aa_1, "field 'mTvVipAa1'", TextView.class);
    target.mTvVipAa2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_aa_2, "field 'mTvVipAa2'", TextView.class);
    target.mTvVipAa3 = Utils.findRequiredViewAsType(source, R.id.tv_vip_aa_3, "field 'mTvVipAa3'", TextView.class);
    // The three fl_vip frames, tv_xieyi and tv_pay have no field in the dialog. Only their
    // listener is wired, and each view is kept solely so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.fl_vip_1, "method 'onViewClicked'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_vip_2, "method 'onViewClicked'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_vip_3, "method 'onViewClicked'");
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a repeated call finds null and throws
    // before touching cleared state.
    NewVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the dialog outlive its destroyed view hierarchy without
    // holding on to it.
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvVipA1 = null;
    target.mTvVipB1 = null;
    target.mTvVipC1 = null;
    target.mTvVipTitle1 = null;
    target.mTvVipA2 = null;
    target.mTvVipB2 = null;
    target.mTvVipC2 = null;
    target.mTvVipTitle2 = null;
    target.mTvVipA3 = null;
    target.mTvVipB3 = null;
    target.mTvVipC3 = null;
    target.mTvVipTitle3 = null;
    target.mLlPayWeChat = null;
    target.mViewLine = null;
    target.mLlPayZhiFuBao = null;
    target.mIvRechargeAgree = null;
    target.mLlRechargeAgree = null;
    target.mTvVipAa1 = null;
    target.mTvVipAa2 = null;
    target.mTvVipAa3 = null;

    // Each anonymous listener captures the dialog as target. Removing it from its view breaks that
    // link before the view reference itself is dropped.
    view2131296492.setOnClickListener(null);
    view2131296492 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
