/*
 * Stores a finished or quit workout as a history row (HistoryItem, read by the history and report
 * screens) through the history repository. Runs on the history database's executor.
 */
package com.talnotec.yoga.yogadaily.repository;

import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.model.WorkoutHistory;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.DataWriter;

import app.dispatch.DispatchRunnable;

public class SaveHistoryTask implements Runnable {
    public final DataWriter repository;
    public final WorkoutHistory history;

    public SaveHistoryTask(DataWriter repository, WorkoutHistory history) {
        this.repository = repository;
        this.history = history;
    }

    @Override
    public void run() {
        HistoryItem item = new HistoryItem();
        item.name = history.name;
        item.startTime = history.startTime;
        item.endTime = history.endTime;
        // Whole seconds, truncated: 95,999 ms between start and end gives 95.
        item.duration = history.getDuration();
        item.calories = history.calories;
        // The epoch day goes into the dateId column, which links the row to its HistoryDate day.
        item.date = history.dayKey;
        item.start = history.dateText;
        item.passed = history.completed;
        item.programId = history.planId;
        item.dayIndex = history.dayNumber;
        WorkoutPlan plan = history.plan;
        // Without a plan, programObject stays null.
        if (plan != null) {
            // Copies only the plan's descriptive fields. State, source, folder and the
            // older-screen fields of WorkoutPlan are not kept, and progress, isOnline and brand
            // stay at their defaults.
            ProgramObject program = new ProgramObject();
            program.id = plan.id;
            program.type = plan.type;
            program.level = plan.level;
            program.total = plan.total;
            program.premium = plan.premium;
            program.name = plan.name;
            program.image = plan.image;
            program.plan = plan.plan;
            program.focus = plan.focus;
            program.body = plan.body;
            program.description = plan.description;
            item.programObject = program;
        }
        // run() is called directly rather than on a new thread, so the write goes through on the
        // thread that runs this task.
        new DispatchRunnable(repository, 15, item).run();
    }
}
