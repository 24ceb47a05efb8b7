/*
 * Builds and shows the dialog in the constructor, with the comment list in a vertical RecyclerView
 * and the input line below it. The window wraps its content and is placed by absolute offsets from
 * the screen's top-start corner. Send checks the trimmed text, clears the input, closes the dialog
 * and then tells the listener. The static show closes any earlier tracked instance first.
 */
package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserComment;
import com.lorvolio.fatecat.ui.main.adapter.UserCommentAdapter;

import java.util.List;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Small comment window placed at (x, y) on the screen: the work's comments and a line to write a
 * new one. Send reports type "subComment" with the text as "value" and closes. One instance is
 * tracked app-wide.
 */
public class CommentDialog {

    /**
     * The instance the static methods manage; null when none is tracked.
     */
    private static CommentDialog commentDialog;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    private EditText etComment;

    public static void show(Activity activity, List<UserComment> comments, int x, int y, OnFragmentInteractionListener listener) {
        dismissw();
        commentDialog = new CommentDialog(activity, comments, x, y, listener);
        commentDialog.show();
    }

    public static void dismissw() {
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        commentDialog = null;
    }

    public CommentDialog(Activity activity, List<UserComment> comments, int x, int y, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_comment, null);
        this.listener = listener;
        RecyclerView rv = root.findViewById(R.id.dialog_comment_rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the caller's list and draws each comment with the item_pop_comment
        // layout.
        rv.setAdapter(new UserCommentAdapter(activity, R.layout.item_pop_comment, comments));
        etComment = root.findViewById(R.id.dialog_comment_et);
        root.findViewById(R.id.dialog_comment_tv_send).setOnClickListener(v -> {
            String text = etComment.getText().toString().trim();
            // Whitespace-only text counts as empty after the trim, and the dialog stays open.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShort("请输入评论内容");
                return;
            }
            // The input is emptied before the dialog closes and before the listener runs.
            etComment.setText("");
            dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("type", "subComment");
            bundle.putString("value", text);
            this.listener.onFragmentInteraction(bundle);
        });
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        // Unlike the nickname and phone dialogs, a tap outside closes this one, and the listener
        // is not told.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With TOP and START gravity, lp.x and lp.y become offsets from the top-start corner. For
        // example, x = 100 and y = 300 put the window 100 px from the start edge and 300 px from
        // the top.
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = y;
        // The offsets are written back after show, so they apply to the window on screen.
        window.setAttributes(lp);
    }

    public void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        dialog.show();
    }
}
