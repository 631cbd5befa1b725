/*
 * Records the workout's day (a HistoryDate row, which marks the day done on the calendar) through
 * the history repository. Runs on the history database's executor.
 */
package com.talnotec.yoga.yogadaily.repository;

import com.talnotec.yoga.yogadaily.model.HistoryDate;
import com.talnotec.yoga.yogadaily.utils.DataWriter;

import app.dispatch.DispatchRunnable;

public class DeleteDayTask implements Runnable {
    public final DataWriter repository;
    public final HistoryDate day;

    public DeleteDayTask(DataWriter repository, HistoryDate day) {
        this.repository = repository;
        this.day = day;
    }

    @Override
    public void run() {
        new DispatchRunnable(repository, 14, day).run();
    }
}
