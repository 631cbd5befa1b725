/*
 * Loops a demonstration video, given as a URL string in the arguments, inside a container built in
 * code. onCreateView makes an empty FrameLayout, and inflateVideoView fills it with the video_demo
 * layout and stores the resulting binding. onViewCreated and onConfigurationChanged both load the
 * URL into that binding's video view and start it. A configuration change rebuilds the content
 * inside the same FrameLayout, so the binding field is replaced and the video restarts.
 */
package app.screens;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

import videodemo.VideoDemoBinding;
import views.ViewLookup;

public class VideoDemoFragment extends Fragment {
    public VideoDemoBinding binding;
    public String videoUrl;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.videoUrl = getArguments().getString("video_demo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        FrameLayout frameLayout = new FrameLayout(requireActivity());
        inflateVideoView(frameLayout);
        return frameLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((CustomVideoView) this.binding.videoView).setVideoURI(Uri.parse(this.videoUrl));
        ((CustomVideoView) this.binding.videoView).setOnPreparedListener(new LoopingPreparedListener(3));
        ((CustomVideoView) this.binding.videoView).start();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LayoutInflater.from(requireActivity());
        // getView is the FrameLayout from onCreateView, so the layout is swapped inside the same
        // root.
        inflateVideoView((ViewGroup) getView());
        ((CustomVideoView) this.binding.videoView).setVideoURI(Uri.parse(this.videoUrl));
        ((CustomVideoView) this.binding.videoView).setOnPreparedListener(new LoopingPreparedListener(4));
        ((CustomVideoView) this.binding.videoView).start();
    }

    /**
     * Clears the container, inflates video_demo detached and adds it. The binding is replaced only
     * when the layout contains a video view.
     */
    public void inflateVideoView(ViewGroup viewGroup) {
        viewGroup.removeAllViewsInLayout();
        View inflate = getLayoutInflater().inflate(R.layout.video_demo, (ViewGroup) null, false);
        CustomVideoView customVideoView = (CustomVideoView) ViewLookup.findChildViewById(inflate, R.id.videoView);
        if (customVideoView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new VideoDemoBinding(constraintLayout, customVideoView);
            viewGroup.addView(constraintLayout);
            return;
        }
        // A layout without the video view fails here, with its resource name in the message,
        // rather than later on a bare null reference.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.videoView)));
    }
}
