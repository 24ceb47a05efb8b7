/*
 * Binds a mixed feed of video rows and native-ad rows for a RecyclerView, choosing each row's
 * layout by the item type registered in the constructor. For a video row, convert fills in the
 * author header, then applies options through the shared GSYVideoOptionBuilder field and builds
 * them onto the row's AiNormalGSYVideoPlayer. The callbacks wired there report playback start and
 * completion to the OnVideoComplete listener passed in. Each bind creates its own
 * OrientationUtils, which that row's callbacks and buttons keep using. A GDT-style ad row moves
 * its NativeExpressADView into the row's FrameLayout and renders it, while the CSJ ad type binds
 * nothing.
 */
package com.lorvolio.fatecat.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.data.entity.CommentChat;
import com.lorvolio.fatecat.data.entity.VideoInfoListDTO;
import com.lorvolio.fatecat.data.entity.VideoMultiListDTO;
import com.lorvolio.fatecat.ui.main.view.AiNormalGSYVideoPlayer;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.lorvolio.fatecat.utils.UMAnalyseUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries carry an item type and an object payload; convert casts the payload according to the
 * holder's view type.
 */
public class VideoInfoAdapter extends BaseMultiItemQuickAdapter<VideoMultiListDTO, BaseViewHolder> {
    /**
     * 横竖屏切换
     */
    public OrientationUtils orientationUtils;
    /**
     * Set to true in onPrepared of any video row; nothing in this class sets it back to false.
     */
    private boolean isPlay;
    /**
     * Passed to every video row's player during bind, so all rows share this one list instance;
     * this class never adds to it, so it stays empty here.
     */
    private List<CommentChat> comments_list = new ArrayList<>();
    /**
     * Serves as the Activity for each row's OrientationUtils and for window fullscreen; views and
     * image loads use getContext() instead.
     */
    private Activity mActivity;
    private OnVideoComplete listener;

    /**
     * onStart fires from onPrepared only when the row is not fullscreen. onComplete fires on auto
     * completion with is_print 1 when the work's limit is above zero and 0 otherwise, and it
     * passes the work's notice as qr_code_url and its limit as limit_time.
     */
    public interface OnVideoComplete {
        public void onComplete(String video_id, int is_print, String qr_code_url, int limit_time);

        public void onStart(String video_id);
    }

    /**
     * Both ad types are registered with the same item_video_ad layout. The builder is created once
     * here and reused by every video bind, so each bind overwrites the options the previous one
     * set.
     */
    public VideoInfoAdapter(List<VideoMultiListDTO> data, Activity mActivity, OnVideoComplete listener) {
        super(data);
        this.mActivity = mActivity;
        gsyVideoOption = new GSYVideoOptionBuilder();
        addItemType(VideoMultiListDTO.VIDEO_TYPE_NORMAL, R.layout.item_video_info);
        addItemType(VideoMultiListDTO.VIDEO_TYPE_AD, R.layout.item_video_ad);
        addItemType(VideoMultiListDTO.VIDEO_TYPE_AD_CSJ, R.layout.item_video_ad);
        this.listener = listener;
    }

    /**
     * Shared by all video rows; see the constructor.
     */
    GSYVideoOptionBuilder gsyVideoOption;

    /**
     * Inserts only when position lies within 0 to size-1 and the view is non-null, so appending at
     * index size is ignored. No notify call is made, so the RecyclerView shows the new row only
     * after a later notify.
     */
    public void addADViewToPosition(int position, NativeExpressADView adView) {
        if (position >= 0 && position < getData().size() && adView != null) {
            getData().add(position, new VideoMultiListDTO(VideoMultiListDTO.VIDEO_TYPE_AD, adView));
        }
    }

    /**
     * The adView argument is not read; the entry at position is removed whatever it holds, and
     * then the list is told about the removal and asked to rebind from the first item.
     */
    public void removeADView(int position, NativeExpressADView adView) {
        getData().remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, getData().size() - 1);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoMultiListDTO videoInfoListDTO) {
        // The view type matches the item type registered in the constructor, so each case casts
        // the payload to the type stored for it.
        switch (holder.getItemViewType()) {
            case VideoMultiListDTO.VIDEO_TYPE_NORMAL:
                // A normal entry whose payload is not this list bean throws ClassCastException
                // here.
                VideoInfoListDTO.DataBean.ListBean item = (VideoInfoListDTO.DataBean.ListBean) videoInfoListDTO.getObject();
                // item样式处理
                holder.setText(R.id.video_play_tv_name, item.getUser().getNick_name())
                        .setText(R.id.video_play_tv_flower, String.valueOf(item.getUser().getHot()))
                        .setText(R.id.video_play_title, item.getWorks().getTitle())
                        .setText(R.id.video_play_time, item.getWorks().getTime());
                // StringUtils.isEmpty also treats null as empty. The badge's visibility is set on
                // both branches, so a recycled row never keeps another author's badge.
                if (StringUtils.isEmpty(item.getUser().getAchievement())) {
                    // 没有成就
                    holder.setGone(R.id.video_play_iv_achieve, true);
                } else {
                    holder.setGone(R.id.video_play_iv_achieve, false);
                    Glide.with(getContext()).load(item.getUser().getAchievement()).into((ImageView) holder.getView(R.id.video_play_iv_achieve));
                }
                Glide.with(getContext())
                        .load(item.getUser().getHead_img())
                        .placeholder(R.mipmap.ic_user_pic)
                        .transform(new CircleCrop())
                        .into((ImageView) holder.getView(R.id.video_play_iv_pic));
                // Levels 1, 2 and 3 each show the VIP icon with a different image. Any other
                // level, such as 0, hides it.
                if (item.getUser().getLevel() == 1) {
                    holder.setGone(R.id.video_play_iv_vip, false);
                    holder.setImageResource(R.id.video_play_iv_vip, R.mipmap.ico_lv);
                } else if (item.getUser().getLevel() == 2) {
                    holder.setGone(R.id.video_play_iv_vip, false);
                    holder.setImageResource(R.id.video_play_iv_vip, R.mipmap.ico_huang);
                } else if (item.getUser().getLevel() == 3) {
                    holder.setGone(R.id.video_play_iv_vip, false);
                    holder.setImageResource(R.id.video_play_iv_vip, R.mipmap.ico_zi);
                } else {
                    holder.setGone(R.id.video_play_iv_vip, true);
                }
                // ngv样式处理
                AiNormalGSYVideoPlayer itemSqArticleSgv = holder.getView(R.id.video_play_ngv);
                ImageView showImage = holder.getView(R.id.video_play_iv_show);
                itemSqArticleSgv.setComments_list(comments_list);
                // A fresh thumbnail view is created on each bind and the cover loads into it. The
                // builder then attaches it to this row's player.
                ImageView thumbImage = new ImageView(getContext());
                thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideLoadUtil.loadImgNormal(item.getWorks().getCover_img(), thumbImage);
                //设置支持拖动模式
                VideoOptionModel videoOptionModel =
                        new VideoOptionModel(4,
                                "enable-accurate-seek", 1);
                List<VideoOptionModel> list = new ArrayList<>();
                list.add(videoOptionModel);
                GSYVideoManager.instance().setOptionModelList(list);
                // A new instance replaces the field on every bind. The callbacks and the click
                // listener use this row's own instance. It stays disabled until onPrepared.
                final OrientationUtils rowOrientationUtils = new OrientationUtils(mActivity, itemSqArticleSgv);
                orientationUtils = rowOrientationUtils;
                rowOrientationUtils.setEnable(false);
                itemSqArticleSgv.setUserVip(SPUtils.getInstance().getInt("vip"));
                // Limit and duration are multiplied by 1000, so a limit of 15 is passed as 15000
                // and a duration of 60 as 60000.
                itemSqArticleSgv.setUsedTime(item.getWorks().getLimit() * 1000);
                itemSqArticleSgv.setFullTime(item.getWorks().getDuration() * 1000);
                itemSqArticleSgv.setDialogProgressColor(ContextCompat.getColor(getContext(), R.color.colorJerPink), -1);
                // Options build up on the shared builder, and build(itemSqArticleSgv) applies them
                // to this row's player. setNeedLockFull enables the lock control whose clicks
                // reach the LockClickListener below.
                gsyVideoOption.setThumbImageView(thumbImage)
                        .setVideoTitle(item.getWorks().getTitle())
                        .setIsTouchWiget(true)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setAutoFullWithSize(false)
                        .setShowFullAnimation(false)
                        .setNeedLockFull(true)
                        .setUrl(item.getWorks().getVideo())
                        .setDialogVolumeProgressBar(ContextCompat.getDrawable(getContext(), R.drawable.play_video_volume_progress_bg))
                        .setDialogProgressBar(ContextCompat.getDrawable(getContext(), R.drawable.play_video_progress))
                        .setBottomProgressBarDrawable(ContextCompat.getDrawable(getContext(), R.drawable.play_video_progress))
                        .setBottomShowProgressBarDrawable(ContextCompat.getDrawable(getContext(), R.drawable.play_video_progress),
                                ContextCompat.getDrawable(getContext(), R.drawable.play_video_progress))
                        .setCacheWithPlay(true)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onStartPrepared(String url, Object... objects) {
                                super.onStartPrepared(url, objects);
                                // Dismisses the player's overlay as soon as preparation begins.
                                itemSqArticleSgv.setDismiss();
                            }

                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                // Only a row that is not fullscreen reports onStart, hides the
                                // progress dialog and unmutes. Enabling rotation, setting isPlay
                                // and logging the analytics event happen in both cases.
                                if (!itemSqArticleSgv.isIfCurrentIsFullscreen()) {
                                    listener.onStart(item.getWorks().getId());
                                    itemSqArticleSgv.dismissProgressDialog();
                                    GSYVideoManager.instance().setNeedMute(false);
                                }
                                // 开始播放了才能旋转和全屏
                                rowOrientationUtils.setEnable(true);
                                // Records that playback has started at least once.
                                isPlay = true;
                                UMAnalyseUtils.onPlaySuccessClick(getContext());
                            }

                            @Override
                            public void onPlayError(String url, Object... objects) {
                                super.onPlayError(url, objects);
                                UMAnalyseUtils.onPlayFailedClick(getContext());
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                                // Takes the first callback argument as the title string, so the
                                // callback must pass at least one element and it must be a String.
                                itemSqArticleSgv.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                // Returns the screen to portrait through this row's own
                                // OrientationUtils after leaving fullscreen.
                                if (rowOrientationUtils != null)
                                    rowOrientationUtils.backToProtVideo();
                            }

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                                if (rowOrientationUtils != null)
                                    rowOrientationUtils.backToProtVideo();
                                // A positive limit reports is_print 1 and a zero or negative limit
                                // reports 0. For example, limit 30 calls onComplete(id, 1, notice,
                                // 30), and limit 0 calls onComplete(id, 0, notice, 0).
                                if (item.getWorks().getLimit() > 0) {
                                    listener.onComplete(item.getWorks().getId(), 1, item.getWorks().getNotice(), item.getWorks().getLimit());
                                } else {
                                    listener.onComplete(item.getWorks().getId(), 0, item.getWorks().getNotice(), item.getWorks().getLimit());
                                }
                            }
                        })
                        .setLockClickListener(new LockClickListener() {
                            @Override
                            public void onClick(View view, boolean lock) {
                                if (rowOrientationUtils != null) {
                                    // Locking the controls disables rotation, and unlocking turns
                                    // it back on.
                                    rowOrientationUtils.setEnable(!lock);
                                }
                            }
                        })
                        .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                            @Override
                            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                            }
                        })
                        .build(itemSqArticleSgv);
                // A fullscreen click first rotates through this row's OrientationUtils, then
                // opens window fullscreen with the action bar and status bar hidden.
                if (itemSqArticleSgv.getFullscreenButton() != null) {
                    //进入全屏
                    itemSqArticleSgv.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //直接横屏
                            rowOrientationUtils.resolveByClick();
                            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                            itemSqArticleSgv.startWindowFullscreen(mActivity, true, true);
                        }
                    });
                }
                // Only the row at adapter position 0 starts playback when bound; other rows wait
                // until they are started some other way.
                if (holder.getAdapterPosition() == 0) {
                    itemSqArticleSgv.startPlayLogic();
                }
                // These calls run after build, so they override what build set on the title, the
                // back button and the fullscreen icons. One image serves as both the enlarge and
                // the shrink icon.
                itemSqArticleSgv.getTitleTextView().setVisibility(View.GONE);
                itemSqArticleSgv.getBackButton().setVisibility(View.GONE);
                itemSqArticleSgv.getFullscreenButton().setImageResource(R.mipmap.ico_qieping);
                itemSqArticleSgv.setEnlargeImageRes(R.mipmap.ico_qieping);
                itemSqArticleSgv.setShrinkImageRes(R.mipmap.ico_qieping);
                itemSqArticleSgv.setIsshowComment(true);
                itemSqArticleSgv.hideComment();
                break;
            case VideoMultiListDTO.VIDEO_TYPE_AD:
                // The ad payload is cast here; an ad entry holding any other object throws
                // ClassCastException.
                NativeExpressADView adView = (NativeExpressADView) videoInfoListDTO.getObject();
                // When the container already holds this exact ad view, rebinding returns early, so
                // the ad is neither re-added nor rendered again.
                if (((FrameLayout) holder.getView(R.id.video_ad)).getChildCount() > 0
                        && ((FrameLayout) holder.getView(R.id.video_ad)).getChildAt(0) == adView) {
                    return;
                }

                // Clears a different ad that a recycled holder left behind.
                if (((FrameLayout) holder.getView(R.id.video_ad)).getChildCount() > 0) {
                    ((FrameLayout) holder.getView(R.id.video_ad)).removeAllViews();
                }

                // A View can have only one parent. Without detaching it from its previous
                // container first, addView would throw IllegalStateException.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                ((FrameLayout) holder.getView(R.id.video_ad)).addView(adView);
                // 重要：调用 render 方法后，videoView 才会被渲染出来
                adView.render();
                break;
            // This type has no binding, so the row shows the bare ad layout.
            case VideoMultiListDTO.VIDEO_TYPE_AD_CSJ:
                break;
        }
    }

    /**
     * Opens window fullscreen with the action bar and status bar hidden, using the adapter's
     * context rather than mActivity.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);
    }
}
