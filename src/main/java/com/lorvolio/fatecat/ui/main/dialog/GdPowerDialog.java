package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;

import butterknife.OnClick;

import com.lorvolio.fatecat.R;

/**
 * Bottom sheet that changes who can see one's own post. The three rows report the post
 * visibility used when publishing: 0 = public, 1 = only me, 2 = only matched users.
 */
public class GdPowerDialog extends BaseBottomSheetDialog {

    private OnConfirmListener mListener;

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_gd_power;
    }

    @OnClick({R.id.ll_dialog_a, R.id.ll_dialog_b, R.id.ll_dialog_c, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // The sheet closes first, then the chosen visibility goes to the listener.
        switch (view.getId()) {
            case R.id.ll_dialog_a:
                choose(0);
                break;
            case R.id.ll_dialog_b:
                choose(1);
                break;
            case R.id.ll_dialog_c:
                choose(2);
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private void choose(int type) {
        dismiss();
        if (mListener != null) {
            mListener.onChanged(type);
        }
    }

    public interface OnConfirmListener {
        void onChanged(int type);
    }
}
