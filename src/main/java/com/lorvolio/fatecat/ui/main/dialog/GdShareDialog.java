package com.lorvolio.fatecat.ui.main.dialog;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;

/**
 * Bottom sheet with the Weibo and WeChat share targets. Callers hand it nothing to share and the
 * app has no share client, so a target only closes the sheet and says sharing is not available.
 */
public class GdShareDialog extends BaseBottomSheetDialog {

    private static GdShareDialog instance;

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
    protected int getLayout() {
        return R.layout.dialog_gd_share;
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
