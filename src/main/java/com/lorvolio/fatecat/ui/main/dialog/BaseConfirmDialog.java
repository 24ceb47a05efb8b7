/*
 * Shows a confirm dialog whose content text can be set before or after its view exists.
 * setTvContent stores the text, onCreateView copies it into the view, and onDestroyView drops the
 * view so later calls only store again.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvolio.fatecat.R;

/**
 * Centered confirm dialog with a title, a content line and two buttons. The texts are set before
 * show(); confirm closes the dialog and then tells OnConfirmListener, cancel only closes it.
 */
public class BaseConfirmDialog extends BaseTwoButtonDialog {

    private TextView mTvContent;

    /**
     * Defaults to empty, so a dialog shown without setTvContent shows a blank line rather than
     * null.
     */
    private String content = "";

    private OnConfirmListener mListener;

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public void setTvContent(String content) {
        this.content = content;
        // Before onCreateView, or after onDestroyView, mTvContent is null and only the stored text
        // changes.
        if (mTvContent != null) mTvContent.setText(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_base_confirm;
    }

    @Override
    void onConfirmClick() {
        // With no listener set, confirm only runs what the base dialog does.
        if (mListener != null) mListener.onConfirm();
    }

    @Override
    void onCancelClick() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        mTvContent = root.findViewById(R.id.tv_dialog_content);
        // Applies text stored by setTvContent calls made before the view existed.
        mTvContent.setText(content);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTvContent = null;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
