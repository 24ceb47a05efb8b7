/*
 * Binds the layout's views to FlowerTopFragment's fields and routes clicks to its onViewClicked;
 * it is the Unbinder that ButterKnife.bind hands back to the fragment. The constructor looks up
 * each view by ID and stores it on the fragment, and also keeps the four clickable views here so
 * unbind can detach their listeners. unbind then clears every field and listener, and can run only
 * once.
 */
package com.lorvolio.fatecat.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvolio.fatecat.R;

public class FlowerTopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FlowerTopFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivTopSecondView;

  private View ivTopFirstView;

  private View ivTopThirdView;

  /**
   * btn_exchange has no field on the fragment, so this reference is the only place its view is
   * held.
   */
  private View btnExchangeView;

  public FlowerTopFragment_ViewBinding(final FlowerTopFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is absent from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.llFlowerTop = Utils.findRequiredViewAsType(source, R.id.ll_flower_top, "field 'llFlowerTop'", LinearLayout.class);
    target.llFlowerMarket = Utils.findRequiredViewAsType(source, R.id.ll_flower_market, "field 'llFlowerMarket'", LinearLayout.class);
    target.moreView = Utils.findRequiredView(source, R.id.moreView, "field 'moreView'");
    // The podium image is looked up once, then cast and stored, because the same view also
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.iv_top_second, "field 'ivTopSecond' and method 'onViewClicked'");
    target.ivTopSecond = Utils.castView(view, R.id.iv_top_second, "field 'ivTopSecond'", ImageView.class);
    ivTopSecondView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and then forwards to onViewClicked,
    // which switches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_first, "field 'ivTopFirst' and method 'onViewClicked'");
    target.ivTopFirst = Utils.castView(view, R.id.iv_top_first, "field 'ivTopFirst'", ImageView.class);
    ivTopFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_third, "field 'ivTopThird' and method 'onViewClicked'");
    target.ivTopThird = Utils.castView(view, R.id.iv_top_third, "field 'ivTopThird'", ImageView.class);
    ivTopThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.marketRecycleView = Utils.findRequiredViewAsType(source, R.id.market_recycleView, "field 'marketRecycleView'", RecyclerView.class);
    target.rlTopOut = Utils.findRequiredViewAsType(source, R.id.rl_top_out, "field 'rlTopOut'", RelativeLayout.class);
    target.rlMarketOut = Utils.findRequiredViewAsType(source, R.id.rl_market_out, "field 'rlMarketOut'", RelativeLayout.class);
    target.tvTopSecond = Utils.findRequiredViewAsType(source, R.id.tv_top_second, "field 'tvTopSecond'", TextView.class);
    target.tvVipSecond = Utils.findRequiredViewAsType(source, R.id.tv_vip_second, "field 'tvVipSecond'", TextView.class);
    target.tvFlowersSecond = Utils.findRequiredViewAsType(source, R.id.tv_flowers_second, "field 'tvFlowersSecond'", TextView.class);
    target.tvTopFirst = Utils.findRequiredViewAsType(source, R.id.tv_top_first, "field 'tvTopFirst'", TextView.class);
    target.tvVipFirst = Utils.findRequiredViewAsType(source, R.id.tv_vip_first, "field 'tvVipFirst'", TextView.class);
    target.tvFlowersFirst = Utils.findRequiredViewAsType(source, R.id.tv_flowers_first, "field 'tvFlowersFirst'", TextView.class);
    target.tvTopThird = Utils.findRequiredViewAsType(source, R.id.tv_top_third, "field 'tvTopThird'", TextView.class);
    target.tvVipThird = Utils.findRequiredViewAsType(source, R.id.tv_vip_third, "field 'tvVipThird'", TextView.class);
    target.tvFlowersThird = Utils.findRequiredViewAsType(source, R.id.tv_flowers_third, "field 'tvFlowersThird'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Only a listener is attached here; the exchange button is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FlowerTopFragment target = this.target;
    // A second unbind call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released views.
    target.llFlowerTop = null;
    target.llFlowerMarket = null;
    target.moreView = null;
    target.ivTopSecond = null;
    target.ivTopFirst = null;
    target.ivTopThird = null;
    target.recyclerView = null;
    target.marketRecycleView = null;
    target.rlTopOut = null;
    target.rlMarketOut = null;
    target.tvTopSecond = null;
    target.tvVipSecond = null;
    target.tvFlowersSecond = null;
    target.tvTopFirst = null;
    target.tvVipFirst = null;
    target.tvFlowersFirst = null;
    target.tvTopThird = null;
    target.tvVipThird = null;
    target.tvFlowersThird = null;
    target.etPhone = null;

    // Removing the listeners stops the released views from calling back into the fragment.
    ivTopSecondView.setOnClickListener(null);
    ivTopSecondView = null;
    ivTopFirstView.setOnClickListener(null);
    ivTopFirstView = null;
    ivTopThirdView.setOnClickListener(null);
    ivTopThirdView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
