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

import b.a.k.n;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;

import d.d.b.a.a.g;

import yoga.app.core.shared.data.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import yoga.app.core.shared.model.Guide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists all guides from the data repository in a single-column grid, with a banner and an
 * interstitial ad.
 */
public class GuideWorkout extends n {
    public RecyclerView recyclerView;

    public PreferenceHelper adHelper;
    public g interstitialAd;
    public List<Guide> guides;
    public GuideAdapter adapter;
    public DataRepository workoutRepository;

    public boolean pendingBackPress = false;

    /**
     * The adapter keeps its own list; callers replace its contents and then notify it, as onCreate
     * does.
     */
    public class GuideAdapter extends RecyclerView.f_2 {
        public List<Guide> guides = new ArrayList<>();

        public class GuideViewHolder extends RecyclerView.c0 {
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
        public RecyclerView.c0 b(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.guide_item_layout, null);

            return new GuideViewHolder(itemView);
        }

        @Override
        public void c(RecyclerView.c0 viewHolder, int position) {
            GuideViewHolder holder = (GuideViewHolder) viewHolder;

            Guide guide = this.guides.get(position);
            // Visibility is set on every bind because holders are reused; an empty image name
            // hides the demo view. guide.image must not be null.
            if(guide.image.isEmpty()){
                holder.demo.setVisibility(View.GONE);
            } else {
                holder.demo.setVisibility(View.VISIBLE);
            }
            holder.title.setText(guide.title);
            d.b.a.b_2.c(getApplicationContext())
              .a(Uri.parse(new StringBuilder().append("file:///android_asset/demo/").append(guide.image).toString()))
              .a(holder.demo);
            // Each step becomes one bullet line: steps ["Sit", "Breathe"] give " * Sit\n *
            // Breathe\n"; no steps give an empty text. guide.steps must not be null.
            String description = "";
            for(String s: guide.steps){
                description = description + " * " + s + "\n";
            }
            holder.description.setText(description);
        }

        @Override
        public int a() {
            return guides.size();
        }
    }

    /**
     * Replaces interstitialAd on every call; with ads off it has no unit id, no request and no
     * reload listener.
     */
    public void loadInterstitialAd() {
        interstitialAd = new g(this);
        if (!adHelper.adsEnabled() || !adHelper.adsAllowed()) {
            return;
        }
        interstitialAd.a(getString(R.string.ad_interstitial_unit_id));
        g requestNewInterstitial = interstitialAd;
        d.d.b.a.a.c_2 adRequest = new d.d.b.a.a.c_2.a_2().a();
        requestNewInterstitial.a.a(adRequest.a);
        // reload a new interstitial once the current one is closed
        interstitialAd.a(new d.d.b.a.a.a_2() {
            @Override
            public void a() {
                g requestNewInterstitial = interstitialAd;
                d.d.b.a.a.c_2 adRequest = new d.d.b.a.a.c_2.a_2().a();
                requestNewInterstitial.a.a(adRequest.a);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the interstitial's a() is true, the default back action is deferred to onResume
        // through pendingBackPress.
        if (interstitialAd != null && interstitialAd.a()) {
            pendingBackPress = true;
            interstitialAd.a.c();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_workout);

        workoutRepository = FitnessApplication.get(this).dataRepository;
        adHelper = new PreferenceHelper(this);

        guides = workoutRepository.getGuides();

        recyclerView = findViewById(R.id.rc_guide);
        adapter = new GuideAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
        // The adapter starts empty, so it is filled from guides and then notified.
        adapter.guides.clear();
        adapter.guides.addAll(guides);
        // notify the adapter that its data changed
        adapter.b_4.b();

        loadBannerAd();
        loadInterstitialAd();
    }
    public AdView adBanner;
    /**
     * The banner stays GONE until its listener's d() runs; with ads off it is never requested and
     * stays hidden.
     */
    public void loadBannerAd() {
        adBanner = findViewById(R.id.adView);
        adBanner.setVisibility(View.GONE);
        if (adHelper.adsEnabled() && adHelper.adsAllowed()) {
            d.d.b.a.a.c_2 adRequest = new d.d.b.a.a.c_2.a_2().a();
            adBanner.a(adRequest);
            adBanner.setAdListener(new d.d.b.a.a.a_2() {
                @Override
                public void d() {
                    adBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        String language;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        language = sharedPreferences.getString("ST_LANGUAGE", "");
        // Language values longer than two characters are cut to two, e.g. "en_US" gives "en";
        // anything else uses the device default.
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }

        super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is routed through onBackPressed so it also respects the deferred interstitial.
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
            pendingBackPress = false;
            // Calls super directly so the interstitial check is not repeated.
            super.onBackPressed();
        }
    }
}
