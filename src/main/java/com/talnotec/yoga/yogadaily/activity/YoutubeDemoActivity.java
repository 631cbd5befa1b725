/*
 * Shows one YouTube video in an activity: onCreate inflates the layout, finds the player fragment
 * and starts its initialization with an API key from resources. The library then calls back this
 * activity's success or failure method, and on success the video is cued but not played.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.os.Bundle;

import com.talnotec.yoga.yogadaily.R;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class YoutubeDemoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener
{
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player resumes its earlier state, so only a fresh player gets the video cued
        // at time zero.
        if (!wasRestored) {
            // Cue the demo video from the start
            player.cueVideo("eiC2eHOVQdc", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_demo);

        // The layout must hold a YouTubePlayerFragment with this id, or the cast or the following
        // call fails.
        YouTubePlayerFragment youtubeFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment);
        youtubeFragment.initialize(getString(R.string.youtube_api_key), this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }
}
