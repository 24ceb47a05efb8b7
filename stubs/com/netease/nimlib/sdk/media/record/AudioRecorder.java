// Stand-in for the NetEase NIM SDK (not served here): records a voice message from the microphone
// with android.media.MediaRecorder into the cache dir and reports through IAudioRecordCallback.
// At the maximum length it stops and waits for handleEndRecord.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDurationMs;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && stopRecorder()) {
                callback.onRecordReachedMaxTime(maxDurationMs);
            } else {
                discard();
                callback.onRecordFail();
            }
        }
    };

    /** maxDuration in seconds. */
    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext();
        this.recordType = recordType;
        this.maxDurationMs = maxDuration * 1000;
        this.callback = callback;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        discard();
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "nim/audio");
        dir.mkdirs();
        file = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        MediaRecorder r = new MediaRecorder();
        try {
            file.createNewFile();
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (recordType == RecordType.AMR) {
                r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            discard();
            callback.onRecordFail();
            return;
        }
        recorder = r;
        startTime = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        handler.postDelayed(maxTimeReached, maxDurationMs);
    }

    /** Ends a running recording: cancel drops it, otherwise it is reported as a success. */
    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean recorded = stopRecorder();
        if (cancel || !recorded) {
            discard();
            if (cancel) {
                callback.onRecordCancel();
            } else {
                callback.onRecordFail();
            }
            return;
        }
        File done = file;
        file = null;
        callback.onRecordSuccess(done, length, recordType);
    }

    /** Finishes the recording held after the maximum length (duration in ms) or drops it. */
    public void handleEndRecord(boolean isSuccess, int duration) {
        if (recorder != null) {
            stopRecorder();
        }
        if (file == null) {
            return;
        }
        if (isSuccess) {
            File done = file;
            file = null;
            callback.onRecordSuccess(done, duration, recordType);
        } else {
            discard();
            callback.onRecordCancel();
        }
    }

    public void destroyAudioRecorder() {
        if (recorder != null) {
            stopRecorder();
        }
        discard();
    }

    public int getCurrentRecordMaxAmplitude() {
        MediaRecorder r = recorder;
        try {
            return r == null ? 0 : r.getMaxAmplitude();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Returns false when the recorder got no audio (stop fails then). */
    private boolean stopRecorder() {
        handler.removeCallbacks(maxTimeReached);
        MediaRecorder r = recorder;
        recorder = null;
        try {
            r.stop();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            r.release();
        }
    }

    private void discard() {
        if (file != null) {
            file.delete();
            file = null;
        }
    }
}
