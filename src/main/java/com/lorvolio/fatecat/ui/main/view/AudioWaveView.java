/*
 * Draws a mirrored bar-style audio level meter. A handler polls the recorder's current maximum
 * amplitude, stores it in db and invalidates the view. onDraw turns db into bar heights and posts
 * the next poll 200 ms later, so the cycle keeps itself going once the first draw happens.
 * onMeasure must run before drawing, because it sets the centre line and the column width that
 * onDraw reads. setAudio has to supply a recorder before the first poll is handled.
 */
package com.lorvolio.fatecat.ui.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.netease.nimlib.sdk.media.record.AudioRecorder;

import java.math.BigDecimal;
import java.util.Random;

public class AudioWaveView extends View {

    private Paint paint;

    private int viewWidth;

    private int viewHeight;

    /**
     * Top y of the upper bar for the current column; the lower bar mirrors it below the centre
     * line.
     */
    private int randomHeight;

    private int randomVoiceHeight;

    /**
     * Only these four rectangles exist; onDraw resets them with set() for each column before
     * drawing.
     */
    private RectF rectF1, rectF11;

    private RectF rectF2, rectF22;

    /**
     * Last amplitude reading; the handler raises anything under 3277 to 3277 before storing it.
     */
    private int db;

    /**
     * Gap between columns in pixels, also the corner radius and the thickness of the strip drawn
     * on each side of the centre.
     */
    private final int space = 4;

    private int columnCount = 25;

    private Random random;

    private int rectWidth;

    private AudioRecorder mAudioRecorder;


    public AudioWaveView(Context context) {
        super(context);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // viewHeight is half the measured height, so it is both the y of the centre line and the
        // furthest either bar can reach.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec) / 2;
        // Columns share the width left after 24 gaps; e.g. 500 px wide gives (500 - 96) / 25 = 16
        // px per column, and the integer remainder stays unused at the right.
        rectWidth = (viewWidth - (columnCount - 1) * space) / columnCount;
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        random = new Random();
        initRect();
    }

    private void initRect() {
        // Each pass assigns the same four fields, so one set of rectangles remains for onDraw to
        // reuse.
        int count = columnCount - 1;
        for (int i = 0; i < count; i++) {
            rectF1 = new RectF();
            rectF2 = new RectF();
            rectF11 = new RectF();
            rectF22 = new RectF();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int allWidth = rectWidth + space;

        Log.e("audio--onDraw--db", String.valueOf(db));

        for (int i = 0; i < 25; i++) {
            Log.e("audio--onDraw--ssss", String.valueOf((db / 32767f) * viewHeight));
            int left = i * allWidth;
            // Height scales as db/32767 of the half-height. At or below space pixels the bar is
            // pinned to the centre strip; e.g. with viewHeight 100 and db 3277 the scaled value is
            // about 10, which falls in the middle band.
            if ((db / 32767f) * viewHeight <= space) {
                randomVoiceHeight = viewHeight - space;
                Log.e("audio_Height1", String.valueOf(randomVoiceHeight));
                randomHeight = randomVoiceHeight;
            } else if ((db / 32767f) * viewHeight > space && (db / 32767f) * viewHeight < 10 * space - 1) {
                // Continuing the example, randomVoiceHeight is 90 and randomHeight is 100 -
                // nextInt(10), a top between 91 and 100. The truncated scaled value is at least 4
                // here, so nextInt gets a positive bound.
                randomVoiceHeight = viewHeight - (int) ((db / 32767f) * viewHeight);
                Log.e("audio_Height2", String.valueOf(randomVoiceHeight));
                randomHeight = viewHeight - random.nextInt(viewHeight - randomVoiceHeight);
            } else {
                randomVoiceHeight = viewHeight;
                Log.e("audio_Height3", String.valueOf(randomVoiceHeight));
                // Loud input: the top can be any y from 0 to viewHeight - 1, so the bar may fill
                // nearly the whole half.
                randomHeight = random.nextInt(viewHeight);
            }
            Log.e("audio_randomHeight", String.valueOf(randomHeight));

            // The upper bar runs from randomHeight down to the centre, and the lower bar extends
            // the same distance below it. The two plain strips keep a space-high block on each
            // side of the centre even when the random bar has zero length.
            rectF1.set(left, randomHeight, (left + rectWidth), viewHeight);
            rectF11.set(left, viewHeight - space, (left + rectWidth), viewHeight);
            rectF2.set(left, viewHeight, (left + rectWidth), 2 * viewHeight - randomHeight);
            rectF22.set(left, viewHeight, (left + rectWidth), viewHeight + space);
            // 画小圆的
            canvas.drawRoundRect(rectF1, space, space, paint);
            canvas.drawRect(rectF11, paint);
            canvas.drawRoundRect(rectF2, space, space, paint);
            canvas.drawRect(rectF22, paint);
        }

        // Re-arms the poll, so each draw schedules the next update 200 ms later.
        handler.sendEmptyMessageDelayed(0, 200);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()  {
        @Override
        public void handleMessage(Message msg) {

            int db = getDb();
            Log.e("audio-handler-db", String.valueOf(db));
            // Floors the reading at 3277, about a tenth of 32767, so quiet input still scales to
            // roughly viewHeight / 10.
            if (db < 3277) {
                AudioWaveView.this.db = 3277;
            } else {
                AudioWaveView.this.db = db;
            }
            invalidate();
        }
    };

    public void setDb(int db) {
        // Any value set here is replaced by the next handler poll.
        this.db = db;
    }

    public void setAudio(AudioRecorder mAudioRecorder) {
        this.mAudioRecorder = mAudioRecorder;
    }

    private int getDb() {
        // Throws NullPointerException if setAudio has not been called.
        return mAudioRecorder.getCurrentRecordMaxAmplitude();
    }

    /**
     * Exact division: BigDecimal.divide with no scale throws ArithmeticException when b is 0 or
     * the quotient does not terminate, such as 1 / 3.
     */
    public static BigDecimal doDivision(int a, int b){
        BigDecimal c = new BigDecimal(a);
        BigDecimal d = new BigDecimal(b);
        return c.divide(d);
    }

}
