// Stand-in for the NetEase NIM UIKit (a source module, never published): the UIKit's message
// dialog, here a platform AlertDialog that EasyAlertDialogHelper fills.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class EasyAlertDialog extends AlertDialog {
    public EasyAlertDialog(Context context) {
        super(context);
    }
}
