package com.lorvolio.fatecat.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvolio.fatecat.data.entity.CommentChat;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Video player of a work, with two additions:
 * <ul>
 * <li>A trial for users who are not VIP: a work whose usedTime (the part anyone may watch, ms)
 * is shorter than its fullTime (its whole length, ms) stops at usedTime, shows a note and ends
 * as if played out, so the screen's onAutoComplete offers the VIP. setDismiss hides the note.</li>
 * <li>The work's comments scrolling over the picture, three at a time (CommentViewMF pages in a
 * UPMarqueeView); showComment and hideComment show and hide them, and isIsshowComment keeps the
 * choice the screen made.</li>
 * </ul>
 * The full-screen copy gets the same settings and comments.
 */
public class AiNormalGSYVideoPlayer extends StandardGSYVideoPlayer {

    private static final int COMMENTS_PER_PAGE = 3;
    private static final long WATCH_INTERVAL = 300;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /** Follows whichever player plays now (inline or full screen) and ends a trial in time. */
    private static final Runnable sTrialWatch = new Runnable() {
        @Override
        public void run() {
            GSYVideoPlayer current = GSYVideoManager.instance().listener();
            MediaPlayer player = GSYVideoManager.instance().getPlayer();
            if (!(current instanceof AiNormalGSYVideoPlayer) || player == null
                    || current.getCurrentState() != CURRENT_STATE_PLAYING
                    || !((AiNormalGSYVideoPlayer) current).isTrial()) {
                return;
            }
            AiNormalGSYVideoPlayer trial = (AiNormalGSYVideoPlayer) current;
            if (player.getCurrentPosition() >= trial.usedTime) {
                trial.endTrial();
            } else {
                sHandler.postDelayed(this, WATCH_INTERVAL);
            }
        }
    };

    private int userVip;
    private int usedTime;
    private int fullTime;
    private boolean isshowComment;
    protected List<CommentChat> comments_list = new ArrayList<>();
    private TextView mTrialTip;
    private View mCommentView;

    public AiNormalGSYVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public AiNormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        initView(context);
    }

    public AiNormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        float density = getResources().getDisplayMetrics().density;
        mCommentView = createCommentView(context);
        mCommentView.setVisibility(GONE);
        int commentHeight = mCommentView.getLayoutParams() != null
                ? mCommentView.getLayoutParams().height : LayoutParams.WRAP_CONTENT;
        LayoutParams commentParams = new LayoutParams((int) (220 * density), commentHeight,
                Gravity.BOTTOM | Gravity.START);
        commentParams.setMargins((int) (12 * density), 0, 0, (int) (48 * density));
        addView(mCommentView, commentParams);

        mTrialTip = new TextView(context);
        mTrialTip.setText("试看已结束，开通VIP观看完整视频");
        mTrialTip.setTextColor(Color.WHITE);
        mTrialTip.setBackgroundColor(0xB0000000);
        int pad = (int) (12 * density);
        mTrialTip.setPadding(pad, pad / 2, pad, pad / 2);
        mTrialTip.setVisibility(GONE);
        addView(mTrialTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * The view the comments scroll in (its layout params, if set, give its height);
     * fillCommentView puts comments_list into it.
     */
    protected View createCommentView(Context context) {
        return new UPMarqueeView(context, null);
    }

    protected void fillCommentView(View commentView, List<CommentChat> comments) {
        List<List<CommentChat>> pages = new ArrayList<>();
        for (int i = 0; i < comments.size(); i += COMMENTS_PER_PAGE) {
            pages.add(new ArrayList<>(comments.subList(i, Math.min(comments.size(), i + COMMENTS_PER_PAGE))));
        }
        CommentViewMF factory = new CommentViewMF(getContext());
        factory.setData(pages);
        UPMarqueeView marqueeView = (UPMarqueeView) commentView;
        marqueeView.stopFlipping();
        marqueeView.removeAllViews();
        marqueeView.setViews(new ArrayList<View>(factory.getMarqueeViews()));
    }

    public void setUserVip(int userVip) {
        this.userVip = userVip;
    }

    public void setUsedTime(int usedTime) {
        this.usedTime = usedTime;
    }

    public void setFullTime(int fullTime) {
        this.fullTime = fullTime;
    }

    /** Hides the end-of-trial note. */
    public void setDismiss() {
        mTrialTip.setVisibility(GONE);
    }

    public void setComments_list(List<CommentChat> comments_list) {
        this.comments_list = comments_list == null ? new ArrayList<CommentChat>() : comments_list;
        notifyComment();
    }

    /** Shows the comments list again after it changed. */
    public void notifyComment() {
        fillCommentView(mCommentView, comments_list);
        if (isshowComment) {
            showComment();
        }
    }

    public void showComment() {
        mCommentView.setVisibility(comments_list.isEmpty() ? GONE : VISIBLE);
    }

    public void hideComment() {
        mCommentView.setVisibility(GONE);
    }

    public boolean isIsshowComment() {
        return isshowComment;
    }

    public void setIsshowComment(boolean isshowComment) {
        this.isshowComment = isshowComment;
    }

    /** Non-VIP users watching a work longer than the part they may see. */
    boolean isTrial() {
        return userVip <= 0 && usedTime > 0 && (fullTime <= 0 || usedTime < fullTime);
    }

    private void endTrial() {
        onVideoPause();
        mTrialTip.setVisibility(VISIBLE);
        onMediaCompletion();
    }

    private static void watchTrial() {
        sHandler.removeCallbacks(sTrialWatch);
        sHandler.post(sTrialWatch);
    }

    @Override
    public void onMediaPrepared() {
        super.onMediaPrepared();
        watchTrial();
    }

    @Override
    public void onVideoResume(boolean seek) {
        super.onVideoResume(seek);
        watchTrial();
    }

    @Override
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYVideoPlayer full = super.startWindowFullscreen(context, actionBar, statusBar);
        if (full != this && full instanceof AiNormalGSYVideoPlayer) {
            AiNormalGSYVideoPlayer copy = (AiNormalGSYVideoPlayer) full;
            copy.userVip = userVip;
            copy.usedTime = usedTime;
            copy.fullTime = fullTime;
            copy.isshowComment = isshowComment;
            copy.setComments_list(comments_list);
            watchTrial();
        }
        return full;
    }
}
