// Stand-in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer, not served here): a
// FrameLayout that plays its url through the shared GSYVideoManager (android.media.MediaPlayer)
// on a SurfaceView, with a cover, a start button, a title, a back and a full-screen button, a
// seek bar, a lock in full screen, and swipe gestures (seek, volume, brightness). It inflates
// getLayoutId() when that is not 0 and takes the views named surface_container, thumb, start,
// title, back, fullscreen, progress, current and lock from it; the ones it lacks are made here.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.util.Locale;

public class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final int THRESHOLD = 80;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle = "";
    protected boolean mCacheWithPlay;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;
    protected boolean mSetUpLazy;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    /** Set by touchSurfaceMoveFullLogic: what the current swipe changes. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    protected ViewGroup mTextureViewGroup;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected View mStartButton;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected View mLockScreen;

    private SurfaceHolder mSurfaceHolder;
    private GSYVideoPlayer mFullWindowPlayer;
    private GSYVideoPlayer mOriginPlayer;
    private int mOriginOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.postDelayed(this, 300);
            }
        }
    };

    private float mDownX, mDownY;
    private int mSeekTarget = -1;
    private int mDownPosition;
    private int mDownVolume;
    private float mDownBrightness;
    private long mLastTapTime;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout of the player's own, or 0 for the plain one built in code. */
    public int getLayoutId() {
        // This stub returns 0, so the views are built in code; in the library the standard player
        // returns its own layout resource.
        return 0;
    }

    private View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (8 * density);
        int icon = (int) (40 * density);

        View surface = find("surface_container");
        if (surface instanceof ViewGroup) {
            mTextureViewGroup = (ViewGroup) surface;
        } else {
            mTextureViewGroup = new FrameLayout(context);
            addView(mTextureViewGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // This stub draws the video on a SurfaceView, while the library draws on a TextureView by
        // default.
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (isCurrentListener()) {
                    GSYVideoManager.instance().setListener(GSYVideoPlayer.this);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                MediaPlayer player = GSYVideoManager.instance().getPlayer();
                if (isCurrentListener() && player != null) {
                    player.setDisplay(null);
                }
            }
        });
        mTextureViewGroup.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        View thumb = find("thumb");
        if (thumb instanceof RelativeLayout) {
            mThumbImageViewLayout = (RelativeLayout) thumb;
        } else {
            mThumbImageViewLayout = new RelativeLayout(context);
            addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        mStartButton = find("start");
        if (mStartButton == null) {
            TextView start = new TextView(context);
            start.setText("▶");
            start.setTextColor(Color.WHITE);
            start.setTextSize(28);
            start.setGravity(Gravity.CENTER);
            mStartButton = start;
            addView(start, new LayoutParams(icon * 2, icon * 2, Gravity.CENTER));
        }
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });

        View back = find("back");
        mBackButton = back instanceof ImageView ? (ImageView) back : null;
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mBackButton.setImageResource(android.R.drawable.ic_media_previous);
            addView(mBackButton, new LayoutParams(icon, icon, Gravity.TOP | Gravity.START));
        }
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitFullscreen();
                }
            }
        });

        View title = find("title");
        mTitleTextView = title instanceof TextView ? (TextView) title : null;
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTitleTextView.setTextColor(Color.WHITE);
            mTitleTextView.setPadding(icon + pad, pad, pad, pad);
            addView(mTitleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }

        View current = find("current");
        mCurrentTimeTextView = current instanceof TextView ? (TextView) current : null;
        if (mCurrentTimeTextView == null) {
            mCurrentTimeTextView = new TextView(context);
            mCurrentTimeTextView.setTextColor(Color.WHITE);
            mCurrentTimeTextView.setPadding(pad, pad, pad, pad);
            addView(mCurrentTimeTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }

        View progress = find("progress");
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            lp.setMargins(icon * 2, 0, icon, pad);
            addView(mProgressBar, lp);
        }
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MediaPlayer player = playerIfCurrent();
                if (player != null && player.getDuration() > 0) {
                    player.seekTo(seekBar.getProgress() * player.getDuration() / 100);
                }
            }
        });

        View fullscreen = find("fullscreen");
        mFullscreenButton = fullscreen instanceof ImageView ? (ImageView) fullscreen : null;
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
            addView(mFullscreenButton, new LayoutParams(icon, icon, Gravity.BOTTOM | Gravity.END));
        }
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIfCurrentIsFullscreen) {
                    quitFullscreen();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });

        mLockScreen = find("lock");
        if (mLockScreen == null) {
            TextView lock = new TextView(context);
            lock.setText("锁");
            lock.setTextColor(Color.WHITE);
            lock.setGravity(Gravity.CENTER);
            mLockScreen = lock;
            addView(lock, new LayoutParams(icon, icon, Gravity.CENTER_VERTICAL | Gravity.START));
        }
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLockCurScreen = !mLockCurScreen;
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
        updateViews();
    }

    // ---------- set up (by GSYVideoOptionBuilder) ----------

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        if (!isCurrentListener()) {
            mCurrentState = CURRENT_STATE_NORMAL;
        }
        updateViews();
        return true;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Kept: rotation follows OrientationUtils, which the app enables itself. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    /** Full screen turns the activity to landscape. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /** A portrait video stays portrait in full screen. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /** Kept: full screen opens without animation here. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Shows the lock button in full screen. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        updateViews();
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    /** Lazy set-up: nothing is prepared before the start button is pressed (as without it). */
    public void setSetUpLazy(boolean setUpLazy) {
        mSetUpLazy = setUpLazy;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setEnlargeImageRes(int res) {
        mEnlargeImageRes = res;
        updateViews();
    }

    public void setShrinkImageRes(int res) {
        mShrinkImageRes = res;
        updateViews();
    }

    // ---------- views ----------

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    public SurfaceHolder getSurfaceHolder() {
        return mSurfaceHolder;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /** The full-screen player while one shows, else this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        return mFullWindowPlayer != null ? mFullWindowPlayer : this;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullWindowPlayer;
    }

    private void updateViews() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        mThumbImageViewLayout.setVisibility(playing ? INVISIBLE : VISIBLE);
        if (mStartButton instanceof TextView) {
            ((TextView) mStartButton).setText(mCurrentState == CURRENT_STATE_PLAYING ? "❚❚" : "▶");
        }
        mStartButton.setVisibility(mCurrentState == CURRENT_STATE_PREPAREING ? INVISIBLE : VISIBLE);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        int res = mIfCurrentIsFullscreen ? mShrinkImageRes : mEnlargeImageRes;
        if (res != 0) {
            mFullscreenButton.setImageResource(res);
        }
    }

    // ---------- playing ----------

    private boolean isCurrentListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    private MediaPlayer playerIfCurrent() {
        return isCurrentListener() ? GSYVideoManager.instance().getPlayer() : null;
    }

    private void callBack(int which) {
        GSYSampleCallBack callBack = mVideoAllCallBack;
        if (callBack == null) {
            return;
        }
        switch (which) {
            case 0:
                callBack.onStartPrepared(mUrl, mTitle, this);
                break;
            case 1:
                callBack.onPrepared(mUrl, mTitle, this);
                break;
            case 2:
                callBack.onPlayError(mUrl, mTitle, this);
                break;
            case 3:
                callBack.onAutoComplete(mUrl, mTitle, this);
                break;
            case 4:
                callBack.onEnterFullscreen(mUrl, mTitle, this);
                break;
            default:
                callBack.onQuitFullscreen(mUrl, mTitle, this);
                break;
        }
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            return;
        }
        mCurrentState = CURRENT_STATE_PREPAREING;
        updateViews();
        callBack(0);
        GSYVideoManager.instance().prepare(getContext(), mUrl, this);
    }

    protected void clickStartIcon() {
        MediaPlayer player = playerIfCurrent();
        if (mCurrentState == CURRENT_STATE_PLAYING && player != null) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE && player != null) {
            onVideoResume(false);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    public void onVideoPause() {
        MediaPlayer player = playerIfCurrent();
        if (player != null && mCurrentState == CURRENT_STATE_PLAYING) {
            player.pause();
            mCurrentState = CURRENT_STATE_PAUSE;
            updateViews();
        }
    }

    /** seek is not needed here: MediaPlayer keeps its position while paused. */
    public void onVideoResume(boolean seek) {
        MediaPlayer player = playerIfCurrent();
        if (player != null && mCurrentState == CURRENT_STATE_PAUSE) {
            player.start();
            mCurrentState = CURRENT_STATE_PLAYING;
            updateViews();
            mHandler.post(mProgressTask);
        }
    }

    public void release() {
        if (isCurrentListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        onVideoReset();
    }

    /** Back to the cover, as before playing. */
    public void onVideoReset() {
        mHandler.removeCallbacks(mProgressTask);
        mCurrentState = CURRENT_STATE_NORMAL;
        mProgressBar.setProgress(0);
        updateViews();
        if (mOriginPlayer != null) {
            mOriginPlayer.onVideoReset();
        }
    }

    public void onMediaPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        updateViews();
        callBack(1);
        mHandler.post(mProgressTask);
    }

    public void onMediaCompletion() {
        mHandler.removeCallbacks(mProgressTask);
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        updateViews();
        callBack(3);
    }

    public void onMediaError() {
        mHandler.removeCallbacks(mProgressTask);
        mCurrentState = CURRENT_STATE_ERROR;
        updateViews();
        callBack(2);
    }

    private void updateProgress() {
        MediaPlayer player = playerIfCurrent();
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        int buffered = GSYVideoManager.instance().getBufferedPercentage();
        mProgressBar.setProgress(progress);
        mProgressBar.setSecondaryProgress(buffered);
        mCurrentTimeTextView.setText(time(position) + " / " + time(duration));
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, buffered, position, duration);
        }
    }

    private static String time(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---------- full screen ----------

    /**
     * Shows a full-screen copy of this player over the activity and hands it the playing video.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = GSYVideoManager.activityOf(context);
        if (activity == null || mIfCurrentIsFullscreen) {
            return this;
        }
        GSYVideoManager.backFromWindowFull(activity);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (Exception e) {
            try {
                full = getClass().getConstructor(Context.class).newInstance(activity);
            } catch (Exception e2) {
                full = new GSYVideoPlayer(activity, true);
            }
        }
        full.mIfCurrentIsFullscreen = true;
        full.mOriginPlayer = this;
        full.mCurrentState = mCurrentState;
        full.mIsTouchWiget = true;
        full.mNeedLockFull = mNeedLockFull;
        full.mEnlargeImageRes = mEnlargeImageRes;
        full.mShrinkImageRes = mShrinkImageRes;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.mLockClickListener = mLockClickListener;
        full.mGSYVideoProgressListener = mGSYVideoProgressListener;
        full.setUp(mUrl, mCacheWithPlay, mTitle);
        full.mCurrentState = mCurrentState;
        full.updateViews();
        mFullWindowPlayer = full;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // This stub hides only the framework action bar, so an AppCompat support action bar stays
        // visible; the library's helper hides the support action bar.
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        mOriginOrientation = activity.getRequestedOrientation();
        MediaPlayer player = GSYVideoManager.instance().getPlayer();
        boolean portraitVideo = player != null && player.getVideoHeight() > player.getVideoWidth();
        if (mLockLand && !(mAutoFullWithSize && portraitVideo)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (isCurrentListener()) {
            GSYVideoManager.instance().setListener(full);
            if (full.mCurrentState == CURRENT_STATE_PLAYING) {
                mHandler.removeCallbacks(mProgressTask);
                full.mHandler.post(full.mProgressTask);
            }
        }
        full.callBack(4);
        return full;
    }

    /** Closes this full-screen player and gives the video back to the one it came from. */
    public void quitFullscreen() {
        if (!mIfCurrentIsFullscreen || mOriginPlayer == null) {
            return;
        }
        GSYVideoPlayer origin = mOriginPlayer;
        Activity activity = GSYVideoManager.activityOf(getContext());
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mHandler.removeCallbacks(mProgressTask);
        origin.mFullWindowPlayer = null;
        origin.mCurrentState = mCurrentState;
        origin.updateViews();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
            activity.setRequestedOrientation(origin.mOriginOrientation);
        }
        if (isCurrentListener()) {
            GSYVideoManager.instance().setListener(origin);
            if (origin.mCurrentState == CURRENT_STATE_PLAYING) {
                origin.mHandler.post(origin.mProgressTask);
            }
        }
        mOriginPlayer = null;
        origin.callBack(5);
    }

    /**
     * Turning the device to landscape opens full screen, back to portrait closes it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullWindowPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mFullWindowPlayer != null) {
            mFullWindowPlayer.quitFullscreen();
        }
    }

    // ---------- gestures ----------

    /**
     * Decides what a swipe changes: sideways seeks, up and down sets the brightness on the left
     * half and the volume on the right.
     */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        MediaPlayer player = playerIfCurrent();
        if (absDeltaX >= THRESHOLD) {
            mChangePosition = player != null && player.getDuration() > 0;
        } else if (absDeltaY >= THRESHOLD) {
            if (mDownX < getWidth() / 2f) {
                mBrightness = true;
            } else {
                mChangeVolume = true;
            }
        }
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp() {
        clickStartIcon();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mLockCurScreen && mIfCurrentIsFullscreen;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLockCurScreen && mIfCurrentIsFullscreen) {
            return true;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mChangePosition = mChangeVolume = mBrightness = false;
                mSeekTarget = -1;
                MediaPlayer playing = playerIfCurrent();
                mDownPosition = playing == null ? 0 : playing.getCurrentPosition();
                AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                mDownVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                Activity activity = GSYVideoManager.activityOf(getContext());
                mDownBrightness = activity == null ? 0.5f : activity.getWindow().getAttributes().screenBrightness;
                if (mDownBrightness < 0) {
                    mDownBrightness = 0.5f;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX, deltaY = y - mDownY;
                if ((mIsTouchWiget || mIfCurrentIsFullscreen) && !mChangePosition && !mChangeVolume && !mBrightness) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                }
                moveGesture(deltaX, deltaY);
                return true;
            case MotionEvent.ACTION_UP:
                dismissProgressDialog();
                dismissVolumeDialog();
                MediaPlayer player = playerIfCurrent();
                if (mChangePosition && mSeekTarget >= 0 && player != null) {
                    player.seekTo(mSeekTarget);
                } else if (Math.abs(x - mDownX) < THRESHOLD && Math.abs(y - mDownY) < THRESHOLD) {
                    long now = System.currentTimeMillis();
                    if (now - mLastTapTime < 300) {
                        mLastTapTime = 0;
                        touchDoubleUp();
                    } else {
                        mLastTapTime = now;
                        performClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Shows where a sideways swipe will seek to (ms); the standard player draws it. */
    protected void showProgressDialog(int seekTo, int duration) {
    }

    protected void dismissProgressDialog() {
    }

    /** Shows the volume (percent) an up or down swipe sets; the standard player draws it. */
    protected void showVolumeDialog(int percent) {
    }

    protected void dismissVolumeDialog() {
    }

    private void moveGesture(float deltaX, float deltaY) {
        if (mChangePosition) {
            MediaPlayer player = playerIfCurrent();
            if (player != null && getWidth() > 0) {
                int duration = player.getDuration();
                mSeekTarget = Math.max(0, Math.min(duration, (int) (mDownPosition + deltaX * duration / getWidth())));
                mCurrentTimeTextView.setText(time(mSeekTarget) + " / " + time(duration));
                showProgressDialog(mSeekTarget, duration);
            }
        } else if (mChangeVolume && getHeight() > 0) {
            AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int volume = Math.max(0, Math.min(max, mDownVolume + (int) (-deltaY * 3 * max / getHeight())));
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showVolumeDialog(max > 0 ? volume * 100 / max : 0);
        } else if (mBrightness && getHeight() > 0) {
            Activity activity = GSYVideoManager.activityOf(getContext());
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.screenBrightness = Math.max(0.01f, Math.min(1f, mDownBrightness - deltaY * 3 / getHeight()));
                activity.getWindow().setAttributes(lp);
            }
        }
    }
}
