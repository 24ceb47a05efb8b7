// Stand-in for VideoProcessor (com.hw.videoprocessor, not served here): told the share of the
// work done, from 0 to 1.0f at the end.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {
    void onProgress(float progress);
}
