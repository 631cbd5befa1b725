/*
 * Stand-in for Google Fit's DataSet (play-services-fitness is not served): the points of one
 * source, also under the obfuscated names the first commit uses.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> points = new ArrayList<>();
    // Under the obfuscated names: the source f_4, the points g and the points' sources h.
    public f.d.b.a.g.d.a f_4;
    public final List<DataPoint> g = points;
    public final List<f.d.b.a.g.d.a> h = new ArrayList<>();

    DataSet(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public DataSet(f.d.b.a.g.d.a source) {
        this(source.source);
        f_4 = source;
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource);
    }

    public DataPoint createDataPoint() {
        return new DataPoint(dataSource);
    }

    public void add(DataPoint point) {
        if (point.getEndTime(java.util.concurrent.TimeUnit.NANOSECONDS) <= 0)
            throw new IllegalArgumentException("Data point does not have the timestamp set");
        points.add(point);
    }

    public DataSource getDataSource() { return dataSource; }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(points);
    }
}
