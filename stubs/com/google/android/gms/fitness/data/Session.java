/*
 * Stand-in for Google Fit's Session (play-services-fitness is not served): a named activity
 * session with start and end times, as the workout summary builds it for the Fit sync.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public class Session {
    private final String name, description, identifier, activity;
    private final long startMillis, endMillis;

    Session(Builder b) {
        name = b.name;
        description = b.description;
        identifier = b.identifier;
        activity = b.activity;
        startMillis = b.startMillis;
        endMillis = b.endMillis;
    }

    public String getName() { return name; }
    public String getDescription() { return description; }
    public String getIdentifier() { return identifier; }
    public String getActivity() { return activity; }
    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }

    /**
     * This builder has no setActiveTime, unlike Google Fit's Session.Builder, so a session built
     * here carries no active time.
     */
    public static class Builder {
        String name, description, identifier, activity;
        long startMillis, endMillis;

        public Builder setName(String name) { this.name = name; return this; }
        public Builder setDescription(String description) { this.description = description; return this; }
        public Builder setIdentifier(String identifier) { this.identifier = identifier; return this; }
        public Builder setActivity(String activity) { this.activity = activity; return this; }
        public Builder setStartTime(long time, TimeUnit unit) { startMillis = unit.toMillis(time); return this; }
        public Builder setEndTime(long time, TimeUnit unit) { endMillis = unit.toMillis(time); return this; }

        public Session build() {
            if (startMillis <= 0)
                throw new IllegalStateException("Start time should be specified.");
            if (endMillis != 0 && endMillis <= startMillis)
                throw new IllegalStateException("End time should be later than start time.");
            return new Session(this);
        }
    }
}
