/*
 * Text view drawn over a filled, anti-aliased circle centred in a square view. onMeasure makes the
 * view square, draw paints the circle before the normal drawing, and setBackgroundColor recolours
 * only that circle.
 */
package mlnx.com.fangutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleTextView extends TextView {
    private Paint mBgPaint = new Paint();

    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public CircleTextView(Context context) {
        super(context);
        mBgPaint.setColor(Color.rgb(0xd3, 0xd8, 0xdc));
        mBgPaint.setAntiAlias(true);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.rgb(0xd3, 0xd8, 0xdc));
        mBgPaint.setAntiAlias(true);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBgPaint.setColor(Color.rgb(0xd3, 0xd8, 0xdc));
        mBgPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides take the larger measured side, so a 120 × 40 text becomes 120 × 120.
        int w = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(w, w);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the circle's paint changes and super is not called. The new colour appears the next
        // time the view is drawn.
        mBgPaint.setColor(color);
    }

    //设置文本
    public void setNotifiText(int text){
        // Concatenation turns the number into text. Passing the int directly would pick TextView's
        // resource-id overload.
        setText(text+"");
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is max side / 2.5, so a 100 px view gets radius 40, a circle 80 px across.
        canvas.setDrawFilter(drawFilter);
        //设置圆形背景框的半径
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, Math.max(getWidth(), getHeight()) / 2.5F, mBgPaint);
        super.draw(canvas);
    }
}
