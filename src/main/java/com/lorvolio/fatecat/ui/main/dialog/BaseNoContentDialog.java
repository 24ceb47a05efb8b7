package com.lorvolio.fatecat.ui.main.dialog;

import com.lorvolio.fatecat.R;

/**
 * Centered question dialog: a title and two buttons, no content line. Either button closes the
 * dialog first and then tells OnConfirmListener (onConfirm or onCancel).
 */
public class BaseNoContentDialog extends BaseTwoButtonDialog {

    private OnConfirmListener mListener;

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_base_no_content;
    }

    @Override
    void onConfirmClick() {
        if (mListener != null) mListener.onConfirm();
    }

    @Override
    void onCancelClick() {
        if (mListener != null) mListener.onCancel();
    }

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
