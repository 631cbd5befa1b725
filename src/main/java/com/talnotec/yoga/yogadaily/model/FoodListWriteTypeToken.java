package com.talnotec.yoga.yogadaily.model;

import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.util.List;

/**
 * Its b field is the List<Food> type that foodListToJson writes with.
 */
class FoodListWriteTypeToken extends O5.a_2<List<Food>> {
    public FoodListWriteTypeToken() {}
}
