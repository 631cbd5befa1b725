/*
 * Stand-in for the CircleProgress library's ArcProgress (com.github.lzyzsd:circleprogress is not
 * served): the rest countdown's arc. Keeps max, progress and suffix and draws them as a plain arc
 * with the number in its middle.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Reads no layout attributes and draws in fixed colors. setProgress caps a value above max at max,
 * where the library takes it modulo max: 130 of 100 gives 100 here and 30 there.
 */
public class ArcProgress extends View {
    private int max = 100;
    private int progress;
    private String suffixText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0)
            this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.min(progress, max);
        invalidate();
    }

    public String getSuffixText() {
        return suffixText;
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 12f;
        RectF box = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(box, 135, 270, false, paint);
        paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
        canvas.drawArc(box, 135, 270f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + suffixText, getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
