/* Stand-in for an upload destination (DispatchRunnable opcode 12), as far as DispatchRunnable uses it. */
package transportruntime;

import transport.UploadPriority;

public class TransportTarget {
    public final String name;
    public final UploadPriority priority;

    public TransportTarget(String name, UploadPriority priority) {
        this.name = name;
        this.priority = priority;
    }

    public TransportTarget withPriority(UploadPriority priority) {
        return new TransportTarget(name, priority);
    }
}
