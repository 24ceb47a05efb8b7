package com.lorvolio.fatecat.ui.main.publish;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lorvolio.fatecat.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import mlnx.com.fangutils.base.BaseActivity;

/**
 * Plays one video full screen: the "url" extra is a local path (the video picked for a post) or
 * an address (a feed or chat video). It starts at once; the player's back button closes it.
 */
public class PlayVideoActivity extends BaseActivity {

    StandardGSYVideoPlayer mVideoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoPlayer = findViewById(R.id.video_player);
        setStatusBarColor(Color.BLACK, false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_play_video;
    }

    @Override
    public void initParam() {
        String url = getIntent().getStringExtra("url");
        mVideoPlayer.setUp(url, true, "");
        // The screen is the player already, so there is no full-screen switch.
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mVideoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoPlayer.onVideoResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
