/*
 * Defers setting a food's favourite flag: run passes the captured id and flag to
 * recipeDao.updateFavorite on whatever thread runs it.
 */
package com.talnotec.yoga.yogadaily.utils;

public final class FavoriteRunnable implements Runnable {
    public final DataWriter owner;
    public final long id;
    public final boolean flag;

    public FavoriteRunnable(DataWriter owner, long id, boolean isFav) {
        this.owner = owner;
        this.id = id;
        this.flag = isFav;
    }

    @Override
    public final void run() {
        owner.recipeDao.updateFavorite(id, flag);
    }
}
