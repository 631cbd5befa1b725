/*
 * Holds one day's twelve nutrient totals and its date so DataWriter.updateDay can defer the write
 * to the recipe database's executor; run forwards them unchanged to recipeDao.updateDay.
 */
package com.talnotec.yoga.yogadaily.utils;

public final class DayUpdateRunnable implements Runnable {
    public final DataWriter owner;
    /**
     * All fields are final, so the values written are the ones captured when the update was
     * queued.
     */
    public final float carbon, protein, energy, fat, fiber, potassium, vitaminA, vitaminC, calcium, iron,
            saturatedFat, sodium;
    public final long date;

    public DayUpdateRunnable(DataWriter owner, float day_carbon, float day_protein, float day_energy,
                             float day_fat, float day_fiber, float day_potassium, float day_vitamin_a,
                             float day_vitamin_c, float day_calcium, float day_iron,
                             float day_saturated_fat, float day_sodium, long date) {
        this.owner = owner;
        carbon = day_carbon;
        protein = day_protein;
        energy = day_energy;
        fat = day_fat;
        fiber = day_fiber;
        potassium = day_potassium;
        vitaminA = day_vitamin_a;
        vitaminC = day_vitamin_c;
        calcium = day_calcium;
        iron = day_iron;
        saturatedFat = day_saturated_fat;
        sodium = day_sodium;
        this.date = date;
    }

    @Override
    public final void run()
    {
        // Argument order must match RecipeDao.updateDay's parameters, because all twelve are plain
        // floats and a swapped pair would still compile.
        owner.recipeDao.updateDay(carbon, protein, energy, fat, fiber, potassium, vitaminA,
                vitaminC, calcium, iron, saturatedFat, sodium, date);
    }
}
