package com.talnotec.yoga.yogadaily.utils;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.ads.pd;
import com.google.android.gms.internal.measurement.H1;
import com.google.android.gms.internal.measurement.f2_2;
import com.talnotec.yoga.yogadaily.model.UserObject;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Variant 0 returns every UserObject row as a list. Any other value returns the first row, or null
 * when there is none.
 */
public final class UserQueryCallable implements Callable {
    public final int variant;
    public final pd database;
    public final RoomSQLiteQuery query;

    public UserQueryCallable(pd database, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.database = database;
        this.query = query;
    }

    /**
     * The query is released only when this callable is collected, not after each call.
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
                final Cursor s = f2_2.s((UserDatabase_Impl)(database.u), query, false);
                try {
                    final int d = H1.d(s, "date");
                    final int d2 = H1.d(s, "weight");
                    final int d3 = H1.d(s, "height");
                    // An empty result yields an empty list, never null.
                    final ArrayList list = new ArrayList<>(s.getCount());
                    while (s.moveToNext()) {
                        final UserObject userObject = new UserObject();
                        userObject.setDate(s.getLong(d));
                        // Weight and height are read as floats, so values stored as
                        // higher-precision reals are narrowed.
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
                final Cursor s2 = f2_2.s((UserDatabase_Impl)database.u, query, false);
                try {
                    final int d4 = H1.d(s2, "date");
                    final int d5 = H1.d(s2, "weight");
                    final int d6 = H1.d(s2, "height");
                    UserObject userObject2;
                    // Only the first row is mapped, and any further rows are ignored.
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
