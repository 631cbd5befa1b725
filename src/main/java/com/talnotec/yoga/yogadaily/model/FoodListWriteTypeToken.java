/*
 * Subclassing TypeToken fixes List<Food> as the element type Gson writes.
 */
package com.talnotec.yoga.yogadaily.model;

import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.util.List;

class FoodListWriteTypeToken extends com.google.gson.reflect.TypeToken<List<Food>> {
    public FoodListWriteTypeToken() {}
}
