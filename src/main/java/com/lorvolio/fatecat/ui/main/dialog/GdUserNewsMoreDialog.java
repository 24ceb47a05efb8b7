package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvolio.fatecat.R;

/**
 * Bottom sheet on one's own post: change its visibility (onPower) or delete it (onDelete). The
 * sheet closes before the listener runs, so the listener can open the next dialog.
 */
public class GdUserNewsMoreDialog extends BaseBottomSheetDialog {

    @BindView(R.id.ll_black)
    View mLlBlack;
    @BindView(R.id.ll_tip_off)
    View mLlTipOff;
    private OnConfirmListener mListener;

    public void setConfimListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_gd_user_news_more;
    }

    @OnClick({R.id.ll_dialog_tip_off, R.id.ll_dialog_black, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_tip_off: // 权限
                dismiss();
                if (mListener != null) mListener.onPower();
                break;
            case R.id.ll_dialog_black: // 删除
                dismiss();
                if (mListener != null) mListener.onDelete();
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onPower();

        void onDelete();
    }
}
