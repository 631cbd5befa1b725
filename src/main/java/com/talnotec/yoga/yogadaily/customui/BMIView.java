/*
 * The BMI scale of the body-stats panels: the hosts set gender, weight (kg) and height (m), read
 * back the BMI value (kg/m2) and its category, and the view draws the WHO bands as a bar with a
 * marker at the value.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BMIView extends View {
    private static final float[] BANDS = {15f, 16f, 18.5f, 25f, 30f, 35f, 40f};
    private static final int[] COLORS = {Color.rgb(66, 133, 244), Color.rgb(3, 169, 244), Color.rgb(76, 175, 80),
            Color.rgb(255, 193, 7), Color.rgb(255, 112, 67), Color.rgb(229, 57, 53)};

    public int gender;
    // both names are set by the hosts: BMIFragment uses weightInKg/heightInMeters, ReportFragment
    // weight/height
    public float weightInKg;
    public float heightInMeters;
    public float weight;
    public float height;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BMIView(Context context) {
        super(context);
    }

    public BMIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float weightKg() {
        return weight > 0 ? weight : weightInKg;
    }

    private float heightM() {
        return height > 0 ? height : heightInMeters;
    }

    public float getBmiValue() {
        float h = heightM();
        if (h <= 0) {
            return 0f;
        }
        return weightKg() / (h * h);
    }

    public String getBodyDescription() {
        float bmi = getBmiValue();
        if (bmi < 16f) {
            return "Severely underweight";
        } else if (bmi < 18.5f) {
            return "Underweight";
        } else if (bmi < 25f) {
            return "Healthy weight";
        } else if (bmi < 30f) {
            return "Overweight";
        } else if (bmi < 35f) {
            return "Obese class I";
        } else if (bmi < 40f) {
            return "Obese class II";
        }
        return "Obese class III";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float span = BANDS[BANDS.length - 1] - BANDS[0];
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            float left = (BANDS[i] - BANDS[0]) / span * w;
            float right = (BANDS[i + 1] - BANDS[0]) / span * w;
            canvas.drawRect(left, h / 3f, right, h * 2f / 3f, paint);
        }
        float bmi = Math.max(BANDS[0], Math.min(BANDS[BANDS.length - 1], getBmiValue()));
        float x = (bmi - BANDS[0]) / span * w;
        paint.setColor(Color.BLACK);
        canvas.drawRect(x - 3f, 0f, x + 3f, h, paint);
    }
}
