/* Stand-in for the report sender's transport holder (DispatchRunnable opcode 12), as far as DispatchRunnable uses it. */
package binding;

public class VideoSpeedBinding {
    public Object delegate;
}
