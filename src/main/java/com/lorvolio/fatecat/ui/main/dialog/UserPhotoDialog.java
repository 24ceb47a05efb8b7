/*
 * ButterKnife binds the three text views and sends their clicks to onViewClicked. That method
 * closes the sheet for each id, then calls onDelete or onReload on the listener set through
 * setConfimListener; cancel only closes. getLayout() supplies the layout resource to
 * BaseBottomSheetDialog.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;

/**
 * Bottom sheet on one of the user's photos: upload it again (onReload) or delete it (onDelete).
 * The sheet closes before the listener runs.
 */
public class UserPhotoDialog extends BaseBottomSheetDialog {

    @BindView(R.id.tv_dialog_delete)
    TextView mTvDialogDelete;
    @BindView(R.id.tv_dialog_reload)
    TextView mTvDialogReload;
    @BindView(R.id.tv_dialog_cancel)
    TextView mTvDialogCancel;
    /**
     * Stays null if setConfimListener is never called; delete and reload then only close the
     * sheet.
     */
    private OnConfirmListener mListener;

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_user_photo;
    }

    @OnClick({R.id.tv_dialog_delete, R.id.tv_dialog_reload, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_delete:
                dismiss();
                if (mListener != null) mListener.onDelete();
                break;
            case R.id.tv_dialog_reload:
                dismiss();
                if (mListener != null) mListener.onReload();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Neither callback carries an argument.
     */
    public interface OnConfirmListener {
        void onDelete();

        void onReload();
    }
}
