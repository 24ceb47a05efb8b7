/*
 * Shows a confirmation dialog with a notice text and cancel and order buttons, keeping at most one
 * instance in a static slot. The static show closes any current instance before creating a new
 * one. The instance dismiss clears the slot only when the slot still points at the dismissing
 * instance. Choosing order closes the dialog and then reports a Bundle with type "order" to the
 * listener the caller supplied.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class OrderVipDialog {
    /**
     * Static slot for the instance on screen; show writes it, and dismissw and dismiss clear it.
     */
    private static OrderVipDialog orderVipDialog;
    private Dialog dialog;
    @BindView(R.id.order_vip_tv_cancel)
    TextView orderVipTvCancel;
    @BindView(R.id.order_vip_tv_notice)
    TextView orderVipTvNotice;
    @BindView(R.id.order_vip_tv_order)
    TextView orderVipTvOrder;

    private OnFragmentInteractionListener listener;

    public static void show(Activity context, String noitce, OnFragmentInteractionListener listener) {
        dismissw();
        orderVipDialog = new OrderVipDialog(context, noitce, listener);
        orderVipDialog.show();
    }

    public static void dismissw() {
        if (orderVipDialog != null) {
            orderVipDialog.dismiss();
        }
        orderVipDialog = null;
    }

    /**
     * Needs a live activity, because its window manager supplies the screen size. The listener
     * must be non-null if the order button can be pressed.
     */
    public OrderVipDialog(Activity context, String noitce, OnFragmentInteractionListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_order_vip, null);
        ButterKnife.bind(this, view);
        this.listener = listener;
        orderVipTvNotice.setText(noitce);
        dialog = new Dialog(context, R.style.MyDialogStyle);//显示自定义布局的部分
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);//设置弹窗外点击不消失
        // A back-press cancel also goes through dismiss, so the static slot is cleared even when
        // no button was used.
        dialog.setOnCancelListener(d -> dismiss());
        dialog.show();
        Window window = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;//获取屏幕的宽度
        int Height = dm.heightPixels;//获取屏幕的高度
        Log.e("dialog-height---->", String.valueOf(Height));
        Log.e("dialog-width---->", String.valueOf(screenWidth));
        // The dialog width becomes the shorter screen side. A 2400x1080 landscape screen gives a
        // window 1080 wide, and a 1080x2400 portrait screen also gives 1080.
        if (screenWidth > Height) {//横屏
            window.setLayout(Height, WindowManager.LayoutParams.WRAP_CONTENT); //设置宽高
        } else {//竖屏
            window.setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT); //设置宽高
        }
        window.setGravity(Gravity.CENTER);//设置居中
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops an older instance that is dismissed late from wiping out a newer one that show has
        // since stored.
        if (orderVipDialog == this) {
            orderVipDialog = null;
        }
    }

    public void show() {
        dialog.show();
    }


    @OnClick({R.id.order_vip_tv_cancel, R.id.order_vip_tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_vip_tv_cancel:
                dismiss();
                break;
            case R.id.order_vip_tv_order:
                // The dialog closes before the listener is notified, so the listener can open
                // another dialog while this one is no longer showing.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("type", "order");
                listener.onFragmentInteraction(bundle);
                break;
        }
    }
}
