// Stand-in for the Qiniu Android SDK: a fixed upload region (zone2 is South China). Uploads go to
// the app's backend instead (see UploadManager), so the region is not used.
package com.qiniu.android.common;

public final class FixedZone extends Zone {
    public static final FixedZone zone2 = new FixedZone();

    private FixedZone() {
    }
}
