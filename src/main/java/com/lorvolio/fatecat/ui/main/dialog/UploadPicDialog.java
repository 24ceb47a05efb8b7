package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.ui.main.adapter.SubmitPicAdapter;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Publishes a picture work: a title, the picked pictures (up to 9, shown with an add slot and a
 * close button each) and the recommend flag. The add slot reports type "sel" so the listener picks
 * pictures again; upload reports type "upPic" with "title", "isRecommend" and "pics". One instance
 * is tracked app-wide.
 */
public class UploadPicDialog implements OnFragmentInteractionListener {

    private static final int MAX_PICS = 9;
    private static UploadPicDialog uploadPicDialog;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    private EditText etTitle;
    private CheckBox cbRecommend;
    private TextView tvSure;
    private final ArrayList<String> pics = new ArrayList<>();
    /**
     * pics plus an empty string for the add slot while fewer than MAX_PICS are picked.
     */
    private final List<String> slots = new ArrayList<>();
    private SubmitPicAdapter adapter;

    public static UploadPicDialog show(Activity activity, OnFragmentInteractionListener listener) {
        dismissw();
        uploadPicDialog = new UploadPicDialog(activity, listener);
        uploadPicDialog.show();
        return uploadPicDialog;
    }

    public static void dismissw() {
        if (uploadPicDialog != null) {
            uploadPicDialog.dismiss();
        }
        uploadPicDialog = null;
    }

    public UploadPicDialog(Activity activity, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_upload_pic, null);
        this.listener = listener;
        etTitle = root.findViewById(R.id.dialog_upload_pic_et_title);
        cbRecommend = root.findViewById(R.id.dialog_upload_pic_cb_recommend);
        tvSure = root.findViewById(R.id.dialog_upload_pic_tv_sure);
        RecyclerView rv = root.findViewById(R.id.dialog_upload_pic_rv);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new SubmitPicAdapter(activity, R.layout.item_submit_pic, slots, this);
        rv.setAdapter(adapter);
        refreshSlots();
        root.findViewById(R.id.dialog_upload_pic_tv_cancel).setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> submit());
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Replaces the shown pictures with a new pick, and shows the dialog again if it was closed.
     */
    public void refreshPic(List<String> paths) {
        pics.clear();
        pics.addAll(paths);
        refreshSlots();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Makes upload tappable again after a failed upload.
     */
    public void setReClick() {
        tvSure.setEnabled(true);
    }

    private void refreshSlots() {
        slots.clear();
        slots.addAll(pics);
        if (pics.size() < MAX_PICS) {
            slots.add("");
        }
        adapter.notifyDataSetChanged();
    }

    private void submit() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (pics.isEmpty()) {
            ToastUtils.showShort("请选择图片");
            return;
        }
        // Disabled until the listener reports a failure through setReClick, so one tap uploads
        // once.
        tvSure.setEnabled(false);
        Bundle bundle = new Bundle();
        bundle.putString("type", "upPic");
        bundle.putString("title", title);
        bundle.putBoolean("isRecommend", cbRecommend.isChecked());
        bundle.putStringArrayList("pics", new ArrayList<>(pics));
        listener.onFragmentInteraction(bundle);
    }

    /**
     * Events of the picture grid: "chose" on the add slot, "close" with the slot position.
     */
    @Override
    public void onFragmentInteraction(Bundle bundle) {
        String type = bundle.getString("type");
        if ("chose".equals(type)) {
            Bundle sel = new Bundle();
            sel.putString("type", "sel");
            listener.onFragmentInteraction(sel);
        } else if ("close".equals(type)) {
            pics.remove(bundle.getInt("value"));
            refreshSlots();
        }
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
