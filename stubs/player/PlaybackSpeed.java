/* Stand-in for the YouTube player's playback rates (DispatchRunnable opcode 6/11), as far as DispatchRunnable uses it. */
package player;

public enum PlaybackSpeed {
    UNKNOWN, RATE_0_25, RATE_0_5, RATE_1, RATE_1_5, RATE_2
}
