// Stand-in for the Qiniu Android SDK: the served client uploads to Qiniu's fixed hosts, which are
// never called here. A zone names those hosts, so the replacement UploadManager ignores it.
package com.qiniu.android.common;

public abstract class Zone {
}
