/* Stand-in for the YouTube player's web view (DispatchRunnable opcode 6/7/11), as far as DispatchRunnable uses it. */
package playerview;

import android.content.Context;
import android.webkit.WebView;

import java.util.Collection;
import java.util.LinkedHashSet;

import playerlisteners.PlayerListener;

public class PlayerWebView extends WebView {
    private final Collection<PlayerListener> listeners = new LinkedHashSet<>();

    public PlayerWebView(Context context) {
        super(context);
    }

    public Collection<PlayerListener> getListeners() {
        return listeners;
    }

    public Object getInstance() {
        return this;
    }
}
