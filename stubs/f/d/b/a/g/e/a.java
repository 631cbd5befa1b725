/*
 * Stand-in for Google Fit's SessionInsertRequest (Google Fit is not served), under the obfuscated
 * name DoneActivity's Fit sync builds it by: the builder a_2 holds the session a_4, the data sets
 * b, aggregate points c and the sets' sources d. It carries the same request as the real-named
 * stand-in (request), which the stand-in sessions client records.
 */
package f.d.b.a.g.e;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class a {
    public final SessionInsertRequest request;

    public a(a_2 builder, Object unused) {
        SessionInsertRequest.Builder requestBuilder = new SessionInsertRequest.Builder().setSession(builder.a_4.session);
        for (DataSet dataSet : builder.b)
            requestBuilder.addDataSet(dataSet);
        request = requestBuilder.build();
    }

    public static final class a_2 {
        public f.d.b.a.g.d.f_2 a_4;
        public final List<DataSet> b = new ArrayList<>();
        public final List<DataPoint> c = new ArrayList<>();
        public final List<f.d.b.a.g.d.a> d = new ArrayList<>();

        /** Checks that the point lies within the session's interval. */
        public void a(DataPoint point) {
            long start = a_4.session.getStartTime(TimeUnit.MILLISECONDS);
            long end = a_4.session.getEndTime(TimeUnit.MILLISECONDS);
            long pointStart = point.getStartTime(TimeUnit.MILLISECONDS);
            long pointEnd = point.getEndTime(TimeUnit.MILLISECONDS);
            f.d.b.a.c.a.l(pointStart >= start && pointEnd <= end,
                    "Data point %s has time stamp outside session interval [%d, %d]", point, start, end);
        }
    }
}
