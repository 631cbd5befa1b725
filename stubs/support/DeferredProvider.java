/* Stand-in for an optional provider whose value comes later (DispatchRunnable opcode 1), as far as DispatchRunnable uses it. */
package support;

import provider.ProviderHandler;
import provider.ValueSupplier;

public class DeferredProvider {
    public static final ValueSupplier EMPTY = () -> null;
    public ValueSupplier delegate = EMPTY;
    public ProviderHandler handler;
}
