/*
 * Opens the meal details for one diet day when its row is clicked, first logging an analytics
 * event. The event's DayIndex is the zero-based row position, while the DAY extra is one-based:
 * the third row sends DayIndex 2 and DAY 3.
 */
package app.ui.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.yoga.yogadaily.activity.DietActivity;
import com.talnotec.yoga.yogadaily.activity.MealDetailActivity;

public final class DietDayClickListener implements View.OnClickListener {
    public final int position;
    public final ContentAdapter adapter;

    public DietDayClickListener(ContentAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ContentAdapter adapter = this.adapter;
        adapter.getClass();
        // The adapter's source must be a DietActivity, as in mode 0 of ContentAdapter.
        DietActivity dietActivity = (DietActivity) adapter.source;
        dietActivity.getClass();
        Bundle bundle = new Bundle();
        int i2 = this.position;
        bundle.putInt("DayIndex", i2);
        FirebaseAnalytics.getInstance(dietActivity).logEvent("click_diet_day_scr_diet", bundle);
        Intent intent = new Intent(dietActivity, MealDetailActivity.class);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("DAY", i2 + 1);
        intent.putExtras(bundle2);
        dietActivity.startActivity(intent);
    }
}
