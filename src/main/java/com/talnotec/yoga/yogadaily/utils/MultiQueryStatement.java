/*
 * Supplies the SQL text for Room's reusable SharedSQLiteStatement, picked by a variant fixed at
 * construction; the base class compiles it and hands it out through acquire and release, as
 * DeleteCallable does. Variants 0 to 4 act on HistoryItem, HistoryDate, Food, Meal and DayMeal.
 * Variants 5 and up act on SystemIdInfo, WorkProgress and workspec rows.
 */
package com.talnotec.yoga.yogadaily.utils;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiQueryStatement extends SharedSQLiteStatement {
    public final int variant;

    public MultiQueryStatement(RoomDatabase database, int i) {
        super(database);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Variants 0, 1 and 7 take no parameters and empty their whole table.
                return "DELETE FROM HistoryItem";
            case 1:
                return "DELETE FROM HistoryDate";
            case 2:
                // Parameter 1 is isFavorite and parameter 2 is the id.
                return "update Food set isFavorite =? where id =?";
            case 3:
                return "delete from Meal where date =? and rep =?";
            case 4:
                // Thirteen parameters: the twelve totals in the listed column order, which puts
                // day_fat before day_energy, then date at 13.
                return "update DayMeal set day_carbon =?, day_protein =?, day_fat =?,day_energy =?,day_fiber =?,day_potassium = ?, day_vitamin_a =?, day_vitamin_c =?, day_calcium =?, day_iron =?, day_saturated_fat =?, day_sodium =? where date =?";
            case 5:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 6:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 7:
                return "DELETE FROM WorkProgress";
            case 8:
                return "DELETE FROM workspec WHERE id=?";
            case 9:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 10:
                return "UPDATE workspec SET period_start_time=? WHERE id=?";
            case 11:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 12:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 13:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 14:
                // Resets schedule_requested_at to -1 only for rows whose state is outside 2, 3 and
                // 5.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            default:
                // Deletes workspec rows in state 2, 3 or 5 unless a dependency row names them as
                // prerequisite of work whose state is outside those values.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
        }
    }
}
