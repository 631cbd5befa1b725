/*
 * View binding of layout fragment_rest (the rest screen between exercises), in the form of a
 * generated binding: inflate() inflates the layout and looks up each view by id. arcProgress is
 * the countdown arc under the name the countdown timer uses.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class StatsBinding {
    public final ConstraintLayout root;
    public final TextView titleView, durationView, countView, restLabel, skipView, backView;
    public final ArcProgress progressView, arcProgress;
    public final CustomVideoView videoView;
    public final AdView adView;

    private StatsBinding(ConstraintLayout root) {
        this.root = root;
        titleView = root.findViewById(R.id.titleView);
        durationView = root.findViewById(R.id.durationView);
        countView = root.findViewById(R.id.countView);
        restLabel = root.findViewById(R.id.restLabel);
        skipView = root.findViewById(R.id.skipView);
        backView = root.findViewById(R.id.backView);
        progressView = root.findViewById(R.id.progressView);
        arcProgress = progressView;
        videoView = root.findViewById(R.id.videoView);
        adView = root.findViewById(R.id.adView);
    }

    public static StatsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_rest, null, false);
        return new StatsBinding((ConstraintLayout) root);
    }
}
