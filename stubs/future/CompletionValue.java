// Stand-in for the library value type (R8-renamed future.CompletionValue) a future completes with.
package future;

public class CompletionValue {
}
