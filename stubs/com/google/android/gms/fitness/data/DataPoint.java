/*
 * Stand-in for Google Fit's DataPoint (play-services-fitness is not served): a time interval with
 * a calories value, also under the obfuscated names the first commit uses.
 */
package com.google.android.gms.fitness.data;

import f.d.b.a.g.d.c_2;
import f.d.b.a.g.d.g_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataPoint {
    private final DataSource dataSource;
    private final Value calories = new Value();
    // Under the obfuscated names: start g and end f_4 in nanoseconds, the source e and one value
    // per field of the source's type h.
    public long g, f_4;
    public f.d.b.a.g.d.a e;
    public final g_2[] h;

    DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
        List<c_2> fields = dataSource.getDataType().f_4;
        h = new g_2[fields.size()];
        for (int i = 0; i < h.length; i++)
            h[i] = new g_2(fields.get(i).f_4);
    }

    public DataPoint(f.d.b.a.g.d.a source) {
        this(source.source);
        e = source;
    }

    /** The value of the field at index. */
    public g_2 o(int index) {
        return h[index];
    }

    /** The source, under its obfuscated name. */
    public f.d.b.a.g.d.a f() {
        return e;
    }

    public DataSource getDataSource() { return dataSource; }

    public DataPoint setTimeInterval(long start, long end, TimeUnit unit) {
        g = unit.toNanos(start);
        f_4 = unit.toNanos(end);
        return this;
    }

    public long getStartTime(TimeUnit unit) { return unit.convert(g, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(f_4, TimeUnit.NANOSECONDS); }

    public Value getValue(Field field) {
        return calories;
    }
}
