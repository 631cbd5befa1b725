/* Stand-in for a set whose values are resolved lazily (DispatchRunnable opcode 2), as far as DispatchRunnable uses it. */
package support;

import java.util.HashSet;
import java.util.Set;

import provider.ValueSupplier;

public class PendingValueSet {
    public Set<Object> values;
    public final Set<ValueSupplier> providers = new HashSet<>();
}
