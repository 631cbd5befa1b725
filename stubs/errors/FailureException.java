// Stand-in for the library exception type (R8-renamed errors.FailureException) that
// utils/FutureUtils passes to a future; nothing in the app raises it.
package errors;

public class FailureException extends Exception {
    public FailureException(String message) {
        super(message);
    }
}
