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
 * Centered confirm dialog with a title, a content line and two buttons. The texts are set before
 * show(); confirm closes the dialog and then tells OnConfirmListener, cancel only closes it.
 */
public class BaseConfirmDialog extends DialogFragment {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvConfirm;
    private TextView mTvCancel;

    private String title = "";
    private String content = "";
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

    public void setTvContent(String content) {
        this.content = content;
        if (mTvContent != null) mTvContent.setText(content);
    }

    public void setTvConfirm(String confirm) {
        this.confirm = confirm;
        if (mTvConfirm != null) mTvConfirm.setText(confirm);
    }

    public void setTvCancel(String cancel) {
        this.cancel = cancel;
        if (mTvCancel != null) mTvCancel.setText(cancel);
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
        View root = inflater.inflate(R.layout.dialog_base_confirm, null);
        setCancelable(true);
        mTvTitle = root.findViewById(R.id.tv_dialog_title);
        mTvContent = root.findViewById(R.id.tv_dialog_content);
        mTvConfirm = root.findViewById(R.id.tv_dialog_confirm);
        mTvCancel = root.findViewById(R.id.tv_dialog_cancel);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        mTvConfirm.setText(confirm);
        mTvCancel.setText(cancel);
        mTvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) mListener.onConfirm();
        });
        mTvCancel.setOnClickListener(v -> dismiss());
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTvTitle = mTvContent = mTvConfirm = mTvCancel = null;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
