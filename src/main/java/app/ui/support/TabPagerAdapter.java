/*
 * Supplies the pages of a tabbed pager for one of two owners chosen by type. Type 0 serves a
 * ShoppingListActivity with five pages, each a DietFragment given the standard and vegetarian
 * products at that page's index. Any other type serves an ExerciseDialogFragment with two pages
 * showing the exercise's demo video and its YouTube video.
 */
package app.ui.support;

import app.screens.DietFragment;
import app.screens.VideoDemoFragment;
import app.screens.YouTubeDemoFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.dialog.ExerciseDialogFragment;

import com.talnotec.yoga.yogadaily.activity.ShoppingListActivity;
import com.talnotec.yoga.yogadaily.model.CountedNames;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final int type;
    /**
     * Cast to ShoppingListActivity for type 0 and to ExerciseDialogFragment otherwise, so it must
     * match type.
     */
    public final Object owner;

    public TabPagerAdapter(Object obj, FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return 5;
            default:
                return 2;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.type) {
            case 0:
                ShoppingListActivity shoppingListActivity = (ShoppingListActivity) this.owner;
                // Both product lists are read at the same index, so each needs at least five
                // entries or get throws for the later pages.
                CountedNames countedNames = (CountedNames) shoppingListActivity.standardProducts.get(position);
                CountedNames keyFromValue = (CountedNames) shoppingListActivity.vegetarianProducts.get(position);
                Fragment dietFragment = new DietFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("STANDARD_PRODUCT", countedNames);
                bundle.putParcelable("VEGETARIAN_PRODUCT", keyFromValue);
                dietFragment.setArguments(bundle);
                return dietFragment;
            default:
                ExerciseDialogFragment exerciseDialogFragment = (ExerciseDialogFragment) this.owner;
                // Only position 1 gets the YouTube page; position 0 and any other position get the
                // demo video page.
                if (position == 1) {
                    String str = exerciseDialogFragment.exercise.youtubeVideo;
                    Fragment fragment = new YouTubeDemoFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("param1", str);
                    fragment.setArguments(bundle2);
                    return fragment;
                }
                String str2 = exerciseDialogFragment.exercise.demoVideo;
                Fragment videoFragment = new VideoDemoFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("video_demo", str2);
                videoFragment.setArguments(bundle3);
                return videoFragment;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append(((ShoppingListActivity) this.owner).getString(2131952188));
                sb.append(" ");
                // Page titles are one-based: position 0 gives the string followed by 1.
                sb.append(position + 1);
                return sb.toString();
            default:
                // Title order matches getItem: position 0 is the demo video page, labelled
                // Animation.
                return position == 0 ? "Animation" : "Video";
        }
    }
}
