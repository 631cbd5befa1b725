/* Stand-in for a handler told once a deferred value is provided (DispatchRunnable opcode 1), as far as DispatchRunnable uses it. */
package provider;

public interface ProviderHandler {
    void handle(ValueSupplier supplier);
}
