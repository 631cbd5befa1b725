// Stand-in for the library future (R8-renamed future.ResultFuture) that utils/FutureUtils completes.
package future;

public class ResultFuture {
    public Object value;
    public Throwable error;

    public boolean complete(Object value) {
        this.value = value;
        return true;
    }

    public boolean completeExceptionally(Throwable error) {
        this.error = error;
        return true;
    }
}
