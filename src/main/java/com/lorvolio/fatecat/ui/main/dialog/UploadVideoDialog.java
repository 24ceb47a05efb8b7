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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lorvolio.fatecat.R;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Publishes a video work: a title, the picked video, a cover picture and the recommend flag.
 * Tapping the cover reports "selVideoCover"; tapping the video reports "resetVideo" and then
 * "video" to pick another one. Upload reports type "upVideo" with "title", "isRecommend", "video"
 * and "cover". Closing the dialog reports "resetVideo", so the next pick is a video again. One
 * instance is tracked app-wide.
 */
public class UploadVideoDialog {

    private static UploadVideoDialog uploadVideoDialog;
    private Dialog dialog;
    private OnFragmentInteractionListener listener;
    private EditText etTitle;
    private CheckBox cbRecommend;
    private ImageView ivVideo;
    private ImageView ivCover;
    private TextView tvSure;
    private final ArrayList<String> videos = new ArrayList<>();
    private final ArrayList<String> covers = new ArrayList<>();

    public static UploadVideoDialog show(Activity activity, OnFragmentInteractionListener listener) {
        dismissw();
        uploadVideoDialog = new UploadVideoDialog(activity, listener);
        uploadVideoDialog.show();
        return uploadVideoDialog;
    }

    public static void dismissw() {
        if (uploadVideoDialog != null) {
            uploadVideoDialog.dismiss();
        }
        uploadVideoDialog = null;
    }

    public UploadVideoDialog(Activity activity, OnFragmentInteractionListener listener) {
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_upload_video, null);
        this.listener = listener;
        etTitle = root.findViewById(R.id.dialog_upload_video_et_title);
        cbRecommend = root.findViewById(R.id.dialog_upload_video_cb_recommend);
        ivVideo = root.findViewById(R.id.dialog_upload_video_iv_video);
        ivCover = root.findViewById(R.id.dialog_upload_video_iv_cover);
        tvSure = root.findViewById(R.id.dialog_upload_video_tv_sure);
        root.findViewById(R.id.dialog_upload_video_fl_video).setOnClickListener(v -> {
            report("resetVideo");
            report("video");
        });
        root.findViewById(R.id.dialog_upload_video_fl_cover).setOnClickListener(v -> report("selVideoCover"));
        root.findViewById(R.id.dialog_upload_video_tv_cancel).setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> submit());
        dialog = new Dialog(activity, R.style.MyDialogStyle);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> report("resetVideo"));
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Shows a newly picked video (its first frame) and shows the dialog again if it was closed.
     */
    public void refreshVideo(List<String> paths) {
        videos.clear();
        videos.addAll(paths);
        if (!videos.isEmpty()) {
            Glide.with(ivVideo).load(videos.get(0)).into(ivVideo);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Shows a newly picked cover picture.
     */
    public void refreshCover(List<String> paths) {
        covers.clear();
        covers.addAll(paths);
        if (!covers.isEmpty()) {
            Glide.with(ivCover).load(covers.get(0)).into(ivCover);
        }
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

    private void submit() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (videos.isEmpty()) {
            ToastUtils.showShort("请选择视频");
            return;
        }
        if (covers.isEmpty()) {
            ToastUtils.showShort("请选择封面");
            return;
        }
        // Disabled until the listener reports a failure through setReClick, so one tap uploads
        // once.
        tvSure.setEnabled(false);
        Bundle bundle = new Bundle();
        bundle.putString("type", "upVideo");
        bundle.putString("title", title);
        bundle.putBoolean("isRecommend", cbRecommend.isChecked());
        bundle.putStringArrayList("video", new ArrayList<>(videos));
        bundle.putStringArrayList("cover", new ArrayList<>(covers));
        listener.onFragmentInteraction(bundle);
    }

    private void report(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        listener.onFragmentInteraction(bundle);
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
