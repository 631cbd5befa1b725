/* Stand-in for a trace time point (DispatchRunnable opcode 19), as far as DispatchRunnable uses it. */
package perfutil;

public class TimePoint {
    public final long elapsedMicros = System.nanoTime() / 1000;
}
