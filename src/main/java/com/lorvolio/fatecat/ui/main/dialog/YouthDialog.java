/*
 * Shows a centered dialog whose "enter" area and cancel text both dismiss it. Only the enter area
 * notifies an OnFragmentInteractionListener, with a Bundle whose "type" is "into". As in the other
 * dialogs here, one static instance is kept, and the static show replaces any earlier dialog. The
 * notice argument is passed to the constructor but is not shown anywhere.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class YouthDialog {
    private Dialog dialog;
    /**
     * The latest dialog from the static show. It stays set after a button closes the dialog, until
     * dismissw or the next show.
     */
    private static YouthDialog orderVipDialog;
    private OnFragmentInteractionListener listener;


    public static void show(Activity context, String notice, OnFragmentInteractionListener listener) {
        // Closing the previous dialog first keeps at most one dialog from this method on screen.
        dismissw();
        orderVipDialog = new YouthDialog(context, notice, listener);
        orderVipDialog.show();
    }

    public static void dismissw() {
        if (orderVipDialog != null) {
            orderVipDialog.dismiss();
        }
        orderVipDialog = null;
    }

    /**
     * ButterKnife.bind only attaches click handlers here, because this class has no bound view
     * fields. The dialog ignores touches outside it, and its window is set to full width and
     * centered after it is shown.
     */
    public YouthDialog(Activity activity, String notice, OnFragmentInteractionListener listener) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_youth, null);
        ButterKnife.bind(this, view);
        this.listener = listener;
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Exceptions thrown while dismissing are printed, not passed to the caller.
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
     * ll_dialog_in is a layout container, not a text view, but its clicks come here just the same.
     */
    @OnClick({R.id.ll_dialog_in, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_in:
                dismiss();
                Bundle into = new Bundle();
                into.putString("type", "into");
                listener.onFragmentInteraction(into);
                break;
            // Cancel closes the dialog without calling the listener, so the caller hears nothing
            // in this case.
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }
}
