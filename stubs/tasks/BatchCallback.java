/*
 * Stand-in for the R8-merged lambda that Room's generated code passes to its batching helper
 * (com.google.android.gms.internal.play_billing.C_2.k): kind 2 loads the history items of one
 * batch of dates through app.history.HistoryDaoImpl.loadItemsForDates.
 */
package tasks;

import androidx.collection.LongSparseArray;

public class BatchCallback {
    public final int kind;
    public final Object owner;

    public BatchCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void accept(LongSparseArray batch) {
        // the owner is the DAO (app.history.HistoryDaoImpl); called by name so this stand-in
        // compiles without it
        try {
            owner.getClass().getMethod("loadItemsForDates", LongSparseArray.class).invoke(owner, batch);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
