/*
 * View binding of layout video_demo (the demo dialog's Animation page), in the form of a generated
 * binding built by VideoDemoFragment.inflateVideoView.
 */
package videodemo;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class VideoDemoBinding {
    public final ConstraintLayout rootView;
    public final CustomVideoView videoView;

    public VideoDemoBinding(ConstraintLayout rootView, CustomVideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }
}
