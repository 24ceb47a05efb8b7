/*
 * Connects a MineFragment instance to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each view by resource id inside the source view and stores it in the
 * fragment's package-visible fields. For thirteen of these views it also installs a click listener
 * that forwards the clicked view to the fragment's onViewClicked(View), so a single handler
 * branches on the view id. Each view that gets a listener is also kept in a field of this object,
 * because unbind() needs it to detach that listener. unbind() clears the fragment's fields and
 * those listeners, and it may run only once for each binding.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null and uses that null to detect that the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * Views that received a click listener, held here so unbind() can remove it. The last two,
   * mineLlJView and mineLlIView, have no matching field in the fragment and exist only for this
   * purpose.
   */
  private View mineIvSettingView;
  private View mineVipRechargeView;
  private View mineLlAView;
  private View mineLlBView;
  private View mineLlCView;
  private View mineLlDView;
  private View mineLlEView;
  private View mineLlFView;
  private View mineLlGView;
  private View mineLlHView;
  private View mineIvAdView;
  private View mineLlJView;
  private View mineLlIView;

  /**
   * Must run on the UI thread because it touches views. Every lookup is required: if an id is
   * missing from source, or a view has an unexpected class, ButterKnife's Utils throws
   * IllegalStateException and binding stops partway, with the earlier fields already assigned.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message, where it names the field and
    // method that needed this id.
    view = Utils.findRequiredView(source, R.id.mine_iv_setting, "field 'mineIvSetting' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout that puts another widget type
    // here fails at this point with a readable message.
    target.mineIvSetting = Utils.castView(view, R.id.mine_iv_setting, "field 'mineIvSetting'", ImageView.class);
    // Keeping this reference lets unbind() detach the listener even after the fragment's own field
    // has been nulled.
    mineIvSettingView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a rapid double tap does not call onViewClicked twice. The anonymous class captures
    // target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_recharge, "field 'mineVipRecharge' and method 'onViewClicked'");
    target.mineVipRecharge = Utils.castView(view, R.id.mine_vip_recharge, "field 'mineVipRecharge'", LinearLayout.class);
    mineVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views mineLlA through mineLlH follow the same three steps: set the field, keep a
    // reference, and install a forwarding listener.
    view = Utils.findRequiredView(source, R.id.mine_ll_a, "field 'mineLlA' and method 'onViewClicked'");
    target.mineLlA = Utils.castView(view, R.id.mine_ll_a, "field 'mineLlA'", LinearLayout.class);
    mineLlAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_b, "field 'mineLlB' and method 'onViewClicked'");
    target.mineLlB = Utils.castView(view, R.id.mine_ll_b, "field 'mineLlB'", LinearLayout.class);
    mineLlBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_c, "field 'mineLlC' and method 'onViewClicked'");
    target.mineLlC = Utils.castView(view, R.id.mine_ll_c, "field 'mineLlC'", LinearLayout.class);
    mineLlCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_d, "field 'mineLlD' and method 'onViewClicked'");
    target.mineLlD = Utils.castView(view, R.id.mine_ll_d, "field 'mineLlD'", LinearLayout.class);
    mineLlDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_e, "field 'mineLlE' and method 'onViewClicked'");
    target.mineLlE = Utils.castView(view, R.id.mine_ll_e, "field 'mineLlE'", LinearLayout.class);
    mineLlEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_f, "field 'mineLlF' and method 'onViewClicked'");
    target.mineLlF = Utils.castView(view, R.id.mine_ll_f, "field 'mineLlF'", LinearLayout.class);
    mineLlFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_g, "field 'mineLlG' and method 'onViewClicked'");
    target.mineLlG = Utils.castView(view, R.id.mine_ll_g, "field 'mineLlG'", LinearLayout.class);
    mineLlGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_h, "field 'mineLlH' and method 'onViewClicked'");
    target.mineLlH = Utils.castView(view, R.id.mine_ll_h, "field 'mineLlH'", LinearLayout.class);
    mineLlHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one step. They need no entry in this
    // class because unbind() only nulls the fragment's field for them.
    target.mineTvVipLeft = Utils.findRequiredViewAsType(source, R.id.mine_tv_vip_left, "field 'mineTvVipLeft'", TextView.class);
    target.mineUserIvPic = Utils.findRequiredViewAsType(source, R.id.mine_user_iv_pic, "field 'mineUserIvPic'", ImageView.class);
    target.mineUserIvVip = Utils.findRequiredViewAsType(source, R.id.mine_user_iv_vip, "field 'mineUserIvVip'", ImageView.class);
    target.mineUserTvName = Utils.findRequiredViewAsType(source, R.id.mine_user_tv_name, "field 'mineUserTvName'", TextView.class);
    target.mineUserTvVip = Utils.findRequiredViewAsType(source, R.id.mine_user_tv_vip, "field 'mineUserTvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_iv_ad, "field 'mineIvAd' and method 'onViewClicked'");
    target.mineIvAd = Utils.castView(view, R.id.mine_iv_ad, "field 'mineIvAd'", ImageView.class);
    mineIvAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineSrl = Utils.findRequiredViewAsType(source, R.id.mine_srl, "field 'mineSrl'", SmartRefreshLayout.class);
    // Each of the four UPMarqueeView fields must be that class or a subclass in the layout, or the
    // cast check throws.
    target.mineUmrVipDay = Utils.findRequiredViewAsType(source, R.id.mine_umr_vip_day, "field 'mineUmrVipDay'", UPMarqueeView.class);
    target.mineUmrVipPerDay = Utils.findRequiredViewAsType(source, R.id.mine_umr_vip_per_day, "field 'mineUmrVipPerDay'", UPMarqueeView.class);
    target.mineUmrVip = Utils.findRequiredViewAsType(source, R.id.mine_umr_vip, "field 'mineUmrVip'", UPMarqueeView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.mineUserView = Utils.findRequiredView(source, R.id.mine_user_view, "field 'mineUserView'");
    target.mineUserIvFlower = Utils.findRequiredViewAsType(source, R.id.mine_user_iv_flower, "field 'mineUserIvFlower'", ImageView.class);
    target.mineUserTvFlower = Utils.findRequiredViewAsType(source, R.id.mine_user_tv_flower, "field 'mineUserTvFlower'", TextView.class);
    target.mineUmrVipFlower = Utils.findRequiredViewAsType(source, R.id.mine_umr_vip_flower, "field 'mineUmrVipFlower'", UPMarqueeView.class);
    // Only the click method is bound for mine_ll_j and mine_ll_i, so the message names no field
    // and the fragment keeps no reference to these views. Their ids still reach onViewClicked
    // through the view that is passed in.
    view = Utils.findRequiredView(source, R.id.mine_ll_j, "method 'onViewClicked'");
    mineLlJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_i, "method 'onViewClicked'");
    mineLlIView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so the check above catches a repeat call even if a later
    // step throws.
    this.target = null;

    // Every field the constructor assigned on the fragment is cleared here, 24 in total. The order
    // does not matter.
    target.mineIvSetting = null;
    target.mineVipRecharge = null;
    target.mineLlA = null;
    target.mineLlB = null;
    target.mineLlC = null;
    target.mineLlD = null;
    target.mineLlE = null;
    target.mineLlF = null;
    target.mineLlG = null;
    target.mineLlH = null;
    target.mineTvVipLeft = null;
    target.mineUserIvPic = null;
    target.mineUserIvVip = null;
    target.mineUserTvName = null;
    target.mineUserTvVip = null;
    target.mineIvAd = null;
    target.mineSrl = null;
    target.mineUmrVipDay = null;
    target.mineUmrVipPerDay = null;
    target.mineUmrVip = null;
    target.mineUserView = null;
    target.mineUserIvFlower = null;
    target.mineUserTvFlower = null;
    target.mineUmrVipFlower = null;

    // Each kept view first loses its listener and then its reference. The thirteen pairs match the
    // thirteen listeners installed in the constructor.
    mineIvSettingView.setOnClickListener(null);
    mineIvSettingView = null;
    mineVipRechargeView.setOnClickListener(null);
    mineVipRechargeView = null;
    mineLlAView.setOnClickListener(null);
    mineLlAView = null;
    mineLlBView.setOnClickListener(null);
    mineLlBView = null;
    mineLlCView.setOnClickListener(null);
    mineLlCView = null;
    mineLlDView.setOnClickListener(null);
    mineLlDView = null;
    mineLlEView.setOnClickListener(null);
    mineLlEView = null;
    mineLlFView.setOnClickListener(null);
    mineLlFView = null;
    mineLlGView.setOnClickListener(null);
    mineLlGView = null;
    mineLlHView.setOnClickListener(null);
    mineLlHView = null;
    mineIvAdView.setOnClickListener(null);
    mineIvAdView = null;
    mineLlJView.setOnClickListener(null);
    mineLlJView = null;
    mineLlIView.setOnClickListener(null);
    mineLlIView = null;
  }
}
