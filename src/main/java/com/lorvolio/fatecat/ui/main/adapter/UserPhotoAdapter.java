/*
 * Shows each photo URL in a rounded image with corner radius 20; an entry equal to the empty
 * string loads the sc_add drawable instead of a URL.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class UserPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UserPhotoAdapter(List<String> date) {
        super(R.layout.item_user_photo, date);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both branches apply the same corner transform, so the sc_add tile matches the shape of
        // the photos.
        if (item.equals("")){
            Glide.with(getContext()).load(R.mipmap.sc_add).
                    transform(new CornersTransform(getContext(), 20)).into((ImageView) helper.getView(R.id.iv_img));
        } else {
            Glide.with(getContext()).load(item).
                    transform(new CornersTransform(getContext(), 20)).into((ImageView) helper.getView(R.id.iv_img));

        }
    }
}
