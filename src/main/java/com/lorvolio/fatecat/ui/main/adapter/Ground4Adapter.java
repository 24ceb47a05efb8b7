/*
 * Binds posts to rows using image, video and ad layouts. Unlike Ground3Adapter, it registers no
 * text type and sets no visibility or sex views. Each convert call hides the related label and
 * shows the more control when the post belongs to the uid saved in SPUtils, then fills the
 * type-specific views. Image rows show either one picture or a nested GroundImgAdapter grid, and a
 * tapped picture opens ShowPicActivity with the URL list and index. Video rows show only a cover
 * image.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CommentChat;
import com.lorvolio.fatecat.data.entity.GroundDTO;
import com.lorvolio.fatecat.ui.main.publish.ShowPicActivity;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each GroundDTO's item type selects one of the layouts registered in the constructor.
 */
public class Ground4Adapter extends BaseMultiItemQuickAdapter<GroundDTO, BaseViewHolder> {
    private Activity mActivity;
    public static final String TAG = "Ground";

    private List<CommentChat> comments_list =new ArrayList<>();
    private GroundImgAdapter mAdapter;

    public OrientationUtils orientationUtils;
    GSYVideoOptionBuilder gsyVideoOption;

    /**
     * Only types 2, 3 and 4 are mapped here, so a post of type 1 has no layout in this adapter.
     */
    public Ground4Adapter(List<GroundDTO> data, Activity mActivity) {
        super(data);
        this.mActivity = mActivity;
        addItemType(2, R.layout.item_user_info_img_view);
        addItemType(3, R.layout.item_user_info_video);
        addItemType(4, R.layout.item_ground_ad_view);
        gsyVideoOption = new GSYVideoOptionBuilder();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundDTO item) {
        // Applies to every row type before the switch. The related label is always hidden, and the
        // more control is shown only for posts whose user_id equals the stored uid.
        helper.setGone(R.id.tv_gd_item_related, true);
        if (item.getUser_id().equals(SPUtils.getInstance().getString("uid"))) {
            helper.setGone(R.id.tv_gd_item_more, false);
        }
        // Type 4 has no case, so ad rows get only the shared steps above.
        switch (helper.getItemViewType()) {
            case 2:
                helper.setText(R.id.tv_item_time, item.getTime());
                helper.setText(R.id.tv_item_name, item.getUser_name());
                helper.setText(R.id.tv_item_content, item.getContent());
                helper.setText(R.id.tv_item_loves, item.getLoves());
                helper.setText(R.id.tv_item_comments, item.getComments());

                // is_love 0 shows ic_ground_love_n; any other value shows ic_ground_love.
                if (item.getIs_love() == 0) {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }
                Glide.with(getContext()).load(item.getUser_url())
                        .transform(new CircleCrop())
                        .into((ImageView) helper.getView(R.id.iv_item_user_img));

                // Fewer than two images show the single ImageView and hide the grid. Both are set
                // on every bind because rows are reused across posts.
                if (item.getImgList().size() < 2) {
                    helper.setGone(R.id.recyclerView, true);
                    helper.setGone(R.id.iv_item_img, false);
                    ((ImageView) helper.getView(R.id.iv_item_img)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URLs are copied into an ArrayList for the intent extra, and the
                            // viewer opens at index 0.
                            ArrayList<String> list = new ArrayList<>(item.getImgList());
                            ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).
                                    putStringArrayListExtra("list", list).putExtra("position", 0));
                        }
                    });
                    // Only the first URL is loaded, with corners rounded by CornersTransform using
                    // 8.
                    Glide.with(getContext()).load(item.getImgList().get(0))
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) helper.getView(R.id.iv_item_img));
                } else {
                    helper.setGone(R.id.iv_item_img, true);
                    helper.setGone(R.id.recyclerView, false);
                    // The layout manager and nested adapter are replaced on every bind, so a
                    // recycled row never keeps another post's grid.
                    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                    // four images are laid out as a 2x2 grid, others in three columns
                    if (item.getImgList().size() == 4) {
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    } else {
                        // For example, 4 images make a 2 by 2 grid, while 6 make two full rows of
                        // 3.
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    }
                    // The listener below reads from this local adapter built from the post's list,
                    // not from the field of the same name.
                    GroundImgAdapter mAdapter = new GroundImgAdapter(item.getImgList());
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Toasts the tapped entry from the nested adapter's data before
                            // opening the viewer.
                            ToastUtils.showShort(mAdapter.getData().get(position));
                            // The viewer receives the full list and the tapped index, e.g. index 1
                            // for the second cell.
                            ArrayList<String> list = new ArrayList<>(item.getImgList());
                            ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).
                                    putStringArrayListExtra("list", list).putExtra("position", position));
                        }

                    });
                }

                break;
            // Video rows bind the same text and like fields as image rows and show a still cover;
            // no player is configured here.
            case 3:
                helper.setText(R.id.tv_item_time, item.getTime());
                helper.setText(R.id.tv_item_name, item.getUser_name());
                helper.setText(R.id.tv_item_content, item.getContent());
                helper.setText(R.id.tv_item_loves, item.getLoves());
                helper.setText(R.id.tv_item_comments, item.getComments());

                if (item.getIs_love() == 0) {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }
                Glide.with(getContext()).load(item.getUser_url())
                        .transform(new CircleCrop())
                        .into((ImageView) helper.getView(R.id.iv_item_user_img));
                // The cover is loaded with rounded corners into iv_item_video_view, matching the
                // single-image style.
                Glide.with(getContext()).load(item.getCover())
                        .transform(new CornersTransform(getContext(), 8))
                        .into((ImageView) helper.getView(R.id.iv_item_video_view));
                break;
        }
    }
}
