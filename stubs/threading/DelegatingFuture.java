/* Stand-in for a scheduled future completed from a callable (DispatchRunnable opcode 4), as far as DispatchRunnable uses it. */
package threading;

import futures.SettableResult;

public class DelegatingFuture extends SettableResult {
}
