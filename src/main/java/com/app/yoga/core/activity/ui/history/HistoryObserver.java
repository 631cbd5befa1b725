/*
 * Receives the days of the month that HistoryActivity observes: fills the list (one section per
 * day), hides the progress bar and shows the "no workout" text when the month holds none.
 */
package com.app.yoga.core.activity.ui.history;

import android.view.View;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryActivity;
import com.talnotec.yoga.yogadaily.model.DailyHistory;

import java.util.List;

public class HistoryObserver implements Observer<List<DailyHistory>> {
    public final HistoryActivity activity;

    public HistoryObserver(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<DailyHistory> days) {
        new HistoryEntries(activity).fill(activity, activity.adapter, activity.dateFormat, days);
        activity.mProgressHistory.setVisibility(View.GONE);
        activity.mNoWorkoutText.setVisibility(activity.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
