/* Stand-in for a request's settings holding its future (DispatchRunnable opcode 4), as far as DispatchRunnable uses it. */
package tasks;

public class RequestConfig {
    public Object future;
}
