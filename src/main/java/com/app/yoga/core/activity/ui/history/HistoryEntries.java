/*
 * Shared by the history observers: turns the days of one month (DailyHistory, day numbers since
 * the epoch) into one list section per day with a date header, and a tapped row into the plan day
 * it came from (the row keeps its program as a ProgramObject, which has the WorkoutPlan's fields).
 */
package com.app.yoga.core.activity.ui.history;

import android.content.Context;

import com.app.yoga.core.common.adapter.PlanClickListener;
import com.app.yoga.core.model.WorkoutDay;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talnotec.yoga.yogadaily.model.DailyHistory;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import adapters.HistoryAdapter;
import adapters.HistoryClickListener;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

final class HistoryEntries implements HistoryClickListener {
    private final PlanClickListener host;

    HistoryEntries(PlanClickListener host) {
        this.host = host;
    }

    /** Fills the adapter with the days that hold workouts and returns those days. */
    List<CalendarDay> fill(Context context, SectionedRecyclerViewAdapter adapter, SimpleDateFormat dateFormat, List<DailyHistory> days) {
        adapter.removeAllSections();
        List<CalendarDay> marked = new ArrayList<>();
        if (days != null) {
            for (DailyHistory day : days) {
                if (day.date == null || day.items == null || day.items.isEmpty()) {
                    continue;
                }
                // Day numbers count UTC days, so the date is read back in UTC.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(TimeUnit.DAYS.toMillis(day.date.getDate()));
                CalendarDay calendarDay = CalendarDay.from(calendar);
                marked.add(calendarDay);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                adapter.addSection(new HistoryAdapter(context, dateFormat.format(calendar.getTime()), day.items, this));
            }
        }
        adapter.notifyDataSetChanged();
        return marked;
    }

    @Override
    public void onHistoryItemClick(HistoryItem historyItem) {
        WorkoutPlan plan = null;
        if (historyItem.getProgramObject() != null) {
            Gson gson = new Gson();
            plan = gson.fromJson(gson.toJson(historyItem.getProgramObject()), WorkoutPlan.class);
        }
        host.onPlanClick(new WorkoutDay(plan, historyItem.getDayIndex()));
    }
}
