/*
 * Defers a write of one MealFavorite through DataWriter's recipeDao: variant 0 updates it, and
 * every other variant deletes it.
 */
package com.talnotec.yoga.yogadaily.utils;

import com.talnotec.yoga.yogadaily.model.MealFavorite;

public final class MealFavoriteRunnable implements Runnable {
    public final int variant;
    public final DataWriter owner;
    public final MealFavorite favorite;

    public MealFavoriteRunnable(DataWriter owner, MealFavorite favorite, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.favorite = favorite;
    }

    @Override
    public final void run() {
        // The codes come from DataWriter: 0 from updateMealFavorite and 1 from deleteMealFavorite.
        switch (variant) {
            case 0: {
                owner.recipeDao.updateMealFavorite(favorite);
                break;
            }
            default: {
                owner.recipeDao.deleteMealFavorite(favorite);
            }
        }
    }
}
