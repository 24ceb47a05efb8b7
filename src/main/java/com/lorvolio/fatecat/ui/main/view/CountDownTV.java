/*
 * Wraps a CountDownTimer around a TextView. start disables clicks and begins the countdown. Each
 * tick writes the remaining seconds into the text and notifies the listener, and finishing
 * restores the given text, re-enables clicks and calls finish.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * <p>描述：这是一个倒计时按钮<p>
 */
public class CountDownTV {
    private TextView button;
    private CountDownTimer countDownTimer;
    /**
     * Optional; both callbacks check it for null, and it may be set after construction because it
     * is read on every tick.
     */
    private OnFinishListener listener;


    public CountDownTV(TextView button, String text, int liveSecond, int countDownInterval) {

        this.button = button;
        // Arguments are in seconds and converted to milliseconds; the interval is shortened by 10
        // ms, e.g. 1 s becomes 990 ms.
        countDownTimer = new CountDownTimer(liveSecond * 1000, (countDownInterval * 1000 - 10)) {
            @Override
            public void onTick(long millisUntilFinished) {
                //剩余时间略小于整秒，所以在这里加15
                button.setText("重新获取(" + (millisUntilFinished + 15) / 1000 + ")秒");
                if (listener != null) {
                    listener.onCountDown();
                }
            }

            @Override
            public void onFinish() {
                button.setClickable(true);
                button.setText(text);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        button.setClickable(false);
        countDownTimer.start();
    }

    public void cancel() {
        // cancel stops the ticks without calling onFinish, so the button stays unclickable and
        // keeps the countdown text.
        countDownTimer.cancel();
    }

    public interface OnFinishListener {
        void finish();

        void onCountDown();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }
}
