/* Stand-in for the work controller whose executor TaskRunnable kind 2 submits to. */
package work;

import execution.SerialExecutor;

public class WorkController {
    public final Object executor = new SerialExecutor();
}
