/*
 * Runs one of six Room queries against the history database and turns the cursor rows into model
 * objects, choosing the branch from an integer fixed at construction. Types 0, 1 and 2 run inside
 * a transaction. They first collect every distinct date into a LongSparseArray, hand that map to
 * the owning DAO's loadItemsForDates, then rewind the cursor and build DailyHistory objects whose
 * item lists come from the map. Type 3 and every value other than 0 to 4 map all rows to
 * HistoryItem objects, and type 4 maps only the first row. The query object is released when the
 * task is finalized.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.talnotec.yoga.yogadaily.model.DailyHistory;
import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.ModelJson;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.history.HistoryDaoImpl;

/**
 * The raw Callable returns Object, so callers must cast the result. The result is an ArrayList of
 * DailyHistory for types 0 and 1, and a DailyHistory or null for type 2. It is an ArrayList of
 * HistoryItem for type 3 and the default branch, and a HistoryItem or null for type 4.
 */
public final class HistoryQueryTask implements Callable {
    /**
     * Selects the branch in both call and finalize. Values 0 to 4 have their own cases and any
     * other value, including negatives, takes the default list-of-items branch.
     */
    public final int queryType;
    /**
     * Supplies the database every branch queries and, for types 0 to 2, the loadItemsForDates step
     * that fills the per-date lists.
     */
    public final HistoryDaoImpl owner;
    /**
     * Executed as given by whichever branch runs and released in finalize, so the task holds it
     * until it is garbage collected.
     */
    public final RoomSQLiteQuery sqlQuery;

    /**
     * Only stores the three arguments; the type code comes last in the parameter list even though
     * it is the first field.
     */
    public HistoryQueryTask(HistoryDaoImpl historyDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.queryType = i;
        this.owner = historyDaoImpl;
        this.sqlQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.queryType) {
            case 0:
                HistoryDaoImpl historyDaoImpl = this.owner;
                // Every branch reads from the owner's database field at call time rather than from
                // a copy captured at construction.
                RoomDatabase sqlDatabase = (HistoryDatabase_Impl) historyDaoImpl.database;
                // The date rows and the item lookup in loadItemsForDates run inside this one
                // transaction, which ends in the finally block whether or not the body succeeds.
                sqlDatabase.beginTransaction();
                try {
                    // The rows are walked twice, once to collect dates and once to build results,
                    // so this cursor must allow rewinding with moveToPosition.
                    Cursor cursor = DBUtil.query(sqlDatabase, this.sqlQuery, true);
                    try {
                        // Fails with an exception before any row is read if the result has no date
                        // column.
                        int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        // Keys are date values and values are the item lists; because keys are
                        // unique, several rows with the same date end up sharing one list.
                        LongSparseArray itemsByDate = new LongSparseArray();
                        // Register an empty list for every distinct date before loading the items
                        while (cursor.moveToNext()) {
                            // Rows with a NULL date add no key and later get their own empty list.
                            Long dateKey = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                            if (dateKey != null) {
                                long longValue = dateKey.longValue();
                                // Keeps the first list registered for a date. For example, rows
                                // dated 5, 5 and 7 produce two keys, 5 and 7, each with one list.
                                if (!itemsByDate.containsKey(longValue)) {
                                    itemsByDate.put(dateKey, new ArrayList());
                                }
                            }
                        }
                        // Rewinds to before the first row so the next moveToNext loop starts again
                        // at row 0; without it the second pass would see no rows.
                        cursor.moveToPosition(-1);
                        // Must run after the map holds every date and before the rows are built,
                        // because the lists stored in the map are the same objects later attached
                        // to each DailyHistory.
                        historyDaoImpl.loadItemsForDates(itemsByDate);
                        // Presized to the row count, since each row yields exactly one
                        // DailyHistory.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            HistoryDate historyDate = null;
                            if (!cursor.isNull(dateColumn)) {
                                historyDate = new HistoryDate(cursor.getLong(dateColumn));
                            }
                            // The date is read a second time to use as the map key, separately
                            // from the HistoryDate built just above.
                            Long dateKey = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                            // A non-null date returns the shared list from the map, while a NULL
                            // date gets a fresh empty list. Two rows dated 5 therefore point to
                            // the same list instance.
                            ArrayList arrayList2 = dateKey != null
                                    ? (ArrayList) itemsByDate.get(dateKey.longValue(), null)
                                    : new ArrayList();
                            DailyHistory dailyHistory = new DailyHistory();
                            dailyHistory.date = historyDate;
                            dailyHistory.items = arrayList2;
                            arrayList.add(dailyHistory);
                        }
                        // Marked successful only after every row is built. If anything throws
                        // before this, endTransaction closes the transaction without the success
                        // mark.
                        sqlDatabase.setTransactionSuccessful();
                        cursor.close();
                        return arrayList;
                    } catch (Throwable error) {
                        cursor.close();
                        throw error;
                    }
                } finally {
                    // Runs on both the success and the failure path, so each beginTransaction is
                    // matched.
                    sqlDatabase.endTransaction();
                }
            // Follows the same steps as case 0 line for line; the two differ only in which query
            // the caller supplied.
            case 1:
                HistoryDaoImpl historyDaoImpl2 = this.owner;
                RoomDatabase sqlDatabase2 = (HistoryDatabase_Impl) historyDaoImpl2.database;
                sqlDatabase2.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(sqlDatabase2, this.sqlQuery, true);
                    try {
                        int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        LongSparseArray itemsByDate = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            // Applies the same NULL test as the other cases with the condition
                            // inverted, and skips NULL dates in the same way.
                            Long dateKey = !cursor.isNull(dateColumn) ? Long.valueOf(cursor.getLong(dateColumn)) : null;
                            if (dateKey != null) {
                                long longValue2 = dateKey.longValue();
                                if (!itemsByDate.containsKey(longValue2)) {
                                    itemsByDate.put(dateKey, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // As in case 0, every distinct date is registered before this call and the
                        // cursor is already rewound.
                        historyDaoImpl2.loadItemsForDates(itemsByDate);
                        ArrayList arrayList3 = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            HistoryDate historyDate2 = null;
                            if (!cursor.isNull(dateColumn)) {
                                historyDate2 = new HistoryDate(cursor.getLong(dateColumn));
                            }
                            Long dateKey = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                            ArrayList arrayList4 = dateKey != null
                                    ? (ArrayList) itemsByDate.get(dateKey.longValue(), null)
                                    : new ArrayList();
                            DailyHistory dailyHistory2 = new DailyHistory();
                            dailyHistory2.date = historyDate2;
                            dailyHistory2.items = arrayList4;
                            arrayList3.add(dailyHistory2);
                        }
                        sqlDatabase2.setTransactionSuccessful();
                        cursor.close();
                        return arrayList3;
                    } catch (Throwable error) {
                        cursor.close();
                        throw error;
                    }
                } finally {
                    sqlDatabase2.endTransaction();
                }
            // Prepares the date map exactly like cases 0 and 1 but builds at most one
            // DailyHistory, taken from the first row.
            case 2:
                HistoryDaoImpl historyDaoImpl3 = this.owner;
                RoomDatabase sqlDatabase3 = (HistoryDatabase_Impl) historyDaoImpl3.database;
                sqlDatabase3.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(sqlDatabase3, this.sqlQuery, true);
                    try {
                        int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        LongSparseArray itemsByDate = new LongSparseArray();
                        while (cursor.moveToNext()) {
                            Long dateKey = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                            if (dateKey != null) {
                                long longValue3 = dateKey.longValue();
                                if (!itemsByDate.containsKey(longValue3)) {
                                    itemsByDate.put(dateKey, new ArrayList());
                                }
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Items are loaded for every distinct date in the result, even though only
                        // the first row is turned into an object.
                        historyDaoImpl3.loadItemsForDates(itemsByDate);
                        DailyHistory dailyHistory3 = null;
                        // moveToFirst returns false on an empty result, which leaves the result
                        // null.
                        if (cursor.moveToFirst()) {
                            HistoryDate historyDate3 = null;
                            if (!cursor.isNull(dateColumn)) {
                                historyDate3 = new HistoryDate(cursor.getLong(dateColumn));
                            }
                            Long dateKey = cursor.isNull(dateColumn) ? null : Long.valueOf(cursor.getLong(dateColumn));
                            ArrayList arrayList = dateKey != null
                                    ? (ArrayList) itemsByDate.get(dateKey.longValue(), null)
                                    : new ArrayList();
                            DailyHistory dailyHistory4 = new DailyHistory();
                            dailyHistory4.date = historyDate3;
                            dailyHistory4.items = arrayList;
                            dailyHistory3 = dailyHistory4;
                        }
                        sqlDatabase3.setTransactionSuccessful();
                        cursor.close();
                        // Null when the query returned no rows; the transaction is still marked
                        // successful in that case.
                        return dailyHistory3;
                    } catch (Throwable error) {
                        cursor.close();
                        throw error;
                    }
                } finally {
                    sqlDatabase3.endTransaction();
                }
            // Runs without a transaction and passes false to DBUtil.query. The finally block
            // closes the cursor whether the mapping finishes or throws.
            case 3:
                Cursor listCursor = DBUtil.query((HistoryDatabase_Impl) this.owner.database, this.sqlQuery, false);
                try {
                    // All twelve column lookups happen before any row is read, so a missing column
                    // throws before the list is built.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "id");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "end_time");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "name");
                    int caloriesColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "calories");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "duration");
                    int dateIdColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "dateId");
                    int startColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "start");
                    int passedColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "passed");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "program_id");
                    int dayIndexColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "day_index");
                    int programColumn = CursorUtil.getColumnIndexOrThrow(listCursor, "program");
                    ArrayList arrayList5 = new ArrayList(listCursor.getCount());
                    while (listCursor.moveToNext()) {
                        HistoryItem historyItem = new HistoryItem();
                        historyItem.setId(listCursor.getInt(idColumn));
                        historyItem.setStartTime(listCursor.getLong(startTimeColumn));
                        historyItem.setEndTime(listCursor.getLong(endTimeColumn));
                        // Only name, start and program are tested for NULL. The other columns are
                        // read directly with getInt or getLong.
                        historyItem.setName(listCursor.isNull(nameColumn) ? null : listCursor.getString(nameColumn));
                        historyItem.setCalories(listCursor.getInt(caloriesColumn));
                        historyItem.setDuration(listCursor.getInt(durationColumn));
                        // The dateId column feeds setDate.
                        historyItem.setDate(listCursor.getLong(dateIdColumn));
                        historyItem.setStart(listCursor.isNull(startColumn) ? null : listCursor.getString(startColumn));
                        // Stored as an integer, and any nonzero value counts as passed; 0 gives
                        // false, while 1 or 2 give true.
                        historyItem.setPassed(listCursor.getInt(passedColumn) != 0);
                        historyItem.setProgramId(listCursor.getInt(programIdColumn));
                        historyItem.setDayIndex(listCursor.getInt(dayIndexColumn));
                        // The program column text, or null when the column is NULL, is handed to
                        // ModelJson.parseProgramObject and its result is stored on the item.
                        historyItem.setProgramObject(ModelJson.parseProgramObject(
                                listCursor.isNull(programColumn) ? null : listCursor.getString(programColumn)));
                        arrayList5.add(historyItem);
                    }
                    // An empty result gives an empty list rather than null.
                    return arrayList5;
                } finally {
                    listCursor.close();
                }
            // Uses the same column mapping as case 3 but reads only the first row.
            case 4:
                Cursor singleCursor = DBUtil.query((HistoryDatabase_Impl) this.owner.database, this.sqlQuery, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "id");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "end_time");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "name");
                    int caloriesColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "calories");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "duration");
                    int dateIdColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "dateId");
                    int startColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "start");
                    int passedColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "passed");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "program_id");
                    int dayIndexColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "day_index");
                    int programColumn = CursorUtil.getColumnIndexOrThrow(singleCursor, "program");
                    HistoryItem historyItem2 = null;
                    // Stays null when the program column is NULL, so parseProgramObject then
                    // receives null.
                    String str = null;
                    // An empty result skips the mapping and returns null.
                    if (singleCursor.moveToFirst()) {
                        HistoryItem historyItem3 = new HistoryItem();
                        historyItem3.setId(singleCursor.getInt(idColumn));
                        historyItem3.setStartTime(singleCursor.getLong(startTimeColumn));
                        historyItem3.setEndTime(singleCursor.getLong(endTimeColumn));
                        historyItem3.setName(singleCursor.isNull(nameColumn) ? null : singleCursor.getString(nameColumn));
                        historyItem3.setCalories(singleCursor.getInt(caloriesColumn));
                        historyItem3.setDuration(singleCursor.getInt(durationColumn));
                        historyItem3.setDate(singleCursor.getLong(dateIdColumn));
                        historyItem3.setStart(singleCursor.isNull(startColumn) ? null : singleCursor.getString(startColumn));
                        historyItem3.setPassed(singleCursor.getInt(passedColumn) != 0);
                        historyItem3.setProgramId(singleCursor.getInt(programIdColumn));
                        historyItem3.setDayIndex(singleCursor.getInt(dayIndexColumn));
                        if (!singleCursor.isNull(programColumn)) {
                            str = singleCursor.getString(programColumn);
                        }
                        historyItem3.setProgramObject(ModelJson.parseProgramObject(str));
                        historyItem2 = historyItem3;
                    }
                    return historyItem2;
                } finally {
                    singleCursor.close();
                }
            // Reached by any type code outside 0 to 4, and uses the same mapping as case 3. The
            // cursor is closed in finally.
            default:
                Cursor itemsCursor = DBUtil.query((HistoryDatabase_Impl) this.owner.database, this.sqlQuery, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "id");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "start_time");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "end_time");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "name");
                    int caloriesColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "calories");
                    int durationColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "duration");
                    int dateIdColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "dateId");
                    int startColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "start");
                    int passedColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "passed");
                    int programIdColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "program_id");
                    int dayIndexColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "day_index");
                    int programColumn = CursorUtil.getColumnIndexOrThrow(itemsCursor, "program");
                    ArrayList arrayList6 = new ArrayList(itemsCursor.getCount());
                    while (itemsCursor.moveToNext()) {
                        HistoryItem historyItem4 = new HistoryItem();
                        historyItem4.setId(itemsCursor.getInt(idColumn));
                        historyItem4.setStartTime(itemsCursor.getLong(startTimeColumn));
                        historyItem4.setEndTime(itemsCursor.getLong(endTimeColumn));
                        historyItem4.setName(itemsCursor.isNull(nameColumn) ? null : itemsCursor.getString(nameColumn));
                        historyItem4.setCalories(itemsCursor.getInt(caloriesColumn));
                        historyItem4.setDuration(itemsCursor.getInt(durationColumn));
                        historyItem4.setDate(itemsCursor.getLong(dateIdColumn));
                        historyItem4.setStart(itemsCursor.isNull(startColumn) ? null : itemsCursor.getString(startColumn));
                        historyItem4.setPassed(itemsCursor.getInt(passedColumn) != 0);
                        historyItem4.setProgramId(itemsCursor.getInt(programIdColumn));
                        historyItem4.setDayIndex(itemsCursor.getInt(dayIndexColumn));
                        historyItem4.setProgramObject(ModelJson.parseProgramObject(
                                itemsCursor.isNull(programColumn) ? null : itemsCursor.getString(programColumn)));
                        arrayList6.add(historyItem4);
                    }
                    return arrayList6;
                } finally {
                    itemsCursor.close();
                }
        }
    }

    /**
     * Every branch does the same thing: it releases the query back to Room when the task is
     * garbage collected. The query must not be used by anyone else afterwards, while call may run
     * any number of times before that point.
     */
    @Override
    public final void finalize() {
        switch (this.queryType) {
            case 0:
                this.sqlQuery.release();
                return;
            case 1:
                this.sqlQuery.release();
                return;
            case 2:
                this.sqlQuery.release();
                return;
            case 3:
                this.sqlQuery.release();
                return;
            case 4:
                this.sqlQuery.release();
                return;
            default:
                this.sqlQuery.release();
                return;
        }
    }
}
