/*
 * Lists the reasons from userComplain.getOptions() through ComOpinionAdapter, with this object as
 * the adapter's listener, so each tick arrives in onFragmentInteraction and updates selIds. The
 * commit button reads selIds and reports to the outer listener given to the constructor; cancel, a
 * touch outside or dismissw() close the sheet. The static show replaces the tracked instance, and
 * the constructor has already shown the dialog before show() calls it again.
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
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserComplain;
import com.lorvolio.fatecat.ui.main.adapter.ComOpinionAdapter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Complaint about an author: the server's reasons with multi-select. Commit reports type "commit"
 * with the selected reason ids joined by "," as "value". The dialog stays open until the caller's
 * submit succeeds and calls dismissw(). One instance is tracked app-wide.
 */
public class UserOpinionDialog implements OnFragmentInteractionListener {

    private static UserOpinionDialog userOpinionDialog;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    /**
     * Selected reason ids in the order they were ticked.
     */
    private final List<String> selIds = new ArrayList<>();

    public static void show(Activity activity, UserComplain userComplain, OnFragmentInteractionListener listener) {
        dismissw();
        userOpinionDialog = new UserOpinionDialog(activity, userComplain, listener);
        userOpinionDialog.show();
    }

    public static void dismissw() {
        if (userOpinionDialog != null) {
            userOpinionDialog.dismiss();
        }
        userOpinionDialog = null;
    }

    public UserOpinionDialog(Activity activity, UserComplain userComplain, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_user_opinion, null);
        this.listener = listener;
        RecyclerView rv = root.findViewById(R.id.dialog_user_opinion_rv);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // A null userComplain throws here, before the Dialog is created.
        rv.setAdapter(new ComOpinionAdapter(activity, R.layout.item_user_opinion, userComplain.getOptions(), this));
        root.findViewById(R.id.dialog_user_opinion_tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.dialog_user_opinion_tv_commit).setOnClickListener(v -> {
            // With nothing ticked the commit stops at a toast, and the outer listener hears
            // nothing.
            if (selIds.isEmpty()) {
                ToastUtils.showShort("请选择投诉理由");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", "commit");
            // Ids join in tick order: ticking 7, then 2, then 5, and then unticking 2 leaves
            // selIds as [7, 5] and gives value "7,5".
            bundle.putString("value", TextUtils.join(",", selIds));
            this.listener.onFragmentInteraction(bundle);
        });
        // The window is laid out after the first show: full width, content height, pinned to the
        // bottom.
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Ticks from the reason list: "sel" / "unsel" with the reason id as "value".
     */
    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String id = bundle.getString("value");
        // Any type other than "sel" counts as an untick. List.remove(Object) drops only the first
        // equal id and ignores one that is absent, while a second "sel" for the same id adds it
        // again, and the joined value then repeats it.
        if ("sel".equals(bundle.getString("type"))) {
            selIds.add(id);
        } else {
            selIds.remove(id);
        }
    }

    public void dismiss() {
        try {
            // Exceptions while closing are printed and swallowed, so dismissw() still clears the
            // static field.
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        dialog.show();
    }
}
