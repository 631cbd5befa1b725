/*
 * One logged meal of a day (Room table Meal, key date + rep): rep is the meal slot (0-3), time
 * "H:mm", the foods eaten and their total energy; descriptions lists the food names.
 */
package com.talnotec.yoga.yogadaily.model;

import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

public class Meal {
    public long date;
    public int rep;
    public List<Food> foodList = new ArrayList<>();
    public String time;
    public float energy;
    public String descriptions;
    public boolean isReminder;

    public Meal() {
    }

    public Meal(long date, int rep) {
        this.date = date;
        this.rep = rep;
    }

    public long getDate() {
        return date;
    }

    public int getRep() {
        return rep;
    }

    public List<Food> getFoodList() {
        return foodList;
    }

    public void setFoodList(List<Food> foodList) {
        this.foodList = foodList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getEnergy() {
        return energy;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public boolean isReminder() {
        return isReminder;
    }
}
