/*
 * Shows a YouTube player with a close button. The player view observes the view lifecycle, and a
 * YouTubeReadyListener built with this fragment is registered for player events. param holds the
 * param1 argument, and stays null when no arguments are supplied.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.talnotec.yoga.yogadaily.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import youtube.YouTubeReadyListener;

public class YouTubeDemoFragment extends Fragment {
    public Button closeButton;
    public String param;
    public YouTubePlayerView playerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.param = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_you_tube_demo, viewGroup, false);
        this.playerView = (YouTubePlayerView) inflate.findViewById(R.id.youtube_player_view);
        this.closeButton = (Button) inflate.findViewById(R.id.closeButton);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Using getViewLifecycleOwner ties the player to the view's lifecycle, which ends when the
        // view is destroyed even if the fragment itself remains.
        getViewLifecycleOwner().getLifecycle().addObserver(this.playerView);
        YouTubePlayerView youTubePlayerView = this.playerView;
        YouTubeReadyListener youTubeReadyListener = new YouTubeReadyListener(2, this);
        youTubePlayerView.getClass();
        youTubePlayerView.addYouTubePlayerListener(youTubeReadyListener);
        this.closeButton.setOnClickListener(new ViewClickRouter(4, this));
    }
}
