/* Stand-in for AppCompat's stored app-locales record (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package storage;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LocaleStore {
    public static final String FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    public static String read(Context context) {
        try {
            File file = new File(context.getFilesDir(), FILE);
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim() : "";
        } catch (Exception e) {
            return "";
        }
    }
}
