/* Stand-in for a direct executor (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package executors;

import java.util.concurrent.Executor;

public class SimpleExecutor implements Executor {
    public final int kind;

    public SimpleExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
