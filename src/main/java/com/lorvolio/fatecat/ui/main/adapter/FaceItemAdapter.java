/*
 * Loads each string as an image source into the face view of an item_face_item row through Glide.
 * The static helper instead fetches a local file path for an image.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FaceItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FaceItemAdapter(List<String> data) {
        super(R.layout.item_face_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.face));
    }

    private static String getImagePath(String path, Context mContext) {
        String real_path ;
        // Integer.MIN_VALUE for both sizes is Glide's original-size value, so the file is not
        // resized. get then blocks the calling thread until the download ends. On interruption or
        // a failed load, the method returns null.
        FutureTarget<File> target = Glide.with(mContext).load(path).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            //Returns the path of the cached image file.
            File file = target.get();
            real_path = file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            real_path =null;
        }
        return  real_path;
    }

}
