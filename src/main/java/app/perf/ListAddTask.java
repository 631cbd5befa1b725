/*
 * Runnable that asks a ProcessCollector to build a ProcessInfo from a PerfTimer and appends the
 * result to the collector's infos collection. Both switch branches perform the same steps, so
 * either taskType produces one build-and-add per run.
 */
package app.perf;

import timing.PerfTimer;

import w5.ProcessInfo;

public final class ListAddTask implements Runnable {
    public final int taskType;
    public final ProcessCollector collector;
    public final PerfTimer timer;

    public ListAddTask(ProcessCollector collector, PerfTimer timer, int taskType) {
        this.taskType = taskType;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                final ProcessCollector collector = this.collector;
                final PerfTimer timer = this.timer;
                final ProcessInfo newInfo = collector.buildProcessInfo(timer);
                // buildProcessInfo can return null; such results are dropped, so this task never
                // adds a null entry to infos.
                if (newInfo != null) {
                    collector.infos.add(newInfo);
                }
                return;
            }
            default: {
                final ProcessCollector collector = this.collector;
                final PerfTimer timer = this.timer;
                final ProcessInfo newInfo = collector.buildProcessInfo(timer);
                if (newInfo != null) {
                    collector.infos.add(newInfo);
                }
                return;
            }
        }
    }
}
