/*
 * The demo dialog's Video page listener (kind 2): once the embedded player is ready it cues the
 * exercise's YouTube video, which then plays on a tap.
 */
package youtube;

import androidx.annotation.NonNull;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.screens.YouTubeDemoFragment;

public final class YouTubeReadyListener extends AbstractYouTubePlayerListener {
    public final int kind;
    public final YouTubeDemoFragment fragment;

    public YouTubeReadyListener(int kind, YouTubeDemoFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        if (fragment.param != null && !fragment.param.isEmpty())
            youTubePlayer.cueVideo(fragment.param, 0f);
    }
}
