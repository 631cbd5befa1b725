/*
 * Each constructor fills the same seven untyped fields with different objects, so which methods
 * work depends on how the instance was built; a method called on an instance from the wrong
 * constructor fails with ClassCastException. Built from a HistoryDatabase_Impl, it runs Room reads
 * and writes for HistoryItem and HistoryDate rows. Writes go through adapter or shared-statement
 * objects inside a transaction, reads return LiveData that reruns when the watched tables change,
 * and loadItemsForDates fills caller-supplied per-date lists. Built from a ViewPort, the fields
 * hold matrices and buffers for mapping chart values to pixels and back. Other constructors hold
 * view references, service providers read by create(), key maps used by requestOnce, or executors
 * with a job pool.
 */
package app.history;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.room.RoomDatabase;
import androidx.viewpager.widget.ViewPager;

import app.screens.TaskRunnable;

import appbar.AppBarBinding;
import binding.ExerciseVideoBinding;
import chart.ChartPoint;
import chart.ViewPort;
import androidx.collection.LongSparseArray;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.ec;
import com.google.android.gms.internal.ads.lj;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.ModelJson;
import com.talnotec.yoga.yogadaily.utils.HistoryDao;
import com.talnotec.yoga.yogadaily.utils.HistoryDatabase_Impl;
import dialog.SheetDialogBinding;
import engine.JobListener;
import executor.TaskExecutor;
import factory.JobFactory;
import keys.KeyEntries;
import keys.KeyStore;
import keys.KeyValues;
import layout.IncludedLayoutBinding;
import metadata.KeysMap;
import pool.Pools;
import services.Config;
import services.Loader;
import services.MainThread;
import services.MainThreadExecutor;
import services.Preconditions;
import services.Provider;
import services.RequestClient;
import services.ServiceComponent;
import services.ServiceFactory;
import services.Storage;
import settings.Settings;
import tasks.BatchCallback;
import workers.Workers;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class HistoryDaoImpl implements ServiceFactory, HistoryDao {
    /**
     * Every field is cast at its point of use. Names fit only the database role; under the
     * ViewPort constructor, for example, deleteAllItemQuery is a float[2] scratch buffer and
     * updateAdapter a scratch Matrix.
     */
    public Object deleteAdapter;
    public Object dateInsertAdapter;
    public final Object updateAdapter;
    public final Object insertAdapter;
    public final Object deleteAllItemQuery;
    public final Object deleteAllDateQuery;
    public final Object database;

    /**
     * Stores the service providers and settings that create() reads: configProvider in
     * insertAdapter, storageProvider in dateInsertAdapter, clientProvider in deleteAdapter, the
     * ads source in updateAdapter, settings in deleteAllItemQuery and loaderProvider in
     * deleteAllDateQuery.
     */
    public HistoryDaoImpl(SheetDialogBinding sheetDialogBinding, Provider configProvider, Provider storageProvider, Provider clientProvider, lj adsProvider, Settings settings, Provider loaderProvider) {
        this.database = sheetDialogBinding;
        this.insertAdapter = configProvider;
        this.dateInsertAdapter = storageProvider;
        this.deleteAdapter = clientProvider;
        this.updateAdapter = adsProvider;
        this.deleteAllItemQuery = settings;
        this.deleteAllDateQuery = loaderProvider;
    }

    /**
     * Keys are dateId values and each value is an ArrayList; every HistoryItem row whose dateId is
     * a key is appended to that key's list, so callers must pre-create the lists and get results
     * through them.
     */
    public void loadItemsForDates(LongSparseArray itemsByDate) {
        if (itemsByDate.size() == 0) {
            return;
        }
        // Too many keys for one query: handled in batches
        if (itemsByDate.size() > 999) {
            com.google.android.gms.internal.play_billing.C_2.k(itemsByDate, new BatchCallback(2, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT `id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`,`program` FROM `HistoryItem` WHERE `dateId` IN (");
        int count = itemsByDate.size();
        // One placeholder per key, so three keys give "IN (?,?,?)" and a query with three
        // arguments.
        StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), count);
        int argIndex = 1;
        for (int i = 0; i < itemsByDate.size(); i++) {
            // SQLite arguments are 1-based, so key i binds at index i + 1.
            query.bindLong(argIndex, itemsByDate.keyAt(i));
            argIndex++;
        }
        Cursor cursor = DBUtil.query((HistoryDatabase_Impl) this.database, query, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "dateId");
            // If the column is missing no rows can be matched; the early return still closes the
            // cursor through the finally block.
            if (columnIndex == -1) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows whose dateId has no list in the map are skipped.
                ArrayList items = (ArrayList) itemsByDate.get(cursor.getLong(columnIndex), null);
                if (items != null) {
                    HistoryItem historyItem = new HistoryItem();
                    // Columns are read by position, so this order must stay in step with the
                    // column list in the SELECT above.
                    historyItem.setId(cursor.getInt(0));
                    historyItem.setStartTime(cursor.getLong(1));
                    historyItem.setEndTime(cursor.getLong(2));
                    String program = null;
                    historyItem.setName(cursor.isNull(3) ? null : cursor.getString(3));
                    historyItem.setCalories(cursor.getInt(4));
                    historyItem.setDuration(cursor.getInt(5));
                    historyItem.setDate(cursor.getLong(6));
                    historyItem.setStart(cursor.isNull(7) ? null : cursor.getString(7));
                    // The flag is stored as an integer; any nonzero value reads as true.
                    historyItem.setPassed(cursor.getInt(8) != 0);
                    historyItem.setProgramId(cursor.getInt(9));
                    historyItem.setDayIndex(cursor.getInt(10));
                    if (!cursor.isNull(11)) {
                        program = cursor.getString(11);
                    }
                    historyItem.setProgramObject(ModelJson.parseProgramObject(program));
                    items.add(historyItem);
                }
            }
        } finally {
            // Runs on every exit from the try, including the early return.
            cursor.close();
        }
    }

    /**
     * Converts a pixel position back to chart values. The result goes through the shared float[2]
     * in deleteAllItemQuery, so calls must not overlap across threads.
     */
    public void mapPoint(float x, float y, ChartPoint point) {
        float[] points = (float[]) this.deleteAllItemQuery;
        points[0] = x;
        points[1] = y;
        invertMapPoints(points);
        point.x = points[0];
        point.y = points[1];
    }

    /**
     * Order matters: value matrix first, then the viewport's own matrix, then the content offset,
     * taking data coordinates to pixels; invertMapPoints undoes the same three steps in reverse
     * order.
     */
    public void transformPath(Path path) {
        path.transform((Matrix)this.database);
        path.transform(((ViewPort)this.dateInsertAdapter).matrix);

        path.transform((Matrix)this.insertAdapter);
    }

    @Override
    public void delete(HistoryItem... historyItems) {
        // If handleMultiple throws, setTransactionSuccessful is skipped and endTransaction rolls
        // the work back, so either all items are deleted or none are.
        RoomDatabase db = (HistoryDatabase_Impl) this.database;
        // Room throws here if called inside a coroutine-suspending transaction, where this
        // blocking path is not allowed.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((com.talnotec.yoga.yogadaily.utils.MultiEntityWriteAdapter)this.deleteAdapter).handleMultiple(historyItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllHistoryDate() {
        RoomDatabase db = (HistoryDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = (com.talnotec.yoga.yogadaily.utils.MultiQueryStatement)this.deleteAllDateQuery;
        // The statement is borrowed from the shared holder and returned in the outer finally, so
        // it can be reused even when execute fails.
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }

    @Override
    public void deleteAllHistoryItem() {
        // Same pattern as deleteAllHistoryDate, but runs the statement held in deleteAllItemQuery.
        RoomDatabase db = (HistoryDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = (com.talnotec.yoga.yogadaily.utils.MultiQueryStatement)this.deleteAllItemQuery;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        try {
            db.beginTransaction();
            try {
                statement.execute();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            sharedStatement.release(statement);
        }
    }

    /**
     * Reverses mapPoints2 in place on an interleaved x,y array, using updateAdapter as a reused
     * scratch matrix: inverse offset, then inverse viewport, then inverse value matrix.
     */
    public void invertMapPoints(float[] points) {
        Matrix matrix = (Matrix)this.updateAdapter;
        // Starting from identity means the first mapping leaves the points unchanged if the offset
        // matrix cannot be inverted.
        matrix.reset();
        ((Matrix)this.insertAdapter).invert(matrix);
        matrix.mapPoints(points);
        ((ViewPort)this.dateInsertAdapter).matrix.invert(matrix);
        matrix.mapPoints(points);
        ((Matrix)this.database).invert(matrix);
        matrix.mapPoints(points);
    }

    /**
     * Maps value pairs to pixels in place. For example, with setViewMatrix(0, 10, 100, 0), a
     * 200x400 content rect at left 10 and bottom 420, and an identity viewport matrix, the value
     * (5, 50) becomes (100, -200) and then (110, 220).
     */
    public void mapPoints2(float[] points) {
        ((Matrix)this.database).mapPoints(points);
        ((ViewPort)this.dateInsertAdapter).matrix.mapPoints(points);
        ((Matrix)this.insertAdapter).mapPoints(points);
    }

    @Override
    public LiveData findHistoryDateItemFromTo(long from, long to) {
        // BETWEEN includes both ends, so rows dated exactly from or to are returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate WHERE date BETWEEN ? AND ?", 2);
        query.bindLong(1, from);
        query.bindLong(2, to);
        // Watches both tables, so a change to either reruns the query; true runs the computation
        // inside a transaction. Each query method passes its own code (0 to 5) to
        // HistoryQueryTask.
        return ((HistoryDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"HistoryItem", "HistoryDate"}, true, new com.talnotec.yoga.yogadaily.utils.HistoryQueryTask(this, query, 1));
    }

    @Override
    public LiveData findHistoryDateItemOnDay(long day) {
        // Exact match, so day must equal the stored date value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate WHERE date =?", 1);
        query.bindLong(1, day);
        return ((HistoryDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"HistoryItem", "HistoryDate"}, true, new com.talnotec.yoga.yogadaily.utils.HistoryQueryTask(this, query, 2));
    }

    @Override
    public LiveData findHistoryFromTo(long from, long to) {
        // Filters items by their dateId, inclusive at both ends; only HistoryItem is watched, and
        // no transaction is requested.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE dateId BETWEEN ? AND ?", 2);
        query.bindLong(1, from);
        query.bindLong(2, to);
        return ((HistoryDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new com.talnotec.yoga.yogadaily.utils.HistoryQueryTask(this, query, 5));
    }

    /**
     * Sets the offset matrix so that chart origin lands at the content rect's bottom-left corner.
     */
    public void resetTranslation() {
        Matrix matrix = (Matrix)this.insertAdapter;
        matrix.reset();
        ViewPort viewPort = (ViewPort)this.dateInsertAdapter;
        RectF rectF = viewPort.contentRect;
        // The y expression reduces to rectF.bottom, so with left 10 and bottom 420 the translation
        // is (10, 420); with the negative y scale from setViewMatrix, larger values move up from
        // there.
        matrix.postTranslate(rectF.left, viewPort.chartHeight - (viewPort.chartHeight - rectF.bottom));
    }

    @Override
    public LiveData getAllHistoryByDate() {
        // No arguments; the LiveData emits the whole table again after each change to either
        // table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate", 0);
        return ((HistoryDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"HistoryItem", "HistoryDate"}, true, new com.talnotec.yoga.yogadaily.utils.HistoryQueryTask(this, query, 0));
    }

    @Override
    public LiveData getAllHistoryItem() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem", 0);
        return ((HistoryDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new com.talnotec.yoga.yogadaily.utils.HistoryQueryTask(this, query, 3));
    }

    @Override
    public LiveData getHistoryById(int i) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem WHERE id =?", 1);
        // The int id is bound as a long.
        query.bindLong(1, i);
        return ((HistoryDatabase_Impl) this.database).getInvalidationTracker().createLiveData(new String[]{"HistoryItem"}, false, new com.talnotec.yoga.yogadaily.utils.HistoryQueryTask(this, query, 4));
    }

    /**
     * The parameter order is minX, rangeX, rangeY, minY. The value matrix shifts the minimum to
     * zero and then scales each range to the content size.
     */
    public void setViewMatrix(float minX, float rangeX, float rangeY, float minY) {
        ViewPort viewPort = (ViewPort)this.dateInsertAdapter;
        float scaleX = viewPort.contentRect.width() / rangeX;
        float scaleY = viewPort.contentRect.height() / rangeY;

        // A zero range with a nonzero content size gives an infinite scale; using 0 collapses
        // every point onto the origin instead of producing infinite pixels.
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0F;
        }

        if (Float.isInfinite(scaleY)) {
            scaleY = 0.0F;
        }


        Matrix matrix = (Matrix)this.database;
        matrix.reset();
        matrix.postTranslate(-minX, -minY);
        // The y scale is negated because screen y grows downward while chart values grow upward.
        matrix.postScale(scaleX, -scaleY);
    }

    /**
     * Records key in the KeysMap held in updateAdapter and, if that changed anything, makes sure
     * one background task is queued to handle it.
     */
    public void requestOnce(String key) {
        KeysMap keysMap = (KeysMap) this.updateAdapter;
        synchronized (keysMap) {
            // update returning false means nothing changed, so no task is queued.
            if (!((KeyValues)((AtomicMarkableReference)keysMap.keys).getReference()).update(key)) {
                return;
            }
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference)keysMap.keys;
            // Keeps the same KeyValues and sets the mark, flagging that there are changes not yet
            // handled.
            atomicMarkableReference.set((KeyValues)atomicMarkableReference.getReference(), true);
        }
        TaskRunnable taskRunnable = new TaskRunnable(3, keysMap);
        AtomicReference atomicReference = (AtomicReference)keysMap.pendingTask;
        // Only one pending task is queued at a time
        do {
            // Only the first caller to find no pending task submits its own; it runs on the
            // background executor of the Workers stored by the owning instance's constructor.
            if (atomicReference.compareAndSet(null, taskRunnable)) {
                ((Workers)((HistoryDaoImpl)keysMap.owner).insertAdapter).background.submit(taskRunnable);
                return;
            }
        } while (atomicReference.get() == null);
    }

    @Override
    public void insertHistory(HistoryItem... historyItems) {
        // Inserts all items in one transaction, so a failure partway leaves none of them stored.
        RoomDatabase db = (HistoryDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((com.talnotec.yoga.yogadaily.utils.MultiEntityInsertionAdapter)this.insertAdapter).insert(historyItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertHistoryDate(HistoryDate historyDate) {
        RoomDatabase db = (HistoryDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((com.talnotec.yoga.yogadaily.utils.MultiEntityInsertionAdapter)this.dateInsertAdapter).insert(historyDate);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public ServiceComponent create() {
        Application application = (Application) ((SheetDialogBinding)this.database).application;
        Config config = (Config)((Provider)this.insertAdapter).get();
        Handler handler = MainThread.handler;
        // The main-thread handler and executor are static values read from MainThread and checked
        // before use.
        Preconditions.checkNotNull(handler);
        MainThreadExecutor executor = MainThread.executor;
        Preconditions.checkNotNull(executor);

        Storage storage = (Storage)((Provider)this.dateInsertAdapter).get();
        RequestClient client = (RequestClient)((Provider)this.deleteAdapter).get();
        ec adsComponent = ((lj)this.updateAdapter).a_4();
        Settings settings = ((Settings)this.deleteAllItemQuery).resolve();
        Loader loader = (Loader)((Provider)this.deleteAllDateQuery).get();
        return new ServiceComponent(application, handler, executor, storage, client, adsComponent, settings, loader);
    }

    @Override
    public void update(HistoryItem... historyItems) {
        RoomDatabase db = (HistoryDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((com.talnotec.yoga.yogadaily.utils.MultiEntityWriteAdapter)this.updateAdapter).handleMultiple(historyItems);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    /**
     * The integer passed to each adapter and statement picks its variant: 0 for the item insert,
     * delete and item-wide statement, 1 for the date insert, update and date-wide statement.
     */
    public HistoryDaoImpl(HistoryDatabase_Impl historyDatabase_Impl) {
        this.database = historyDatabase_Impl;
        this.insertAdapter = new com.talnotec.yoga.yogadaily.utils.MultiEntityInsertionAdapter(historyDatabase_Impl, 0);
        this.dateInsertAdapter = new com.talnotec.yoga.yogadaily.utils.MultiEntityInsertionAdapter(historyDatabase_Impl, 1);
        this.deleteAdapter = new com.talnotec.yoga.yogadaily.utils.MultiEntityWriteAdapter(historyDatabase_Impl, 0);
        this.updateAdapter = new com.talnotec.yoga.yogadaily.utils.MultiEntityWriteAdapter(historyDatabase_Impl, 1);
        this.deleteAllItemQuery = new com.talnotec.yoga.yogadaily.utils.MultiQueryStatement(historyDatabase_Impl, 0);
        this.deleteAllDateQuery = new com.talnotec.yoga.yogadaily.utils.MultiQueryStatement(historyDatabase_Impl, 1);
    }

    /**
     * Inflates a layout and keeps its root view and one TextView, plus a Rect and two int[2]
     * buffers, and prepares window parameters for showing that view as a separate window.
     */
    public HistoryDaoImpl(Context context) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.deleteAdapter = layoutParams;
        this.updateAdapter = new Rect();
        this.deleteAllItemQuery = new int[2];
        this.deleteAllDateQuery = new int[2];
        this.database = context;
        this.insertAdapter = LayoutInflater.from(context).inflate(2131558427, null);
        this.dateInsertAdapter = (TextView) ((View)this.insertAdapter).findViewById(2131362295);
        // The window title is the class's simple name and the package is the context's own; the
        // remaining parameters are fixed literal values.
        layoutParams.setTitle(HistoryDaoImpl.class.getSimpleName());
        layoutParams.packageName = context.getPackageName();
        layoutParams.type = 1002;
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.format = -3;
        layoutParams.windowAnimations = 2132017156;
        layoutParams.flags = 24;
    }

    /**
     * Holds references to the child views of one layout; the root RelativeLayout is accepted but
     * not stored.
     */
    public HistoryDaoImpl(RelativeLayout relativeLayout, AdView adView, Button button, IncludedLayoutBinding includedLayout, ImageView imageView, ProgressBar progressBar, TextView textView, TextView textView2) {
        this.database = adView;
        this.insertAdapter = button;
        this.deleteAdapter = includedLayout;
        this.updateAdapter = imageView;
        this.deleteAllItemQuery = progressBar;
        this.dateInsertAdapter = textView;
        this.deleteAllDateQuery = textView2;
    }

    /**
     * Holds references to the children of another layout; the root CoordinatorLayout is not
     * stored.
     */
    public HistoryDaoImpl(CoordinatorLayout coordinatorLayout, AppBarBinding appBarBinding, TabLayout tabLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ViewPager viewPager) {
        this.database = appBarBinding;
        this.insertAdapter = tabLayout;
        this.dateInsertAdapter = textView;
        this.deleteAdapter = textView2;
        this.updateAdapter = textView3;
        this.deleteAllItemQuery = textView4;
        this.deleteAllDateQuery = viewPager;
    }

    /**
     * requestOnce reads the KeysMap built with true; the Workers given here supply the background
     * executor it submits to.
     */
    public HistoryDaoImpl(String name, ExerciseVideoBinding exerciseVideoBinding, Workers workers) {
        this.deleteAdapter = new KeysMap(this, false);
        this.updateAdapter = new KeysMap(this, true);
        this.deleteAllItemQuery = new KeyEntries();
        this.deleteAllDateQuery = new AtomicMarkableReference(null, false);
        this.dateInsertAdapter = name;
        this.database = new KeyStore(exerciseVideoBinding);
        this.insertAdapter = workers;
    }

    public HistoryDaoImpl(TaskExecutor firstExecutor, TaskExecutor secondExecutor, TaskExecutor thirdExecutor, TaskExecutor fourthExecutor, JobListener firstListener, JobListener secondListener) {
        // A pool of up to 150 objects made by JobFactory, which is passed this instance.
        this.deleteAllDateQuery = Pools.create(150, new JobFactory(13, this));
        this.database = firstExecutor;
        this.insertAdapter = secondExecutor;
        this.dateInsertAdapter = thirdExecutor;
        this.deleteAdapter = fourthExecutor;
        this.updateAdapter = firstListener;
        this.deleteAllItemQuery = secondListener;
    }

    /**
     * The value matrix goes in database, the content offset in insertAdapter, an inversion scratch
     * matrix in updateAdapter and the mapPoint buffer in deleteAllItemQuery; the ViewPort supplies
     * the content rect and its own matrix.
     */
    public HistoryDaoImpl(ViewPort viewPort) {
        this.database = new Matrix();
        this.insertAdapter = new Matrix();
        this.deleteAdapter = new float[1];
        this.updateAdapter = new Matrix();
        this.deleteAllItemQuery = new float[2];
        this.deleteAllDateQuery = new Matrix();
        new Matrix();
        this.dateInsertAdapter = viewPort;
    }

    @Override
    public void insertHistory(HistoryItem historyItem) {
        RoomDatabase db = (HistoryDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((com.talnotec.yoga.yogadaily.utils.MultiEntityInsertionAdapter)this.insertAdapter).insert(historyItem);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
