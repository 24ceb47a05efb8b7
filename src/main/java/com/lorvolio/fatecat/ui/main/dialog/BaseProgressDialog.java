/*
 * Shows a centered, wrap-sized spinner dialog with one line of text. The text follows the same
 * store-then-apply pattern as the confirm dialog: setTvContent saves it, and the view picks it up
 * when created.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorvolio.fatecat.R;

/**
 * Spinner with a line of text (e.g. "正在上传，请稍后..."). Outside taps do not close it; the
 * caller dismisses it when the work is done, and the back key still can.
 */
public class BaseProgressDialog extends DialogFragment {

    private TextView mTvContent;
    /**
     * Starts empty, so a dialog shown with no text set shows a blank line.
     */
    private String content = "";

    public void setTvContent(String content) {
        this.content = content;
        // Updates the live view only while it exists; otherwise the text waits for onCreateView.
        if (mTvContent != null) mTvContent.setText(content);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the XML root sizes are ignored; the WRAP_CONTENT set in onStart
        // governs.
        View root = inflater.inflate(R.layout.dialog_base_progress, null);
        // The dialog already exists at this point, so it can be set here. This blocks only outside
        // taps, not the back key.
        getDialog().setCanceledOnTouchOutside(false);
        mTvContent = root.findViewById(R.id.tv_dialog_content);
        mTvContent.setText(content);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view means later setTvContent calls only store the text instead of writing
        // to a destroyed view.
        mTvContent = null;
    }
}
