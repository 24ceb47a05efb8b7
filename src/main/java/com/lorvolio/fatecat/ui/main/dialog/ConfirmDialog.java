/*
 * The constructor only builds the dialog, and the caller must call show(). show sizes the window
 * to four fifths of the screen width on every call. No static instance is kept, so callers hold
 * the object themselves.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * A notice with cancel and confirm. The caller shows it with show(). Confirm closes it and reports
 * type "confirm"; cancel only closes.
 */
public class ConfirmDialog {

    private Dialog dialog;
    private OnFragmentInteractionListener listener;

    /**
     * notice is shown as the dialog's message text.
     */
    public ConfirmDialog(Activity activity, String notice, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
        this.listener = listener;
        TextView tvNotice = root.findViewById(R.id.dialog_confirm_tv_notice);
        tvNotice.setText(notice);
        root.findViewById(R.id.dialog_confirm_tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.dialog_confirm_tv_sure).setOnClickListener(v -> {
            // The dialog closes before the listener is told, so the listener can open another
            // dialog.
            dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("type", "confirm");
            this.listener.onFragmentInteraction(bundle);
        });
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        // A tap outside does not close it, but back still can, since the dialog stays cancelable
        // by default.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        // The width is read from the dialog's own context each time show is called.
        window.setLayout(dialog.getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
