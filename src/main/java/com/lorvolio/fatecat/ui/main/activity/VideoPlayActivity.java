/*
 * Plays one video work in an inline player with a comment overlay, and acts as the view for the
 * presenter's detail, comment, complaint and flower-gift results. initParam reads duration, wid
 * and flower from the "value" bundle extra and sends three presenter requests. showWordDetail then
 * fills the author header and calls setPlay, which sets up the GSY player with a preview limit and
 * the full length and starts playback. Dialogs report user actions back through
 * onFragmentInteraction, keyed by a "type" string, and that method calls the presenter. isPlay,
 * set in the player callback, and isPause, set in the lifecycle methods, decide whether a rotation
 * becomes fullscreen.
 */
package com.lorvolio.fatecat.ui.main.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lorvolio.fatecat.R;
import com.lorvolio.fatecat.config.CredentialPreferences;
import com.lorvolio.fatecat.data.RepositoryFactory;
import com.lorvolio.fatecat.data.entity.ArticleComment;
import com.lorvolio.fatecat.data.entity.SendFlowerBean;
import com.lorvolio.fatecat.data.entity.UserComment;
import com.lorvolio.fatecat.data.entity.UserComplain;
import com.lorvolio.fatecat.data.entity.WordDetail;
import com.lorvolio.fatecat.data.entity.WordInfo;
import com.lorvolio.fatecat.data.entity.WorkUser;
import com.lorvolio.fatecat.ui.contract.SquareContract;
import com.lorvolio.fatecat.ui.main.dialog.CommentDialog;
import com.lorvolio.fatecat.ui.main.dialog.OrderVipDialog;
import com.lorvolio.fatecat.ui.main.dialog.SendFlowersDialog;
import com.lorvolio.fatecat.ui.main.dialog.UserOpinionDialog;
import com.lorvolio.fatecat.ui.main.fragment.UserDetailFragment;
import com.lorvolio.fatecat.ui.main.view.AiNormalGSYVideoPlayer;
import com.lorvolio.fatecat.ui.presenter.SquareDetailPresenter;
import com.lorvolio.fatecat.utils.CommonJumpActivityUtils;
import com.lorvolio.fatecat.utils.GlideLoadUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import mlnx.com.fangutils.Utils.ScreenUtils;
import mlnx.com.fangutils.Utils.ToastUtil;
import mlnx.com.fangutils.base.BaseActivity;
import mlnx.com.fangutils.base.OnFragmentInteractionListener;

/**
 * Dialogs opened here get this activity as their third argument, and their actions come back
 * through onFragmentInteraction.
 */
public class VideoPlayActivity extends BaseActivity implements SquareContract.SquareDetailView, OnFragmentInteractionListener, GSYVideoShotListener {

    @BindView(R.id.video_main)
    RelativeLayout mVideoMain;
    @BindView(R.id.video_play_ngv)
    AiNormalGSYVideoPlayer itemSqArticleSgv;
    @BindView(R.id.video_play_tv_flower)
    TextView videoPlayTvFlower;
    @BindView(R.id.video_play_iv_achieve)
    ImageView mVideoPlayIvAchieve;
    @BindView(R.id.video_play_rel_pic)
    RelativeLayout videoPlayRelPic;
    @BindView(R.id.video_play_iv_pic)
    ImageView videoPlayIvPic;
    @BindView(R.id.video_play_tv_name)
    TextView videoPlayTvName;
    @BindView(R.id.video_play_iv_vip)
    ImageView videoPlayIvVip;
    @BindView(R.id.video_play_iv_comment)
    ImageView videoPlayIvComment;
    @BindView(R.id.video_play_iv_back)
    ImageView videoPlayIvBack;
    @BindView(R.id.video_play_iv_show)
    ImageView videoPlayIvShow;
    @BindView(R.id.video_play_iv_feed)
    ImageView videoPlayIvFeed;
    @BindView(R.id.video_play_time)
    TextView videoPlayTime;
    @BindView(R.id.video_play_title)
    TextView videoPlayTitle;


    /**
     * Assigned through setPresenter in onCreate; every server request in this screen goes through
     * it.
     */
    private SquareContract.SquareDetailPresenter squareDetailPresenter;
    /**
     * A "mm:ss" string that minuteToSecond parses; showWordDetail sets it to "10:00" when the
     * intent did not supply it.
     */
    private String duration;
    private OrientationUtils orientationUtils;
    /**
     * Takes whatever level setUserInfo last received, including values outside 0 to 3.
     */
    private int userVip = 0;
    /**
     * Replaced in place from the work's comments_list in showWordDetail and passed to
     * CommentDialog by initPop.
     */
    private List<UserComment> mUserComments = new ArrayList<>();
    /**
     * Null until showWordDetail runs; the click and dialog handlers check it before reading the
     * author or work.
     */
    private WordDetail mWordDetail;
    private ArticleComment mArticleComment;
    private String wid;
    private String flower;
    private UserComplain mUserComplain;
    /**
     * initParam adds the starting wid here and resets nowPosition to 0.
     */
    private List<String> lastVideoId = new ArrayList<>();
    private int nowPosition = 0;
    private boolean isshowComment = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The presenter gets this activity as its view, so its results arrive in the callbacks
        // further down.
        setPresenter(new SquareDetailPresenter(this, RepositoryFactory.getLoginUserRepository()));
        setStatusBarColor(Color.TRANSPARENT, false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏
    }

    @Override
    public int getLayout() {
        return R.layout.activity_video_play;
    }

    /**
     * Returns the id of the root RelativeLayout, the same view bound to mVideoMain.
     */
    @Override
    public int getContent() {
        return R.id.video_main;
    }

    @Override
    public void initParam() {
        if (getIntent() != null) {
            // Expects a "value" bundle extra; if it is missing, getBundleExtra returns null and
            // these lines throw NullPointerException.
            duration = getIntent().getBundleExtra("value").getString("duration");
            wid = getIntent().getBundleExtra("value").getString("wid");
            flower = getIntent().getBundleExtra("value").getString("flower");
            // The flower count is shown exactly as passed in and is not refreshed after a gift is
            // sent.
            videoPlayTvFlower.setText(flower);

            // The detail response starts playback through showWordDetail, and the comments
            // response fills the overlay through showComments.
            squareDetailPresenter.userWordDetail(wid);
            squareDetailPresenter.userWorkLook(wid);
            squareDetailPresenter.getComment(wid);
            lastVideoId.add(wid);
            nowPosition = 0;
        }

    }

    /**
     * btn_send has no bound field but is still wired here for clicks.
     */
    @OnClick({R.id.video_play_rel_pic, R.id.video_play_iv_back, R.id.video_play_iv_feed, R.id.video_play_iv_comment, R.id.video_play_iv_show, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // The result opens SendFlowersDialog, and the chosen amount comes back as the
                // "send" interaction.
                squareDetailPresenter.getSendFlowerData();
                break;
            case R.id.video_play_iv_back:
                this.finish();
                break;
            case R.id.video_play_iv_comment:
                initPop();
                break;
            case R.id.video_play_iv_feed:
                if (mWordDetail != null) {
                    // The complaint options open UserOpinionDialog, and a submission comes back as
                    // the "commit" interaction.
                    squareDetailPresenter.userComplainOp(mWordDetail.getUser().getUid());
                }
                break;
            case R.id.video_play_iv_show:
                // The toggle follows the player's own flag, not this activity's isshowComment
                // field.
                if (itemSqArticleSgv.isIsshowComment()) {
                    videoPlayIvShow.setImageResource(R.mipmap.pinglun_close);
                    itemSqArticleSgv.hideComment();
                    itemSqArticleSgv.setIsshowComment(false);
                } else {
                    videoPlayIvShow.setImageResource(R.mipmap.pinglun_open);
                    itemSqArticleSgv.showComment();
                    itemSqArticleSgv.setIsshowComment(true);
                }
                break;
            case R.id.video_play_rel_pic:
                if (mWordDetail != null) {
                    // getCurPlay pauses the fullscreen copy if one exists, so playback stops
                    // before the author's detail fragment is added.
                    getCurPlay().onVideoPause();
                    add(UserDetailFragment.newInstance(mWordDetail.getUser().getUid()), null);
                }
                break;
        }
    }

    //点击出现评论弹窗
    private void initPop() {
        int[] location = new int[2];
        videoPlayIvComment.getLocationOnScreen(location);
        // x starts at the icon's left edge and moves left by half its width and 12dp; for example,
        // an icon at 900px that is 96px wide, on a density-3 screen, gives 900 − 48 − 36 = 816. y
        // is a fixed 190dp.
        int x = location[0] - (videoPlayIvComment.getWidth() / 2) - ScreenUtils.dip2px(this, 12);
        int y = ScreenUtils.dip2px(this, 190);
        // An empty stored user level shows the VIP dialog instead; its "order" action leads on to
        // recharge.
        if (CredentialPreferences.getKeyUserLevel().equals("")) {
            OrderVipDialog.show(this, "开通VIP才可以评论哟", this);
        } else {
            CommentDialog.show(this, mUserComments, x, y, this);
        }
    }

    private void setUserInfo(WorkUser user) {
        GlideLoadUtil.loadImgCircle(user.getHead_img(), videoPlayIvPic);
        videoPlayTvName.setText(user.getNick_name());
        // Levels 0 to 3 each pick an icon, and level 0 clears it. Any other level leaves the
        // previous icon in place.
        if (user.getLevel() == 0) {
            videoPlayIvVip.setImageResource(0);
        } else if (user.getLevel() == 1) {
            videoPlayIvVip.setImageResource(R.mipmap.ico_lv);
        } else if (user.getLevel() == 2) {
            videoPlayIvVip.setImageResource(R.mipmap.ico_huang);
        } else if (user.getLevel() == 3) {
            videoPlayIvVip.setImageResource(R.mipmap.ico_zi);
        }
        userVip = user.getLevel();
    }

    /**
     * Splits list into consecutive chunks of pagenum items, with a shorter final chunk. The chunks
     * are subList views, so a structural change to list invalidates them. A null list or a pagenum
     * of 0 gives null.
     */
    public <T> List<List<T>> partList(List<T> list, int pagenum) {
        if (list == null) {
            return null;
        }
        if (pagenum == 0) {
            return null;
        }
        List<List<T>> biglist = new ArrayList<>();
        int listlen = list.size();
        int remian = listlen % pagenum;//求取余数，最后剩多少
        System.out.println("余数:" + remian);
        int num = listlen / pagenum;//求取商，分成多少页
        System.out.println("商:" + num);
        // Example: 7 items with pagenum 3 give num 2 and remainder 1, so the chunks are [0,3),
        // [3,6) and then [6,7).
        for (int i = 0; i < num; i++) {
            biglist.add(list.subList(i * pagenum, (i + 1) * pagenum));
        }
        if (remian > 0) {
            biglist.add(list.subList(listlen - remian, listlen));
        }
        return biglist;
    }

    private void setPlay(WordInfo url) {
        videoPlayTitle.setText(url.getTitle());
        videoPlayTime.setText(url.getTime());
        // A new thumbnail view is built for every setPlay call and is filled with the work's cover
        // image.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoadUtil.loadImgNormal(url.getCover_img(), imageView);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        //外部辅助的旋转，帮助全屏
        if (orientationUtils != null) {
            // setPlay runs again whenever the detail reloads, for example after a recharge, so the
            // old orientation listener is released before it is replaced.
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, itemSqArticleSgv);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        // The option list is set on the shared GSYVideoManager instance, not on this player alone.
        GSYVideoManager.instance().setOptionModelList(list);
        // The VIP value comes from the stored "vip" preference, not from the author level kept in
        // userVip.
        itemSqArticleSgv.setUserVip(SPUtils.getInstance().getInt("vip"));
        // The limit is in seconds and is converted to milliseconds; a limit of 30 gives 30000.
        itemSqArticleSgv.setUsedTime(url.getLimit() * 1000);
        // The full length is in milliseconds; "03:25" gives 205000.
        itemSqArticleSgv.setFullTime(minuteToSecond(duration));
        itemSqArticleSgv.setDialogProgressColor(ContextCompat.getColor(this, R.color.colorJerPink), -1);
        // build applies every option below to itemSqArticleSgv. setCacheWithPlay(true) asks the
        // library to cache the stream while playing.
        gsyVideoOption.setThumbImageView(imageView)
                .setVideoTitle(url.getTitle())
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url.getVideo())
                .setDialogVolumeProgressBar(ContextCompat.getDrawable(this, R.drawable.play_video_volume_progress_bg))
                .setDialogProgressBar(ContextCompat.getDrawable(this, R.drawable.play_video_progress))
                .setBottomProgressBarDrawable(ContextCompat.getDrawable(this, R.drawable.play_video_progress))
                .setBottomShowProgressBarDrawable(ContextCompat.getDrawable(this, R.drawable.play_video_progress),
                        ContextCompat.getDrawable(this, R.drawable.play_video_progress))
                .setCacheWithPlay(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        itemSqArticleSgv.setDismiss();
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Rotation stays off until the stream is prepared, so turning the device
                        // earlier cannot push the player into fullscreen. isPlay also gates
                        // onConfigurationChanged.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // After leaving fullscreen, the player returns to portrait, and the
                        // overlay and icon are set again from the player's flag so they match the
                        // state chosen before fullscreen.
                        itemSqArticleSgv.setDismiss();
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        if (itemSqArticleSgv.isIsshowComment()) {
                            videoPlayIvShow.setImageResource(R.mipmap.pinglun_open);
                            itemSqArticleSgv.showComment();
                            itemSqArticleSgv.setIsshowComment(true);
                        } else {
                            videoPlayIvShow.setImageResource(R.mipmap.pinglun_close);
                            itemSqArticleSgv.hideComment();
                            itemSqArticleSgv.setIsshowComment(false);
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // mWordDetail is always set before setPlay runs. A positive limit means a
                        // preview, so reaching its end shows the VIP dialog with the work's
                        // notice.
                        if (mWordDetail.getWorks().getLimit() > 0) {
                            OrderVipDialog.show(VideoPlayActivity.this, mWordDetail.getWorks().getNotice(), VideoPlayActivity.this);
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // A locked player cannot be rotated; unlocking turns orientation handling
                        // back on.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // This only logs each progress tick.
                        Log.e("OnProgress", "progress" + String.valueOf(progress) + "secProgress" + String.valueOf(secProgress) + "currentPosition" + String.valueOf(currentPosition) + "duration" + String.valueOf(duration));
                    }
                })
                .build(itemSqArticleSgv);

        if (itemSqArticleSgv.getFullscreenButton() != null) {
            itemSqArticleSgv.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // resolveByClick rotates the screen, and startWindowFullscreen opens the
                    // separate fullscreen player that getCurPlay then returns.
                    orientationUtils.resolveByClick();
                    itemSqArticleSgv.startWindowFullscreen(VideoPlayActivity.this, true, true);
                }
            });
        }
        // Playback starts as soon as setup is done; the title and back button are hidden after
        // that.
        itemSqArticleSgv.startPlayLogic();
        itemSqArticleSgv.getTitleTextView().setVisibility(View.GONE);
        itemSqArticleSgv.getBackButton().setVisibility(View.GONE);
        itemSqArticleSgv.getFullscreenButton().setImageResource(R.mipmap.ico_qieping);
        itemSqArticleSgv.setEnlargeImageRes(R.mipmap.ico_qieping);
        itemSqArticleSgv.setShrinkImageRes(R.mipmap.ico_qieping);
        // Each new play resets the overlay flag to shown.
        itemSqArticleSgv.setIsshowComment(true);
    }

    @Override
    public void getBitmap(Bitmap bitmap) {

    }

    @Override
    public void onBackPressed() {
        // The screen returns to portrait first. backFromWindowFull returns true when a fullscreen
        // window was closed, and that uses up the press; otherwise the activity closes normally.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rotation becomes fullscreen only after the stream is prepared and only while the
        // activity is resumed.
        if (isPlay && !isPause) {
            //如果旋转了就全屏
            itemSqArticleSgv.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Set to true in onPrepared and never reset here.
     */
    private boolean isPlay;
    /**
     * Set to true in onPause and to false in onResume, so rotation does nothing while the activity
     * is paused.
     */
    private boolean isPause;
    boolean isConnect;

    @Override
    protected void onPause() {
        // The pause goes to whichever player is in front, either fullscreen or inline.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // The player is released whether or not it reached onPrepared.
        getCurPlay().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        super.onDestroy();
    }

    private GSYVideoPlayer getCurPlay() {
        // The fullscreen window player is a separate instance, so lifecycle and pause calls have
        // to go to it while it exists.
        if (itemSqArticleSgv.getFullWindowPlayer() != null) {
            return itemSqArticleSgv.getFullWindowPlayer();
        }
        return itemSqArticleSgv;
    }

    @Override
    public void showWordDetail(WordDetail wordDetail) {
        if (wordDetail != null) {
            this.mWordDetail = wordDetail;
            if (wordDetail.getUser() != null) {
                setUserInfo(wordDetail.getUser());
            }
            if (wordDetail.getWorks() != null) {
                // With the "10:00" default, minuteToSecond yields 600000 ms as the full length.
                if (duration == null) {
                    duration = "10:00";
                }
                // The work id is stored under "LAST_LOOK" before playback starts.
                SPUtils.getInstance().put("LAST_LOOK", wordDetail.getWorks().getId());
                setPlay(wordDetail.getWorks());
                mUserComments.clear();
                // This keeps the same list instance that CommentDialog receives.
                mUserComments.addAll(wordDetail.getWorks().getComments_list());
            }
        }
    }

    @Override
    public void getWordDetailError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void showUserComplain(UserComplain userComplain) {
        mUserComplain = userComplain;
        UserOpinionDialog.show(this, userComplain, this);
    }

    @Override
    public void getUserComplainError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void submitSuccess() {
        // Shows a success toast and closes the complaint dialog.
        ToastUtil.showMessage("投诉成功");
        UserOpinionDialog.dismissw();
    }

    @Override
    public void submitError(String e) {
        ToastUtil.showMessage(e);
    }

    @Override
    public void userWorkLookSuccess() {
    }

    @Override
    public void userWorkLookError(String msg) {
        ToastUtil.showMessage(msg);
    }

    @Override
    public void subCommentSuccess() {
        // A posted comment is picked up by fetching the comments again, which refreshes the
        // overlay through showComments.
        squareDetailPresenter.getComment(wid);
    }

    @Override
    public void subCommentError(String e) {
        ToastUtil.showMessage(e);
    }

    @Override
    public void showComments(ArticleComment articleComment) {
        // The field is overwritten even when the response is null; the overlay only updates when
        // there is a non-null list.
        mArticleComment = articleComment;
        if (articleComment != null && articleComment.getList() != null) {
            if (itemSqArticleSgv != null) {
                itemSqArticleSgv.setComments_list(mArticleComment.getList());
                itemSqArticleSgv.notifyComment();
            }
        }
    }

    @Override
    public void getCommentError(String e) {

    }

    @Override
    public void showSendFlowerDialog(SendFlowerBean sendFlowerBean) {
        SendFlowersDialog.show(this, sendFlowerBean, this);
    }

    @Override
    public void sendSuccess(String msg) {
        // The gift dialog is closed on both success and failure.
        SendFlowersDialog.dismissw();
        ToastUtil.showMessage(msg);
    }

    @Override
    public void sendFailed(String e) {
        SendFlowersDialog.dismissw();
        ToastUtil.showMessage(e);
    }

    @Override
    public void setPresenter(SquareContract.SquareDetailPresenter presenter) {
        this.squareDetailPresenter = presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal REQUEST_RECHARGE_CODE. Reloading
        // the detail runs setPlay again, which reads the stored "vip" value and the work's limit
        // again.
        if (requestCode == CommonJumpActivityUtils.REQUEST_RECHARGE_CODE && resultCode == CommonJumpActivityUtils.REQUEST_RECHARGE_CODE) {
            squareDetailPresenter.userWordDetail(wid);
        }
    }

    @Override
    public void onFragmentInteraction(Bundle args) {
        String fromClass = args.getString("type");
        // Dispatches dialog actions by "type". A null type throws NullPointerException in the
        // switch. "commit" reads mWordDetail, so it needs the work detail loaded; "subComment" and
        // "send" do nothing without it.
        switch (fromClass) {
            case "order":
                // The recharge screen is opened for a result, with from=video, so the check in
                // onActivityResult can reload this work.
                startActivityForResult(new Intent(this, RechargeActivity.class).putExtra("from", "video"), CommonJumpActivityUtils.REQUEST_RECHARGE_CODE);
                break;
            case "commit":
                // The work id is turned into a String by concatenating it with an empty string.
                squareDetailPresenter.userComplain(mWordDetail.getUser().getUid(), mWordDetail.getWorks().getId() + "", args.getString("value"));
                break;
            case "subComment":
                if (mWordDetail != null) {
                    squareDetailPresenter.subComment(mWordDetail.getWorks().getId() + "", args.getString("value"));
                }
                break;
            case "send":
                if (mWordDetail != null) {
                    // Integer.parseInt throws NumberFormatException if the dialog value is not a
                    // whole number.
                    squareDetailPresenter.postSendFlower(mWordDetail.getUser().getUid(), mWordDetail.getWorks().getId() + "", Integer.parseInt(args.getString("value")));
                }
                break;
            // Works like onBackPressed, except that it finishes directly instead of calling super.
            // Types not listed here are ignored.
            case "cancel":
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
                if (GSYVideoManager.backFromWindowFull(this)) {
                    return;
                }
                this.finish();
                break;
        }
    }

    /**
     * Turns "mm:ss" into milliseconds: "10:00" gives 600000. Only the first two parts are read, so
     * "1:02:03" gives 62000. A string without ':' throws ArrayIndexOutOfBoundsException, and a
     * non-numeric part throws NumberFormatException.
     */
    public static int minuteToSecond(String minute) {
        String[] minuteStrs = minute.split(":");
        Integer min = Integer.valueOf(minuteStrs[0]);
        Integer second = Integer.valueOf(minuteStrs[1]);
        return (min * 60 + second) * 1000;
    }
}
