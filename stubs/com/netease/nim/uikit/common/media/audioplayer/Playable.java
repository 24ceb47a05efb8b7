// Stand-in for the NetEase NIM UIKit (a source module, never published): something the audio
// control plays: a file and its length in milliseconds.
package com.netease.nim.uikit.common.media.audioplayer;

public interface Playable {
    String getPath();

    long getDuration();
}
