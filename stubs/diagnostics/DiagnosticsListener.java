/* Stand-in for ProfileInstaller's diagnostics callback (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package diagnostics;

public interface DiagnosticsListener {
    void onResultReceived(int code, Object data);
}
