/*
 * Maps UserObject rows (date, weight, height) from a query run on the database held by a
 * UserDaoImpl. Variant 0 returns every row as an ArrayList, and any other variant returns only the
 * first row, or null when there is none. Cursors are closed in finally blocks, and the query is
 * released only on finalize.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.talnotec.yoga.yogadaily.model.UserObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserQueryCallable implements Callable {
    public final int variant;
    public final UserDaoImpl database;
    public final RoomSQLiteQuery query;

    public UserQueryCallable(UserDaoImpl database, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.database = database;
        this.query = query;
    }

    /**
     * Both branches release the query the same way, and this runs only when the garbage collector
     * finalizes the object.
     */
    @Override
    public final void finalize() {
        switch (variant) {
            case 0: {
                query.release();
                break;
            }
            default: {
                query.release();
            }
        }
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0: {
                // getColumnIndexOrThrow throws if the result lacks a date, weight or height
                // column, before any row is read.
                final Cursor s = DBUtil.query(database.database, query, false);
                try {
                    final int d = CursorUtil.getColumnIndexOrThrow(s, "date");
                    final int d2 = CursorUtil.getColumnIndexOrThrow(s, "weight");
                    final int d3 = CursorUtil.getColumnIndexOrThrow(s, "height");
                    // An empty result gives an empty list rather than null.
                    final ArrayList list = new ArrayList<>(s.getCount());
                    while (s.moveToNext()) {
                        final UserObject userObject = new UserObject();
                        // date is read as a long and weight and height as floats, matching the
                        // setters.
                        userObject.setDate(s.getLong(d));
                        userObject.setWeight(s.getFloat(d2));
                        userObject.setHeight(s.getFloat(d3));
                        list.add(userObject);
                    }
                    return list;
                } finally {
                    s.close();
                }
            }
            default: {
                final Cursor s2 = DBUtil.query(database.database, query, false);
                try {
                    final int d4 = CursorUtil.getColumnIndexOrThrow(s2, "date");
                    final int d5 = CursorUtil.getColumnIndexOrThrow(s2, "weight");
                    final int d6 = CursorUtil.getColumnIndexOrThrow(s2, "height");
                    UserObject userObject2;
                    // Only the first row is used: further rows are ignored, and an empty result
                    // yields null.
                    if (s2.moveToFirst()) {
                        userObject2 = new UserObject();
                        userObject2.setDate(s2.getLong(d4));
                        userObject2.setWeight(s2.getFloat(d5));
                        userObject2.setHeight(s2.getFloat(d6));
                    } else {
                        userObject2 = null;
                    }
                    return userObject2;
                } finally {
                    s2.close();
                }
            }
        }
    }
}
