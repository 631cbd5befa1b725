/*
 * Pairs a date with its history items; totalCalories sums each item's calories and gives 0 for an
 * empty list.
 */
package com.talnotec.yoga.yogadaily.model;

import java.util.ArrayList;

public final class DailyHistory {


    public HistoryDate date;
    public ArrayList<HistoryItem> items;

    public int totalCalories() {
        int result = 0;
        for (HistoryItem item : items) {
            result += item.getCalories();
        }
        return result;
    }

}
