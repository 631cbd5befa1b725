/*
 * Stand-in for ProfileInstaller's profile writer (LocaleInitRunnable mode 1). No ART runs on this
 * host, so every write reports the runtime as unsupported.
 */
package app.dispatch;

import android.content.Context;

import java.util.concurrent.Executor;

import diagnostics.DiagnosticsListener;

public class ProfileWriter {
    public static final int RESULT_UNSUPPORTED_ART_VERSION = 3;
    public static final DiagnosticsListener DEFAULT_LISTENER = (code, data) -> { };

    public static void writeProfile(Context context, Executor executor, DiagnosticsListener listener, boolean forceWrite) {
        executor.execute(() -> listener.onResultReceived(RESULT_UNSUPPORTED_ART_VERSION, null));
    }
}
