/*
 * Receives the days of the month that HistoryFragment observes: fills the list (one section per
 * day), marks those days on the calendar with the fragment's HighlightDecorator, hides the
 * progress bar and shows the "no workout" text when the month holds none.
 */
package com.app.yoga.core.activity.ui.history;

import android.view.View;

import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryFragment;
import com.talnotec.yoga.yogadaily.model.DailyHistory;

import java.util.List;

public class FragmentHistoryObserver implements Observer<List<DailyHistory>> {
    public final HistoryFragment fragment;

    public FragmentHistoryObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<DailyHistory> days) {
        // The activity owns the observation, so it can outlive the fragment's views.
        if (fragment.getView() == null) {
            return;
        }
        List<CalendarDay> marked = new HistoryEntries(fragment).fill(fragment.requireContext(), fragment.adapter, fragment.dateFormat, days);
        fragment.calendarView.addDecorator(fragment.new HighlightDecorator(marked));
        fragment.mProgressHistory.setVisibility(View.GONE);
        fragment.mNoWorkoutText.setVisibility(fragment.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
