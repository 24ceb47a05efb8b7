// Stand-in for Tencent GDT ads (not served here; an ad service is not rebuilt): the data of a
// loaded ad; none loads here.
package com.qq.e.comm.pi;

public interface AdData {
    /** 2 marks a video ad. */
    int getAdPatternType();

    String getTitle();

    String getDesc();

    int getECPMLevel();

    int getVideoDuration();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
