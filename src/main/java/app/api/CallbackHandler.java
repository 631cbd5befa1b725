/*
 * Wraps a single HandlerWrapper; DEFAULT is one shared instance, built from a HandlerWrapper
 * created with 9 and the main looper.
 */
package app.api;

import android.os.Looper;

import handler.HandlerWrapper;

public final class CallbackHandler {

    public static final CallbackHandler DEFAULT =
            new CallbackHandler(new HandlerWrapper(9), Looper.getMainLooper());

    public final HandlerWrapper handler;

    // The looper is accepted but not kept.
    public CallbackHandler(HandlerWrapper handler, Looper looper) {
        this.handler = handler;
    }
}
