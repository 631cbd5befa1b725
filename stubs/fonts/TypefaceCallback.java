/* Stand-in for a font load callback (DispatchRunnable opcode 5), as far as DispatchRunnable uses it. */
package fonts;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
