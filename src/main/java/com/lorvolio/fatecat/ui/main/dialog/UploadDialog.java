/*
 * Builds the upload choice sheet in its constructor: it inflates the layout, wires the three text
 * buttons, creates a Dialog with MyDialogStyle and shows it full width at the bottom. The static
 * show replaces whatever instance the static field tracks. Each choice goes through choose, which
 * closes the sheet and then hands the listener a Bundle holding only "type".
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

import com.lorvolio.fatecat.R;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Bottom sheet that asks what to upload: a video reports type "video", pictures report type
 * "pic". Cancel only closes. One instance is tracked app-wide.
 */
public class UploadDialog {

    /**
     * Set by show() and cleared by dismissw(); an instance built directly with the public
     * constructor is not tracked here.
     */
    private static UploadDialog uploadDialog;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;

    public static void show(Activity activity, OnFragmentInteractionListener listener) {
        // Closing the tracked sheet first keeps a second call from leaving the earlier one on
        // screen.
        dismissw();
        uploadDialog = new UploadDialog(activity, listener);
        uploadDialog.show();
    }

    public static void dismissw() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        uploadDialog = null;
    }

    public UploadDialog(Activity activity, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_upload, null);
        this.listener = listener;
        root.findViewById(R.id.dialog_upload_tv_video).setOnClickListener(v -> choose("video"));
        root.findViewById(R.id.dialog_upload_tv_pic).setOnClickListener(v -> choose("pic"));
        root.findViewById(R.id.dialog_upload_tv_cancel).setOnClickListener(v -> dismiss());
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void choose(String type) {
        // The sheet is already closed when the listener runs, so the listener can open the next
        // screen or dialog right away.
        dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        listener.onFragmentInteraction(bundle);
    }

    public void dismiss() {
        try {
            // Any exception from closing is printed and swallowed, so dismissw() still clears its
            // reference.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        dialog.show();
    }
}
