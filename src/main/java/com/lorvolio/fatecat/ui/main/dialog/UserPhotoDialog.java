package com.lorvolio.fatecat.ui.main.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvolio.fatecat.R;

/**
 * Bottom sheet on one of the user's photos: upload it again (onReload) or delete it (onDelete).
 * The sheet closes before the listener runs.
 */
public class UserPhotoDialog extends DialogFragment {

    @BindView(R.id.tv_dialog_delete)
    TextView mTvDialogDelete;
    @BindView(R.id.tv_dialog_reload)
    TextView mTvDialogReload;
    @BindView(R.id.tv_dialog_cancel)
    TextView mTvDialogCancel;
    Unbinder unbinder;
    private OnConfirmListener mListener;

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_user_photo, null);
        setCancelable(true);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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

    public interface OnConfirmListener {
        void onDelete();

        void onReload();
    }
}
