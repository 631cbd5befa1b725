/* Stand-in for a font lookup's result (TaskRunnable kind 8): 0 means found, at uri. */
package fonts;

import android.net.Uri;

public class FontResult {
    public final int resultCode;
    public final Uri uri;

    public FontResult(int resultCode, Uri uri) {
        this.resultCode = resultCode;
        this.uri = uri;
    }
}
