/*
 * Stand-in for android-youtube-player's YouTubePlayerSeekBar (its ui views are not in the served
 * core 12.1.0, and custom-ui is not served), as far as TaskRunnable kind 4 uses it: the text view
 * that shows the video's duration.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class YouTubePlayerSeekBar extends LinearLayout {
    private final TextView videoDurationTextView;

    public YouTubePlayerSeekBar(Context context) {
        super(context);
        videoDurationTextView = new TextView(context);
        addView(videoDurationTextView);
    }

    public TextView getVideoDurationTextView() {
        return videoDurationTextView;
    }
}
