package com.lorvolio.fatecat.ui.main.dialog;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
public class UploadPicDialog extends BaseUploadDialog implements OnFragmentInteractionListener {

    private static final int MAX_PICS = 9;
    private static UploadPicDialog uploadPicDialog;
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
        super(activity, R.layout.dialog_upload_pic, R.id.dialog_upload_pic_et_title, R.id.dialog_upload_pic_cb_recommend,
                R.id.dialog_upload_pic_tv_cancel, R.id.dialog_upload_pic_tv_sure, listener);
        RecyclerView rv = root.findViewById(R.id.dialog_upload_pic_rv);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new SubmitPicAdapter(activity, R.layout.item_submit_pic, slots, this);
        rv.setAdapter(adapter);
        refreshSlots();
    }

    /**
     * Replaces the shown pictures with a new pick, and shows the dialog again if it was closed.
     */
    public void refreshPic(List<String> paths) {
        pics.clear();
        pics.addAll(paths);
        refreshSlots();
        showAgain();
    }

    private void refreshSlots() {
        slots.clear();
        slots.addAll(pics);
        if (pics.size() < MAX_PICS) {
            slots.add("");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String putFiles(Bundle bundle) {
        if (pics.isEmpty()) {
            return "请选择图片";
        }
        bundle.putString("type", "upPic");
        bundle.putStringArrayList("pics", new ArrayList<>(pics));
        return null;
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
}
