/*
 * Stand-in for androidx.viewbinding.ViewBindings (the viewbinding library is not served here),
 * under the name the app/dialog classes import: finds a view by id among a root's children, as
 * the generated view bindings do.
 */
package viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup))
            return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null)
                return view;
        }
        return null;
    }
}
