/* Stand-in for the metric transport: keeps what it is given, in order (DispatchRunnable opcode 19/default), as far as DispatchRunnable uses it. */
package perftransport;

import java.util.ArrayList;
import java.util.List;

import perfmetrics.ProcessState;
import perfmetrics.TraceRecord;

public class MetricTransport {
    public final List<Object[]> sent = new ArrayList<>();

    public synchronized void log(TraceRecord record, ProcessState state) {
        send(record, state);
    }

    public synchronized void send(Object metric, Object state) {
        sent.add(new Object[]{metric, state});
    }
}
