package com.lorvolio.fatecat.ui.main.dialog;

/**
 * Asks a user whose profile is not complete (user_status 0) to fill it in. Confirm closes the
 * dialog and calls onConfirm, where callers open UserFirstInActivity.
 * SetInfoDialog.OnConfirmListener is the inherited BaseConfirmDialog.OnConfirmListener.
 */
public class SetInfoDialog extends BaseConfirmDialog {

    public SetInfoDialog() {
        setTvTitle("完善资料");
        setTvContent("完善个人资料后才能结缘哦");
        setTvConfirm("去完善");
        setTvCancel("取消");
    }
}
