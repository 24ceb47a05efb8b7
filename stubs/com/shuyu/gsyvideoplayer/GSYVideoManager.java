// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served here): the
// one android.media.MediaPlayer that all players share. The player that starts a video becomes
// the current one; it gets the media events and its surface shows the picture.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * One android.media.MediaPlayer plays the video in this stub, while the library by default drives
 * an ijkplayer-based engine through its player manager.
 */
public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private MediaPlayer mMediaPlayer;
    private GSYVideoPlayer mListener;
    private List<VideoOptionModel> mOptionModelList = new ArrayList<>();
    private boolean mNeedMute;
    private int mBufferPercent;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /**
     * Player options; MediaPlayer has no use for them, so they are only kept.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        // The library passes these options on to its ijkplayer engine, so in this stub they never
        // reach playback.
        mOptionModelList = optionModelList;
    }

    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mMediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public static void onPause() {
        GSYVideoPlayer listener = instance().mListener;
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        GSYVideoPlayer listener = instance().mListener;
        if (listener != null) {
            listener.onVideoResume(seek);
        }
    }

    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYVideoPlayer listener = manager.mListener;
        manager.releaseMediaPlayer();
        if (listener != null) {
            listener.onVideoReset();
        }
    }

    /**
     * Closes the full-screen player shown in the activity of context; false if there is none.
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYVideoPlayer && ((GSYVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYVideoPlayer) child).quitFullscreen();
                return true;
            }
        }
        return false;
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---------- used by the players ----------

    public MediaPlayer getPlayer() {
        return mMediaPlayer;
    }

    public GSYVideoPlayer listener() {
        return mListener;
    }

    public int getBufferedPercentage() {
        return mBufferPercent;
    }

    /**
     * Hands the playing video to another player (e.g. the full-screen one) and its surface.
     */
    public void setListener(GSYVideoPlayer listener) {
        mListener = listener;
        if (mMediaPlayer != null) {
            SurfaceHolder holder = listener == null ? null : listener.getSurfaceHolder();
            try {
                mMediaPlayer.setDisplay(holder);
            } catch (RuntimeException ignored) {
                // the surface went away meanwhile
            }
        }
    }

    /**
     * Stops whatever plays and prepares url for player; the player hears back through its
     * onMedia* methods.
     */
    public void prepare(Context context, String url, final GSYVideoPlayer player) {
        GSYVideoPlayer previous = mListener;
        releaseMediaPlayer();
        if (previous != null && previous != player) {
            previous.onVideoReset();
        }
        mListener = player;
        mBufferPercent = 0;
        final MediaPlayer mediaPlayer = new MediaPlayer();
        mMediaPlayer = mediaPlayer;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mMediaPlayer) {
                    return;
                }
                setNeedMute(mNeedMute);
                mp.start();
                if (mListener != null) {
                    mListener.onMediaPrepared();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mMediaPlayer && mListener != null) {
                    mListener.onMediaCompletion();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mMediaPlayer && mListener != null) {
                    mListener.onMediaError();
                }
                return true;
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                mBufferPercent = percent;
            }
        });
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            setListener(player);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releaseMediaPlayer();
            mListener = player;
            player.onMediaError();
        }
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.release();
            } catch (RuntimeException ignored) {
                // already released
            }
            mMediaPlayer = null;
        }
        mListener = null;
    }
}
