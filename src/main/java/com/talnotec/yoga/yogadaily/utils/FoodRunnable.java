/*
 * Carries one Food and a variant code for DataWriter: variant 0 inserts it through recipeDao, and
 * any other value deletes it.
 */
package com.talnotec.yoga.yogadaily.utils;

import com.talnotec.yoga.yogadaily.platform.model.Food;

public final class FoodRunnable implements Runnable{
    public final int variant;
    public final DataWriter owner;
    public final Food food;

    public FoodRunnable(DataWriter owner, Food food, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.food = food;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0: {
                owner.recipeDao.insertFood(food);
                break;
            }
            // Any variant other than 0 lands here, so every unexpected code deletes.
            default: {
                owner.recipeDao.deleteFood(food);
            }
        }
    }
}
