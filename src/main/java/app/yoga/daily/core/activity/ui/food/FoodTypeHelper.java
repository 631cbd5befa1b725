/*
 * The Gson type of the food a details screen receives as JSON ("FOOD_ITEM").
 */
package app.yoga.daily.core.activity.ui.food;

import com.google.gson.reflect.TypeToken;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.lang.reflect.Type;

public class FoodTypeHelper extends TypeToken<Food> {
    public final FoodDetailActivity activity;
    public final Type b;

    public FoodTypeHelper(FoodDetailActivity activity) {
        this.activity = activity;
        this.b = getType();
    }
}
