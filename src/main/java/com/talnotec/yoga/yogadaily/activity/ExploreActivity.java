/*
 * Lists workout plans in five titled sections, each built by mapping an id array from resources to
 * plans from the application's plan repository. A tapped plan of type 1 opens ProgramActivity,
 * type 2 opens PreviewActivity with DAY 0, and any other type does nothing. A section's more
 * action sends its title and its whole plan list to ExploreDetailActivity. Back presses use the
 * same interstitialAd and adShown sequence, with onResume completing the deferred back step.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.k.n;

import butterknife.ButterKnife;

import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;

import d.a.b.a.a_2;
import d.d.b.a.a.g;
import d.yoga.daily.app.adapter.section.PlanSection;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import e.a.a.a.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExploreActivity extends n implements PlanSection.PlanSectionListener {
    public RecyclerView mExploreRc;

    public c_2 adapter;
    public HashMap<Integer, WorkoutPlan> plansById;
    public g interstitialAd;
    public boolean adShown;

    /**
     * Filled with plan ids from integer-array resources by ExploreActivity_ViewBinding during
     * ButterKnife.bind, before loadPlans reads them in onCreate.
     */
    public int[] mListBeginner;
    public int[] mListStressRelax;
    public int[] mListBetterLife;
    public int[] mListForWomen;
    public int[] mListAdvanced;
    public int[] mListStayInShape;

    /**
     * The unit id and the single request are applied only inside the ads check, and no callback is
     * attached, so each onCreate makes at most one request.
     */
    public void setupInterstitialAd() {
        interstitialAd = new g(this);
        PreferenceHelper adsManager = PreferenceHelper.getInstance(this);
        if (adsManager.isAdsAllowed() && adsManager.isAdsEnabled()) {
            interstitialAd.a(ExploreActivity.this.getString(R.string.ad_interstitial_unit_id));
            d.d.b.a.a.c_2 adRequest = a_2.a();
            interstitialAd.a.a(adRequest.a);
        }
    }

    @Override
    public void onMoreClick(PlanSection section, int position) {
        Intent intent = new Intent(this, ExploreDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PLAN_LIST_NAME", section.title);
        // The cast needs section.plans to be an ArrayList at runtime; loadPlans builds one, so the
        // sections created in onCreate meet this.
        bundle.putParcelableArrayList("PLAN_MORE", (ArrayList) section.plans);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(PlanSection section, int position) {
        Bundle bundle;
        // The tapped position goes through adapter.d before it indexes section.plans, so the raw
        // position itself is never used as the list index.
        final int index = adapter.d(position);
        final WorkoutPlan plan = section.plans.get(index);
        Intent intent;
        switch (plan.type) {
            case 1:
                intent = new Intent(this, ProgramActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                break;
            case 2:
                intent = new Intent(this, PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                bundle.putInt("DAY", 0);
                break;
            default:
                return;
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.a()) {
            adShown = true;
            interstitialAd.a.c();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore);
        ButterKnife.bind(this);

        FitnessApplication application = FitnessApplication.from(this);
        plansById = application.planRepository.getPlanMap();

        adapter = new c_2();
        // Sections appear in the order they are added. Each one gets the same 3 and this activity
        // as its listener for onItemClick and onMoreClick.
        adapter.a(new PlanSection(getString(R.string.txt_for_beginner), loadPlans(mListBeginner), 3, this));
        adapter.a(new PlanSection(getString(R.string.txt_stay_in_shape), loadPlans(mListStayInShape), 3, this));
        adapter.a(new PlanSection(getString(R.string.txt_stress_relax), loadPlans(mListStressRelax), 3, this));
        adapter.a(new PlanSection(getString(R.string.txt_for_women), loadPlans(mListForWomen), 3, this));
        adapter.a(new PlanSection(getString(R.string.txt_better_life), loadPlans(mListBetterLife), 3, this));

        mExploreRc.setLayoutManager(new LinearLayoutManager(1, false));
        mExploreRc.setAdapter(adapter);

        setupInterstitialAd();
    }

    /**
     * Keeps the resource array's order and skips any id missing from plansById. For example, {4,
     * 99, 7} with no plan 99 yields the plans for 4 and 7 only, and an empty array gives an empty
     * list.
     */
    public final List<WorkoutPlan> loadPlans(int[] listPlanId) {
        List<WorkoutPlan> planList = new ArrayList<>();
        for (int planId : listPlanId) {
            WorkoutPlan plan = plansById.get(planId);
            if (plan != null) {
                planList.add(plan);
            }
        }
        return planList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // take action for clicked item
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // True only after a back press was diverted in onBackPressed; super.onBackPressed skips
        // the override so the interstitial is not offered twice.
        if (adShown) {
            adShown = false;
            super.onBackPressed();
        }
    }
}
