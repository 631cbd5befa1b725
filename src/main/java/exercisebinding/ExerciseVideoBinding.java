/*
 * View binding of layout fragment_pause (the pause dialog with the looping exercise video), in the
 * form of a generated binding built by ExerciseVideoDialog.rebuildViews. kind tells the bindings
 * that share this form apart (3: the pause dialog).
 */
package exercisebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class ExerciseVideoBinding {
    public final View rootView;
    public final AdView adView;
    public final ImageView closeButton;
    public final TextView timeText, nameText, progressLabel;
    public final CustomVideoView videoView;
    public final int kind;

    public ExerciseVideoBinding(View rootView, AdView adView, ImageView closeButton, TextView timeText, TextView nameText,
                                TextView progressLabel, CustomVideoView videoView, int kind) {
        this.rootView = rootView;
        this.adView = adView;
        this.closeButton = closeButton;
        this.timeText = timeText;
        this.nameText = nameText;
        this.progressLabel = progressLabel;
        this.videoView = videoView;
        this.kind = kind;
    }
}
