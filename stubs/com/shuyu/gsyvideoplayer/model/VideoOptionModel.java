// Stand-in for GSYVideoPlayer's VideoOptionModel (not served here): one player option (category,
// name, value). The stand-in plays through android.media.MediaPlayer, which takes no such
// options, so they are only kept.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final int valueInt;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
    }
}
