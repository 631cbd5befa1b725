/*
 * One finished or quit workout (table HistoryItem): start and end times (ms), name, calories,
 * duration in seconds, the epoch day it belongs to (column dateId), whether it was completed, and
 * the program and day it came from (the program kept as JSON).
 */
package com.talnotec.yoga.yogadaily.model;

public class HistoryItem {
    public int id;
    public long startTime;
    public long endTime;
    public String name;
    public int calories;
    public int duration;
    public long date;
    public String start;
    public boolean passed;
    public int programId;
    public int dayIndex;
    public ProgramObject programObject;

    public HistoryItem() {
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getCalories() { return calories; }
    public void setCalories(int calories) { this.calories = calories; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public String getStart() { return start; }
    public void setStart(String start) { this.start = start; }
    public boolean isPassed() { return passed; }
    public void setPassed(boolean passed) { this.passed = passed; }
    public int getProgramId() { return programId; }
    public void setProgramId(int programId) { this.programId = programId; }
    public int getDayIndex() { return dayIndex; }
    public void setDayIndex(int dayIndex) { this.dayIndex = dayIndex; }
    public ProgramObject getProgramObject() { return programObject; }
    public void setProgramObject(ProgramObject programObject) { this.programObject = programObject; }

    /** The workout's length in seconds as stored. */
    public int getRealDuration() {
        return duration;
    }
}
