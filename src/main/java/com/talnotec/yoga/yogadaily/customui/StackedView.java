/*
 * Draws a three-part stacked bar whose parts are fractions of the view width, with each part's
 * percentage printed beneath it. A full-width rounded track in tertiaryColor forms the third part,
 * and the primary and secondary parts are painted over it from the left, so the third part is
 * whatever stays uncovered. setProgress replaces the fractions and redraws, and onMeasure stores
 * the available width in the width field that onDraw reads.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import fitness.yoga.core.common.StyleableAttrs;

public class StackedView extends View {

    public int primaryColor = Color.GREEN;
    public int secondaryColor = Color.DKGRAY;
    public int tertiaryColor = Color.BLUE;
    /**
     * Fractions of the width in the order primary, secondary, tertiary; the default 0.55 gives a
     * primary part ending at 330 pixels on a 600-pixel view and the label "55%".
     */
    public Float[] progressValues = {0.55f, 0.25f, 0.2f};
    public int width = 600;

    public Paint paint;
    public TextPaint textPaint;
    public StackedView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.STACKED_VIEW,0, 0);
        this.primaryColor = a.getColor(0,Color.RED);
        this.secondaryColor = a.getColor(1,Color.GREEN);
        this.tertiaryColor = a.getColor(2,Color.YELLOW);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(primaryColor);
        paint.setStrokeWidth(2);
        // The 5-pixel top padding places the bar 5 pixels down; horizontal drawing still starts at
        // x 0.
        setPadding(5,5,5,5);
        a.recycle();

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(36);
        textPaint.setColor(Color.BLACK);
        float textHeightBottom = textPaint.getFontMetrics().bottom;
    }

    @SuppressLint({"DrawAllocation", "DefaultLocale"})
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        // The bar is 30 pixels tall, and labels sit 40 pixels below it, inside the default
        // 80-pixel height.
        int bottom = getPaddingTop() + 30;
        int width = this.width;
        int borderRadius = 20;
        float firstValue = (progressValues[0] * width);
        float secondValue = (progressValues[1] * width);
        float thirdValue = (progressValues[2] * width);

        float s1 = progressValues[0] * 100;
        float s2 = progressValues[1] * 100;
        float s3 = progressValues[2] * 100;

        Paint.Style style = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tertiaryColor);
        canvas.drawRoundRect(new RectF(0, top, width, bottom), 20, 20, paint);

        textPaint.setColor(primaryColor);
        // A "%" suffix is added only above 5 percent, so narrow parts get a shorter label; the
        // primary label starts at x 0.
        canvas.drawText((String.format("%2.0f",s1) + (s1 > 5 ? "%" : "")),0, bottom + 40, textPaint);

        paint.setColor(primaryColor);
        canvas.drawRoundRect(new RectF(0, top, firstValue, bottom), borderRadius, borderRadius, paint);
        if (s1 < 98) {
            // Unless the primary part nearly fills the bar, this square rectangle covers its
            // rounded right end so it meets the secondary part flush; starting at 20 keeps the
            // left corners rounded.
            canvas.drawRect(20, top, firstValue, bottom, paint);
        }

        textPaint.setColor(secondaryColor);
        canvas.drawText((String.format("%.0f",s2) + (s2 > 5 ? "%" : "")),firstValue, bottom + 40, textPaint);

        paint.setColor(secondaryColor);
        // The secondary part is square-ended unless it spans at least 98 percent, in which case
        // rounded ends match the track.
        if (s2 < 98) {
            canvas.drawRect(firstValue, top, firstValue+secondValue, bottom, paint);
        }else {
            canvas.drawRoundRect(new RectF(firstValue, top, firstValue+secondValue, bottom), borderRadius, borderRadius, paint);
        }

        textPaint.setColor(tertiaryColor);
        // The tertiary label starts 25 pixels past the end of the secondary part.
        canvas.drawText((String.format("%.0f",s3) + (s3 > 5 ? "%" : "")),firstValue+secondValue+25, bottom + 40, textPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;

            case MeasureSpec.UNSPECIFIED:
                widthSize = width;
                break;

            case MeasureSpec.AT_MOST:
                widthSize = MeasureSpec.getSize(widthMeasureSpec);
                width = widthSize;
                break;
        }

        // Width handling matches ProgressStackedView; height defaults to 80 and AT_MOST caps it
        // there.
        int height = 80;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;

            case MeasureSpec.UNSPECIFIED:
                break;

            case MeasureSpec.AT_MOST:
                height = Math.min(80, heightSize);
                break;
        }

        setMeasuredDimension(widthSize, height);
    }

    /**
     * The array needs at least three non-null entries, because onDraw unboxes indices 0 to 2; it
     * is held by reference, not copied.
     */
    public void setProgress(Float[] progressValues) {
        this.progressValues = progressValues;
        invalidate();
    }


}
