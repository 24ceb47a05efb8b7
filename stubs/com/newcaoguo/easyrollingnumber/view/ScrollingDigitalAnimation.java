// Stand-in for easyrollingnumber's ScrollingDigitalAnimation (not served here): a TextView that
// counts from one number up (or down) to another over the set duration and then shows it.
package com.newcaoguo.easyrollingnumber.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScrollingDigitalAnimation extends AppCompatTextView {

    private long mDuration = 1000;
    private ValueAnimator mAnimator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setNumberString(String number) {
        setNumberString("0", number);
    }

    /**
     * Rolls from numberStart to numberEnd, keeping numberEnd's decimals; text that is not a
     * number is shown as it is.
     */
    public void setNumberString(String numberStart, final String numberEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final BigDecimal start, end;
        try {
            start = new BigDecimal(numberStart.trim());
            end = new BigDecimal(numberEnd.trim());
        } catch (RuntimeException e) {
            setText(numberEnd);
            return;
        }
        final int scale = Math.max(0, end.scale());
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                if (fraction >= 1f) {
                    setText(numberEnd);
                    return;
                }
                BigDecimal value = start.add(end.subtract(start).multiply(BigDecimal.valueOf(fraction)));
                setText(value.setScale(scale, RoundingMode.HALF_UP).toPlainString());
            }
        });
        setText(start.setScale(scale, RoundingMode.HALF_UP).toPlainString());
        mAnimator.start();
    }
}
