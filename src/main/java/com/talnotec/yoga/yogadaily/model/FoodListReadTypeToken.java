package com.talnotec.yoga.yogadaily.model;

import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.util.List;

/**
 * Its b field is the List<Food> type that parseFoodList reads into.
 */
class FoodListReadTypeToken extends O5.a_2<List<Food>> {
    public FoodListReadTypeToken() {}
}
