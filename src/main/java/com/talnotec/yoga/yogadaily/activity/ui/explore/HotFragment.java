/*
 * Builds the explore screen: workout plans are parsed from a localized JSON asset into plansById,
 * then category lists from a network call, or a built-in default set, are filled with plans looked
 * up by the id arrays bound from resources. plansById must be set before the request is sent,
 * because both callbacks read it through plansForIds. Tapping a plan opens ProgramActivity or
 * PreviewActivity; on some plans an interstitial is shown first and the launch is deferred to onResume
 * through pendingLaunch and selectedPlan.
 */
package com.talnotec.yoga.yogadaily.activity.ui.explore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;

import fitness.app.core.base.remote.WorkoutService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import yoga.daily.app.core.activity.ui.explore.InterstitialAdAdapter;
import yoga.daily.app.core.common.adapter.ExploreAdapter;
import yoga.daily.app.core.common.adapter.PlanClickListener;
import yoga.daily.app.core.entity.ExploreCategory;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

@SuppressLint("NonConstantResourceId")
public class HotFragment extends Fragment implements PlanClickListener {

    @BindView(R.id.rc_explore)
    public RecyclerView mExploreList;
    @BindView(R.id.progressBar)
    public ProgressBar mLoading;
    /**
     * Each array lists plan ids in display order for one category; ids with no parsed plan are
     * dropped by plansForIds.
     */
    @BindArray(R.array.arr_beginner_program) public int[] mListBeginner;
    @BindArray(R.array.arr_stress_and_relax) public int[] mListStressRelax;
    @BindArray(R.array.arr_better_life) public int[] mListBetterLife;
    @BindArray(R.array.arr_for_women) public int[] mListForWomen;
    @BindArray(R.array.arr_advanced_program) public int[] mListAdvanced;
    @BindArray(R.array.arr_weight_loss_program) public int[] mListStayInShape;
    public PreferenceHelper prefs;
    public ExploreAdapter exploreAdapter;
    public WorkoutPlan selectedPlan;
    /**
     * Set only when a plan click is held back for an interstitial; onResume clears it and performs the
     * launch.
     */
    public boolean pendingLaunch = false;
    /**
     * Keyed by WorkoutPlan.id and filled once in onViewCreated.
     */
    public HashMap<Integer, WorkoutPlan> plansById;
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hot, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Language and settings come from the DataRepository held by the application.
        prefs = PreferenceHelper.getInstance(requireContext());
        //load program and categories
        DataRepository dataRepository = FitnessApplication.getInstance(requireContext()).dataHelper;
        HashMap<Integer, WorkoutPlan> plans = new HashMap<>();
        try {
            String language = dataRepository.settings.getLanguage();
            String fileName;
            // Example: a stored language "de_DE" gives all_category_de.json; a stored value of two
            // characters or fewer uses the lowercased device language instead.
            if (language.length() > 2) {
                fileName = "all_category_" + language.substring(0, 2) + ".json";
            } else {
                fileName = "all_category_" + Locale.getDefault().getLanguage().toLowerCase() + ".json";
            }
            // Fall back to the English file when no localized one exists
            String json = dataRepository.readAsset(!dataRepository.hasAsset(fileName) ? "all_category_en.json" : fileName);
            JSONArray array = new JSONArray(json);
            // A JSONException stops parsing at the failing entry, keeping the plans read so far.
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                WorkoutPlan plan = new WorkoutPlan();
                plan.type = jsonObject.getInt("type");
                plan.name = jsonObject.getString("name");
                // Entries of type 0 only read type and name, so they keep whatever id a new
                // WorkoutPlan has; they then share that key and each one replaces the previous one
                // in the map.
                if (plan.type != 0) {
                    plan.id = jsonObject.getInt("id");
                    plan.level = jsonObject.getInt("level");
                    plan.plan = jsonObject.getString("plan");
                    plan.image = jsonObject.getString("image");
                    plan.total = jsonObject.getInt("total");
                    plan.dayCount = plan.total;
                    plan.premium = jsonObject.getInt("premium");
                    plan.body = jsonObject.getString("body");
                    plan.focus = jsonObject.getString("focus");
                    plan.description = jsonObject.getString("description");
                    // Progress is read from the stored settings for each plan id at parse time.
                    plan.progress = dataRepository.settings.getProgress(plan.id);
                    plan.state = 0;
                }
                plans.put(plan.id, plan);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        plansById = plans;
        exploreAdapter = new ExploreAdapter(requireContext(), this);
        mExploreList.setAdapter(exploreAdapter);
        mExploreList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        mExploreList.setNestedScrollingEnabled(false);
        mLoading.setVisibility(View.VISIBLE);
        WorkoutService.get(requireContext()).getCategories().enqueue(new Callback<List<ExploreCategory>>() {
            @Override
            public void onResponse(Call<List<ExploreCategory>> call, Response<List<ExploreCategory>> response) {
                if (response.isSuccessful()) {
                    List<ExploreCategory> categories = response.body();
                    // Server categories are matched by position: 0 beginner, 1 stay-in-shape, 2
                    // better life, 3 stress relax, 4 advanced, 5 for women. With five or fewer
                    // categories the list is shown as received, without plans assigned.
                    if (categories.size() > 5) {
                        categories.get(0).setPlans(plansForIds(mListBeginner));
                        categories.get(1).setPlans(plansForIds(mListStayInShape));
                        categories.get(2).setPlans(plansForIds(mListBetterLife));
                        categories.get(3).setPlans(plansForIds(mListStressRelax));
                        categories.get(4).setPlans(plansForIds(mListAdvanced));
                        categories.get(5).setPlans(plansForIds(mListForWomen));
                    }
                    exploreAdapter.items.clear();
                    exploreAdapter.items.addAll(categories);
                    exploreAdapter.notifyDataSetChanged();
                } else {
                    showDefaultCategories(HotFragment.this);
                }
                // The spinner is hidden on every path, success or not.
                mLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<ExploreCategory>> call, Throwable t) {
                showDefaultCategories(HotFragment.this);
                mLoading.setVisibility(View.GONE);
            }
        });
        // The ad is always created so onPlanClick can check it, but it is only passed to v and
        // given a listener when ads are both enabled and allowed.
        interstitialAd = new InterstitialAd(requireContext());
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        if (prefs.isAdsEnabled() && prefs.isAdsAllowed()) {
            f.a.b.a.a.v(interstitialAd);
            interstitialAd.setAdListener(new InterstitialAdAdapter(this));
        }
    }

    /**
     * Builds six categories in the order beginner, stay in shape, stress relax, for women, better
     * life, advanced.
     */
    public static void showDefaultCategories(HotFragment fragment) {
        // A request that ends after the user left the screen finds the fragment detached.
        if (!fragment.isAdded()) return;
        List<ExploreCategory> categories = new ArrayList<>();
        categories.add(new ExploreCategory(fragment.getString(R.string.txt_for_beginner), fragment.plansForIds(fragment.mListBeginner)));
        categories.add(new ExploreCategory(fragment.getString(R.string.txt_stay_in_shape), fragment.plansForIds(fragment.mListStayInShape)));
        categories.add(new ExploreCategory(fragment.getString(R.string.txt_stress_relax), fragment.plansForIds(fragment.mListStressRelax)));
        categories.add(new ExploreCategory(fragment.getString(R.string.txt_for_women), fragment.plansForIds(fragment.mListForWomen)));
        categories.add(new ExploreCategory(fragment.getString(R.string.txt_better_life), fragment.plansForIds(fragment.mListBetterLife)));
        categories.add(new ExploreCategory(fragment.getString(R.string.txt_advanced), fragment.plansForIds(fragment.mListAdvanced)));
        ExploreAdapter adapter = fragment.exploreAdapter;
        adapter.items.clear();
        adapter.items.addAll(categories);
        adapter.notifyDataSetChanged();
    }

    // Helper: maps an int[] of plan ids to WorkoutPlan objects, skipping not-found ones
    public final List<WorkoutPlan> plansForIds(int[] ids) {
        // The result follows the order of ids, and a plan whose id appears twice is added twice.
        List<WorkoutPlan> result = new ArrayList<>();
        for (int id : ids) {
            WorkoutPlan plan = plansById.get(id);
            if (plan != null) result.add(plan);
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPlanClick(WorkoutPlan plan) {
        selectedPlan = plan;
        int planId = plan.id;
        if (prefs.isAdsEnabled()) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                // Only ids leaving remainder 1 when divided by 3, such as 1, 4 and 7, show the
                // interstitial; it is shown only when prefs.isAdsEnabled holds and
                // interstitialAd.isLoaded() returns true.
                if (planId % 3 == 1) {
                    pendingLaunch = true;
                    interstitialAd.show();
                    return;
                }
            }
        }
        Intent intent;
        Bundle bundle;
        // Type 1 opens ProgramActivity with just the plan; any other type opens PreviewActivity
        // starting at day 0.
        if (plan.type == 1) {
            intent = new Intent(getActivity(), ProgramActivity.class);
            bundle = new Bundle();
            bundle.putParcelable("PLAN", plan);
        } else {
            intent = new Intent(getActivity(), PreviewActivity.class);
            bundle = new Bundle();
            bundle.putParcelable("PLAN", plan);
            bundle.putInt("DAY_NUMBER", 0);
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingLaunch) {
            // Cleared before launching, so the plan opens only once.
            pendingLaunch = false;

            Intent intent;
            Bundle bundle;
            if (selectedPlan.type == 1) {
                intent = new Intent(getActivity(), ProgramActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", selectedPlan);
            } else {
                intent = new Intent(getActivity(), PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", selectedPlan);
                bundle.putInt("DAY_NUMBER", 0);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
