/*
 * Shows the user's profile pictures as rounded tiles, outlining the selected one, with a
 * placeholder entry drawn as an add icon.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.UserInfoImgDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class UserInfoImgAdapter extends BaseQuickAdapter<UserInfoImgDTO, BaseViewHolder> {

    public UserInfoImgAdapter(List<UserInfoImgDTO> dataList) {
        super(R.layout.item_user_info_img, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoImgDTO item) {
        // Resource 0 clears the background, so a recycled tile that was selected loses its
        // outline.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.ll_bg, R.drawable.bg_w_6_stroke);
        } else {
            helper.setBackgroundResource(R.id.ll_bg, 0);
        }


        // "0000" marks the placeholder entry for adding a new picture
        if (item.getUrl().equals("0000")) {
            // getUrl must not be null, since equals is called on it; both branches use the same
            // corner transform with radius 6.
            Glide.with(getContext()).load(R.mipmap.user_info_add)
                    .transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.img));
        } else {
            Glide.with(getContext()).load(item.getUrl())
                    .transform(new CornersTransform(getContext(), 6)).into((ImageView) helper.getView(R.id.img));
        }
    }
}
