/*
 * Runs one of three startup steps for the app, chosen by mode. Mode 0 moves work onto a one-thread
 * pool that runs mode 1, which writes a profile through ProfileWriter. Any other mode reconciles
 * application locales on API 33 and up: unless the holder component is already enabled, it reads
 * the locales the platform reports through the first live activity delegate, hands the stored
 * language tags to the platform when that list is empty, then enables the component so the step is
 * skipped on later starts. Every run of that mode marks locales as synced, whatever the API level.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import collections.IndexIterator;

import delegates.ActivityDelegate;
import delegates.ActivityDelegateImpl;
import delegates.LocaleManagerAccess;
import delegates.LocaleParser;

import diagnostics.DiagnosticsListener;

import executors.SimpleExecutor;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import locales.LocaleSet;
import locales.PlatformLocales;

import storage.LocaleStore;

public final class LocaleInitRunnable implements Runnable {

    /**
     * 0 hops to a background pool, 1 writes the profile, any other value syncs locales.
     */
    public final int mode;
    public final Context context;

    public LocaleInitRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Core size 0 and keep-alive 0 let the single worker thread exit once mode 1 has
            // finished.
            case 0: {new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>()).execute(new LocaleInitRunnable(context, 1));break;}
            // The profile is written with a fresh SimpleExecutor, the default diagnostics listener
            // and a false flag.
            case 1: {SimpleExecutor executor = new SimpleExecutor(0); DiagnosticsListener listener = ProfileWriter.DEFAULT_LISTENER; ProfileWriter.writeProfile(context, executor, listener, false);break;}
            default: {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 33) {
                    // The holder service is enabled once the stored locales have been handed to the platform
                    ComponentName name = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // State 1 is COMPONENT_ENABLED_STATE_ENABLED; any other state, including the
                    // default, means locales have not been synced yet.
                    if (context.getPackageManager().getComponentEnabledSetting(name) != 1) {
                        LocaleSet locales;
                        found: {
                            if (sdk >= 33) {
                                // The first delegate whose reference and context are both still
                                // live decides the result; cleared references and null contexts
                                // are skipped.
                                Iterator iterator = ActivityDelegate.activeDelegates.iterator();
                                while (true) {
                                    IndexIterator delegates = (IndexIterator) iterator;
                                    Object systemService;
                                    if (delegates.hasNext()) {
                                        ActivityDelegate delegate = (ActivityDelegate) ((WeakReference) delegates.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((ActivityDelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        systemService = delegateContext.getSystemService("locale");
                                    } else {
                                        systemService = null;
                                    }
                                    // If that delegate's context gives no locale service, or no
                                    // delegate qualifies, the loop exits and EMPTY is used.
                                    if (systemService != null) {
                                        LocaleList list = LocaleManagerAccess.getApplicationLocales(systemService);
                                        locales = new LocaleSet(new PlatformLocales(list));
                                        break found;
                                    }
                                    break;
                                }
                                locales = LocaleSet.EMPTY;
                            } else {
                                locales = ActivityDelegate.requestedLocales;
                                if (locales == null) {
                                    locales = LocaleSet.EMPTY;
                                }
                            }
                        }
                        // Stored tags are pushed only when the platform reports no application
                        // locales, so a list the platform already holds is never overwritten.
                        if (locales.impl.isEmpty()) {
                            String stored = LocaleStore.read(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerAccess.setApplicationLocales(systemService, LocaleParser.forLanguageTags(stored));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, so enabling the component does not restart the
                        // process.
                        context.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                    }
                }
                // Set after the check even on older APIs, so callers waiting on the sync are not
                // blocked there.
                ActivityDelegate.localesSynced = true;
                break;
            }
        }
    }
}
