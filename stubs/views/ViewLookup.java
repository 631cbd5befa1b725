/*
 * Stand-in for androidx.viewbinding.ViewBindings under the name the workout fragment imports; the
 * stand-in under the app/dialog classes' name (viewbinding.ViewBindings) does the lookup.
 */
package views;

import android.view.View;

import viewbinding.ViewBindings;

public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
