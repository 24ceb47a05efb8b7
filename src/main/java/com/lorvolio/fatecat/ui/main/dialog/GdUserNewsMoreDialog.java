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

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvolio.fatecat.R;

/**
 * Bottom sheet on one's own post: change its visibility (onPower) or delete it (onDelete). The
 * sheet closes before the listener runs, so the listener can open the next dialog.
 */
public class GdUserNewsMoreDialog extends DialogFragment {

    @BindView(R.id.ll_black)
    View mLlBlack;
    @BindView(R.id.ll_tip_off)
    View mLlTipOff;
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
        View root = inflater.inflate(R.layout.dialog_gd_user_news_more, null);
        setCancelable(true);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
