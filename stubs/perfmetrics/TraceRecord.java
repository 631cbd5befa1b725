/* Stand-in for a finished trace (DispatchRunnable opcode 19), as far as DispatchRunnable uses it. */
package perfmetrics;

public class TraceRecord {
    public final String name;

    public TraceRecord(String name) {
        this.name = name;
    }
}
