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
 * Centered question dialog: a title and two buttons, no content line. Either button closes the
 * dialog first and then tells OnConfirmListener (onConfirm or onCancel).
 */
public class BaseNoContentDialog extends DialogFragment {

    private TextView mTvTitle;
    private TextView mTvConfirm;
    private TextView mTvCancel;

    private String title = "";
    private String confirm = "确定";
    private String cancel = "取消";

    private OnConfirmListener mListener;

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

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
    protected int getLayoutId() {
        return R.layout.dialog_base_no_content;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = dm.widthPixels * 4 / 5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), null);
        setCancelable(true);
        mTvTitle = root.findViewById(R.id.tv_dialog_title);
        mTvConfirm = root.findViewById(R.id.tv_dialog_confirm);
        mTvCancel = root.findViewById(R.id.tv_dialog_cancel);
        mTvTitle.setText(title);
        mTvConfirm.setText(confirm);
        mTvCancel.setText(cancel);
        mTvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onConfirm();
        });
        mTvCancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onCancel();
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTvTitle = mTvConfirm = mTvCancel = null;
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
