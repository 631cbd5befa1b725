/* Stand-in for the trace record builder (DispatchRunnable opcode 19), as far as DispatchRunnable uses it. */
package perfmetrics;

public class MetricBuilder {
    public String name;

    public Object build() {
        return new TraceRecord(name);
    }
}
