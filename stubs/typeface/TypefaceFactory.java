/* Stand-in for the typeface builder TaskRunnable kind 8 calls: builds a Typeface from a font file. */
package typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import fonts.FontResult;

public class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) {
        // Uses only the first font, unlike AndroidX, which picks the font best matching style.
        try (InputStream in = context.getContentResolver().openInputStream(fonts[0].uri)) {
            File file = File.createTempFile("font", ".ttf", context.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return Typeface.create(Typeface.createFromFile(file), style);
        } catch (Exception e) {
            return null;
        }
    }
}
