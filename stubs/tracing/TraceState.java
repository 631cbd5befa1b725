/* Stand-in for the trace helper whose mode TaskRunnable reads around its trace sections. */
package tracing;

public class TraceState {
    public static int mode;
}
