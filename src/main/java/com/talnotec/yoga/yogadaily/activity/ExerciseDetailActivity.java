/*
 * Shows one exercise passed in through the launching intent. It loops that exercise's bundled
 * video and fills the text views with its name, description, benefits, focus, Sanskrit name and
 * group. When adsManager reports ads both allowed and enabled, it also sets up interstitialAd and
 * builds a native ad loader with listeners. A back press can be diverted to interstitialAd.a.c(),
 * with adShown recorded so that onResume finishes the back step later. The base context is wrapped
 * with a locale taken from stored preferences before the activity is created.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.a.k.n;
import b.q.y;

import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.CustomVideoView;

import d.a.b.a.a_2;
import d.d.b.a.a.g;
import d.d.b.a.a.l.j;
import d.d.b.a.h.a.c30;
import d.d.b.a.h.a.f80;
import d.d.b.a.h.a.pa0;
import d.d.b.a.h.a.qg0;
import d.d.b.a.h.a.s20;
import d.d.b.a.h.a.w10;
import d.d.b.a.h.a.wa0;
import d.yoga.daily.app.ads.NativeAdListener;
import d.yoga.daily.app.ads.AdListenerAdapter;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.Locale;

public class ExerciseDetailActivity extends n {
    /**
     * These view fields are assigned by ExerciseDetailActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and they are null before that call.
     */
    public CustomVideoView mVideoView;
    public TextView mExerciseName;
    public TextView mExerciseDescription;
    public TextView mBenefits;
    public TextView mFocus;
    public TextView mSanskritName;
    public TextView mGroup;

    /**
     * Read from the "ExerciseObject" parcelable extra, and stays null when the intent carries no
     * extras.
     */
    public Exercise exercise;

    public g interstitialAd;
    public PreferenceHelper adsManager;
    /**
     * Set in onBackPressed when the interstitial path is taken, and cleared in onResume, which
     * then runs the deferred back navigation.
     */
    public Boolean adShown = false;
    /**
     * onDestroy checks it for null before calling a(), so the activity can be destroyed while it
     * is still unset.
     */
    public j nativeAd;

    /**
     * Creates a new interstitialAd on every call and passes it the unit id string. The request
     * calls and the callback are added only when adsManager reports ads both allowed and enabled,
     * so with ads off the object exists but gets no request. adsManager must already be set, which
     * onCreate ensures by assigning it first.
     */
    public void setupInterstitialAd() {
        interstitialAd = new g(this);
        interstitialAd.a(ExerciseDetailActivity.this.getString(R.string.ad_interstitial_unit_id));
        if (adsManager.isAdsAllowed() && adsManager.isAdsEnabled()) {
            d.d.b.a.a.c_2 adRequest = a_2.a();
            interstitialAd.a.a(adRequest.a);
            // Load the next interstitial once the current one is closed
            interstitialAd.a(new d.d.b.a.a.a_2() {
                @Override
                public void a() {
                    d.d.b.a.a.c_2 nextRequest = a_2.a();
                    interstitialAd.a.a(nextRequest.a);
                }
            });
        }
    }

    /**
     * Registers each asset view from adView's layout, then fills or hides it depending on whether
     * nativeAd supplies that asset; setNativeAd comes last, after all asset views are registered
     * and filled.
     */
    public final void populateNativeAdView(j nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // These assets may be missing, so check before trying to display them.
        if (nativeAd.c() == null) {
            // A missing body or call-to-action uses INVISIBLE, which keeps its layout space, while
            // the icon, store, rating and advertiser views below use GONE and collapse.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // The icon is read through the pa0 cast rather than through j, so nativeAd must really be
        // a pa0 or this line throws ClassCastException.
        pa0 nativeAdImpl = (pa0) nativeAd;
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.GONE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        // g() is unboxed with floatValue only after the null check, so an ad without a rating
        // cannot throw here.
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * When interstitialAd exists and a() returns true, the normal back step is replaced by
     * interstitialAd.a.c() and adShown is recorded, so the activity stays open until onResume sees
     * the flag. Otherwise the default back behavior runs.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.a()) {
            adShown = true;
            interstitialAd.a.c();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * ButterKnife.bind must come after setContentView so the binding can find the view ids.
     * adsManager must be created before setupInterstitialAd and the ads check below, since both
     * read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        M().c(true);

        adsManager = new PreferenceHelper(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // An exception while reading the exercise or loading its video is printed and
            // swallowed, leaving only the fields set before the failure. One example is a null
            // exercise when the extra is absent.
            try {
                exercise = bundle.getParcelable("ExerciseObject");
                int resourceVideo = this.getResources().getIdentifier("" + exercise.video, "raw", this.getPackageName());
                String path = "android.resource://" + this.getPackageName() + "/" + resourceVideo;

                mVideoView.setVideoURI(Uri.parse(path));
                // Looping is set in the prepared callback because the MediaPlayer is only handed
                // over once preparation finishes. start is requested at once and takes effect
                // after preparation.
                mVideoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));
                mVideoView.start();

                mExerciseName.setText(exercise.name);
                mBenefits.setText(exercise.benefits);
                setTitle(exercise.name);
                mExerciseDescription.setText(exercise.description);
                mSanskritName.setText(exercise.sanskritName);
                mFocus.setText(exercise.focus);
                mGroup.setText(exercise.group);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setupInterstitialAd();

        // The native loader is built only under the same allowed-and-enabled condition as the
        // interstitial request. Each builder step catches RemoteException on its own, so one
        // failing step is reported and the later steps still run.
        if (adsManager.isAdsAllowed() && adsManager.isAdsEnabled()) {
            String adUnitId = getString(R.string.ad_native_unit_id);
            y.a((Object) this, (Object) "context cannot be null");
            c30 builder = s20.i.b.a(this, adUnitId, new qg0());

            NativeAdListener nativeAdListener = new NativeAdListener(this);
            try {
                builder.a(new wa0(nativeAdListener));
            } catch (RemoteException e) {
                y.c("Failed to add google native ad listener", e);
            }

            d.d.b.a.a.j.a_2 videoOptionsBuilder = new d.d.b.a.a.j.a_2();
            videoOptionsBuilder.a = true;
            d.d.b.a.a.j videoOptions = new d.d.b.a.a.j(videoOptionsBuilder, null);
            d.d.b.a.a.l.c_2.a_2 adOptionsBuilder = new d.d.b.a.a.l.c_2.a_2();
            adOptionsBuilder.d = videoOptions;
            d.d.b.a.a.l.c_2 adOptions = adOptionsBuilder.a();
            try {
                builder.a(new f80(adOptions));
            } catch (RemoteException e) {
                y.c("Failed to specify native ad options", e);
            }

            AdListenerAdapter adListener = new AdListenerAdapter(this);
            try {
                builder.a(new w10(adListener));
            } catch (RemoteException e) {
                y.c("Failed to set AdListener.", e);
            }

            d.d.b.a.a.b_2 adLoader;
            try {
                adLoader = new d.d.b.a.a.b_2(this, builder.F0());
            } catch (RemoteException e) {
                y.b("Failed to build AdLoader.", e);
                adLoader = null;
            }
            adLoader.a(new d.d.b.a.a.c_2.a_2().a());
        }
    }

    /**
     * Copies the base context's configuration, which is the one attachBaseContext installed, over
     * the incoming override and restores only the override's uiMode. The override therefore keeps
     * the chosen locale and changes nothing but uiMode.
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
     * Uses ST_LANGUAGE only when it is longer than two characters and keeps its first two, so
     * "en_US" becomes "en". An empty, one-character or two-character value falls back to the
     * device default language. Preferences are read through base because this activity has no base
     * context until super.attachBaseContext runs.
     */
    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(base);
        String lang = pref.getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() > 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        Context context = LocaleHelper.setLocale(base, lang);
        super.attachBaseContext(context);
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.a();
        }

        super.onDestroy();
    }

    /**
     * The toolbar's home arrow calls onBackPressed, so it goes through the same interstitial check
     * as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returning with adShown set means a back press was diverted to interstitialAd.a.c(). The flag
     * is cleared first, and super.onBackPressed is called directly, skipping this class's override
     * so the interstitial path is not taken again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adShown) {
            adShown = false;
            super.onBackPressed();
        }
    }
}
