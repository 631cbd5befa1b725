/* Stand-in for the merged library class that app/api/CallbackHandler builds as new HandlerWrapper(9): kind 9 is Play
 * services' ApiExceptionMapper (play-services-base is not on the class path). It keeps only its kind. */
package handler;

public final class HandlerWrapper {
    public final int kind;

    public HandlerWrapper(int kind) {
        this.kind = kind;
    }
}
