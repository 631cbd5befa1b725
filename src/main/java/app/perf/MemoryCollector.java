/*
 * Samples heap usage on one background thread and queues each sample as a MemoryMetric.
 * collectOnce schedules a single immediate sample. startCollecting replaces any running schedule
 * with a fixed-rate one that starts at once. Both routes go through MemoryCollectTask, which calls
 * back into buildMemoryMetric and adds the result to memoryMetrics. The scheduling methods
 * synchronize on this instance, so the future and the interval change together.
 */
package app.perf;

import numbers.NumberUtils;

import com.google.protobuf.q_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import helpers.FavoriteMealAdapter;

import o5.a_2;

import timing.PerfTimer;

import w5.MemoryMetric;

public final class MemoryCollector {
    public static final a_2 logger = a_2.d();
    /**
     * Filled from the executor thread by MemoryCollectTask, hence a concurrent queue.
     */
    public final ConcurrentLinkedQueue memoryMetrics;
    public final ScheduledExecutorService executor;
    public final Runtime runtime;

    public ScheduledFuture collectionFuture = null;
    /**
     * Stays -1 until startCollecting stores a period.
     */
    public long intervalMs = -1;

    public MemoryCollector() {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.memoryMetrics = new ConcurrentLinkedQueue();
        this.runtime = Runtime.getRuntime();
    }

    public final void collectOnce(PerfTimer memoryInfo) {
        synchronized (this) {
            try {
                executor.schedule(new MemoryCollectTask(this, memoryInfo, 1),
                        0, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                logger.f("Unable to collect Memory Metric: " + e.getMessage());
            }
        }
    }

    public final synchronized void startCollecting(long intervalMs, PerfTimer memoryInfo) {
        if (this.collectionFuture != null) {
            // cancel(false) lets a sample that is already running finish but stops further runs of
            // the old schedule, so only one repeating schedule is live.
            this.collectionFuture.cancel(false);
        }
        this.intervalMs = intervalMs;
        // intervalMs must be positive, because scheduleAtFixedRate throws IllegalArgumentException
        // for a zero or negative period.
        try {
            this.collectionFuture =
                    executor.scheduleAtFixedRate(
                            new MemoryCollectTask(this, memoryInfo, 0),
                            0,
                            this.intervalMs,
                            TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            logger.f("Unable to start collecting Memory Metrics: " + e.getMessage());
        }
    }

    public final MemoryMetric buildMemoryMetric(PerfTimer memoryInfo) {
        if (memoryInfo == null) {
            return null;
        }

        long startTime = memoryInfo.startTime;
        // The sample time is the timer's start plus its elapsed duration; for example, a start of
        // 1000 and a duration of 250 give 1250.
        long timestamp = startTime + memoryInfo.getDuration();

        q_2 newBuilder = MemoryMetric.newBuilder();
        newBuilder.j();
        MemoryMetric.setTimestampUs((MemoryMetric) newBuilder.v, timestamp);

        Runtime runtime = this.runtime;

        // Used heap is total minus free; for example, 64 MB total with 24 MB free gives 40 MB
        // used.
        long heapUsed = runtime.totalMemory() - runtime.freeMemory();

        // used heap in kilobytes, clamped to the int range
        int usedMemoryKb = NumberUtils.toIntClamped(FavoriteMealAdapter.getMemoryFactor(5) * heapUsed / 1024L);
        newBuilder.j();
        MemoryMetric.setUsedMemoryKb((MemoryMetric) newBuilder.v, usedMemoryKb);

        return (MemoryMetric) newBuilder.h();
    }
}
