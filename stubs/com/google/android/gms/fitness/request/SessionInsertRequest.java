/*
 * Stand-in for Google Fit's SessionInsertRequest (play-services-fitness is not served): a session
 * with its data sets.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SessionInsertRequest {
    private final Session session;
    private final List<DataSet> dataSets;

    SessionInsertRequest(Builder b) {
        session = b.session;
        dataSets = b.dataSets;
    }

    public Session getSession() { return session; }
    public List<DataSet> getDataSets() { return dataSets; }

    public static class Builder {
        Session session;
        final List<DataSet> dataSets = new ArrayList<>();

        public Builder setSession(Session session) { this.session = session; return this; }

        public Builder addDataSet(DataSet dataSet) {
            if (dataSet.getDataPoints().isEmpty())
                throw new IllegalArgumentException("No data points specified in the input data set.");
            dataSets.add(dataSet);
            return this;
        }

        /**
         * Unlike Google Fit's builder, this build does not check that each data point lies inside
         * the session's time span.
         */
        public SessionInsertRequest build() {
            if (session == null)
                throw new IllegalStateException("Must specify a valid session.");
            if (session.getEndTime(TimeUnit.MILLISECONDS) == 0)
                throw new IllegalStateException("Must specify a valid end time, cannot insert a continuing session.");
            return new SessionInsertRequest(this);
        }
    }
}
