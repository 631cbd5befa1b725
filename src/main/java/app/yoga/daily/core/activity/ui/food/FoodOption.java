/*
 * Why a food's details are opened (int extra "OPTION"): ADD from the food lists of a meal being
 * logged (2), EDIT for a food already in the meal (3), which may also be deleted.
 */
package app.yoga.daily.core.activity.ui.food;

public enum FoodOption {
    ADD(2),
    EDIT(3);

    public final int value;

    FoodOption(int value) {
        this.value = value;
    }
}
