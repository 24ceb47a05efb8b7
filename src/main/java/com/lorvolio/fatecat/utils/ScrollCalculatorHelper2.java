package com.lorvolio.fatecat.utils;

import android.content.Context;

/**
 * ScrollCalculatorHelper for the video page, where the user came to watch: the video brought to
 * rest always plays, whatever the auto-play setting for lists.
 */
public class ScrollCalculatorHelper2 extends ScrollCalculatorHelper {

    public ScrollCalculatorHelper2(int playId, int rangeTop, int rangeBottom) {
        super(playId, rangeTop, rangeBottom);
    }

    @Override
    protected boolean canAutoPlay(Context context) {
        return true;
    }
}
