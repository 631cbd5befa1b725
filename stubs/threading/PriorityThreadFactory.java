/* Stand-in for a thread factory with priority and StrictMode policy (DispatchRunnable opcode 3), as far as DispatchRunnable uses it. */
package threading;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
