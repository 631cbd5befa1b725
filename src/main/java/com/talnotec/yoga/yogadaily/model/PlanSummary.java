package com.talnotec.yoga.yogadaily.model;

/**
 * Plain holder. The ints start at 0 and label starts null until set.
 */
public final class PlanSummary {
    public int reps;
    public int sets;
    public int minutes;
    public String label;
}
