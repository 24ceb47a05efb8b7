package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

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
public class UploadVideoDialog extends BaseUploadDialog {

    private static UploadVideoDialog uploadVideoDialog;
    private ImageView ivVideo;
    private ImageView ivCover;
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
        super(activity, R.layout.dialog_upload_video, R.id.dialog_upload_video_et_title, R.id.dialog_upload_video_cb_recommend,
                R.id.dialog_upload_video_tv_cancel, R.id.dialog_upload_video_tv_sure, listener);
        ivVideo = root.findViewById(R.id.dialog_upload_video_iv_video);
        ivCover = root.findViewById(R.id.dialog_upload_video_iv_cover);
        root.findViewById(R.id.dialog_upload_video_fl_video).setOnClickListener(v -> {
            report("resetVideo");
            report("video");
        });
        root.findViewById(R.id.dialog_upload_video_fl_cover).setOnClickListener(v -> report("selVideoCover"));
        dialog.setOnDismissListener(d -> report("resetVideo"));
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
        showAgain();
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
        showAgain();
    }

    @Override
    protected String putFiles(Bundle bundle) {
        if (videos.isEmpty()) {
            return "请选择视频";
        }
        if (covers.isEmpty()) {
            return "请选择封面";
        }
        bundle.putString("type", "upVideo");
        bundle.putStringArrayList("video", new ArrayList<>(videos));
        bundle.putStringArrayList("cover", new ArrayList<>(covers));
        return null;
    }

    private void report(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        listener.onFragmentInteraction(bundle);
    }
}
