/*
 * Binds feed rows of three view types into a multi-type list and forwards user actions to the host
 * as Bundles. convert fills the shared header of avatar, name, level color and badge, title and
 * hot count for each article whose type is not 3. It then fills the body by view type: 1 a
 * nine-grid of images, 2 a lazily set-up video player with cover and counters, 3 a native express
 * ad view. onBindViewHolder runs the base binding first, then attaches click handlers. Each
 * handler's Bundle carries a "type" key the listener switches on, plus ids read from mDatas at the
 * bound position.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.ImageInfo;
import com.lorvolio.fatecat.data.entity.SquareArticle;
import com.lorvolio.fatecat.ui.main.view.EmptyControlVideo;
import com.lorvolio.fatecat.ui.main.view.NineGridView;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.qq.e.ads.nativ.NativeExpressADView;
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

public class SquareArticleAdapter extends MultiItemCommonAdapter<SquareArticle> {
    /**
     * Receives every action Bundle; it is called directly, so it must not be null.
     */
    private OnFragmentInteractionListener listener;
    private BaseActivity context;
    public static final String TAG = "SquareHome";
    /**
     * One builder is shared by all video rows and reconfigured on each bind, so any option a row
     * needs must be set every time or it carries over from the previously bound row.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    public SquareArticleAdapter(BaseActivity context, List<SquareArticle> datas, MultiItemTypeSupport<SquareArticle> multiItemTypeSupport, OnFragmentInteractionListener listener) {
        super(context, datas, multiItemTypeSupport);
        this.context = context;
        this.listener = listener;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The base bind runs first; the click handlers below are then attached on top of it.
        super.onBindViewHolder(holder, position);
        //视频详情跳转
        if (getItemViewType(position) == 2) {
            // Sends "jumpVideo" with the video duration, the article id as "wid" and the hot count
            // as "flower".
            holder.setOnClickListener(R.id.item_sq_article_jump, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "jumpVideo");
                    bundle.putString("duration", mDatas.get(position).getVideo_daration());
                    bundle.putString("wid", mDatas.get(position).getId());
                    bundle.putString("flower", mDatas.get(position).getHot());
                    listener.onFragmentInteraction(bundle);
                }
            });
        }
        //跳转用户详情
        if (getItemViewType(position) == 1 || getItemViewType(position) == 2) {
            holder.setOnClickListener(R.id.item_sq_article_rel_pic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "jumpUserDetail");
                    bundle.putString("uid", mDatas.get(position).getUid());
                    listener.onFragmentInteraction(bundle);
                }
            });
            //投诉
            holder.setOnClickListener(R.id.item_sq_article_tv_time, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "tousu");
                    bundle.putString("uid", mDatas.get(position).getUid());
                    bundle.putString("wid", mDatas.get(position).getId());
                    listener.onFragmentInteraction(bundle);
                }
            });
        }

    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

    @Override
    public void convert(ViewHolder holder, SquareArticle article, int position) {
        // An article type of 3 skips the header. This checks the article's own type, while the
        // body below is chosen by view type.
        if (article.getType() != 3) {
            Glide.with(mContext).load(article.getHead_img())
                    .placeholder(R.mipmap.ic_user_pic)
                    .transform(new CircleCrop())
                    .into((ImageView) holder.getView(R.id.item_sq_article_iv_pic));
            holder.setText(R.id.item_sq_article_tv_name, article.getNick_name());
            holder.setText(R.id.item_sq_article_tv_vip, article.getLevel_name());
            holder.setText(R.id.item_sq_article_tv_content, article.getTitle());
            holder.setText(R.id.item_sq_article_tv_flower, article.getHot());
            // Level is compared as a string: "0" gets the plain color and clears the badge image
            // with resource 0, while "1" to "3" each pair a color with a badge icon.
            if ("0".equals(article.getLevel())) {
                holder.setTextColor(R.id.item_sq_article_tv_vip, ContextCompat.getColor(mContext, R.color.color33));
                holder.setImageResource(R.id.item_sq_article_iv_le, 0);
            } else if ("1".equals(article.getLevel())) {
                holder.setTextColor(R.id.item_sq_article_tv_vip, ContextCompat.getColor(mContext, R.color.colorVipGreen));
                holder.setImageResource(R.id.item_sq_article_iv_le, R.mipmap.ico_lv);
            } else if ("2".equals(article.getLevel())) {
                holder.setTextColor(R.id.item_sq_article_tv_vip, ContextCompat.getColor(mContext, R.color.colorShitYellow));
                holder.setImageResource(R.id.item_sq_article_iv_le, R.mipmap.ico_huang);
            } else if ("3".equals(article.getLevel())) {
                holder.setTextColor(R.id.item_sq_article_tv_vip, ContextCompat.getColor(mContext, R.color.colorVipZi));
                holder.setImageResource(R.id.item_sq_article_iv_le, R.mipmap.ico_zi);
            }
        }

        if (getItemViewType(position) == 1) {
            NineGridView ng_pic = holder.getView(R.id.item_sq_article_ng_pic);
            // A null or empty image list hides the grid so a recycled row shows no earlier pictures.
            if (article.getImgs() != null && article.getImgs().size() > 0) {
                // Each URL is used as both the thumbnail and the full image, and is tagged with
                // the article id and its more_imgs value.
                ArrayList<ImageInfo> imageList = new ArrayList<>();
                for (String picUrl : article.getImgs()) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(picUrl);
                    imageInfo.setBigImageUrl(picUrl);
                    imageInfo.setWordId(article.getId());
                    imageInfo.setMore_imgs(article.getMore_imgs());
                    imageList.add(imageInfo);
                }
                ng_pic.setAdapter(new NineGridViewClickAdapter(mContext, imageList));
            } else {
                ng_pic.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == 2) {
            holder.setText(R.id.item_sq_article_tv_comments, article.getComments());
            holder.setText(R.id.item_sq_article_tv_look, article.getLooks());
            holder.setText(R.id.item_sq_article_tv_duration, "" + article.getVideo_daration());
            //增加封面
            ImageView thumbImageView = new ImageView(mContext);
            thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbImageView.setImageResource(R.mipmap.ic_default_pic);
            if (thumbImageView.getParent() != null) {
                ViewGroup viewGroup = (ViewGroup) thumbImageView.getParent();
                viewGroup.removeView(thumbImageView);
            }
            GlideLoadUtil.loadImgNormal(article.getCover_img(), thumbImageView);

            final EmptyControlVideo gsyVideoPlayer = holder.getView(R.id.item_sq_article_sgv);
            gsyVideoPlayer.getThumbImageViewLayout().setVisibility(View.VISIBLE);

            // Lazy setup defers preparing the URL until playback. The play tag and position
            // identify this row's player within the list.
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(thumbImageView)
                    .setUrl(article.getVideo())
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
                public void onClick(View v) {
                    ToastUtil.showMessage("aa");
                }
            });
        } else if (getItemViewType(position) == 3) {
            // The ad view lives in the article's object field and is cast without a check, so
            // type-3 rows must carry a NativeExpressADView.
            NativeExpressADView view = (NativeExpressADView) article.getObject();
            // When the container already holds this same ad, the method returns early, so a rebind
            // neither re-adds nor re-renders it.
            if (((FrameLayout) holder.getView(R.id.item_ad)).getChildCount() > 0 && ((FrameLayout) holder.getView(R.id.item_ad)).getChildAt(0) == view) {
                return;
            }
            if (((FrameLayout) holder.getView(R.id.item_ad)).getChildCount() > 0) {
                ((FrameLayout) holder.getView(R.id.item_ad)).removeAllViews();
            }
            // A view can have only one parent, so the ad is detached from any earlier container
            // before addView, which would otherwise throw.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((FrameLayout) holder.getView(R.id.item_ad)).addView(view);
            // Render runs only after the ad is attached to this row's container.
            view.render();
        }
    }
}
