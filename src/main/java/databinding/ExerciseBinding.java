/*
 * View binding of layout dialog_demo_layout (the exercise demo dialog with its Animation and Video
 * pages), in the form of a generated binding built by ExerciseDialogFragment.onCreateView.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ExerciseBinding {
    public final ConstraintLayout rootView;
    public final Button closeButton;
    public final TabLayout tabLayout;
    public final TextView descriptionText, nameText, benefitText;
    public final ViewPager viewPager;

    public ExerciseBinding(ConstraintLayout rootView, Button closeButton, TabLayout tabLayout, TextView descriptionText,
                           TextView nameText, TextView benefitText, ViewPager viewPager) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
        this.benefitText = benefitText;
        this.viewPager = viewPager;
    }
}
