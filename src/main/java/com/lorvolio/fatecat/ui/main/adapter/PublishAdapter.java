/*
 * Binds the media list of a publish screen. Each entry is either a photo slot or a video slot, and
 * both kinds show a rounded thumbnail loaded through Glide plus a delete button. An entry whose
 * path is the marker "0000" is the add slot: it is drawn with the add icon and its delete button
 * is hidden. Every other entry loads its own path. DraggableModule lets the library's drag support
 * reorder the items.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.PublishMultiListDTO;
import com.lorvolio.fatecat.utils.CornersTransform;

import java.util.List;

public class PublishAdapter extends BaseMultiItemQuickAdapter<PublishMultiListDTO, BaseViewHolder> implements DraggableModule {
    public PublishAdapter(List<PublishMultiListDTO> data) {
        super(data);
        // Each item type is mapped to its layout here, and convert switches on the same two
        // constants.
        addItemType(PublishMultiListDTO.PIC, R.layout.item_publish_photo);
        addItemType(PublishMultiListDTO.VIDEO, R.layout.item_publish_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishMultiListDTO item) {
        switch (helper.getItemViewType()) {
            case PublishMultiListDTO.PIC:
                // The item's object must be a non-null String path; otherwise the cast or the
                // equals call throws.
                String piPath = (String) item.getObject();
                // The add slot hides the delete button because it holds no media. Real items make
                // it visible again, which matters because recycled holders keep their previous
                // state.
                if (piPath.equals("0000")) {
                    Glide.with(getContext())
                            .load(R.mipmap.sc_add)
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) helper.getView(R.id.iv_img));
                    helper.setGone(R.id.iv_delete, true);
                } else {
                    Glide.with(getContext())
                            .load(piPath)
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) helper.getView(R.id.iv_img));
                    helper.setGone(R.id.iv_delete, false);
                }

                break;
            case PublishMultiListDTO.VIDEO:
                // Video slots follow the same marker rule, and the video path is handed to Glide
                // the same way as a photo path.
                String videoPath = (String) item.getObject();

                if (videoPath.equals("0000")) {
                    Glide.with(getContext())
                            .load(R.mipmap.sc_add)
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) helper.getView(R.id.iv_img));
                    helper.setGone(R.id.iv_delete, true);
                } else {
                    Glide.with(getContext())
                            .load(videoPath)
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) helper.getView(R.id.iv_img));
                    helper.setGone(R.id.iv_delete, false);
                }
                break;
        }
    }
}
