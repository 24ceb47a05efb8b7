// Stand-in for VideoProcessor (com.hw.videoprocessor, not served here; the real one re-encodes
// with MediaCodec, which this machine has not): process() copies the input video to the output
// unchanged, so outWidth, outHeight and bitrate are only kept. It runs on the calling thread,
// reports progress by bytes copied and ends with exactly 1.0f.
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {

        private final Context mContext;
        private String mInput;
        private String mOutput;
        private int mOutWidth;
        private int mOutHeight;
        private int mBitrate;
        private VideoProgressListener mListener;

        Processor(Context context) {
            mContext = context;
        }

        public Processor input(String input) {
            mInput = input;
            return this;
        }

        public Processor output(String output) {
            mOutput = output;
            return this;
        }

        public Processor outWidth(int outWidth) {
            mOutWidth = outWidth;
            return this;
        }

        public Processor outHeight(int outHeight) {
            mOutHeight = outHeight;
            return this;
        }

        public Processor bitrate(int bitrate) {
            mBitrate = bitrate;
            return this;
        }

        public Processor progressListener(VideoProgressListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Unlike the library, which decodes and re-encodes with MediaCodec, this stub never reads
         * mOutWidth, mOutHeight or mBitrate, so the output keeps the input's resolution and
         * bitrate and is as large as the input.
         */
        public void process() throws Exception {
            File source = new File(mInput);
            File target = new File(mOutput);
            File dir = target.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            long total = source.length(), done = 0;
            float reported = 0f;
            InputStream in = new FileInputStream(source);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    float progress = total > 0 ? Math.min(0.99f, done / (float) total) : 0f;
                    if (mListener != null && progress - reported >= 0.01f) {
                        reported = progress;
                        mListener.onProgress(progress);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            if (mListener != null) {
                mListener.onProgress(1.0f);
            }
        }
    }
}
