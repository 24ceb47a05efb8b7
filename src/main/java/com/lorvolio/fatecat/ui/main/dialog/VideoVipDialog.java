/*
 * Shows a centered dialog with a notice text and two buttons, and reports which button was tapped
 * through an OnFragmentInteractionListener. A single static instance is kept: the static show
 * first dismisses any dialog it made earlier, then builds and shows a new one. Each button
 * dismisses the dialog and then sends a Bundle whose "type" is "cancel" or "order".
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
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

public class VideoVipDialog {
    private Dialog dialog;
    /**
     * Holds the last dialog made by the static show. It is cleared only by dismissw or replaced by
     * the next show, not when a button closes the dialog.
     */
    private static VideoVipDialog orderVipDialog;
    @BindView(R.id.order_vip_tv_cancel)
    TextView orderVipTvCancel;
    @BindView(R.id.order_vip_tv_order)
    TextView orderVipTvOrder;
    @BindView(R.id.order_vip_tv_notice)
    TextView orderVipTvNotice;
    private OnFragmentInteractionListener listener;


    /**
     * dismissw runs first, so at most one dialog from this method is on screen at a time.
     */
    public static void show(Activity context, String notice, OnFragmentInteractionListener listener) {
        dismissw();
        orderVipDialog = new VideoVipDialog(context, notice, listener);
        orderVipDialog.show();
    }

    public static void dismissw() {
        if (orderVipDialog != null) {
            orderVipDialog.dismiss();
        }
        orderVipDialog = null;
    }

    /**
     * ButterKnife.bind must run before orderVipTvNotice is used, because it fills that field. The
     * dialog cannot be closed by touching outside it. The window is set to full width, content
     * height, and centered after the dialog is shown.
     */
    public VideoVipDialog(Activity activity, String notice, OnFragmentInteractionListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_order_vip, null);
        ButterKnife.bind(this, view);
        this.listener = listener;
        orderVipTvNotice.setText(notice);
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Any exception thrown while dismissing is printed, not passed to the caller.
     */
    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * The listener receives the Bundle only after the dialog is dismissed, and it must be non-null
     * when either button is tapped.
     */
    @OnClick({R.id.order_vip_tv_cancel, R.id.order_vip_tv_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_vip_tv_cancel:
                dismiss();
                Bundle cancel = new Bundle();
                cancel.putString("type", "cancel");
                listener.onFragmentInteraction(cancel);
                break;
            case R.id.order_vip_tv_order:
                dismiss();
                Bundle order = new Bundle();
                order.putString("type", "order");
                listener.onFragmentInteraction(order);
                break;
        }
    }
}
