// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served here): a SeekBar over a [min, max]
// range that shows the current value above its thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        int top = Math.round(textPaint.getTextSize() + 4 * getResources().getDisplayMetrics().density);
        setPadding(getPaddingLeft(), Math.max(getPaddingTop(), top), getPaddingRight(), getPaddingBottom());
    }

    public void setMin(float min) {
        // Fractional values are rounded to whole numbers here (2.6 becomes 3), and onDraw shows
        // that whole number, whereas the library's IndicatorSeekBar can keep and show float
        // progress.
        super.setMin(Math.round(min));
    }

    public void setMax(float max) {
        super.setMax(Math.round(max));
    }

    /** Moves the thumb to this value (kept inside [min, max]); getProgress() returns it. */
    public void setProgress(float progress) {
        super.setProgress(Math.round(progress));
    }

    public void setThumbDrawable(Drawable drawable) {
        setThumb(drawable);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int range = Math.max(1, getMax() - getMin());
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + trackWidth * ((getProgress() - getMin()) / (float) range);
        canvas.drawText(String.valueOf(getProgress()), x, textPaint.getTextSize(), textPaint);
    }
}
