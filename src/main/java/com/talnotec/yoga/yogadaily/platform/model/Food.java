/*
 * A food of the food log: its servings (nutrition facts per serving size), the chosen serving
 * (defaultServingIndex) and how many of it (scale). Room entity of the recipe database; travels
 * between screens as Gson JSON ("FOOD_ITEM").
 */
package com.talnotec.yoga.yogadaily.platform.model;

import java.util.ArrayList;
import java.util.List;

public class Food {
    public long id;
    public String name;
    public String description;
    public String brandName;
    public String url;
    public String type;
    public boolean isFavorite;
    public float scale = 1f;
    public int defaultServingIndex;
    public List<Serving> servings = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public List<Serving> getServings() {
        return servings;
    }
}
