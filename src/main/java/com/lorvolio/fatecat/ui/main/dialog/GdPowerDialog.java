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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorvolio.fatecat.R;

/**
 * Bottom sheet that changes who can see one's own post. The three rows report the post
 * visibility used when publishing: 0 = public, 1 = only me, 2 = only matched users.
 */
public class GdPowerDialog extends DialogFragment {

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
        View root = inflater.inflate(R.layout.dialog_gd_power, null);
        setCancelable(true);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
