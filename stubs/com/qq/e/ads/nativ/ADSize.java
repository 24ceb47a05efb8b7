// Stand-in for Tencent GDT ads (not served here; an ad service is not rebuilt): the requested ad
// size in dp, FULL_WIDTH / AUTO_HEIGHT meaning "fit".
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
