/*
 * Runs one of many unrelated small jobs, picked by the kind number given at construction, against
 * a target object that run() casts to the type that kind needs. A target of the wrong type for its
 * kind throws ClassCastException when run() executes. The jobs include updating text-field icons,
 * leaving the splash screen, clearing workout history, pumping a delayed task queue, loading an
 * emoji font and reporting to a callback, writing changed key values, restarting an activity, and
 * starting the exercise after the pre-start countdown. Kinds 12 and 8 delegate to the two private
 * helpers.
 */
package app.screens;

import callbacks.SaveCallback;

import loading.LoadCallback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;

import androidx.lifecycle.H_2;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.internal.ads.cw;
import com.google.android.gms.internal.ads.pd;
import com.talnotec.yoga.yogadaily.activity.SplashActivity;
import com.talnotec.yoga.yogadaily.activity.ui.main.FitnessActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;
import com.talnotec.yoga.yogadaily.utils.DataWriter;
import com.talnotec.yoga.yogadaily.utils.HistoryDao;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import actions.ActionRunnable;
import app.history.HistoryDaoImpl;
import checks.NullChecks;
import dispatch.DispatchTask;
import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;
import execution.SerialExecutor;
import fontio.FileMapper;
import fontio.MetadataReader;
import fonts.FontResult;
import metadata.KeysHolder;
import restart.ActivityRestarter;
import restart.RecreateCallbacks;
import scheduler.DelayedTaskQueue;
import storage.KeyValueMap;
import storage.MetaDataStore;
import tracing.TraceState;
import typeface.TypefaceFactory;
import work.WorkController;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, including anything above 14,
     * falls to the dropdown-icon default.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Loads the font described by loader, builds a typeface and parsed metadata from it, and
     * passes the result to the B callback's onLoaded, or passes any failure to its onFailed. B is
     * read under the x lock each time, and a null B is simply skipped. loader.b() runs after
     * either outcome.
     */
    private void loadFontsAndNotify() {
        final androidx.emoji2.text.p_2 loader = (androidx.emoji2.text.p_2) this.target;
        Object lock;
        synchronized (lock = loader.x) {
            // With no callback registered, nobody would be notified, so nothing is loaded.
            if (loader.B == null) {
                return;
            }
        }
        try {
            final FontResult fontResult = loader.d();
            final int resultCode = fontResult.resultCode;
            if (resultCode == 2) {
                Object lock2;
                synchronized (lock2 = loader.x) {
                }
            }
            // Only code 0 builds a result; every other code, including 2, reaches the throw below
            // and is reported through onFailed.
            if (resultCode == 0) {
                pd metadataRepo;
                try {
                    final int traceStart = TraceState.mode;
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                    final SaveCallback callback = loader.w;
                    final Context context = loader.u;
                    callback.getClass();
                    final Typeface typeface = TypefaceFactory.instance.createFromFonts(context, new FontResult[] { fontResult }, 0);
                    final MappedByteBuffer buffer = FileMapper.map(loader.u, fontResult.uri);
                    // The typeface and the memory-mapped font file must both be non-null;
                    // otherwise the job fails with "Unable to open file.".
                    if (buffer != null && typeface != null) {
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new pd(typeface, MetadataReader.read(buffer));
                        } finally {
                            final int traceInner = TraceState.mode;
                            // These finally blocks end the inner and outer trace sections even
                            // when building fails, keeping each beginSection paired with an
                            // endSection.
                            Trace.endSection();
                        }
                    } else {
                        throw new RuntimeException("Unable to open file.");
                    }
                } finally {
                    final int traceOuter = TraceState.mode;
                    Trace.endSection();
                }
                // Rereads B under the lock because the load above ran without holding it.
                synchronized (loader.x) {
                    final LoadCallback loadCallback = loader.B;
                    if (loadCallback != null) {
                        loadCallback.onLoaded(metadataRepo);
                    }
                }
                loader.b();
                return;
            }
            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
        } catch (Throwable t) {
            // Catches any Throwable, including the RuntimeExceptions thrown above and anything
            // thrown by onLoaded, and forwards it to onFailed.
            synchronized (loader.x) {
                final LoadCallback loadCallback = loader.B;
                if (loadCallback != null) {
                    loadCallback.onFailed(t);
                }
            }
            loader.b();
        }
    }

    /**
     * Repeatedly asks the queue for the delay until its next task and waits that long on the
     * queue's monitor, stopping once nextDelay returns -1. A delay of 0 or less loops again at
     * once. Example: 2,500,000 ns splits into 2 ms plus 500,000 ns for Object.wait(long, int).
     */
    private void awaitDelayedQueue() {
        final DelayedTaskQueue queue = (DelayedTaskQueue) this.target;
        while (true) {
            final long delayNanos = queue.nextDelay(System.nanoTime());
            if (delayNanos == -1L) {
                break;
            }
            if (delayNanos <= 0L) {
                continue;
            }
            final long millis = delayNanos / 1000000L;
            final long nanos = delayNanos - 1000000L * millis;
            // wait() needs the queue's monitor held; a notify on the queue ends the wait early,
            // and the loop then recomputes the delay.
            synchronized (queue) {
                try {
                    // An interrupt is ignored and the loop continues, so only a -1 delay ends this
                    // job.
                    queue.wait(millis, (int) nanos);
                } catch (InterruptedException ex) {
                }
            }
        }
    }

    /**
     * Every case ends in return or break, so exactly one job runs per call.
     */
    @Override
    public void run() {
        switch (this.kind) {
            default:
                // Copies whether the dropdown's popup is open into the icon's checked state and
                // into the stored popupShowing flag.
                final DropdownIconDelegate property = (DropdownIconDelegate) this.target;
                final boolean showing = property.autoCompleteView.isPopupShowing();
                property.setIconChecked(showing);
                property.popupShowing = showing;
                return;

            case 14:
                final ClearTextIconDelegate property2 = (ClearTextIconDelegate) this.target;
                property2.animateIcon(true);
                return;

            case 13:
                final int launchCount = SplashActivity.launchCount;
                final SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.getClass();
                // Opens FitnessActivity and finishes the splash screen, so Back does not return to
                // it.
                final Intent intent = new Intent((Context) splashActivity, (Class) FitnessActivity.class);
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;

            case 12:
                this.awaitDelayedQueue();
                return;

            // Deletes every history item, then every history date, through the writer's dao.
            case 11:
                ((HistoryDao) ((DataWriter) this.target).dao).deleteAllHistoryItem();
                ((HistoryDao) ((DataWriter) this.target).dao).deleteAllHistoryDate();
                return;

            case 10:
                ((com.google.android.material.timepicker.e_2) this.target).m();
                return;

            case 9:
                // When v is 0, sets w and sends ON_PAUSE; then, when u is 0 and w is set, sends
                // ON_STOP and sets x. Example: v 0 and u 0 send both events in one run; v 1 and u
                // 0 send ON_STOP only if w was already set.
                final H_2 lifecycleOwner = (H_2) this.target;
                NullChecks.checkParameter("this$0", (Object) lifecycleOwner);
                if (lifecycleOwner.v == 0) {
                    lifecycleOwner.w = true;
                    lifecycleOwner.z.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.u == 0 && lifecycleOwner.w) {
                    lifecycleOwner.z.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.x = true;
                    return;
                }
                return;

            case 8:
                this.loadFontsAndNotify();
                return;

            case 7:
                androidx.activity.k_2.a((androidx.activity.k_2) this.target);
                return;

            case 6:
                final androidx.activity.i_2 dispatcher = (androidx.activity.i_2) this.target;
                // Runs the stored runnable v at most once and clears it afterwards; with none
                // stored this does nothing.
                final Runnable pending = dispatcher.v;
                if (pending != null) {
                    pending.run();
                    dispatcher.v = null;
                    return;
                }
                return;

            case 5:
                ((androidx.activity.ComponentActivity) this.target).invalidateOptionsMenu();
                break;

            case 4:
                YouTubePlayerSeekBar seekBar = (YouTubePlayerSeekBar) this.target;
                NullChecks.checkParameter("this$0", (Object) seekBar);
                seekBar.getVideoDurationTextView().setText((CharSequence) "");
                return;

            case 3:
                Map map = null;
                final KeysHolder keys = (KeysHolder) this.target;
                ((AtomicReference) keys.pendingWrite).set(null);
                synchronized (keys) {
                    if (((AtomicMarkableReference) keys.keysRef).isMarked()) {
                        map = (Map) ((KeyValueMap) ((AtomicMarkableReference) keys.keysRef).getReference()).toMap();
                        AtomicMarkableReference reference = (AtomicMarkableReference) keys.keysRef;
                        // Keeps the same KeyValueMap but drops the mark, so a later run writes
                        // nothing unless the mark has been set again.
                        reference.set((KeyValueMap) reference.getReference(), false);
                    }
                }
                // The write runs outside the lock and uses the snapshot map, not the live
                // KeyValueMap.
                if (map != null) {
                    HistoryDaoImpl writer = (HistoryDaoImpl) keys.writer;
                    ((MetaDataStore) writer.database).writeKeys((String) writer.dateInsertAdapter, map, keys.internal);
                }
                return;

            case 2:
                final WorkController controller = (WorkController) this.target;
                controller.getClass();
                // Hands the real work to the controller's serial executor as ActionRunnable kind
                // 13 instead of doing it on this thread.
                final ActionRunnable action = new ActionRunnable(13, (Object) controller);
                ((SerialExecutor) controller.executor).submit(action);
                return;

            case 1:
                final Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    final int sdkInt = Build.VERSION.SDK_INT;
                    // API 28 and above always use recreate(); below that, a reflective relaunch is
                    // tried first.
                    if (sdkInt >= 28) {
                        final Class threadClass = ActivityRestarter.activityThreadClass;
                        activity.recreate();
                    } else {
                        final Class threadClass = ActivityRestarter.activityThreadClass;
                        final boolean isOreo = sdkInt == 26 || sdkInt == 27;
                        Method method = ActivityRestarter.relaunchMethod;
                        // Relaunches through reflection where possible, otherwise falls back to recreate()
                        fallback:
                        {
                            // The reflective path needs relaunchMethod on API 26 and 27, and
                            // stopMethod or legacyStopMethod on every version below 28. Example:
                            // API 27 with relaunchMethod null goes straight to the plain
                            // recreate(); API 24 with stopMethod set continues, though it still
                            // restarts through recreate() inside the try.
                            if (!isOreo || method != null) {
                                if (ActivityRestarter.stopMethod != null || ActivityRestarter.legacyStopMethod != null) {
                                    Object token;
                                    Object mActivityThread;
                                    Application application;
                                    RecreateCallbacks callbacks;
                                    try {
                                        // A null token or ActivityThread read through reflection
                                        // abandons this path for the plain recreate().
                                        token = ActivityRestarter.tokenField.get((Object) activity);
                                        if (token == null) {
                                            break fallback;
                                        }
                                        mActivityThread = ActivityRestarter.mainThreadField.get((Object) activity);
                                        if (mActivityThread == null) {
                                            break fallback;
                                        }
                                        application = activity.getApplication();
                                        // Registers RecreateCallbacks for this activity and posts
                                        // a DispatchTask carrying the token to the main handler
                                        // before the restart call.
                                        callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) callbacks);
                                        final Handler handler = ActivityRestarter.mainHandler;
                                        handler.post((Runnable) new DispatchTask(callbacks, 1, token));
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                // Calls the reflected relaunch method on the
                                                // ActivityThread with the token and eight further
                                                // arguments.
                                                method.invoke(mActivityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                        }
                                        finally {
                                            // Posted in finally, so it is queued whether or not
                                            // the restart call throws.
                                            handler.post((Runnable) new cw(application, 2, callbacks));
                                        }
                                        return;
                                    } catch (Throwable t) {
                                    }
                                }
                            }
                        }
                        // Reached when the reflective path is unavailable, a reflected value is
                        // null, or anything in the try throws.
                        activity.recreate();
                        return;
                    }
                }
                return;

            case 0:
                // Posted 2500 ms after the pre-start countdown timer finishes; the target is that
                // timer, and its owner is the WorkoutFragment.
                final WorkoutFragment fragment = (WorkoutFragment) ((WorkoutCountDownTimer) this.target).owner;
                fragment.binding.txtSpeed.setText(fragment.settings.getSpeed() + "x");
                // 4 is View.INVISIBLE; below, 8 is View.GONE and 0 is View.VISIBLE.
                fragment.binding.txtCountdown.setVisibility(4);
                // A unit containing "s" starts the on-screen timer from currentSecond. Otherwise,
                // only with auto-next enabled, the exercise video plays and its completions are
                // counted. With neither, only the speed label and the hidden countdown change.
                if (fragment.exercise.unit.contains("s")) {
                    fragment.binding.timerView.setVisibility(0);
                    fragment.startTimer(fragment.currentSecond);
                } else if (fragment.settings.isAutoNext()) {
                    fragment.binding.timerView.setVisibility(8);
                    fragment.binding.previewView.setVisibility(8);
                    fragment.binding.videoView.setVideoURI(Uri.parse(fragment.videoUrl));
                    // Mode 2 plays the clip once so each end raises a completion, which mode 1 of
                    // the completion listener counts.
                    fragment.binding.videoView.setOnPreparedListener(new PlaybackPreparedListener(fragment, 2));
                    fragment.binding.progressBar.setMax(fragment.exercise.actionTime);
                    fragment.binding.videoView.setOnCompletionListener(new WorkoutCompletionListener(fragment, 1));
                    // Shows the count one-based: currentSecond 0 with actionTime 12 shows 1/12 and
                    // sets progress 1 of 12.
                    fragment.binding.txtTimer.setText(fragment.currentSecond + 1 + "/" + fragment.exercise.actionTime);
                    fragment.binding.progressBar.setProgress(fragment.currentSecond + 1);
                    final WorkoutCallbacks host = fragment.host;
                    if (host != null) {
                        ((WorkoutActivity) host).updateCount(fragment.currentSecond + 1);
                    }
                    fragment.binding.videoView.start();
                }
                return;
        }
    }
}
