/*
 * A day that holds at least one workout (table HistoryDate): its epoch-day number, the key that
 * HistoryItem rows point at through dateId.
 */
package com.talnotec.yoga.yogadaily.model;

public class HistoryDate {
    public long date;

    public HistoryDate(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
