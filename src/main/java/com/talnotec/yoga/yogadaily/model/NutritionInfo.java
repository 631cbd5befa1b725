/*
 * One nutrient row of the food screen (a typed array of R.array.nutrition_array): its name, unit
 * and note, the bar's three colours, the recommended range markers (firstValue, secondValue) on a
 * scale up to scaleMax, and the day's amount.
 */
package com.talnotec.yoga.yogadaily.model;

public class NutritionInfo {
    public String name;
    public String unit;
    public String description;
    public String firstColor;
    public String secondColor;
    public String thirdColor;
    public float firstValue;
    public float secondValue;
    public float scaleMax;
    public float amount;

    public NutritionInfo(String name, String unit, String description, String firstColor, String secondColor,
                         String thirdColor, float firstValue, float secondValue, float scaleMax) {
        this.name = name;
        this.unit = unit;
        this.description = description;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.thirdColor = thirdColor;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.scaleMax = scaleMax;
    }
}
