/*
 * View binding of layout dialog_choose_speed (the video speed dialog), in the form of a generated
 * binding built by VideoSpeedDialog.onCreateView: cancel (button), OK (button1), the speed picker
 * (also read as speedPicker) and the preview video. kind tells the bindings that share this form
 * apart (1: the speed dialog).
 */
package videobinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

public final class VideoSpeedBinding {
    public final View rootView;
    public final Button button, button1;
    public final NumberPicker picker, speedPicker;
    public final CustomVideoView videoView;
    public final int kind;

    public VideoSpeedBinding(View rootView, Button button, Button button1, NumberPicker picker, CustomVideoView videoView, int kind) {
        this.rootView = rootView;
        this.button = button;
        this.button1 = button1;
        this.picker = picker;
        this.speedPicker = picker;
        this.videoView = videoView;
        this.kind = kind;
    }
}
