/*
 * Shows a full-screen loading overlay with an animated indicator that the user cannot cancel. The
 * static show and dismissw keep at most one overlay in the static field: show first dismisses any
 * current overlay, then builds and shows a new one for the given activity.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvolio.fatecat.R;
import com.wang.avi.AVLoadingIndicatorView;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class LoadingDialog{
	
	@BindView(R.id.avi)
    AVLoadingIndicatorView avi;

	private Dialog dialog;

	private OnFragmentInteractionListener listener;

    private static LoadingDialog loadingDialog;

    /**
     * Dismissing first keeps an earlier overlay from staying on screen with no reference left to
     * close it.
     */
    public static void show(Activity activity) {
        dismissw();
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    /**
     * When no overlay exists, this only leaves the field null.
     */
    public static void dismissw() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public LoadingDialog(Activity activity) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        ButterKnife.bind(this, root);
        
        this.listener = listener;
        dialog = new Dialog(activity,R.style.MyDialogStyle);
        dialog.setContentView(root);
        // Neither touching outside nor the back key closes it, so it stays until dismissw or
        // dismiss is called.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // The window fills the screen in both directions and centers its content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setGravity(Gravity.CENTER);

    }


    /**
     * Exceptions from hiding the indicator or dismissing the dialog are caught and printed, so
     * they never reach the caller.
     */
    public void dismiss() {
        try {
            avi.hide();dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void show() {
        dialog.show();avi.show();
    }

}
