// Stand-in for the NetEase NIM UIKit (a source module, never published): the UIKit settings the
// app reads, those of voice recording.
package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.media.record.RecordType;

public class UIKitOptions {
    public RecordType audioRecordType = RecordType.AAC;
    /** Seconds. */
    public int audioRecordMaxTime = 60;
}
