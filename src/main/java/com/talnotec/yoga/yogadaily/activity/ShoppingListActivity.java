/*
 * Shows a five-tab shopping list, one tab per week, where each page is a ShoppingListFragment
 * given that week's standard and vegetarian product. onCreate loads both product lists from the
 * DataRepository, wires the pager to the tabs, and reopens the page stored under PAGER_SAVED
 * before attaching ShoppingPageListener. The language and configuration overrides behave as in the
 * other activities.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;

import java.util.List;
import java.util.Locale;

import app.screens.DietFragment;
import com.talnotec.yoga.yogadaily.model.CountedNames;
import yoga.daily.app.core.activity.ShoppingPageListener;
import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class ShoppingListActivity extends AppCompatActivity {

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps the base configuration and only carries the override's uiMode across.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sharedPreferences.getString("ST_LANGUAGE", "");
        // Values of two characters or fewer, including empty, use the device language; longer ones
        // keep their first two characters, so "de_DE" becomes "de".
        if (language.isEmpty() || language.length() <= 2)
            language = Locale.getDefault().getLanguage();
        else
            language = language.substring(0, 2);

        super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
    }

    public DataRepository dataRepository;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public PreferenceHelper prefs;

    /**
     * Indexed by page position, so each list needs at least getCount entries.
     */
    public List<CountedNames> standardProducts, vegetarianProducts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);
        prefs = new PreferenceHelper(this);
        dataRepository = ((FitnessApplication) getApplicationContext()).dataHelper;
        viewPager = findViewById(R.id.vp_products);
        tabLayout = findViewById(R.id.tab_products);
        // The list loaded with true is passed to pages as STANDARD_PRODUCT and the one loaded with
        // false as VEGETARIAN_PRODUCT.
        standardProducts = dataRepository.getShoppingProducts(true);
        vegetarianProducts = dataRepository.getShoppingProducts(false);
        ProductPagerAdapter pagerAdapter = new ProductPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Defaults to page 0 when nothing is stored; the stored value must stay below getCount.
        int current = prefs.preferences.getInt("PAGER_SAVED", 0);
        viewPager.setCurrentItem(current, true);
        // Added after setCurrentItem, so the listener is not told about the initial jump to the
        // stored page.
        viewPager.addOnPageChangeListener(new ShoppingPageListener(this));
    }

    public class ProductPagerAdapter extends FragmentPagerAdapter {

        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position is zero-based, so page 0 is labelled with txt_week_count followed by " 1".
            return getString(R.string.txt_week_count)
                    + " " + (position + 1);
        }

        @Override
        public int getCount() {
            // Fixed at five pages regardless of how many products were loaded.
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            // Position n reads entry n of both lists, so a list shorter than five entries throws
            // when that page is built.
            CountedNames standard = standardProducts.get(position);
            CountedNames vegetarian = vegetarianProducts.get(position);

            Fragment fragment = new DietFragment();
            Bundle args = new Bundle();
            args.putParcelable("STANDARD_PRODUCT", standard);
            args.putParcelable("VEGETARIAN_PRODUCT", vegetarian);
            fragment.setArguments(args);

            return fragment;
        }
    }
}
