/*
 * Stand-in for Google Fit's DataPoint (play-services-fitness is not served): a time interval with
 * a calories value.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public class DataPoint {
    private final DataSource dataSource;
    private final Value calories = new Value();
    private long startNanos, endNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataSource getDataSource() { return dataSource; }

    public DataPoint setTimeInterval(long start, long end, TimeUnit unit) {
        startNanos = unit.toNanos(start);
        endNanos = unit.toNanos(end);
        return this;
    }

    public long getStartTime(TimeUnit unit) { return unit.convert(startNanos, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endNanos, TimeUnit.NANOSECONDS); }

    public Value getValue(Field field) {
        return calories;
    }
}
