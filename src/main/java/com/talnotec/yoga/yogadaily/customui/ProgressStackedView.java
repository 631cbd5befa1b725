/*
 * Draws a thin horizontal bar split into gray background segments at the firstValue and
 * secondValue markers, then paints colored progress segments over it up to thirdValue, all scaled
 * against scaleMax. Values and colors come from styled attributes at construction or from
 * setNutritionData, which also schedules a redraw. onMeasure stores the available width in the
 * width field, and onDraw reads that field. When showText is set, the marker values are printed
 * below the bar, which needs the taller measured height.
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
import com.talnotec.yoga.yogadaily.model.NutritionInfo;

import java.util.ArrayList;
import java.util.List;

public class ProgressStackedView extends View {

    /**
     * Index i colors the i-th progress segment, so the array length caps the progress segments at
     * three; indices 1 and 2 also color the marker labels.
     */
    public final int[] barColors = {Color.RED, Color.BLUE, Color.GREEN};
    public final int grayColor = Color.parseColor("#C69F9F9F");
    public float scaleMax = 150;
    public float firstValue = 56;
    public float secondValue= 100;
    public float thirdValue= 30;
    public boolean showText = false;
    public TextPaint textPaint;

    /**
     * Measured width in pixels, written by onMeasure; 600 is used only when the parent gives no
     * width constraint.
     */
    public int width = 600;

    public List<RectF> backgroundRects;
    public List<RectF> progressRects;

    public ProgressStackedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray a = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.STACKED_VIEW, 0, 0);

        // Attribute indices are positional within StyleableAttrs.STACKED_VIEW: 0 to 2 are colors,
        // 3 the scale, 4 the progress amount, 5 and 6 the markers, 7 the text flag.
        this.barColors[0] = a.getColor(0, Color.RED);
        this.barColors[1] = a.getColor(1, Color.GREEN);
        this.barColors[2] = a.getColor(2, Color.YELLOW);

        this.scaleMax = a.getFloat(3, 100);

        this.firstValue = a.getFloat(5, 0);
        this.secondValue = a.getFloat(6, 0);
        this.thirdValue = a.getFloat(4, 0);

        this.showText = a.getBoolean(7, false);
        a.recycle();

        textPaint = new TextPaint();
        textPaint.setTextSize(36);
        textPaint.setColor(Color.BLACK);
        float textHeightBottom = textPaint.getFontMetrics().bottom;
    }

    @SuppressLint({"DrawAllocation", "DefaultLocale"})
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        // The bar is always 10 pixels tall, starting below the top padding, which is why onMeasure
        // shrinks the view to 10 when no text is shown.
        int bottom = getPaddingTop() + 10;
        int sp5 = 5;
        int gapBetweenBars = 10;
        // Background segments use this width, 10 pixels narrower, while the progress segments
        // below use the full this.width. Example with width 600, scaleMax 150, firstValue 56 and
        // secondValue 100: the markers fall at 56*590/150 ≈ 220.3 and 100*590/150 ≈ 393.3.
        int width = this.width - gapBetweenBars;

        this.backgroundRects = new ArrayList<>();
        this.progressRects = new ArrayList<>();

        float firstValueEnding = (firstValue * width / scaleMax);
        float secondValueEnding = (secondValue * width / scaleMax);

        // With both markers positive the track gets three segments separated by 5-pixel gaps;
        // otherwise only the firstValue marker splits it in two.
        if (firstValue > 0 && secondValue > 0) {
            backgroundRects.add(new RectF(0, top, firstValueEnding, bottom));
            backgroundRects.add(new RectF(firstValueEnding + sp5, top, secondValueEnding, bottom));
            backgroundRects.add(new RectF(secondValueEnding + sp5, top, width, bottom));

            if (showText) {
                textPaint.setColor(barColors[1]);
                // Each label is left-aligned at its marker's x position, 40 pixels below the bar;
                // "%2.0f" rounds to a whole number padded to two characters.
                canvas.drawText(String.format("%2.0f", firstValue), firstValueEnding, bottom + 40, textPaint);

                textPaint.setColor(barColors[2]);
                canvas.drawText(String.format("%2.0f", secondValue), secondValueEnding, bottom + 40, textPaint);
            }

            // progress segments are scaled against the full view width
            if (thirdValue > secondValue) {
                // Progress fills every whole segment whose marker thirdValue has passed, then a
                // partial segment ending at thirdValue. Continuing the example with thirdValue 30:
                // 30*600/150 = 120, which does not pass firstValue, so the final branch draws one
                // segment from 0 to 120.
                progressRects.add(new RectF(0, top, firstValueEnding, bottom));
                progressRects.add(new RectF(firstValueEnding + sp5, top, secondValueEnding, bottom));
                // Only the last segment is clamped to the view width, because thirdValue may
                // exceed scaleMax.
                progressRects.add(new RectF(secondValueEnding + sp5, top, Math.min(thirdValue * this.width / scaleMax, this.width), bottom));
            } else if (thirdValue > firstValue) {
                progressRects.add(new RectF(0, top, firstValueEnding, bottom));
                progressRects.add(new RectF(firstValueEnding + sp5, top, thirdValue * this.width / scaleMax, bottom));
            } else {
                // A thirdValue of zero gives an empty rectangle, so no progress is filled.
                progressRects.add(new RectF(0, top, thirdValue * this.width / scaleMax, bottom));
            }
        } else {
            if (showText) {
                textPaint.setColor(barColors[1]);
                canvas.drawText(String.format("%2.0f", firstValue), firstValueEnding, bottom + 40, textPaint);
            }

            // In this branch secondValue is ignored, and the second background segment runs to the
            // full this.width.
            backgroundRects.add(new RectF(0, top, firstValueEnding, bottom));
            backgroundRects.add(new RectF(firstValueEnding + sp5, top, this.width, bottom));

            if (thirdValue > firstValue) {
                progressRects.add(new RectF(0, top, firstValueEnding, bottom));
                progressRects.add(new RectF(firstValueEnding + sp5, top, Math.min(thirdValue * this.width / scaleMax, this.width), bottom));
            } else {
                progressRects.add(new RectF(0, top, thirdValue * this.width / scaleMax, bottom));
            }
        }

        // Backgrounds are drawn first so the colored progress segments paint over them.
        Paint paint = new Paint();

        for (int i = 0; i < backgroundRects.size(); i++) {
            paint.setColor(grayColor);
            canvas.drawRoundRect(backgroundRects.get(i), 10, 10, paint);
        }

        for (int i = 0; i < progressRects.size(); i++) {
            // Progress segment i takes barColors[i], so the order of segments decides their
            // colors.
            paint.setColor(barColors[i]);
            canvas.drawRoundRect(progressRects.get(i), 10, 10, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST both take the offered size and store it for onDraw; UNSPECIFIED
        // reports the last stored width instead.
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

        // The default height leaves room for labels drawn at bottom + 40; AT_MOST never goes above
        // 50.
        int height = 50;

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;

            case MeasureSpec.UNSPECIFIED:
                break;

            case MeasureSpec.AT_MOST:
                height = Math.min(50, heightSize);
                break;
        }

        // Without text the view collapses to the bar's 10-pixel height, overriding any height the
        // parent imposed.
        if (!showText) {
            height = 10;
        }

        setMeasuredDimension(widthSize, height);
    }

    /**
     * Affects only later measure and draw passes; this setter itself neither invalidates nor
     * requests layout.
     */
    public void setIsShowText(boolean isShow) {
        showText = isShow;
    }

    public void setNutritionData(NutritionInfo nutrition) {
        // Color.parseColor throws IllegalArgumentException on an unrecognized color string,
        // leaving any earlier colors already replaced.
        this.barColors[0] = Color.parseColor(nutrition.firstColor);
        this.barColors[1] = Color.parseColor(nutrition.secondColor);
        this.barColors[2] = Color.parseColor(nutrition.thirdColor);

        this.scaleMax = nutrition.scaleMax;

        this.firstValue = nutrition.firstValue;
        this.secondValue = nutrition.secondValue;
        // amount becomes the progress amount, while firstValue and secondValue act as the
        // segment markers.
        this.thirdValue = nutrition.amount;
        // invalidate schedules onDraw, which rebuilds both rectangle lists from these fields.
        this.invalidate();
    }
}
