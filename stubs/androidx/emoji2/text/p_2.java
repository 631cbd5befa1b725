/*
 * Stand-in for EmojiCompat's font-request metadata loader (its private state is out of reach in
 * the served emoji2), as far as TaskRunnable kind 8 uses it: a lock, the load callback, the
 * context, and the font lookup. With no font provider on this host the lookup finds no font.
 */
package androidx.emoji2.text;

import android.content.Context;

import callbacks.SaveCallback;
import fonts.FontResult;
import loading.LoadCallback;

public class p_2 {
    public final Object x = new Object();
    public LoadCallback B;
    public SaveCallback w = new SaveCallback();
    public Context u;

    /** Looks the font up; result code 1 means no provider answered. */
    public FontResult d() {
        return new FontResult(1, null);
    }

    /** Drops the callback once loading has finished either way. */
    public void b() {
        synchronized (x) {
            B = null;
        }
    }
}
