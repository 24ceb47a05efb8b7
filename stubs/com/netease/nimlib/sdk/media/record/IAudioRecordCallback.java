// Stand-in for the NetEase NIM SDK (not served here): what AudioRecorder reports, on the main
// thread. Lengths are in milliseconds.
package com.netease.nimlib.sdk.media.record;

import java.io.File;

public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    /** The maximum length was reached and recording stopped; handleEndRecord decides what follows. */
    void onRecordReachedMaxTime(int maxTime);
}
