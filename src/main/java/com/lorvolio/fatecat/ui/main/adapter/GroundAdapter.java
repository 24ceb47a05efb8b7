/*
 * Binds a feed of posts to list rows, picking one of four row layouts by each item's type value
 * and filling the row in convert. Types 1, 2 and 3 share the same header and footer steps: name,
 * age line, time and city, like and comment counts, sex icon, match button and round avatar. Type
 * 2 also parses its content as HTML with inline images and shows its picture list, and type 3
 * loads a cover picture. Inline HTML images start as empty URLDrawable placeholders that Glide
 * fills later, after which the content TextView is made to lay out again. The uid stored in
 * SPUtils decides whether the match button is shown.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CommentChat;
import com.lorvolio.fatecat.data.entity.GroundDTO;
import com.lorvolio.fatecat.ui.main.publish.ShowPicActivity;
import com.lorvolio.fatecat.utils.CornersTransform;
import com.lorvolio.fatecat.utils.PicitemDecoration;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The base adapter picks the layout registered in the constructor by each item's type value, then
 * calls convert once per row it binds or rebinds.
 */
public class GroundAdapter extends BaseMultiItemQuickAdapter<GroundDTO, BaseViewHolder> {
    private Activity mActivity;
    public final static String TAG = "Ground";
    public OrientationUtils orientationUtils;
    GSYVideoOptionBuilder gsyVideoOption;
    private List<CommentChat> comments_list = new ArrayList<>();
    private GroundImgAdapter mAdapter;
    private URLDrawable urlDrawable = null;

    /**
     * The data list is handed to the base adapter, which holds it; the activity is kept in a
     * field.
     */
    public GroundAdapter(List<GroundDTO> data, Activity mActivity) {
        super(data);
        this.mActivity = mActivity;

        // Type values 1 to 4 map to these layouts; convert's switch handles only 1 to 3, so a type
        // 4 row gets just the two setGone calls at the top of convert.
        addItemType(1, R.layout.item_ground_text_view);
        addItemType(2, R.layout.item_ground_img_view);
        addItemType(3, R.layout.item_ground_video_view_new);
        addItemType(4, R.layout.item_ground_ad_view);

        gsyVideoOption = new GSYVideoOptionBuilder();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GroundDTO item) {

        //初始化相关布局 相关显示
        holder.setGone(R.id.tv_gd_item_more, true);
        // The match button is hidden when the post's user id equals the stored uid; getUser_id
        // must be non-null here, since equals is called on it.
        holder.setGone(R.id.tv_gd_item_related, item.getUser_id().equals(SPUtils.getInstance().getString("uid")));
        switch (holder.getItemViewType()) {
            // 纯文本
            case 1:
                holder.setText(R.id.tv_item_name, item.getUser_name());
                // Age "0" means there is no age to show. Worked cases: age "23" with constellation
                // "Leo" gives "23 · Leo"; age "23" with constellation "" gives "23"; age "0" with
                // constellation "" gives an empty line.
                if (item.getAge().equals("0")) {
                    // Only the text case checks for a null constellation, and when it is null
                    // tv_item_age is set as for an empty one. The image and video cases call equals on it
                    // directly, so there it must be non-null.
                    if (item.getConstellation() != null) {
                        if (item.getConstellation().equals("")) {
                            holder.setText(R.id.tv_item_age, "");
                        } else {
                            holder.setText(R.id.tv_item_age, item.getConstellation());
                        }
                    } else {
                        holder.setText(R.id.tv_item_age, "");
                    }
                } else {
                    if (item.getConstellation() != null) {
                        if (item.getConstellation().equals("")) {
                            holder.setText(R.id.tv_item_age, item.getAge());
                        } else {
                            holder.setText(R.id.tv_item_age, item.getAge() + " · " + item.getConstellation());
                        }
                    } else {
                        holder.setText(R.id.tv_item_age, item.getAge());
                    }
                }
                // Text rows show the content as plain text, with no HTML parsing.
                holder.setText(R.id.tv_item_content, item.getContent());
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    // The line is the time, then " · ", then the city.
                    holder.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                } else {
                    holder.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                }
                holder.setText(R.id.tv_item_loves, item.getLoves());
                holder.setText(R.id.tv_item_comments, item.getComments());
                // is_love 0 shows the _n icon; any other value shows the plain love icon.
                if (item.getIs_love() == 0) {
                    holder.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    holder.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }
                // sex 1 shows the boy icon; every other value, including 0, shows the girl icon.
                if (item.getSex() == 1) {
                    holder.setImageResource(R.id.iv_item_sex, R.mipmap.icon_boy);
                } else {
                    holder.setImageResource(R.id.iv_item_sex, R.mipmap.icon_girl);
                }
                // is_match 1 gives the button the filled background, white text and the "私聊"
                // label; otherwise it gets the other background, dark text and "结缘". Both branches
                // set all three, so a recycled row never keeps the other state's look.
                if (item.getIs_match() == 1) {
                    holder.setBackgroundResource(R.id.tv_gd_item_related, R.drawable.bg_g_fc_11_corners);
                    holder.setTextColorRes(R.id.tv_gd_item_related, R.color.white);
                    holder.setText(R.id.tv_gd_item_related, "私聊");
                } else {
                    holder.setBackgroundResource(R.id.tv_gd_item_related, R.drawable.bg_4545_corner_11);
                    holder.setTextColorRes(R.id.tv_gd_item_related, R.color.color_212121);
                    holder.setText(R.id.tv_gd_item_related, "结缘");
                }
                // The avatar is cropped to a circle.
                Glide.with(getContext())
                        .load(item.getUser_url())
                        .transform(new CircleCrop())
                        .into((ImageView) holder.getView(R.id.iv_item_user_img));
                break;
            case 2:
                // Captured by the image callbacks below, so a finished load can refresh this view.
                final TextView contentView = holder.getView(R.id.tv_item_content);
                // Html.fromHtml calls getDrawable once per img tag while it parses and uses the
                // returned drawable's bounds for layout. The bitmap is not loaded yet at that
                // point, so an empty URLDrawable with zero bounds is returned and filled in later.
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // This is kept in a local, so the load callback below writes to the
                        // drawable made for this tag.
                        final URLDrawable urlDrawable = new URLDrawable();
                        // Glide loads the tag's src as a Bitmap into a hand-built Target instead
                        // of an ImageView, because the result goes into a drawable inside text.
                        // The lifecycle and request methods are left empty.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(source)
                                .into(new Target<Bitmap>() {
                                    @Override
                                    public void onLoadStarted(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                                    }

                                    @Override
                                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Giving the drawable the bitmap's pixel size as bounds
                                        // lets the image span take that much room; a 600x400
                                        // bitmap, for example, gets bounds (0, 0, 600, 400).
                                        urlDrawable.bitmap = resource;
                                        urlDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
                                        // Setting the same text again makes the TextView measure
                                        // and draw its spans afresh, so the new bounds and bitmap
                                        // show. Without it the image stays at zero size until some
                                        // other relayout.
                                        contentView.setText(contentView.getText());
                                    }

                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }

                                    @Override
                                    public void getSize(@NonNull SizeReadyCallback cb) {
                                        // Glide asks the target for a size before loading;
                                        // SIZE_ORIGINAL on both sides decodes the bitmap at the
                                        // image's own dimensions, with no scaling to fit a view.
                                        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                                    }

                                    @Override
                                    public void removeCallback(@NonNull SizeReadyCallback cb) {

                                    }

                                    @Override
                                    public void setRequest(@Nullable Request request) {

                                    }

                                    @Nullable
                                    @Override
                                    public Request getRequest() {
                                        return null;
                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onStop() {

                                    }

                                    @Override
                                    public void onDestroy() {

                                    }
                                });
                        return urlDrawable;
                    }
                };
                // The null tag handler means only the tags Html itself knows are handled.
                Spanned spanned = Html.fromHtml(item.getContent(), imageGetter, null);

                holder.setText(R.id.tv_item_name, item.getUser_name());
                // Same age line rules as the text case.
                if (item.getAge().equals("0")) {
                    if (item.getConstellation().equals("")) {
                        holder.setText(R.id.tv_item_age, "");
                    } else {
                        holder.setText(R.id.tv_item_age, item.getConstellation());
                    }
                } else {
                    if (item.getConstellation().equals("")) {
                        holder.setText(R.id.tv_item_age, item.getAge());
                    } else {
                        holder.setText(R.id.tv_item_age, item.getAge() + " · " + item.getConstellation());
                    }
                }
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    holder.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                } else {
                    holder.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                }

                // The parsed Spanned is what is shown, so img tags appear as URLDrawable spans.
                holder.setText(R.id.tv_item_content, spanned);
                holder.setText(R.id.tv_item_loves, item.getLoves());
                holder.setText(R.id.tv_item_comments, item.getComments());
                if (item.getIs_love() == 0) {
                    holder.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    holder.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }
                if (item.getSex() == 1) {
                    holder.setImageResource(R.id.iv_item_sex, R.mipmap.icon_boy);
                } else {
                    holder.setImageResource(R.id.iv_item_sex, R.mipmap.icon_girl);
                }
                if (item.getIs_match() == 1) {
                    holder.setBackgroundResource(R.id.tv_gd_item_related, R.drawable.bg_g_fc_11_corners);
                    holder.setTextColorRes(R.id.tv_gd_item_related, R.color.white);
                    holder.setText(R.id.tv_gd_item_related, "私聊");
                } else {
                    holder.setBackgroundResource(R.id.tv_gd_item_related, R.drawable.bg_4545_corner_11);
                    holder.setTextColorRes(R.id.tv_gd_item_related, R.color.color_212121);
                    holder.setText(R.id.tv_gd_item_related, "结缘");
                }
                Glide.with(getContext())
                        .load(item.getUser_url())
                        .transform(new CircleCrop())
                        .into((ImageView) holder.getView(R.id.iv_item_user_img));
                // With fewer than two images the single ImageView is shown and the grid hidden.
                // The list must not be empty here, since entry 0 is loaded; two or more images use
                // the grid.
                if (item.getImgList().size() < 2) {
                    holder.setGone(R.id.recyclerView, true);
                    holder.setGone(R.id.iv_item_img, false);

                    ((ImageView) holder.getView(R.id.iv_item_img)).setOnClickListener(
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    // putStringArrayListExtra takes an ArrayList, so the list is
                                    // copied into one; position 0 opens the viewer at the only
                                    // image.
                                    ArrayList<String> list = new ArrayList<>(item.getImgList());
                                    ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class)
                                            .putStringArrayListExtra("list", list)
                                            .putExtra("position", 0));
                                }
                            }
                    );

                    // The picture's corners are rounded with a value of 8 passed to
                    // CornersTransform.
                    Glide.with(getContext())
                            .load(item.getImgList().get(0))
                            .transform(new CornersTransform(getContext(), 8))
                            .into((ImageView) holder.getView(R.id.iv_item_img));
                } else {
                    holder.setGone(R.id.iv_item_img, true);
                    holder.setGone(R.id.recyclerView, false);
                    RecyclerView rv = holder.getView(R.id.recyclerView);
                    GridLayoutManager gridLayoutManager = null;
                    // The RecyclerView in a recycled row keeps the decorations from its last bind,
                    // so all of them are removed before any is added. Without this, a 4-image post
                    // would stack more spacing each time it rebinds.
                    while (rv.getItemDecorationCount() > 0) {
                        rv.removeItemDecorationAt(0);
                    }
                    // Exactly four images go in 2 columns with 4dp spacing, as a 2x2 block. Any
                    // other count of two or more uses 3 columns with no spacing; 5 images, for
                    // example, fill rows of 3 and 2.
                    if (item.getImgList().size() == 4) {
                        rv.addItemDecoration(new PicitemDecoration(ConvertUtils.dp2px(4f)));
                        gridLayoutManager = new GridLayoutManager(getContext(), 2);
                    } else {
                        gridLayoutManager = new GridLayoutManager(getContext(), 3);
                    }
                    rv.setLayoutManager(gridLayoutManager);
                    // A fresh adapter and layout manager are set on each bind, so the grid shows
                    // this item's list and not the one from the row's last use.
                    GroundImgAdapter mAdapter = new GroundImgAdapter(item.getImgList());
                    rv.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            String o = mAdapter.getData().get(position);
                            ArrayList<String> list = new ArrayList<>(item.getImgList());
                            // The tapped index becomes the viewer's start position within the full
                            // copied list.
                            ActivityUtils.startActivity(new Intent(getContext(), ShowPicActivity.class)
                                    .putStringArrayListExtra("list", list)
                                    .putExtra("position", position));
                        }
                    });
                }
                break;
            case 3:
                // The header and footer steps match the other types.
                holder.setText(R.id.tv_item_name, item.getUser_name());
                if (item.getAge().equals("0")) {
                    if (item.getConstellation().equals("")) {
                        holder.setText(R.id.tv_item_age, "");
                    } else {
                        holder.setText(R.id.tv_item_age, item.getConstellation());
                    }
                } else {
                    if (item.getConstellation().equals("")) {
                        holder.setText(R.id.tv_item_age, item.getAge());
                    } else {
                        holder.setText(R.id.tv_item_age, item.getAge() + " · " + item.getConstellation());
                    }
                }
                if (SPUtils.getInstance().getString("uid").equals(item.getUser_id())) {
                    holder.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                } else {
                    holder.setText(R.id.tv_item_location, item.getTime() + " · " + item.getCity());
                }
                holder.setText(R.id.tv_item_content, item.getContent());
                holder.setText(R.id.tv_item_loves, item.getLoves());
                holder.setText(R.id.tv_item_comments, item.getComments());
                if (item.getIs_love() == 0) {
                    holder.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love_n);
                } else {
                    holder.setImageResource(R.id.iv_item_loves, R.mipmap.ic_ground_love);
                }
                if (item.getSex() == 1) {
                    holder.setImageResource(R.id.iv_item_sex, R.mipmap.icon_boy);
                } else {
                    holder.setImageResource(R.id.iv_item_sex, R.mipmap.icon_girl);
                }
                if (item.getIs_match() == 1) {
                    holder.setBackgroundResource(R.id.tv_gd_item_related, R.drawable.bg_g_fc_11_corners);
                    holder.setTextColorRes(R.id.tv_gd_item_related, R.color.white);
                    holder.setText(R.id.tv_gd_item_related, "私聊");
                } else {
                    holder.setBackgroundResource(R.id.tv_gd_item_related, R.drawable.bg_4545_corner_11);
                    holder.setTextColorRes(R.id.tv_gd_item_related, R.color.color_212121);
                    holder.setText(R.id.tv_gd_item_related, "结缘");
                }

                Glide.with(getContext())
                        .load(item.getUser_url())
                        .transform(new CircleCrop())
                        .into((ImageView) holder.getView(R.id.iv_item_user_img));
                // Only the cover picture is loaded into the video view slot, with its corners
                // rounded by 8.
                Glide.with(getContext())
                        .load(item.getCover())
                        .transform(new CornersTransform(getContext(), 8))
                        .into((ImageView) holder.getView(R.id.iv_item_video_view));


                break;
        }

    }

    /**
     * Drawable handed to Html for each inline image. It starts with no bitmap and zero bounds, and
     * the Glide callback sets both later. Being an inner class, each instance holds a reference to
     * the adapter.
     */
    public class URLDrawable extends BitmapDrawable {
        public Bitmap bitmap;

        @Override

        public void draw(Canvas canvas) {

            // super draws the BitmapDrawable's own bitmap, which the no-argument constructor
            // leaves empty. The loaded bitmap is then drawn at canvas origin (0, 0), matching the
            // bounds set in the callback, with this drawable's paint.
            super.draw(canvas);

            // Until the load finishes, bitmap is null and nothing of the image is drawn.
            if (bitmap != null) {

                canvas.drawBitmap(bitmap, 0, 0, getPaint());

            }
        }
    }
}
