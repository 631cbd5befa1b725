/* Stand-in for the serial executor that TaskRunnable kind 2 submits to: runs tasks one at a time, in order. */
package execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
