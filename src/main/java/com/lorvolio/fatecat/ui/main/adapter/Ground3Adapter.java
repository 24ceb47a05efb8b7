/*
 * Binds feed posts to RecyclerView rows. Each post's item type picks one of four registered
 * layouts: 1 text, 2 images, 3 video cover, 4 ad. For every row, convert first hides the related
 * label. It shows the more control when the post's user_id matches the uid saved in SPUtils, then
 * fills the type-specific views. Text, image and video rows share the same author, time, like,
 * comment and sex bindings, and the author's own posts also get a visibility label derived from
 * public_type. Image rows show either one picture or a nested GroundImgAdapter grid. Tapping any
 * picture opens ShowPicActivity with the full URL list and the tapped index.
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
 * As a BaseMultiItemQuickAdapter, each GroundDTO supplies an item type, and that value selects
 * which registered layout the row inflates.
 */
public class Ground3Adapter extends BaseMultiItemQuickAdapter<GroundDTO, BaseViewHolder> {
    private Activity mActivity;
    public static final String TAG = "Ground";

    private List<CommentChat> comments_list =new ArrayList<>();
    private GroundImgAdapter mAdapter;

    public OrientationUtils orientationUtils;
    GSYVideoOptionBuilder gsyVideoOption;

    /**
     * The adapter inflates the layout mapped to a post's type. Every id that convert touches
     * before the switch must therefore exist in each of these layouts, the ad layout included.
     */
    public Ground3Adapter(List<GroundDTO> data, Activity mActivity) {
        super(data);
        this.mActivity = mActivity;
        addItemType(1, R.layout.item_user_ground_text_view);
        addItemType(2, R.layout.item_user_ground_img_view);
        addItemType(3, R.layout.item_user_ground_video_view_new);
        addItemType(4, R.layout.item_ground_ad_view);
        gsyVideoOption = new GSYVideoOptionBuilder();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundDTO item) {
        // Runs for every row type before the switch, so the related label is always hidden.
        helper.setGone(R.id.tv_gd_item_related, true);
        // The more control is made visible only when the post's author is the stored uid.
        // getUser_id() is called directly, so each post must carry a user id.
        if (item.getUser_id().equals(SPUtils.getInstance().getString("uid"))) {
            helper.setGone(R.id.tv_gd_item_more, false);
        }
        // getItemViewType returns the type mapped in the constructor. Type 4 has no case, so ad
        // rows receive only the two steps above.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_item_time, item.getTime());
                helper.setText(R.id.tv_item_name, item.getUser_name());
                helper.setText(R.id.tv_item_content, item.getContent());
                // The visibility label appears only on the viewer's own posts. public_type 0 gives
                // the public label, 1 the self-only label, and any other value the label for
                // matched users.
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    helper.setGone(R.id.tv_item_location, false);
                    if (item.getPublic_type() == 0) {
                        helper.setText(R.id.tv_item_location, "公开");
                    } else if (item.getPublic_type() == 1) {
                        helper.setText(R.id.tv_item_location, "仅自己可以看");
                    } else {
                        helper.setText(R.id.tv_item_location, "只给结缘人看");
                    }
                } else {
                    helper.setGone(R.id.tv_item_location, true);
                }
                helper.setText(R.id.tv_item_loves, item.getLoves());
                helper.setText(R.id.tv_item_comments, item.getComments());

                // is_love 0 shows ic_ground_love_n; any other value shows ic_ground_love.
                if (item.getIs_love() == 0) {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }

                // sex 1 gets the boy icon; every other value, 0 included, falls through to the
                // girl icon.
                if (item.getSex() == 1) {
                    helper.setImageResource(R.id.iv_item_sex, R.mipmap.icon_boy);
                } else {
                    helper.setImageResource(R.id.iv_item_sex, R.mipmap.icon_girl);
                }
                // Glide crops the avatar into a circle before placing it in the row.
                Glide.with(getContext()).load(item.getUser_url())
                        .transform(new CircleCrop())
                        .into((ImageView) helper.getView(R.id.iv_item_user_img));
                break;
            case 2:
                helper.setText(R.id.tv_item_time, item.getTime());
                helper.setText(R.id.tv_item_name, item.getUser_name());
                helper.setText(R.id.tv_item_content, item.getContent());
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    helper.setGone(R.id.tv_item_location, false);
                    if (item.getPublic_type() == 0) {
                        // The image layout prefixes each visibility label with a middle dot,
                        // unlike the text and video rows.
                        helper.setText(R.id.tv_item_location, "· 公开");
                    } else if (item.getPublic_type() == 1) {
                        helper.setText(R.id.tv_item_location, "· 仅自己可以看");
                    } else {
                        helper.setText(R.id.tv_item_location, "· 只给结缘人看");
                    }
                } else {
                    helper.setGone(R.id.tv_item_location, true);
                }
                helper.setText(R.id.tv_item_loves, item.getLoves());
                helper.setText(R.id.tv_item_comments, item.getComments());

                if (item.getIs_love() == 0) {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }

                if (item.getSex() == 1) {
                    helper.setImageResource(R.id.iv_item_sex, R.mipmap.icon_boy);
                } else {
                    helper.setImageResource(R.id.iv_item_sex, R.mipmap.icon_girl);
                }
                Glide.with(getContext()).load(item.getUser_url())
                        .transform(new CircleCrop())
                        .into((ImageView) helper.getView(R.id.iv_item_user_img));

                // Fewer than two images use the single ImageView and hide the grid. Both views are
                // toggled on every bind because a recycled row may have shown the other mode for a
                // previous post.
                if (item.getImgList().size() < 2) {
                    helper.setGone(R.id.recyclerView, true);
                    helper.setGone(R.id.iv_item_img, false);
                    ((ImageView) helper.getView(R.id.iv_item_img)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // putStringArrayListExtra needs an ArrayList, so the post's URLs are
                            // copied into one. The viewer always opens at index 0 from the single
                            // image.
                            ArrayList<String> list = new ArrayList<>(item.getImgList());
                            ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).
                                    putStringArrayListExtra("list", list).putExtra("position", 0));
                        }
                    });
                    // Only the first URL is loaded here, with its corners rounded by
                    // CornersTransform using 8.
                    Glide.with(getContext()).load(item.getImgList().get(0))
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) helper.getView(R.id.iv_item_img));
                } else {
                    helper.setGone(R.id.iv_item_img, true);
                    helper.setGone(R.id.recyclerView, false);
                    // A fresh GridLayoutManager and GroundImgAdapter are set on every bind,
                    // replacing whatever the recycled row held before.
                    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                    // four images are laid out as a 2x2 grid, others in three columns
                    if (item.getImgList().size() == 4) {
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    } else {
                        // For example, 2 images fill two of three cells in one row, 5 fill rows of
                        // 3 and 2, and 7 fill rows of 3, 3 and 1.
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    }
                    // This local adapter, built from the post's image list, is the one the click
                    // listener reads from; the field of the same name is not touched.
                    GroundImgAdapter mAdapter = new GroundImgAdapter(item.getImgList());
                    recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Shows the tapped entry of the nested adapter's data as a short toast
                            // before the viewer opens.
                            ToastUtils.showShort(mAdapter.getData().get(position));
                            // Passes the full list with the tapped grid index, so ShowPicActivity
                            // starts on the picture that was touched, e.g. index 2 for the third
                            // cell.
                            ArrayList<String> list = new ArrayList<>(item.getImgList());
                            ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).
                                    putStringArrayListExtra("list", list).putExtra("position", position));
                        }

                    });
                }
                break;
            // Video rows bind the same header, like, comment and sex fields as text rows, without
            // the dot prefix. Their only media is a still cover; nothing here configures a player.
            case 3:
                helper.setText(R.id.tv_item_time, item.getTime());
                helper.setText(R.id.tv_item_name, item.getUser_name());
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    helper.setGone(R.id.tv_item_location, false);
                    if (item.getPublic_type() == 0) {
                        helper.setText(R.id.tv_item_location, "公开");
                    } else if (item.getPublic_type() == 1) {
                        helper.setText(R.id.tv_item_location, "仅自己可以看");
                    } else {
                        helper.setText(R.id.tv_item_location, "只给结缘人看");
                    }
                } else {
                    helper.setGone(R.id.tv_item_location, true);
                }
                helper.setText(R.id.tv_item_content, item.getContent());
                helper.setText(R.id.tv_item_loves, item.getLoves());
                helper.setText(R.id.tv_item_comments, item.getComments());

                if (item.getIs_love() == 0) {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }

                if (item.getSex() == 1) {
                    helper.setImageResource(R.id.iv_item_sex, R.mipmap.icon_boy);
                } else {
                    helper.setImageResource(R.id.iv_item_sex, R.mipmap.icon_girl);
                }
                Glide.with(getContext()).load(item.getUser_url())
                        .transform(new CircleCrop())
                        .into((ImageView) helper.getView(R.id.iv_item_user_img));
                // getCover supplies the still for iv_item_video_view, with corners rounded the
                // same way as a single picture.
                Glide.with(getContext()).load(item.getCover())
                        .transform(new CornersTransform(getContext(), 8))
                        .into((ImageView) helper.getView(R.id.iv_item_video_view));
                break;
        }
    }
}
