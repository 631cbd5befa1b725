/*
 * Lists every Guide from the application's DataRepository in a one-column RecyclerView, each row
 * showing its title, an asset image and its steps as bulleted text. A banner and an interstitial
 * ad are requested only when adHelper's adsEnabled() and adsAllowed() both return true. While an
 * interstitial is loaded, back navigation waits for onResume through pendingBackPress, and a
 * closed interstitial at once requests the next one. The locale comes from the "ST_LANGUAGE"
 * preference in attachBaseContext.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;

import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import yoga.app.core.shared.model.Guide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GuideWorkout extends AppCompatActivity {
    public RecyclerView recyclerView;

    public PreferenceHelper adHelper;
    public InterstitialAd interstitialAd;
    public List<Guide> guides;
    public GuideAdapter adapter;
    public DataRepository workoutRepository;

    public boolean pendingBackPress = false;

    public class GuideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The adapter keeps its own list; onCreate copies the activity's guides into it, and
         * getItemCount and onBindViewHolder read only this one.
         */
        public List<Guide> guides = new ArrayList<>();

        public class GuideViewHolder extends RecyclerView.ViewHolder {
            public TextView title;
            public TextView description;
            public ImageView demo;
            public GuideViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.txt_guide_title);
                description = view.findViewById(R.id.txt_guide_description);
                demo = view.findViewById(R.id.img_guide_demo);
            }
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.guide_item_layout, null);

            return new GuideViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GuideViewHolder holder = (GuideViewHolder) viewHolder;

            Guide guide = this.guides.get(position);
            // demo is hidden with GONE, collapsing its space, when the guide has no image name;
            // the else branch restores VISIBLE because a recycled holder may still be hidden from
            // an earlier row.
            if(guide.image.isEmpty()){
                holder.demo.setVisibility(View.GONE);
            } else {
                holder.demo.setVisibility(View.VISIBLE);
            }
            holder.title.setText(guide.title);
            Glide.with(getApplicationContext())
              .load(Uri.parse(new StringBuilder().append("file:///android_asset/demo/").append(guide.image).toString()))
              .into(holder.demo);
            // Each step becomes its own line prefixed by " * ": steps "Inhale" and "Hold" give " *
            // Inhale\n * Hold\n", and a guide with no steps shows empty text.
            String description = "";
            for(String s: guide.steps){
                description = description + " * " + s + "\n";
            }
            holder.description.setText(description);
        }

        @Override
        public int getItemCount() {
            return guides.size();
        }
    }

    public void loadInterstitialAd() {
        // The object is created even when ads are off, so interstitialAd is not null after
        // onCreate; nothing is loaded then, so isLoaded() stays false and onBackPressed goes
        // straight back.
        interstitialAd = new InterstitialAd(this);
        if (!adHelper.adsEnabled() || !adHelper.adsAllowed()) {
            return;
        }
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        InterstitialAd requestNewInterstitial = interstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        requestNewInterstitial.loadAd(adRequest);
        // reload a new interstitial once the current one is closed
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                InterstitialAd requestNewInterstitial = interstitialAd;
                AdRequest adRequest = new AdRequest.Builder().build();
                requestNewInterstitial.loadAd(adRequest);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the interstitial's isLoaded() is true, the default back action is deferred to onResume
        // through pendingBackPress.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            pendingBackPress = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_workout);

        // The guides are read once here; the adapter is filled from them below and not refreshed
        // later in this activity.
        workoutRepository = FitnessApplication.getInstance(this).dataHelper;
        adHelper = new PreferenceHelper(this);

        guides = workoutRepository.getGuides();

        recyclerView = findViewById(R.id.rc_guide);
        adapter = new GuideAdapter();
        // A span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        adapter.guides.clear();
        adapter.guides.addAll(guides);
        // notify the adapter that its data changed
        adapter.notifyDataSetChanged();

        // Both ad loads read adHelper, so they must run after it is assigned above.
        loadBannerAd();
        loadInterstitialAd();
    }
    public AdView adBanner;
    /**
     * The banner stays GONE until its listener's onAdLoaded() runs; with ads off it is never requested and
     * stays hidden.
     */
    public void loadBannerAd() {
        adBanner = findViewById(R.id.adView);
        adBanner.setVisibility(View.GONE);
        if (adHelper.adsEnabled() && adHelper.adsAllowed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adBanner.loadAd(adRequest);
            adBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // A null override is passed on unchanged; otherwise every setting is taken from the
            // base context's configuration, locale included, and only the incoming uiMode is kept.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Values longer than two characters are cut to their first two, so "fr_FR" becomes "fr";
        // any other stored value falls back to the device's default language.
        String language;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        language = sharedPreferences.getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }

        super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed, so it is deferred behind a loaded
        // interstitial like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish the back navigation that was delayed by the interstitial
        if (pendingBackPress) {
            // Cleared before navigating so a later resume does not repeat the back navigation.
            pendingBackPress = false;
            super.onBackPressed();
        }
    }
}
