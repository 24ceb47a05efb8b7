package com.lorvolio.fatecat.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvolio.fatecat.config.UserPreferences;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Auto-play for a list of videos. When the list comes to rest, the first player (the view with
 * id playId in an item) whose middle lies between rangeTop and rangeBottom on screen starts, if the
 * user's auto-play setting allows it (UserPreferences: 0 only on Wi-Fi, 1 always, 2 never). A video
 * scrolled out of the visible items is stopped, unless it is showing full screen.
 */
public class ScrollCalculatorHelper {

    private final int playId;
    private final int rangeTop;
    private final int rangeBottom;
    private int firstVisible = -1;
    private int lastVisible = -1;
    private GSYVideoPlayer gsyBaseVideoPlayer;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
    }

    /** The player last picked to play, or null. */
    public GSYVideoPlayer getwGgsyBaseVideoPlayer() {
        return gsyBaseVideoPlayer;
    }

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        if (firstVisible == firstVisibleItem && lastVisible == lastVisibleItem) {
            return;
        }
        firstVisible = firstVisibleItem;
        lastVisible = lastVisibleItem;
        if (gsyBaseVideoPlayer != null && !isInList(view, gsyBaseVideoPlayer)
                && gsyBaseVideoPlayer.getFullWindowPlayer() == null) {
            gsyBaseVideoPlayer.release();
            gsyBaseVideoPlayer = null;
        }
    }

    private void playVideo(RecyclerView view) {
        GSYVideoPlayer candidate = null;
        int[] location = new int[2];
        for (int i = 0; i < view.getChildCount() && candidate == null; i++) {
            View player = view.getChildAt(i).findViewById(playId);
            if (!(player instanceof GSYVideoPlayer) || player.getHeight() == 0) {
                continue;
            }
            player.getLocationOnScreen(location);
            int middle = location[1] + player.getHeight() / 2;
            if (middle >= rangeTop && middle <= rangeBottom) {
                candidate = (GSYVideoPlayer) player;
            }
        }
        if (candidate == null) {
            return;
        }
        gsyBaseVideoPlayer = candidate;
        int state = candidate.getCurrentState();
        // A video already playing, loading, paused by the user or finished is left as it is.
        if ((state == GSYVideoPlayer.CURRENT_STATE_NORMAL || state == GSYVideoPlayer.CURRENT_STATE_ERROR)
                && canAutoPlay(view.getContext())) {
            candidate.startPlayLogic();
        }
    }

    private boolean isInList(RecyclerView view, View player) {
        View item = view.findContainingItemView(player);
        if (item == null) {
            return false;
        }
        int position = view.getChildAdapterPosition(item);
        return position >= firstVisible && position <= lastVisible;
    }

    protected boolean canAutoPlay(Context context) {
        switch (UserPreferences.getAutoPlay()) {
            case 1:
                return true;
            case 2:
                return false;
            default:
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }
}
