/*
 * Two-page pager: page 0, titled "Animation", builds a YouTubeDemoFragment carrying videoUrl under
 * "video_demo", and page 1, titled "Video", builds a VideoDemoFragment carrying animationUrl under
 * "param1". Both URLs are read when a page is created, so they must be set before the pager first
 * asks for its fragments.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.screens.VideoDemoFragment;
import app.screens.YouTubeDemoFragment;

public final class DemoPagerAdapter extends FragmentPagerAdapter {
    public String videoUrl;
    public String animationUrl;

    public DemoPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        // Fixed at two pages, matching the two titles and the two fragment kinds below.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return i == 0 ? "Animation" : "Video";
    }

    @Override
    public final Fragment getItem(int i) {
        String str = this.videoUrl;
        String str2 = this.animationUrl;
        // Only index 1 takes this branch, so index 0 or any other index falls through to the
        // YouTube page.
        if (i == 1) {
            VideoDemoFragment videoDemoFragment = new VideoDemoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", str2);
            videoDemoFragment.setArguments(bundle);
            return videoDemoFragment;
        }
        YouTubeDemoFragment youTubeDemoFragment = new YouTubeDemoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("video_demo", str);
        youTubeDemoFragment.setArguments(bundle2);
        return youTubeDemoFragment;
    }
}
