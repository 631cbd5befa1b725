/*
 * Shows a rest day of the WorkoutPlan passed as the PLAN extra, at the DAY_NUMBER extra. The
 * finish button raises the plan's stored progress and then leaves through onBackPressed. Like the
 * meal screen, that may show the interstitial first and postpone the k.b() call until onResume
 * through pendingBack. Banner and interstitial ads are requested only when ads are allowed and the
 * device is online.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;
import app.yoga.daily.core.listeners.RestTimeAdListener;
import app.yoga.daily.core.listeners.RestInterstitialListener;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class RestTimeActivity extends AppCompatActivity implements View.OnClickListener {
    public WorkoutPlan plan;
    public int dayNumber;
    public PreferenceHelper planStore;
    public AdView adView;
    public InterstitialAd interstitial;
    public boolean pendingBack = false;

    @Override
    public void onBackPressed() {
        if (interstitial != null && interstitial.isLoaded()){
            pendingBack = true;
            interstitial.show();
        } else super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Progress only moves forward: with dayNumber 4 and stored progress 3 it becomes 5, while
        // a stored 7 stays 7.
        if (v.getId() == R.id.btn_finish) {
            if (dayNumber + 1 > planStore.getProgress(plan.id)) {
                planStore.setDayProgress(plan.id, dayNumber + 1);
            }

            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_time);
        planStore = new PreferenceHelper(this);

        // Both extras must be present, because getExtras() returns null for an intent that carries
        // none.
        Bundle extras = getIntent().getExtras();
        plan = extras.getParcelable("PLAN");
        dayNumber = extras.getInt("DAY_NUMBER");

        findViewById(R.id.btn_finish).setOnClickListener(this);

        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);

        if (planStore.isAdAllowed() && planStore.isOnline()) {
            com.google.android.gms.ads.AdRequest adRequest = f.a.b.a.a.H();
            adView.loadAd(adRequest);
            adView.setAdListener(new RestTimeAdListener(this));
        }

        interstitial = new InterstitialAd(this);
        if (planStore.isAdAllowed() && planStore.isOnline()){
            interstitial.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            f.a.b.a.a.v(interstitial);
            // RestInterstitialListener is attached only when the interstitial was given a unit id.
            interstitial.setAdListener(new RestInterstitialListener(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before k.b() is called, so the postponed call runs only once after
        // the interstitial.
        if (pendingBack) {
            pendingBack = false;
            super.onBackPressed();
        }
    }
}
