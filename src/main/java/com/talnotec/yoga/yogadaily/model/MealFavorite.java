/*
 * A saved meal (Room table MealFavorite, key name): its foods, their names and total energy, to
 * log again in one step.
 */
package com.talnotec.yoga.yogadaily.model;

import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

public class MealFavorite {
    public String name;
    public String descriptions;
    public float energy;
    public List<Food> foods = new ArrayList<>();

    public MealFavorite() {
    }

    public MealFavorite(String name, String descriptions, float energy, List<Food> foods) {
        this.name = name;
        this.descriptions = descriptions;
        this.energy = energy;
        this.foods = foods;
    }

    public void setFoodList(List<Food> foods) {
        this.foods = foods;
    }
}
