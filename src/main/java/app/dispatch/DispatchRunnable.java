/*
 * Runs one of many small deferred jobs, chosen by opcode, so a single Runnable type can be posted
 * to handlers, executors and thread factories for unrelated work. The constructor only stores an
 * opcode, a target and a payload. run() casts both objects to the types its branch expects, so
 * every caller must pair an opcode with matching objects or the cast throws ClassCastException.
 * Branches cover startup scheduling, one-shot value delivery, thread setup, future completion,
 * player-event fan-out, database inserts, and report and metric sending. Any opcode outside 0 to
 * 19 falls to the metric-sending default.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import androidx.room.A_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.utils.DataWriter;
import com.talnotec.yoga.yogadaily.utils.HistoryDao;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.talnotec.yoga.yogadaily.utils.UserDao;

import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.history.HistoryDaoImpl;

import binding.VideoSpeedBinding;

import events.EventSink;

import flags.FlagStore;

import fonts.TypefaceCallback;

import futures.SettableResult;

import perfconfig.DeviceCache;

import perfmetrics.MetricBuilder;
import perfmetrics.ProcessState;
import perfmetrics.TraceRecord;

import perftransport.MetricTransport;
import perftransport.PendingMetric;

import perfutil.TimePoint;

import player.PlaybackSpeed;
import player.PlayerBridge;

import playerlisteners.PlayerListener;

import playerview.PlayerWebView;

import provider.ProviderHandler;
import provider.ValueSupplier;

import reports.ReportUploader;

import support.DeferredProvider;
import support.PendingValueSet;
import support.UnmatchedBranchException;

import tasks.RequestConfig;

import threading.DelegatingFuture;
import threading.PriorityThreadFactory;

import transport.UploadPriority;

import transportruntime.RuntimeRegistry;
import transportruntime.TransportTarget;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); it is fixed at construction, so one instance always does the
     * same job.
     */
    public final int opcode;
    /**
     * Receiver of the job; its expected type depends on the opcode, for example a DeferredProvider
     * for 1 or a PlayerWebView for 11.
     */
    public final Object target;
    /**
     * Argument of the job, cast per opcode; some branches, such as 13 and 17, swap the roles of
     * target and payload.
     */
    public final Object payload;

    public DispatchRunnable(Object target, int opcode, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                // On API 28 and up, an async handler posts without waiting for vsync barriers;
                // older devices use a plain main-looper handler.
                Handler mainThreadHandler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the job starts 5000
                // to 5999 ms later.
                long maxDelay = new Random().nextInt(Math.max(1000, 1));
                // Mode 0 of LocaleInitRunnable moves straight to a background single-thread pool,
                // so the main thread only pays for the hop.
                mainThreadHandler.postDelayed(new LocaleInitRunnable((Context) this.payload, 0), 5000 + maxDelay);
                break;
            }
            case 1: {
                DeferredProvider deferred = (DeferredProvider) target;
                ValueSupplier supplier = (ValueSupplier) this.payload;
                // The supplier can be installed only while the delegate still holds the EMPTY
                // marker; a second call throws.
                if (deferred.delegate == DeferredProvider.EMPTY) {
                    ProviderHandler handler;
                    // The handler is taken and cleared under the lock so it is handed the supplier
                    // once, and it is invoked after the lock is released.
                    synchronized (deferred) {
                        handler = deferred.handler;
                        deferred.handler = null;
                        deferred.delegate = supplier;
                    }
                    handler.handle(supplier);
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                break;
            }
            case 2: {
                PendingValueSet valueSet = (PendingValueSet) target;
                ValueSupplier supplier = (ValueSupplier) this.payload;
                synchronized (valueSet) {
                    // Until the values exist, suppliers are queued instead of resolved
                    if (valueSet.values == null) {
                        valueSet.providers.add(supplier);
                    } else {
                        // Once values exist, the supplier is resolved at once, inside the same
                        // lock that guards the queue.
                        valueSet.values.add(supplier.get());
                    }
                }
                break;
            }
            case 3: {
                PriorityThreadFactory factory = (PriorityThreadFactory) target;
                // Applies the factory's priority and optional StrictMode policy to the current
                // thread before the wrapped body runs, so every thread it makes starts with them.
                int i = factory.priority;
                Process.setThreadPriority(i);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                break;
            }
            case 4: {
                Callable callable = (Callable) target;
                SettableResult future = (DelegatingFuture) ((RequestConfig) this.payload).future;
                try {
                    // The callable's result completes the future; any checked or runtime exception
                    // instead completes it exceptionally, so waiters are never left pending.
                    future.set(callable.call());
                } catch (Exception ex) {
                    future.setException(ex);
                }
                break;
            }
            case 5: {
                TypefaceCallback callback = (TypefaceCallback) target;
                Typeface typeface = (Typeface) this.payload;
                callback.onTypefaceLoaded(typeface);
                break;
            }
            case 6: {
                PlayerBridge bridge = (PlayerBridge) target;
                PlaybackSpeed speed = (PlaybackSpeed) this.payload;
                PlayerWebView view = bridge.owner;
                // Each registered listener gets the new rate together with the view's player
                // instance, in the order getListeners returns them.
                for (PlayerListener listener : view.getListeners()) {
                    listener.onPlaybackRateChange(view.getInstance(), speed);
                }
                break;
            }
            case 7: {
                PlayerBridge bridge = (PlayerBridge) target;
                String str = (String) this.payload;
                PlayerWebView view = bridge.owner;
                for (PlayerListener listener : view.getListeners()) {
                    listener.onVideoId(view.getInstance(), str);
                }
                break;
            }
            case 8: {
                ((FlagStore) target).setFlag((String) payload, Boolean.FALSE);
                break;
            }
            case 9: {
                int i;
                i = JobInfoSchedulerService.u;
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) this.payload, false);
                break;
            }
            case 10: {
                HistoryDaoImpl daoImpl = (HistoryDaoImpl) target;
                ((EventSink) daoImpl.database).publish((String) daoImpl.dateInsertAdapter, (List) this.payload);
                break;
            }
            case 11: {
                PlayerWebView view = (PlayerWebView) target;
                PlaybackSpeed speed = (PlaybackSpeed) this.payload;

                // The first constant has no rate of its own and falls back to normal speed
                float rate;
                // Example: ordinal 4 gives 1.5F and loads "javascript:setPlaybackRate(1.5)";
                // ordinal 0 gives "setPlaybackRate(1.0)". An unknown ordinal throws
                // UnmatchedBranchException.
                switch (speed.ordinal()) {
                    case 0:
                        rate = 1.0F;
                        break;
                    case 1:
                        rate = 0.25F;
                        break;
                    case 2:
                        rate = 0.5F;
                        break;
                    case 3:
                        rate = 1.0F;
                        break;
                    case 4:
                        rate = 1.5F;
                        break;
                    case 5:
                        rate = 2.0F;
                        break;
                    default:
                        throw new UnmatchedBranchException();
                }
                String rateText = String.valueOf(rate);
                StringBuilder sb = new StringBuilder();
                sb.append("javascript:");
                sb.append("setPlaybackRate");
                sb.append('(');
                sb.append(rateText);
                sb.append(')');
                String script = sb.toString();
                // loadUrl with a javascript: URL runs the call inside the page's player script.
                view.loadUrl(script);

                break;
            }
            case 12: {
                ReportUploader sender = (ReportUploader) target;
                try {
                    // The upload is sent at the highest priority; any exception from it is ignored
                    // so the latch below is always counted down.
                    TransportTarget prioritized = ((TransportTarget) ((VideoSpeedBinding) sender.binding).delegate).withPriority(UploadPriority.HIGHEST);
                    RuntimeRegistry registry = RuntimeRegistry.getInstance();
                    registry.uploader.upload(prioritized, 1);
                } catch (Exception ignored) {
                }
                CountDownLatch countDownLatch = (CountDownLatch) this.payload;
                // Releases the thread waiting on this latch whether or not the upload succeeded.
                countDownLatch.countDown();
                break;
            }
            case 13: {
                Runnable runnable = (Runnable) target;
                A_2 executor = (A_2) payload;
                try {
                    runnable.run();
                } finally {
                    // b() is reached even when the task throws, because it sits in finally.
                    executor.b();
                }
                break;
            }
            case 14: {
                ((HistoryDao) ((DataWriter) target).dao).insertHistoryDate((HistoryDate) this.payload);
                break;
            }
            case 15: {
                ((HistoryDao) ((DataWriter) target).dao).insertHistory((HistoryItem) this.payload);
                break;
            }
            case 16: {
                UserDao userDao = (UserDao) ((PreferenceHelper) target).userDao;
                userDao.insert((UserObject) this.payload);
                break;
            }
            case 17: {
                // Same as opcode 13 with target and payload swapped: the executor is the target
                // and the task the payload.
                A_2 executor = (A_2) target;
                Runnable runnable = (Runnable) payload;
                try {
                    runnable.run();
                } finally {
                    executor.b();
                }
                break;
            }
            case 18: {
                DeviceCache deviceCache = (DeviceCache) target;
                Context context = (Context) payload;
                // The preferences are created only once; a null context leaves the field null so a
                // later call can still fill it.
                if (deviceCache.sharedPreferences == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    deviceCache.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
            }
            case 19: {
                AppStartTrace appStartTrace = (AppStartTrace) target;
                MetricBuilder builder = (MetricBuilder) payload;


                TimePoint startTime = AppStartTrace.Q;
                TraceRecord record = (TraceRecord) builder.build();
                // Builds the trace record from the payload builder and logs it with the
                // FOREGROUND_BACKGROUND process state.
                appStartTrace.v.log(record, ProcessState.FOREGROUND_BACKGROUND);
                break;
            }
            default: {
                // Any opcode not matched above reaches here, so a mismatched opcode shows up as a
                // cast failure in this branch.
                MetricTransport transport = (MetricTransport) target;
                PendingMetric pending = (PendingMetric) payload;
                transport.send(pending.metric, pending.state);
                break;
            }
        }
    }
}
