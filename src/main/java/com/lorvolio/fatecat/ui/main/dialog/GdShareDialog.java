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

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;

/**
 * Bottom sheet with the Weibo and WeChat share targets. Callers hand it nothing to share and the
 * app has no share client, so a target only closes the sheet and says sharing is not available.
 */
public class GdShareDialog extends DialogFragment {

    private static GdShareDialog instance;
    Unbinder unbinder;

    /**
     * One shared instance, created on the first call.
     */
    public static GdShareDialog getInstance() {
        if (instance == null) {
            instance = new GdShareDialog();
        }
        return instance;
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
        View root = inflater.inflate(R.layout.dialog_gd_share, null);
        setCancelable(true);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.ll_dialog_wb, R.id.ll_dialog_wechat, R.id.tv_dialog_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dialog_wb:
            case R.id.ll_dialog_wechat:
                dismiss();
                ToastUtils.showShort("暂不支持分享");
                break;
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
        }
    }
}
