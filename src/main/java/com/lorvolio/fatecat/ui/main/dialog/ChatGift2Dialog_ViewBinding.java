/*
 * Connects ChatGift2Dialog's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, stores it in the dialog's field, and gives five views a
 * click listener that forwards to onViewClicked. unbind reverses this by nulling the fields and
 * the listeners, and it may run only once.
 */
package com.lorvolio.fatecat.ui.main.dialog;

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

/**
 * Keeps the dialog and the five clickable views so that unbind can detach their listeners later.
 */
public class ChatGift2Dialog_ViewBinding implements Unbinder {
  private ChatGift2Dialog target;

  private View typeBagView;
  private View typeGiftView;
  private View llRechargeView;
  private View llSendGiftView;
  private View llGiftNumView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when source lacks the
   * id or the view has another type, so a layout without one of these ids fails here rather than
   * at first use.
   */
  public ChatGift2Dialog_ViewBinding(ChatGift2Dialog target, View source) {
    this.target = target;

    View view;
    target.mNumRecyclerView = Utils.findRequiredViewAsType(source, R.id.num_recyclerView, "field 'mNumRecyclerView'", RecyclerView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    target.mLGiftNum = Utils.findRequiredViewAsType(source, R.id.ll_chat_gift_num, "field 'mLGiftNum'", LinearLayout.class);
    target.mIvGiftNum = Utils.findRequiredViewAsType(source, R.id.iv_gift_num, "field 'mIvGiftNum'", ImageView.class);
    target.mTvCatCoin = Utils.findRequiredViewAsType(source, R.id.tv_cat_coin, "field 'mTvCatCoin'", TextView.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPage'", ViewPager2.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    // type_bag and type_gift need both a field and a listener, so one untyped lookup serves both,
    // and castView checks the type afterwards.
    view = Utils.findRequiredView(source, R.id.type_bag, "field 'mTypeBag' and method 'onViewClicked'");
    target.mTypeBag = Utils.castView(view, R.id.type_bag, "field 'mTypeBag'", TextView.class);
    typeBagView = view;
    // DebouncingOnClickListener ignores clicks on any such listener that arrive before a
    // re-enable, posted to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_gift, "field 'mTypeGift' and method 'onViewClicked'");
    target.mTypeGift = Utils.castView(view, R.id.type_gift, "field 'mTypeGift'", TextView.class);
    typeGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'mViewLine2'");
    // ll_recharge, ll_send_gift and ll_gift_num have a click handler but no field, so the
    // reference kept here is the only way to clear their listeners.
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onViewClicked'");
    llRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_gift, "method 'onViewClicked'");
    llSendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gift_num, "method 'onViewClicked'");
    llGiftNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Removing the listeners drops the
   * anonymous classes' hold on the dialog, and the dialog's view fields stay null until it binds
   * again.
   */
  @Override
  public void unbind() {
    ChatGift2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumRecyclerView = null;
    target.mTvGiftNum = null;
    target.mLGiftNum = null;
    target.mIvGiftNum = null;
    target.mTvCatCoin = null;
    target.mViewPage = null;
    target.mIndicator = null;
    target.mTypeBag = null;
    target.mTypeGift = null;
    target.mViewLine = null;
    target.mViewLine2 = null;

    typeBagView.setOnClickListener(null);
    typeBagView = null;
    typeGiftView.setOnClickListener(null);
    typeGiftView = null;
    llRechargeView.setOnClickListener(null);
    llRechargeView = null;
    llSendGiftView.setOnClickListener(null);
    llSendGiftView = null;
    llGiftNumView.setOnClickListener(null);
    llGiftNumView = null;
  }
}
