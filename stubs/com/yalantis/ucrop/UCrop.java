// Stand-in for uCrop (com.yalantis.ucrop; the served 2.2.0 is built on the old android.support
// library): there is no crop screen, so start() takes the crop frame the screen opens with. The
// caller sets no aspect ratio and no largest size, so that frame is the whole picture at its own
// size; it is written as uCrop writes it (JPEG, quality 90) to the destination, a file Uri as in
// uCrop, and handed to the fragment's onActivityResult under REQUEST_CROP, as the crop screen's
// result would be. The options only change how that screen looks, and are only kept.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri mSource;
    private final Uri mDestination;
    private Options mOptions = new Options();

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        mOptions = options;
        return this;
    }

    public void start(Context context, final Fragment fragment) {
        final Intent data = new Intent();
        int resultCode;
        try (InputStream in = context.getContentResolver().openInputStream(mSource);
             OutputStream out = new FileOutputStream(mDestination.getPath())) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            if (picture == null) {
                throw new IOException("not a picture: " + mSource);
            }
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            data.putExtra(EXTRA_OUTPUT_URI, mDestination);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(REQUEST_CROP, code, data);
            }
        });
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Why the picture could not be handed on (with RESULT_ERROR). */
    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {

        private boolean mFreeStyleCropEnabled;
        private boolean mCircleDimmedLayer;
        private int mStatusBarColor;

        public void setFreeStyleCropEnabled(boolean enabled) {
            mFreeStyleCropEnabled = enabled;
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            mCircleDimmedLayer = isCircle;
        }

        public void setStatusBarColor(int color) {
            mStatusBarColor = color;
        }
    }
}
