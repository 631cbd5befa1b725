/* Stand-in for the app start trace (DispatchRunnable opcode 19), as far as DispatchRunnable uses it. */
package com.google.firebase.perf.metrics;

import perfmetrics.ProcessState;
import perfmetrics.TraceRecord;
import perftransport.MetricTransport;
import perfutil.TimePoint;

public class AppStartTrace {
    public static TimePoint Q = new TimePoint();
    public final MetricTransport v = new MetricTransport();
}
