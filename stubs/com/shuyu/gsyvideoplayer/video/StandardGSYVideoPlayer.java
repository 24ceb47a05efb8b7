// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served
// here): the player view of video.base.GSYVideoPlayer plus the look the app sets: the seek bar's
// drawables, and a small panel over the video that shows the seek target or the volume while a
// swipe changes them.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Locale;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private LinearLayout mDialog;
    private TextView mDialogText;
    private ProgressBar mDialogBar;
    private Drawable mDialogProgressBarDrawable;
    private Drawable mVolumeProgressDrawable;
    private int mDialogProgressHighLightColor = -11;
    private int mDialogProgressNormalColor = -11;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In this stub the drawable goes on the seek bar, the same bar
     * setBottomShowProgressBarDrawable styles; the library puts it on the thin bottom progress bar
     * shown while the controls are hidden.
     */
    public void setBottomProgressBarDrawable(Drawable drawable) {
        if (drawable != null) {
            mProgressBar.setProgressDrawable(drawable);
        }
    }

    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        if (drawable != null) {
            mProgressBar.setProgressDrawable(drawable);
        }
        if (thumb != null) {
            mProgressBar.setThumb(thumb);
        }
    }

    public void setDialogProgressBar(Drawable drawable) {
        mDialogProgressBarDrawable = drawable;
    }

    public void setDialogVolumeProgressBar(Drawable drawable) {
        mVolumeProgressDrawable = drawable;
    }

    /** Colours of the seek panel's time text: highLight for the target, normal for the rest. */
    public void setDialogProgressColor(int highLightColor, int normalColor) {
        mDialogProgressHighLightColor = highLightColor;
        // This stub keeps normalColor but never applies it, unlike the library, which colours the
        // total-time text with it.
        mDialogProgressNormalColor = normalColor;
    }

    private void showDialog(String text, int percent, Drawable drawable, int textColor) {
        if (mDialog == null) {
            mDialog = new LinearLayout(getContext());
            mDialog.setOrientation(LinearLayout.VERTICAL);
            mDialog.setGravity(Gravity.CENTER);
            mDialog.setBackgroundColor(0xB0000000);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            mDialog.setPadding(pad, pad, pad, pad);
            mDialogText = new TextView(getContext());
            mDialog.addView(mDialogText);
            mDialogBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            mDialogBar.setMax(100);
            mDialog.addView(mDialogBar, new LinearLayout.LayoutParams(pad * 10, LinearLayout.LayoutParams.WRAP_CONTENT));
            addView(mDialog, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (drawable != null) {
            mDialogBar.setProgressDrawable(drawable);
        }
        mDialogText.setText(text);
        mDialogText.setTextColor(textColor);
        mDialogBar.setProgress(percent);
        mDialog.setVisibility(VISIBLE);
    }

    @Override
    protected void showProgressDialog(int seekTo, int duration) {
        int color = mDialogProgressHighLightColor != -11 ? mDialogProgressHighLightColor : Color.WHITE;
        int seconds = seekTo / 1000, total = duration / 1000;
        showDialog(String.format(Locale.US, "%02d:%02d / %02d:%02d", seconds / 60, seconds % 60, total / 60, total % 60),
                duration > 0 ? (int) (seekTo * 100L / duration) : 0, mDialogProgressBarDrawable, color);
    }

    @Override
    public void dismissProgressDialog() {
        if (mDialog != null) {
            mDialog.setVisibility(GONE);
        }
    }

    @Override
    protected void showVolumeDialog(int percent) {
        showDialog(percent + "%", percent, mVolumeProgressDrawable, Color.WHITE);
    }

    @Override
    protected void dismissVolumeDialog() {
        dismissProgressDialog();
    }
}
