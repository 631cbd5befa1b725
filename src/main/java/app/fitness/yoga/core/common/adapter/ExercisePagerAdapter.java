/*
 * The exercise's step pages: page n shows picture pageImages[n] (an asset or file URI) above the
 * text pageSteps[n]; the tabs read "1", "2", ...
 */
package app.fitness.yoga.core.common.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.talnotec.yoga.yogadaily.R;

import java.util.List;

public class ExercisePagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> pageImages;
    private final List<String> pageSteps;

    public ExercisePagerAdapter(FragmentManager fm, List<String> pageImages, List<String> pageSteps) {
        // With this behaviour only the page on screen reaches the resumed state, and its
        // neighbours stop at started; the state adapter also drops off-screen fragments and keeps
        // only their saved state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageImages = pageImages;
        this.pageSteps = pageSteps;
    }

    @Override
    public int getCount() {
        // The longer of the two lists sets the page count: 3 images and 5 steps give 5 pages, and
        // pages 3 and 4 get no picture.
        return Math.max(pageImages.size(), pageSteps.size());
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // A page past the end of a list gets null for its image, so no load is made, and an empty
        // string for its text.
        args.putString("IMAGE", position < pageImages.size() ? pageImages.get(position) : null);
        args.putString("STEP", position < pageSteps.size() ? pageSteps.get(position) : "");
        // Each call builds a new fragment that reads only its arguments, so a fragment the system
        // recreates from saved state can rebuild the same page.
        StepFragment fragment = new StepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(position + 1);
    }

    public static class StepFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.exercise_step_page, container, false);
            String image = requireArguments().getString("IMAGE");
            // Glide is tied to this fragment's lifecycle and stops the load when the page is
            // destroyed; with no image the ImageView keeps what the layout gives it.
            if (image != null) Glide.with(this).load(image).into((ImageView) view.findViewById(R.id.img_step));
            ((TextView) view.findViewById(R.id.txt_step)).setText(requireArguments().getString("STEP"));
            return view;
        }
    }
}
