/*
 * Binds a feed of posts in a multi-type list, choosing each row's layout from the post's item
 * type: text, image, video or ad. convert first applies shared header rules: it hides the related
 * label, and it hides the more button on the viewer's own posts. For types 1 to 3 it then fills in
 * the name, age line, content, location, counts, like and sex icons, and avatar. Image posts add
 * either one picture or a nested grid whose taps open ShowPicActivity at the chosen image, and
 * video posts add a cover image. The viewer's identity is the "uid" string read from SPUtils on
 * each bind.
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

public class Ground2Adapter extends BaseMultiItemQuickAdapter<GroundDTO, BaseViewHolder> {
    private Activity mActivity;
    public static final String TAG = "Ground";

    private GroundImgAdapter mAdapter;
    private List<CommentChat> comments_list = new ArrayList<>();
    //视频播放
    public OrientationUtils orientationUtils;


    /**
     * Each item type that GroundDTO can report needs a layout registered here, because the base
     * adapter picks the row layout by that type.
     */
    public Ground2Adapter(List<GroundDTO> data, Activity activity) {
        super(data);
        this.mActivity = activity;
        // 1 文本 2 图片 3 视频 4 广告
        addItemType(1, R.layout.item_ground_text_view);
        addItemType(2, R.layout.item_ground_img_view);
        addItemType(3, R.layout.item_ground_video_view_new);
        addItemType(4, R.layout.item_ground_ad_view);
        gsyVideoOption = new GSYVideoOptionBuilder();

    }

    GSYVideoOptionBuilder gsyVideoOption;

    @Override
    protected void convert(BaseViewHolder helper, GroundDTO item) {
        // The related label is hidden on every row, whatever its type.
        helper.setGone(R.id.tv_gd_item_related, true);
            // Compares the post's author with the stored uid: the more button is hidden on the
            // viewer's own post and shown otherwise. Both cases are set because a recycled row may
            // keep the previous post's visibility. getUser_id() must not be null.
            if (item.getUser_id().equals(SPUtils.getInstance().getString("uid"))) {
                helper.setGone(R.id.tv_gd_item_more, true);
            } else {
                helper.setGone(R.id.tv_gd_item_more, false);
            }

        // Type 4 has no case, so ad rows get only the two header rules above.
        switch (helper.getItemViewType()) {
            // Text posts fill only the shared header and content fields.
            case 1:
                helper.setText(R.id.tv_item_name, item.getUser_name());

                // Age "0" counts as no age, and the line joins only what is present. Age "25" with
                // constellation "Leo" gives "25 · Leo", "0" with "Leo" gives "Leo", "25" with ""
                // gives "25", and "0" with "" gives an empty line. In this case the constellation
                // must not be null.
                if(item.getAge().equals("0")){
                    if(item.getConstellation().equals("")){
                        helper.setText(R.id.tv_item_age, "");
                    }else{
                        helper.setText(R.id.tv_item_age, item.getConstellation());
                    }
                }else{
                    if(item.getConstellation().equals("")){
                        helper.setText(R.id.tv_item_age, item.getAge());
                    }else{
                        helper.setText(R.id.tv_item_age, item.getAge()+" · "+item.getConstellation());
                    }
                }


                helper.setText(R.id.tv_item_content, item.getContent());
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    // The location line is time and city joined by " · ", and both branches show
                    // the same text.
                    helper.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                } else {
                    helper.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                }

                helper.setText(R.id.tv_item_loves, item.getLoves());
                helper.setText(R.id.tv_item_comments, item.getComments());
                // An is_love of 0 picks ic_ground_love_n, and any other value picks
                // ic_ground_love.
                if (item.getIs_love() == 0) {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    helper.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }
                // Sex 1 picks icon_boy, and every other value, such as 0 or 2, picks icon_girl.
                if (item.getSex() == 1) {
                    helper.setImageResource(R.id.iv_item_sex, R.mipmap.icon_boy);
                } else {
                    helper.setImageResource(R.id.iv_item_sex, R.mipmap.icon_girl);
                }
                // 头像
                Glide.with(getContext()).load(item.getUser_url()).transform(new CircleCrop()).into((ImageView) helper.getView(R.id.iv_item_user_img));
                break;
            // Image posts repeat the header fields of type 1 and take their pictures from
            // getImgList().
            case 2:
                helper.setText(R.id.tv_item_name, item.getUser_name());
                if(item.getAge().equals("0")){
                    // Unlike types 1 and 3, this case accepts a null constellation, and then
                    // tv_item_age shows only the age, if any.
                    if(item.getConstellation()!=null){
                        if(item.getConstellation().equals("")){
                            helper.setText(R.id.tv_item_age, "");
                        }else{
                            helper.setText(R.id.tv_item_age, item.getConstellation());
                        }
                    }else{
                        helper.setText(R.id.tv_item_age, "");
                    }

                }else{
                    if(item.getConstellation()!=null){
                        if(item.getConstellation().equals("")){
                            helper.setText(R.id.tv_item_age, item.getAge());
                        }else{
                            helper.setText(R.id.tv_item_age, item.getAge()+" · "+item.getConstellation());
                        }
                    }else{
                        helper.setText(R.id.tv_item_age, item.getAge());
                    }

                }
                helper.setText(R.id.tv_item_content, item.getContent());
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    helper.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                } else {
                    helper.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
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
                // 1. 头像
                Glide.with(getContext()).load(item.getUser_url()).transform(new CircleCrop()).into((ImageView) helper.getView(R.id.iv_item_user_img));
                // 2. 图片：少于两张用单图，否则用网格
                if (item.getImgList().size() < 2) {
                    // Both views are toggled on every bind, since a recycled row may come from a
                    // post that used the other one.
                    helper.setGone(R.id.recyclerView, true);
                    helper.setGone(R.id.iv_item_img, false);
                    ImageView imageView = helper.getView(R.id.iv_item_img);
                    // A new listener on each bind captures this item, so a recycled view opens the
                    // current post's pictures, starting at index 0.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The list is copied into an ArrayList because putStringArrayListExtra
                            // takes that type.
                            ArrayList<String> urls = new ArrayList<>(item.getImgList());
                            ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).putStringArrayListExtra("list", urls).putExtra("position", 0));
                        }
                    });
                    // Loads the first URL into the single image view through CornersTransform,
                    // which is given 8.
                    Glide.with(getContext())
                            .load(item.getImgList().get(0))
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) helper.getView(R.id.iv_item_img));
                } else {
                    helper.setGone(R.id.iv_item_img, true);
                    helper.setGone(R.id.recyclerView, false);
                    RecyclerView view = helper.getView(R.id.recyclerView);
                    // Four images get two columns, forming a 2 by 2 block. Any other count gets
                    // three columns, so 5 images fill a row of 3 and then a row of 2.
                    if (item.getImgList().size() == 4) {
                        view.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    } else {
                        view.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    }
                    // A new GroundImgAdapter is made on each bind and held locally to show this
                    // post's URLs. It shadows the field of the same name.
                    GroundImgAdapter mAdapter = new GroundImgAdapter(item.getImgList());
                    view.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            String itemValue = mAdapter.getData().get(position);
                            ArrayList<String> urls = new ArrayList<>(item.getImgList());
                            // The tapped position is passed on, so the viewer opens at the touched
                            // picture. For example, tapping the third cell sends position 2 along
                            // with the full list.
                            ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class).putStringArrayListExtra("list", urls).putExtra("position", position));
                        }
                    });
                }
                break;
            // Video posts repeat the header fields of type 1 and add only the cover from
            // getCover() into iv_item_video_view.
            case 3:
                helper.setText(R.id.tv_item_name, item.getUser_name());
                // Same age rules as type 1, again needing a non-null constellation.
                if (item.getAge().equals("0")) {
                    if (item.getConstellation().equals("")) {
                        helper.setText(R.id.tv_item_age, "");
                    } else {
                        helper.setText(R.id.tv_item_age, item.getConstellation());
                    }
                } else {
                    if (item.getConstellation().equals("")) {
                        helper.setText(R.id.tv_item_age, item.getAge());
                    } else {
                        helper.setText(R.id.tv_item_age, item.getAge() + " · " + item.getConstellation());
                    }
                }
                helper.setText(R.id.tv_item_content, item.getContent());
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    helper.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                } else {
                    helper.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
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
                // 1. 头像
                Glide.with(getContext()).load(item.getUser_url()).transform(new CircleCrop()).into((ImageView) helper.getView(R.id.iv_item_user_img));

                // 2. 视频封面
                Glide.with(getContext()).load(item.getCover()).transform(new CornersTransform(getContext(),8)).into((ImageView) helper.getView(R.id.iv_item_video_view));
                break;
        }



    }

}
