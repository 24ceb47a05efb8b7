package com.lorvolio.fatecat.ui.main.dialog;

/**
 * The same title-and-two-buttons dialog as BaseNoContentDialog, used where cancel leaves the
 * screen (e.g. "放弃" publishing) and confirm stays on it. BaseNoContent2Dialog.OnConfirmListener
 * is the inherited BaseNoContentDialog.OnConfirmListener.
 */
public class BaseNoContent2Dialog extends BaseNoContentDialog {
}
