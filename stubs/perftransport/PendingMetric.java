/* Stand-in for a metric waiting to be sent (DispatchRunnable opcode default), as far as DispatchRunnable uses it. */
package perftransport;

public class PendingMetric {
    public Object metric;
    public Object state;
}
