/*
 * Runnable that defers one of two static GaugeManager calls for a session. Each call receives the
 * manager, the session id and the gauge metadata captured at construction. The fields are final,
 * so a given task repeats the same call every time it runs.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.GaugeManager;

import w5.i_2;

public final class GaugeTask implements Runnable {
    public final int taskType;
    public final GaugeManager gaugeManager;
    public final i_2 gaugeMetadata;
    public final String sessionId;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, i_2 gaugeMetadata, int taskType) {
        this.taskType = taskType;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.gaugeMetadata = gaugeMetadata;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                final i_2 gaugeMetadata = this.gaugeMetadata;
                GaugeManager.d(gaugeManager, sessionId, gaugeMetadata);
                return;
            }
            // Any taskType other than 0, including negatives, lands here, so only 0 reaches
            // GaugeManager.d.
            default: {
                final i_2 gaugeMetadata = this.gaugeMetadata;
                GaugeManager.a(gaugeManager, sessionId, gaugeMetadata);
                return;
            }
        }
    }
}
