/* Stand-in for a value supplier (DispatchRunnable opcode 1/2), as far as DispatchRunnable uses it. */
package provider;

public interface ValueSupplier {
    Object get();
}
