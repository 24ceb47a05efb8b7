// Stand-in for GSYVideoPlayer (not served here): told the play progress (percent), the buffered
// percent, and the position and duration in ms while a video plays.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
