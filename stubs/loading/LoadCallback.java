/* Stand-in for EmojiCompat's metadata load callback (TaskRunnable kind 8). */
package loading;

import com.google.android.gms.internal.ads.pd;

public interface LoadCallback {
    void onLoaded(pd metadataRepo);

    void onFailed(Throwable throwable);
}
