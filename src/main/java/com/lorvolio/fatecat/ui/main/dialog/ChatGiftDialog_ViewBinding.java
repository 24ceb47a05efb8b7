// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ChatGiftDialog's view fields from the source layout and sends taps on three rows to its
 * single onViewClicked, which tells the rows apart by the view passed in; unbind undoes this.
 */
public class ChatGiftDialog_ViewBinding implements Unbinder {
  private ChatGiftDialog target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View view7f0a0342;

  private View view7f0a0343;

  private View view7f0a0344;

  @UiThread
  public ChatGiftDialog_ViewBinding(final ChatGiftDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at once, with the quoted field name in the
    // message.
    target.mNumRecyclerView = Utils.findRequiredViewAsType(source, R.id.num_recyclerView, "field 'mNumRecyclerView'", RecyclerView.class);
    target.mTvCatCoin = Utils.findRequiredViewAsType(source, R.id.tv_cat_coin, "field 'mTvCatCoin'", TextView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    target.mLGiftNum = Utils.findRequiredViewAsType(source, R.id.ll_chat_gift_num, "field 'mLGiftNum'", LinearLayout.class);
    target.mIvGiftNum = Utils.findRequiredViewAsType(source, R.id.iv_gift_num, "field 'mIvGiftNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_gift_num, "method 'onViewClicked'");
    view7f0a0342 = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge, "method 'onViewClicked'");
    view7f0a0343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send_gift, "method 'onViewClicked'");
    view7f0a0344 = view;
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
    ChatGiftDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumRecyclerView = null;
    target.mTvCatCoin = null;
    target.mTvGiftNum = null;
    target.mLGiftNum = null;
    target.mIvGiftNum = null;

    // Removing the listeners stops the views from keeping the dialog reachable.
    view7f0a0342.setOnClickListener(null);
    view7f0a0342 = null;
    view7f0a0343.setOnClickListener(null);
    view7f0a0343 = null;
    view7f0a0344.setOnClickListener(null);
    view7f0a0344 = null;
  }
}
