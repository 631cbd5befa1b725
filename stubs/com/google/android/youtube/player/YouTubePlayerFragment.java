/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerFragment (the official player API is
 * not served): initialize() succeeds at once with a player that plays nothing and shows the id of
 * the cued video as text.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView screen;
    private String cuedVideoId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(Color.BLACK);
        screen.setTextColor(Color.WHITE);
        screen.setGravity(Gravity.CENTER);
        screen.setText(cuedVideoId == null ? "" : "YouTube video " + cuedVideoId);
        return screen;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void cueVideo(String videoId, int timeMillis) {
                cuedVideoId = videoId;
                if (screen != null) {
                    screen.setText("YouTube video " + videoId);
                }
            }
        }, false);
    }
}
