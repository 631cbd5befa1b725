/*
 * Shows the exercise catalogue as a list that can be narrowed by pose type from the options menu
 * or by free-text search, and returns selectedExercises as JSON when the user leaves. onCreate
 * loads every exercise from the application's DataRepository into exercises and attaches a
 * SelectAdapter. filterExercises and onQueryTextChange each rebuild the adapter's item list from
 * that full list, so neither filter stacks on the other. The locale and configuration overrides at
 * the top run before onCreate and fix the language the whole screen is drawn in.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.common.adapter.SelectAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ui.support.VisibilityAction;
import yoga.daily.app.core.activity.ExerciseComparator;
import com.talnotec.yoga.yogadaily.model.Exercise;
import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class SelectExerciseActivity extends AppCompatActivity implements SelectAdapter.SelectActionListener, SearchView.OnQueryTextListener {

    /**
     * Copies the base context's configuration into the override but puts back the override's own
     * uiMode, so only the ui mode is overridden and locale, density and the rest come from the
     * base resources; a null override is passed through untouched.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Picks the display language before any resources are loaded: the stored ST_LANGUAGE value,
     * cut to its first two characters, or the device language when the stored value is empty or
     * two characters or shorter.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sharedPreferences.getString("ST_LANGUAGE", "");
        // Example: "en_US" becomes "en"; "fr" has length 2, so the device default language is used
        // instead; "" also falls back to the device default.
        if (language.isEmpty() || language.length() <= 2)
            language = Locale.getDefault().getLanguage();
        else
            language = language.substring(0, 2);

        // The chosen two-letter code and newBase are passed to d0, and what it returns becomes
        // this activity's base context.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
    }

    public static final int DEFAULT_FILTER = 0;
    /**
     * Index order is the filter value: 0 standing, 1 seated, 2 lying, 3 kneeling, 4 arm balance, 5
     * block, matching the menu cases in onOptionsItemSelected; any value of 6 or more bypasses
     * this array and means all poses.
     */
    public Integer[] filterTypeNames = {
            R.string.txt_type_standing,
            R.string.txt_type_seated,
            R.string.txt_type_lying,
            R.string.txt_type_kneeling,
            R.string.txt_type_arm_balance,
            R.string.txt_type_block,
    };
    //Ads
    public AdView adView;
    public PreferenceHelper prefs;
    public ActionBar actionBar;
    public DataRepository dataRepository;
    public List<Exercise> exercises;
    public RecyclerView exerciseList;
    public SelectAdapter adapter;
    /**
     * Serialized to JSON in onBackPressed and handed back to the caller under EXERCISE_LIST.
     */
    public List<Exercise> selectedExercises;
    public Menu optionsMenu;
    public Bundle intentExtras;
    /**
     * Remembered so onActivityResult can re-apply the same filter after a premium purchase.
     */
    public int currentFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exercise);

        prefs = new PreferenceHelper(this);
        actionBar = getSupportActionBar();
        selectedExercises = new ArrayList<>();

        exerciseList = findViewById(R.id.rc_select_exercise);
        exerciseList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // exercises, dataRepository and adapter are only set inside this block, so filterExercises
        // and onQueryTextChange depend on the activity being started with extras.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            // A missing PARENT key reads as 0, which also selects the select-exercise title.
            int parent = intentExtras.getInt("PARENT");
            setTitle(getString(
                    parent == 0 ? R.string.txt_select_exercise : R.string.txt_exercise));

            dataRepository = ((FitnessApplication) getApplicationContext()).dataHelper;
            exercises = dataRepository.getExercises();
            adapter = new SelectAdapter(this, this);
            exerciseList.setAdapter(adapter);
            DividerItemDecoration sectionItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            // Index -1 appends the divider after any existing decorations.
            exerciseList.addItemDecoration(sectionItemDecoration, -1);
            // 6 is the show-all value, so the list opens unfiltered.
            currentFilter = 6;
            filterExercises(currentFilter);
        }

        adView = findViewById(R.id.adView);
        // Kept hidden until an ad actually loads, and stays hidden when ads are disabled or not
        // allowed.
        adView.setVisibility(View.GONE);
        if (prefs.isAdsEnabled() && prefs.isAdsAllowed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new VisibilityAction(3, this));
        }
    }

    /**
     * Builds a new list from the full exercises list, sorts it with ExerciseComparator, then
     * replaces the adapter's items in place and refreshes the whole view.
     */
    public void filterExercises(int filter) {
        List<Exercise> filterEx = new ArrayList<>();
        if (filter < 6) { // filter
            for (Exercise exercise : exercises) {
                // Case-insensitive substring test of the localized type label against
                // exercise.type. Example: filter 2 looks up txt_type_lying, so any exercise whose
                // type contains that text, in any case, is kept.
                if (exercise.type.toLowerCase().contains(getString(
                        filterTypeNames[filter]).toLowerCase())) {
                    filterEx.add(exercise);
                }
            }
        } else { // all pose
            filterEx.addAll(exercises);
        }

        Collections.sort(filterEx, ExerciseComparator.INSTANCE);
        // The adapter's own list is cleared and refilled rather than replaced, so the adapter
        // keeps the same list instance.
        adapter.exercises.clear();
        adapter.exercises.addAll(filterEx);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1111 is handled; when it reports PREMIUM_MEMBER as
        // true the current filter is run again so the list is redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            boolean mIsPremium = data.getExtras().getBoolean("PREMIUM_MEMBER", false);
            if (mIsPremium) {
                filterExercises(currentFilter);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Reuses the launching intent, so its original extras such as PARENT travel back alongside
        // EXERCISE_LIST.
        Intent returnIntent = getIntent();
        Bundle bundle = new Bundle();
        // An empty selection serializes to an empty JSON array rather than being left out.
        String json = new Gson().toJson(selectedExercises);
        bundle.putString("EXERCISE_LIST", json);

        returnIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_select_exercise, menu);
        // The inflated menu is kept in optionsMenu after setup.
        optionsMenu = menu;
        SearchView searchView = (SearchView)
                menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint(
                getString(R.string.txt_search_hint));
        // This activity receives every keystroke through onQueryTextChange.
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each pose-type item sets currentFilter to its index in filterTypeNames and falls through
        // to filterExercises; home and unknown items return before any filtering happens.
        switch (item.getItemId()) {
            case R.id.mn_all_pose:
                currentFilter = 6;
                break;
            case R.id.mn_standing:
                currentFilter = 0;
                break;
            case R.id.mn_seated:
                currentFilter = 1;
                break;
            case R.id.mn_lying:
                currentFilter = 2;
                break;
            case R.id.mn_kneeling:
                currentFilter = 3;
                break;
            case R.id.mn_arm_balance:
                currentFilter = 4;
                break;
            case R.id.mn_block:
                currentFilter = 5;
                break;
            case android.R.id.home:
                // The toolbar home button takes the same path as the back key, so the selection is
                // returned either way.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        filterExercises(currentFilter);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens as the text changes.
        return false;
    }

    /**
     * Searches the full exercises list by name or description, case-insensitive, ignoring
     * currentFilter and without sorting. Example: "Tree" keeps any exercise whose name or
     * description contains "tree"; an empty query keeps every exercise, since every string
     * contains "".
     */
    @Override
    public boolean onQueryTextChange(String query) {
        List<Exercise> filterEx = new ArrayList<>();
        for (Exercise exercise : exercises) {
            if (exercise.name.toLowerCase().contains(query.toLowerCase())
                    || exercise.description.toLowerCase().contains(query.toLowerCase())) {
                filterEx.add(exercise);
            }
        }
        adapter.exercises.clear();
        adapter.exercises.addAll(filterEx);
        adapter.notifyDataSetChanged();
        return false;
    }
}
