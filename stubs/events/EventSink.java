/* Stand-in for an event sink (DispatchRunnable opcode 10), as far as DispatchRunnable uses it. */
package events;

import java.util.List;

public interface EventSink {
    void publish(String topic, List events);
}
