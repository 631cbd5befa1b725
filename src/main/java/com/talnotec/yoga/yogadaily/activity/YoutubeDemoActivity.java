package com.talnotec.yoga.yogadaily.activity;

import android.os.Bundle;
import android.os.RemoteException;

import com.talnotec.yoga.yogadaily.R;

import e.d.b.c.a.YouTubePlayer;
import e.d.b.c.a.YouTubePlayerFragment;
import e.d.b.c.a.g.j;
import e.d.b.c.a.g.l;
import e.f.a.a.YouTubeBaseActivity;

public class YoutubeDemoActivity extends YouTubeBaseActivity
{
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Cue only on a fresh start; a restored player already holds its previous video and
        // position, which cueing again would reset.
        if (!wasRestored) {
            l playerImpl = (l) player;
            // Cue the demo video from the start through the player's remote service
            try {
                playerImpl.b.O3("eiC2eHOVQdc", 0);
            } catch (RemoteException e) {
                // The callback declares no checked exceptions, so RemoteException is rethrown
                // wrapped.
                throw new j(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_demo);

        YouTubePlayerFragment youtubeFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_fragment);
    }
}
