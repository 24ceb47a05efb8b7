/*
 * The title and button texts live in plain fields, so the setters work at any time: onCreateView
 * copies the fields into the views, and a setter called while the views exist also updates them at
 * once. onStart sizes and places the window each time the dialog starts. onDestroyView drops the
 * view references, so later setters only change the fields. Subclasses supply the layout and the
 * two click reactions; those two methods are package-private, so only subclasses in this package
 * can implement them.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
 * Centered dialog, four fifths of the screen wide, with a title and two buttons: the common part
 * of BaseConfirmDialog and BaseNoContentDialog. The texts are set before show(); either button
 * closes the dialog first and then calls onConfirmClick or onCancelClick.
 */
public abstract class BaseTwoButtonDialog extends DialogFragment {

    /**
     * Null before onCreateView and again after onDestroyView; the setters check for this before
     * touching a view.
     */
    private TextView mTvTitle;
    private TextView mTvConfirm;
    private TextView mTvCancel;

    private String title = "";
    /**
     * Defaults used when the matching setter is never called; the title defaults to an empty
     * string.
     */
    private String confirm = "确定";
    private String cancel = "取消";

    /**
     * The field always keeps the latest text, so a view that is created later still shows it.
     */
    public void setTvTitle(String title) {
        this.title = title;
        if (mTvTitle != null) mTvTitle.setText(title);
    }

    public void setTvConfirm(String confirm) {
        this.confirm = confirm;
        if (mTvConfirm != null) mTvConfirm.setText(confirm);
    }

    public void setTvCancel(String cancel) {
        this.cancel = cancel;
        if (mTvCancel != null) mTvCancel.setText(cancel);
    }

    /**
     * The layout inflated by onCreateView; it must hold tv_dialog_title, tv_dialog_confirm and
     * tv_dialog_cancel.
     */
    protected abstract int getLayoutId();

    abstract void onConfirmClick();

    abstract void onCancelClick();

    @Override
    public void onStart() {
        super.onStart();
        // The window width is computed again on every start rather than once.
        Window window = getDialog().getWindow();
        // A fully transparent background, so only the layout's own shape shows and not the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer precision: a screen 1080 px wide gives 1080 *
        // 4 = 4320, then 4320 / 5 = 864 px.
        lp.width = dm.widthPixels * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout size is not applied; the window size
        // comes from onStart instead.
        View root = inflater.inflate(getLayoutId(), null);
        setCancelable(true);
        mTvTitle = root.findViewById(R.id.tv_dialog_title);
        mTvConfirm = root.findViewById(R.id.tv_dialog_confirm);
        mTvCancel = root.findViewById(R.id.tv_dialog_cancel);
        // Applies any texts stored by setters that ran before the view existed.
        mTvTitle.setText(title);
        mTvConfirm.setText(confirm);
        mTvCancel.setText(cancel);
        // The dialog closes before the callback runs, so the callback can open another dialog
        // without this one still on screen.
        mTvConfirm.setOnClickListener(v -> {
            dismiss();
            onConfirmClick();
        });
        mTvCancel.setOnClickListener(v -> {
            dismiss();
            onCancelClick();
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that setters called after the view is gone do not write to detached views.
        mTvTitle = mTvConfirm = mTvCancel = null;
    }
}
