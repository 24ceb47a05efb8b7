/*
 * Binds square articles into a list in two layouts chosen by getItemViewType: type 1 shows time,
 * title and a nine-cell picture grid, and type 2 shows a video player with cover, view count and
 * duration. Taps on the jump area of video rows go to the host through
 * OnFragmentInteractionListener as a Bundle with type jumpVideo and the article id under wid. A
 * single GSYVideoOptionBuilder is shared by all video rows and set up again on each bind.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ImageInfo;
import com.lorvolio.fatecat.data.entity.SquareArticle;
import com.lorvolio.fatecat.ui.main.view.EmptyControlVideo;
import com.lorvolio.fatecat.ui.main.view.NineGridView;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.adapter.recycle_view.MultiItemCommonAdapter;
import mlnx.com.fangutils.adapter.recycle_view.MultiItemTypeSupport;
import mlnx.com.fangutils.adapter.recycle_view.base.ViewHolder;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

public class SquareArticleUserAdapter extends MultiItemCommonAdapter<SquareArticle> {
    public static final String TAG = "SquareHome";
    private BaseActivity context;
    private OnFragmentInteractionListener listener;
    /**
     * Shared by every video row. Each bind sets every option again before build, so an option
     * added later must also be set on each bind, or it carries over from the row bound before.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;


    public SquareArticleUserAdapter(BaseActivity context, final List<SquareArticle> mDatas,
                                    MultiItemTypeSupport<SquareArticle> multiItemTypeSupport,
                                    OnFragmentInteractionListener listener) {
        super(context, mDatas, multiItemTypeSupport);
        this.context = context;
        this.listener = listener;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Only video rows get the jump listener. It reads mDatas at the position captured at bind
        // time, so the adapter must be notified after rows are inserted or removed, or a tap can
        // report another article's id.
        if (getItemViewType(position)==2){
            holder.setOnClickListener(R.id.item_sq_article_jump, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "jumpVideo");
                    bundle.putString("wid", mDatas.get(position).getId());
                    listener.onFragmentInteraction(bundle);
                }
            });
        }

    }

    @Override
    public void convert(ViewHolder viewHolder, SquareArticle squareArticle, int position) {
        // Time and title are set for every view type; types other than 1 and 2 get only these two
        // texts.
        viewHolder.setText(R.id.item_sq_article_tv_time, squareArticle.getTime());
        viewHolder.setText(R.id.item_sq_article_tv_content, squareArticle.getTitle());

        if (getItemViewType(position)==1){
            NineGridView nineGrid = viewHolder.getView(R.id.item_sq_article_ng_pic);
            // With a null or empty image list the grid gets an adapter with no images, so it
            // shows nothing from a previously bound row.
            if (squareArticle.getImgs()!=null&&squareArticle.getImgs().size()>0){
                // Each URL becomes one ImageInfo used as both thumbnail and large image, tagged
                // with the article id and its more_imgs value; three URLs give three entries in
                // the same order.
                ArrayList<ImageInfo> imgLists = new ArrayList<>();
                for (String imgStr : squareArticle.getImgs()) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(imgStr);
                    info.setBigImageUrl(imgStr);
                    info.setWordId(squareArticle.getId());
                    info.setMore_imgs(squareArticle.getMore_imgs());
                    imgLists.add(info);
                }
                nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imgLists));
            } else {
                nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, new ArrayList<ImageInfo>()));
            }
        }else if (getItemViewType(position)==2) {
            viewHolder.setText(R.id.item_sq_article_tv_look, squareArticle.getLooks());
            // Concatenating with an empty string turns the duration into text whatever its type; a
            // null value shows as the text null.
            viewHolder.setText(R.id.item_sq_article_tv_duration, "" + squareArticle.getVideo_daration());

            // A new thumbnail view is made on every bind; it shows the default picture until Glide
            // puts the cover image into it.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.mipmap.ic_default_pic);
            if (imageView.getParent() != null) {
                ViewGroup parent = (ViewGroup) imageView.getParent();
                parent.removeView(imageView);
            }
            GlideLoadUtil.loadImgNormal(squareArticle.getCover_img(), imageView);
            final EmptyControlVideo gsyVideoPlayer = viewHolder.getView(R.id.item_sq_article_sgv);
            // Makes the thumbnail layer visible again, so a recycled player shows the cover before
            // playback.
            gsyVideoPlayer.getThumbImageViewLayout().setVisibility(View.VISIBLE);
            // setPlayTag and setPlayPosition tie this player to its row under the tag, and
            // setSetUpLazy delays setting up the URL until playback.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(squareArticle.getVideo())
                    .setSetUpLazy(true)
                    .setVideoTitle("aaa")
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag(TAG)
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            gsyVideoPlayer.isIfCurrentIsFullscreen();

                        }
                    }).build(gsyVideoPlayer);

            gsyVideoPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showMessage("aa");
                }
            });
        }
    }

    //全屏幕按键处理
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
