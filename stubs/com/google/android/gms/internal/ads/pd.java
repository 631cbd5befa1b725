/* Stand-in for EmojiCompat's metadata repository (TaskRunnable kind 8): a typeface and its metadata. */
package com.google.android.gms.internal.ads;

import android.graphics.Typeface;

public class pd {
    public final Typeface typeface;
    public final Object metadataList;

    public pd(Typeface typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
