/*
 * Runs a prepared query against the program database and turns the cursor into a result, choosing
 * by selector. Selector 0 maps every row to a ProgramObject and returns them in an ArrayList. Any
 * other value yields a Boolean read from the first row's first column. Each path closes its cursor
 * in a finally block, even when a read throws. The query object itself is released only in
 * finalize, so repeated calls can reuse it until this callable is garbage-collected.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.measurement.H1;
import com.google.android.gms.internal.measurement.f2_2;
import com.talnotec.yoga.yogadaily.model.ProgramObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final int selector;
    public final androidx.emoji2.text.o_2 database;
    public final RoomSQLiteQuery query;

    public QueryCallable(androidx.emoji2.text.o_2 database, RoomSQLiteQuery query, int selector) {
        this.selector = selector;
        this.database = database;
        this.query = query;
    }

    /**
     * Runs when the garbage collector finalizes this object, not at a fixed time; both branches do
     * the same release.
     */
    @Override
    public final void finalize() {
        switch (selector) {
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
        switch (selector) {
            case 0: {
                // The query runs against the ProgramDatabase_Impl held in database.v; the cast
                // throws at run time if v holds another type.
                final Cursor natural = f2_2.s((ProgramDatabase_Impl) (this.database.v), query, false);
                try {
                    // The ints obtained here for each column name are used below as cursor column
                    // positions, so they are obtained once before the loop, not once per row.
                    int measurementAdapter = H1.d(natural, "id");
                    int camelCase = H1.d(natural, "type");
                    int programDate = H1.d(natural, "level");
                    int parents = H1.d(natural, "total");
                    int port = H1.d(natural, "premium");
                    int spriteCount = H1.d(natural, "progress");
                    int floatVJTInfo = H1.d(natural, "name");
                    int timestamp = H1.d(natural, "image");
                    int ioOptions = H1.d(natural, "plan");
                    int deviceComponent = H1.d(natural, "focus");
                    int errorObject14 = H1.d(natural, "body");
                    int consoleInternal = H1.d(natural, "description");
                    int isTTY = H1.d(natural, "isOnline");
                    int brand = H1.d(natural, "brand");
                    // Sized to the row count so the list need not grow; an empty result gives an
                    // empty list, not null.
                    ArrayList list = new ArrayList<>(natural.getCount());
                    while (natural.moveToNext()) {
                        ProgramObject span = new ProgramObject();
                        // Integer columns are read directly without a null check; only the string
                        // columns below are checked.
                        span.id = natural.getInt(measurementAdapter);
                        span.type = natural.getInt(camelCase);
                        span.level = natural.getInt(programDate);
                        span.total = natural.getInt(parents);
                        span.premium = natural.getInt(port);
                        span.progress = natural.getInt(spriteCount);
                        // String columns map SQL NULL to a null field, checked with isNull before
                        // getString.
                        if (natural.isNull(floatVJTInfo)) {
                            span.name = null;
                        } else {
                            span.name = natural.getString(floatVJTInfo);
                        }
                        if (natural.isNull(timestamp)) {
                            span.image = null;
                        } else {
                            span.image = natural.getString(timestamp);
                        }
                        if (natural.isNull(ioOptions)) {
                            span.plan = null;
                        } else {
                            span.plan = natural.getString(ioOptions);
                        }
                        if (natural.isNull(deviceComponent)) {
                            span.focus = null;
                        } else {
                            span.focus = natural.getString(deviceComponent);
                        }
                        if (natural.isNull(errorObject14)) {
                            span.body = null;
                        } else {
                            span.body = natural.getString(errorObject14);
                        }
                        if (natural.isNull(consoleInternal)) {
                            span.description = null;
                        } else {
                            span.description = natural.getString(consoleInternal);
                        }
                        // isOnline is read as an int like the other counters, not converted to a
                        // boolean.
                        span.isOnline = natural.getInt(isTTY);
                        if (natural.isNull(brand)) {
                            span.brand = null;
                        } else {
                            span.brand = natural.getString(brand);
                        }
                        list.add(span);
                    }
                    return list;
                } finally {
                    natural.close();
                }
            }
            default: {
                final Cursor cell = f2_2.s((ProgramDatabase_Impl) (this.database.v), query, false);
                try {
                    // No row gives null, and a NULL in column 0 also gives null; otherwise any
                    // non-zero int gives true, e.g. 0 gives false while 1 or 5 give true.
                    final boolean moveToFirst = cell.moveToFirst();
                    Boolean result = null;
                    if (moveToFirst) {
                        Integer value;
                        if (cell.isNull(0)) {
                            value = null;
                        } else {
                            value = cell.getInt(0);
                        }
                        if (value != null) {
                            result = value != 0;
                        }
                    }
                    return result;
                } finally {
                    cell.close();
                }
            }
        }
    }
}
