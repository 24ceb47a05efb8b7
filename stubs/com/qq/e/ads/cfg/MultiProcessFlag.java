// Stand-in for Tencent GDT ads (not served here; an ad service is not rebuilt): the multi-process
// switch; no ad process exists here, so it changes nothing.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    public static void setMultiProcess(boolean on) {
    }
}
