// Stand-in for the NetEase NIM UIKit (a source module, never published): plays one Playable at a
// time with android.media.MediaPlayer and tells the listener when it starts, how far it is
// (every 500 ms) and when it ends (finished, failed or stopped).
package com.netease.nim.uikit.common.media.audioplayer;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public abstract class BaseAudioControl<T> {

    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        void updatePlayingProgress(Playable playable, long curPosition);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private Playable playing;
    private AudioControlListener listener;
    private Runnable pendingStart;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && listener != null) {
                listener.updatePlayingProgress(playing, player.getCurrentPosition());
                handler.postDelayed(this, 500);
            }
        }
    };

    /** The playable being played or about to be. */
    protected Playable getPlaying() {
        return playing;
    }

    protected void playDelayed(long delayMillis, Playable playable, AudioControlListener audioListener) {
        stopAudio();
        playing = playable;
        listener = audioListener;
        pendingStart = new Runnable() {
            @Override
            public void run() {
                pendingStart = null;
                start();
            }
        };
        handler.postDelayed(pendingStart, delayMillis);
    }

    private void start() {
        MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(playing.getPath());
            p.prepare();
        } catch (IOException | RuntimeException e) {
            p.release();
            end();
            return;
        }
        p.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                end();
            }
        });
        p.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                end();
                return true;
            }
        });
        player = p;
        p.start();
        if (listener != null) {
            listener.onAudioControllerReady(playing);
        }
        handler.postDelayed(progress, 500);
    }

    public void stopAudio() {
        if (pendingStart != null) {
            handler.removeCallbacks(pendingStart);
            pendingStart = null;
        }
        end();
    }

    private void end() {
        handler.removeCallbacks(progress);
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            player.release();
            player = null;
        }
        Playable ended = playing;
        AudioControlListener l = listener;
        playing = null;
        listener = null;
        if (ended != null && l != null) {
            l.onEndPlay(ended);
        }
    }
}
