package adapters;

import android.os.Bundle;

import androidx.fragment.app.K_2;
import androidx.fragment.app.O_2;

import app.screens.VideoDemoFragment;
import app.screens.YouTubeDemoFragment;

public final class DemoPagerAdapter extends O_2 {
    public String videoUrl;
    public String animationUrl;

    public DemoPagerAdapter(K_2 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int c() {
        // Always exactly two pages.
        return 2;
    }

    @Override
    public final CharSequence e(int i) {
        // Position 0 is titled "Animation" and every other position "Video".
        return i == 0 ? "Animation" : "Video";
    }

    @Override
    public final androidx.fragment.app.q_2 m(int i) {
        String str = this.videoUrl;
        String str2 = this.animationUrl;
        // Position 1 passes animationUrl as "param1". Every other position passes videoUrl as
        // "video_demo". Both fields are read when a page is built, so set them first.
        if (i == 1) {
            VideoDemoFragment videoDemoFragment = new VideoDemoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", str2);
            videoDemoFragment.m0(bundle);
            return videoDemoFragment;
        }
        YouTubeDemoFragment youTubeDemoFragment = new YouTubeDemoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("video_demo", str);
        youTubeDemoFragment.m0(bundle2);
        return youTubeDemoFragment;
    }
}
