/* Stand-in for the YouTube Android Player API's YouTubeBaseActivity (the official player API is not served): a plain Activity host. */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
