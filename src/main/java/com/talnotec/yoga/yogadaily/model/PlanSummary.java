package com.talnotec.yoga.yogadaily.model;

/**
 * Plain holder of one reminder row. The ints start at 0 and time starts null until set.
 */
public final class PlanSummary {
    public int enabled;
    public int repeatDays;
    public int id;
    public String time;
}
