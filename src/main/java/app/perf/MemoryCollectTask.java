/*
 * Runnable that MemoryCollector schedules to take one memory sample. It calls the collector's
 * buildMemoryMetric with the stored PerfTimer and queues any non-null result in memoryMetrics.
 * MemoryCollector passes taskType 1 for a one-off run and 0 for the repeating run, and both
 * branches perform the same steps.
 */
package app.perf;

import timing.PerfTimer;

import w5.MemoryMetric;

public final class MemoryCollectTask implements Runnable {
    public final int taskType;
    public final MemoryCollector collector;
    public final PerfTimer memoryInfo;

    public MemoryCollectTask(MemoryCollector collector, PerfTimer memoryInfo, int taskType) {
        this.taskType = taskType;
        this.collector = collector;
        this.memoryInfo = memoryInfo;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                final MemoryCollector collector = this.collector;
                final PerfTimer memoryInfo = this.memoryInfo;
                final MemoryMetric newMemoryMetric = collector.buildMemoryMetric(memoryInfo);
                // buildMemoryMetric returns null when the timer is null, so a task built with a
                // null timer adds nothing.
                if (newMemoryMetric != null) {
                    collector.memoryMetrics.add(newMemoryMetric);
                }
                return;
            }
            default: {
                final MemoryCollector collector = this.collector;
                final PerfTimer memoryInfo = this.memoryInfo;
                final MemoryMetric newMemoryMetric = collector.buildMemoryMetric(memoryInfo);
                if (newMemoryMetric != null) {
                    collector.memoryMetrics.add(newMemoryMetric);
                }
                return;
            }
        }
    }
}
