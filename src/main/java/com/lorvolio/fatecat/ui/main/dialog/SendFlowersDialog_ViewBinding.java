// Generated code from Butter Knife. Do not modify!
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lorvolio.fatecat.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills SendFlowersDialog's sixteen view fields from the source layout and sends taps on six of
 * them to its single onViewClicked. That method tells them apart by the view it is given. unbind
 * clears the fields and removes those six click listeners.
 */
public class SendFlowersDialog_ViewBinding implements Unbinder {
  private SendFlowersDialog target;

  /**
   * Each of these six references is kept only so that unbind can remove the click listener it
   * holds.
   */
  private View view7f0a02e1;

  private View view7f0a02ee;

  private View view7f0a0381;

  private View view7f0a0382;

  private View view7f0a0383;

  private View view7f0a0384;

  @UiThread
  public SendFlowersDialog_ViewBinding(final SendFlowersDialog target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then serves both as a field and as a click target; the quoted
    // text names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws, naming the field, when it is
    // not.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a02e1 = view;
    // The debouncing listener ignores taps in quick succession, so a fast double tap on close
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The send button follows the same lookup, cast and listener pattern as the close icon.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four send rows each become a field and a click target, and all four go to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_send1, "field 'llSend1' and method 'onViewClicked'");
    target.llSend1 = Utils.castView(view, R.id.ll_send1, "field 'llSend1'", LinearLayout.class);
    view7f0a0381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send2, "field 'llSend2' and method 'onViewClicked'");
    target.llSend2 = Utils.castView(view, R.id.ll_send2, "field 'llSend2'", LinearLayout.class);
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send3, "field 'llSend3' and method 'onViewClicked'");
    target.llSend3 = Utils.castView(view, R.id.ll_send3, "field 'llSend3'", LinearLayout.class);
    view7f0a0383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send4, "field 'llSend4' and method 'onViewClicked'");
    target.llSend4 = Utils.castView(view, R.id.ll_send4, "field 'llSend4'", LinearLayout.class);
    view7f0a0384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining ten fields are display-only: four flower images, the two top counters and four
    // flower labels. No listener is attached to them.
    target.ivFlower1 = Utils.findRequiredViewAsType(source, R.id.iv_flower1, "field 'ivFlower1'", ImageView.class);
    target.ivFlower2 = Utils.findRequiredViewAsType(source, R.id.iv_flower2, "field 'ivFlower2'", ImageView.class);
    target.ivFlower3 = Utils.findRequiredViewAsType(source, R.id.iv_flower3, "field 'ivFlower3'", ImageView.class);
    target.ivFlower4 = Utils.findRequiredViewAsType(source, R.id.iv_flower4, "field 'ivFlower4'", ImageView.class);
    target.tvTopFlower = Utils.findRequiredViewAsType(source, R.id.tv_top_flower, "field 'tvTopFlower'", TextView.class);
    target.tvTopCoin = Utils.findRequiredViewAsType(source, R.id.tv_top_coin, "field 'tvTopCoin'", TextView.class);
    target.tvFlower1 = Utils.findRequiredViewAsType(source, R.id.tv_flower1, "field 'tvFlower1'", TextView.class);
    target.tvFlower2 = Utils.findRequiredViewAsType(source, R.id.tv_flower2, "field 'tvFlower2'", TextView.class);
    target.tvFlower3 = Utils.findRequiredViewAsType(source, R.id.tv_flower3, "field 'tvFlower3'", TextView.class);
    target.tvFlower4 = Utils.findRequiredViewAsType(source, R.id.tv_flower4, "field 'tvFlower4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFlowersDialog target = this.target;
    // Calling unbind a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above instead of
    // running again.
    this.target = null;

    // Every field set in the constructor is set back to null here, so the dialog no longer holds
    // views from the old layout.
    target.ivClose = null;
    target.btnSend = null;
    target.llSend1 = null;
    target.llSend2 = null;
    target.llSend3 = null;
    target.llSend4 = null;
    target.ivFlower1 = null;
    target.ivFlower2 = null;
    target.ivFlower3 = null;
    target.ivFlower4 = null;
    target.tvTopFlower = null;
    target.tvTopCoin = null;
    target.tvFlower1 = null;
    target.tvFlower2 = null;
    target.tvFlower3 = null;
    target.tvFlower4 = null;

    // Removing the listeners ends the links from these views back to the dialog's click method.
    view7f0a02e1.setOnClickListener(null);
    view7f0a02e1 = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
    view7f0a0381.setOnClickListener(null);
    view7f0a0381 = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
    view7f0a0383.setOnClickListener(null);
    view7f0a0383 = null;
    view7f0a0384.setOnClickListener(null);
    view7f0a0384 = null;
  }
}
