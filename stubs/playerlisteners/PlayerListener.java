/* Stand-in for a YouTube player listener (DispatchRunnable opcode 6/7), as far as DispatchRunnable uses it. */
package playerlisteners;

import player.PlaybackSpeed;

public interface PlayerListener {
    void onPlaybackRateChange(Object player, PlaybackSpeed speed);

    void onVideoId(Object player, String videoId);
}
