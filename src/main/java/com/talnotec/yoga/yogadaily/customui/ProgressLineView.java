/*
 * Draws a horizontal bar split into segmentCount equal segments separated by thin ticks. The whole
 * part of progress fills complete segments and the fractional part fills part of the next one.
 * onMeasure stores the offered width in maxWidth, which onDraw uses to size every segment. setMax
 * and setProgress change the segment count or the progress and call invalidate so the bar is
 * redrawn.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.talnotec.yoga.yogadaily.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressLineView extends View {
    /**
     * Starts at 600 and is replaced by onMeasure whenever the width mode is exact or at-most.
     */
    public int maxWidth = 600;
    public int defaultHeight = 15;
    public float progress = 5.5f;
    public int segmentCount = 10;
    public Paint paint = null;
    public int filledColor = Color.parseColor("#32cd32");
    public int progressColor = Color.parseColor("#3CB371");
    public int trackColor = Color.parseColor("#C0C0C0");
    public int tickColor = Color.parseColor("#FFFFFF");
    public RectF fullRect = null;
    public RectF backgroundRect = null;
    public RectF progressRect;
    public List<RectF> tickRects;
    public List<RectF> barRects;

    public ProgressLineView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Values are read by index into R.styleable.ProgressLineView: index 3 gives the
        // segment count (default 1), index 4 the progress (default 0) and the rest the four
        // colors, so the initializers above for these fields are always replaced.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressLineView, 0, 0);
        segmentCount = a.getInteger(3, 1);
        filledColor = a.getColor(2,- 16711936);
        trackColor = a.getColor(1, -7829368);
        progressColor = a.getColor(0, -256);
        tickColor = a.getColor(5, -1);
        progress = a.getFloat(4, 0.0f);
        a.recycle();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int paddingTop = this.getPaddingTop();
        // The bar is always 20 pixels tall below the top padding, whatever height onMeasure
        // produced.
        final int paddingBottom = this.getPaddingTop() + 20;
        final int paddingLeft = 0;
        final int paddingRight = this.maxWidth;
        this.paint = new Paint();
        this.tickRects = new ArrayList<RectF>();
        this.barRects = new ArrayList<RectF>();
        this.fullRect = new RectF((float)paddingLeft, (float)paddingTop, (float)paddingRight, (float)paddingBottom);
        this.backgroundRect = new RectF((float)paddingLeft, (float)paddingTop, (float)paddingRight, (float)paddingBottom);
        // Fractional part of the progress is drawn as a partial segment
        final double addedSegment = this.progress % 1.0f;
        final int segmentsDone = (int)this.progress;
        // With maxWidth 600 and segmentCount 10, tickWidth is 3, segmentWidth is 60 - (int)2.7 =
        // 58, and multiple, the step from one segment's start to the next, is 61.
        final int tickWidth = this.maxWidth / 200;
        // segmentCount must not be zero, because the integer division would throw
        // ArithmeticException; a width under 200 makes tickWidth 0, so the ticks vanish and the
        // segments touch.
        final int segmentWidth = this.maxWidth / this.segmentCount - (int)(tickWidth * 0.9);
        final int multiple = segmentWidth + tickWidth;
        int previousRight = segmentWidth;
        // Separator ticks between the segments
        for (int i = 0; i < this.segmentCount; ++i) {
            final RectF tickRect = new RectF((float)previousRight, (float)paddingTop, (float)(previousRight + tickWidth), (float)paddingBottom);
            this.tickRects.add(tickRect);
            previousRight += multiple;
        }
        // With progress 5.5, segmentsDone is 5 and the full bars cover 0 to 58, 61 to 119, and so
        // on up to 244 to 302.
        for (int i = 0; i < segmentsDone; ++i) {
            previousRight = i * multiple;
            final RectF barRect = new RectF((float)previousRight, (float)paddingTop, (float)(previousRight + segmentWidth), (float)paddingBottom);
            this.barRects.add(barRect);
        }
        previousRight = segmentsDone * multiple;
        // The partial bar starts after the last full segment, at 305, and spans addedSegment times
        // multiple, 0.5 × 61 = 30.5, ending at 335.5; a whole-number progress gives it zero width.
        final RectF progressRect = new RectF((float)previousRight, (float)paddingTop, (float)(previousRight + addedSegment * multiple), (float)paddingBottom);
        this.progressRect = progressRect;
        // Layers are painted back to front: the base rect, the track over the same rect, then
        // ticks, full segments and finally the partial bar on top.
        this.paint.setColor(this.filledColor);
        canvas.drawRect(this.fullRect, this.paint);
        this.paint.setColor(this.trackColor);
        canvas.drawRect(this.backgroundRect, this.paint);
        this.paint.setColor(this.tickColor);
        for (final RectF tickRect2 : this.tickRects) {
            canvas.drawRect(tickRect2, this.paint);
        }
        this.paint.setColor(this.filledColor);
        for (final RectF barRect2 : this.barRects) {
            canvas.drawRect(barRect2, this.paint);
        }
        this.paint.setColor(this.progressColor);
        canvas.drawRect(this.progressRect, this.paint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasure;
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMeasure = 0;
        switch (widthMode) {
            // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is MeasureSpec.AT_MOST; in
            // both cases the bar takes the whole offered width and stores it for onDraw.
            case 1073741824: {
                this.maxWidth = widthSize;
                widthMeasure = widthSize;
                break;
            }
            case Integer.MIN_VALUE: {
                widthMeasure = MeasureSpec.getSize(widthMeasureSpec);
                this.maxWidth = widthMeasure;
                break;
            }
            default: {
                // Unspecified: keep the last known width
                widthMeasure = this.maxWidth;
                break;
            }
        }
        switch (heightMode) {
            case 1073741824: {
                heightMeasure = heightSize;
                break;
            }
            case Integer.MIN_VALUE: {
                // At-most keeps the 15-pixel default height unless the parent offers less.
                heightMeasure = Math.min(this.defaultHeight, heightSize);
                break;
            }
            default: {
                heightMeasure = this.defaultHeight;
                break;
            }
        }
        this.setMeasuredDimension(widthMeasure, heightMeasure);
    }

    public void setMax(final int max) {
        // The value becomes the number of segments; for example, setMax(7) at width 600 gives
        // segments 85 - 2 = 83 pixels wide, and progress 3.0 then fills three of them.
        this.segmentCount = max;
        this.invalidate();
    }

    public void setProgress(final float progress) {
        this.progress = progress;
        this.invalidate();
    }
}
