/*
 * Stand-in for Room's batching helper that R8 moved into this merged class: splits a map of more
 * than 999 keys (SQLite's parameter limit) into batches of 999 and hands each to the callback.
 * The values are shared objects, so what the callback fills is seen in the full map.
 */
package com.google.android.gms.internal.play_billing;

import androidx.collection.LongSparseArray;

import tasks.BatchCallback;

public final class C_2 {
    public static void k(LongSparseArray map, BatchCallback callback) {
        LongSparseArray batch = new LongSparseArray(999);
        for (int i = 0; i < map.size(); i++) {
            batch.put(map.keyAt(i), map.valueAt(i));
            if (batch.size() == 999) {
                callback.accept(batch);
                batch = new LongSparseArray(999);
            }
        }
        if (batch.size() > 0) {
            callback.accept(batch);
        }
    }
}
