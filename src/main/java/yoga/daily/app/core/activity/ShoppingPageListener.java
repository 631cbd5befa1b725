/*
 * Remembers the shopping-list week the user turned to (PAGER_SAVED), so ShoppingListActivity
 * reopens on it.
 */
package yoga.daily.app.core.activity;

import androidx.viewpager.widget.ViewPager;

import com.talnotec.yoga.yogadaily.activity.ShoppingListActivity;

public class ShoppingPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ShoppingListActivity activity;

    public ShoppingPageListener(ShoppingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.prefs.editor.putInt("PAGER_SAVED", position);
        activity.prefs.editor.commit();
    }
}
