/*
 * Shows one exercise passed in the launching intent: its text fields, a tabbed pager of step
 * images and step texts, a native ad in a frame, and an interstitial that can appear on leaving.
 * onCreate binds the views, reads the parcel, then starts both ad loads and the pager. The native
 * ad callback swaps the frame's content and destroys the previous ad, and onDestroy destroys the
 * last one. Back navigation either runs k.b() at once or shows the interstitial and leaves
 * exitPending for onResume to finish.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.fitness.yoga.core.activity.ui.workout.ExercisePageChangeListener;
import app.fitness.yoga.core.common.adapter.ExercisePagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.yoga.yogadaily.R;

import com.google.android.gms.ads.InterstitialAd;
import f.d.b.a.h.a.c30;
import f.d.b.a.h.a.eb0;
import f.d.b.a.h.a.g20;
import f.d.b.a.h.a.m30;
import f.d.b.a.h.a.o80;
import f.d.b.a.h.a.r20;
import f.d.b.a.h.a.w20;
import f.d.b.a.h.a.wg0;
import f.d.b.a.h.a.xa0;

import java.util.Locale;

public class ExerciseDetailActivity extends AppCompatActivity {

  @BindView(R.id.txt_my_workout_name)
  public TextView mExerciseName;
  @BindView(R.id.txt_exercise_description)
  public TextView mExerciseDescription;
  @BindView(R.id.txt_benefits)
  public TextView mBenefits;
  @BindView(R.id.txt_focus)
  public TextView mFocus;
  @BindView(R.id.txt_sanskrit_name)
  public TextView mSanskritName;
  @BindView(R.id.txt_level)
  public TextView mLevel;
  @BindView(R.id.txt_type)
  public TextView mType;
  @BindView(R.id.tabLayout)
  public TabLayout mTabLayout;
  @BindView(R.id.viewPager)
  public ViewPager mViewPager;
  @BindView(R.id.fl_adplaceholder)
  public FrameLayout frameNativeAds;

  public ExercisePagerAdapter pagerAdapter;
  public InterstitialAd interstitialAd;
  public PreferenceHelper adSettings;
  public Exercise exercise;
  public com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd;
  /**
   * Set when back shows the interstitial instead of leaving. onResume clears it and performs the
   * deferred k.b().
   */
  public Boolean exitPending = Boolean.FALSE;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_exercise_detail);
    // Binding must follow setContentView so the bound ids exist under the decor view. The
    // @BindView fields stay null until it runs.
    ButterKnife.bind(this, this.getWindow().getDecorView());
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    adSettings = new PreferenceHelper(this);
    Bundle b = getIntent().getExtras();
    // Without extras nothing below runs. A single try covers every step, so an exception at any
    // point skips the rest, including the ad loads and the pager, and is only printed.
    if (b != null)
      try {
        exercise = b.getParcelable("ExerciseObject");
        mExerciseName.setText(exercise.name);
        mBenefits.setText(exercise.benefits);
        setTitle(exercise.name);
        mExerciseDescription.setText(exercise.description);
        mLevel.setText("Level " + exercise.level);
        mSanskritName.setText(exercise.sanskritName);
        mFocus.setText(exercise.focus);
        mType.setText(exercise.type);

        // The interstitial load reads exercise.adCounter, so it must come after the parcel is
        // read.
        loadInterstitialAd();
        loadNativeAd();

        pagerAdapter = new ExercisePagerAdapter(getSupportFragmentManager(), exercise.pageImages, exercise.pageSteps);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ExercisePageChangeListener(this));

      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  public final void loadNativeAd() {
    // Nothing is requested unless ads are both enabled and allowed in the preferences.
    if (adSettings.isAdEnabled() && adSettings.isAdAllowed()) {
      String adId = getString(R.string.ad_native_unit_id);
      f.d.b.a.c.a.i(this, "context cannot be null");
      r20 clientApi = c30.i.b;
      wg0 adapterCreator = new wg0();
      m30 adLoader = (m30) new w20(clientApi, this, adId, adapterCreator).b(this, false);
      com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adListener =
          new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd1) {
              // Destroy the previous ad before replacing it.
              if (nativeAd != null) {
                xa0 oldAd = (xa0) nativeAd;
                try {
                  oldAd.a_4.destroy();
                } catch (RemoteException e) {
                  f.d.b.a.c.a.f1("", e);
                }
              }
              // Keeping the new ad in the field lets the next callback and onDestroy destroy it. A
              // fresh view is inflated for every ad and replaces whatever the frame held.
              nativeAd = nativeAd1;
              UnifiedNativeAdView unifiedNativeAdView =
                  (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
              populateUnifiedNativeAdView(nativeAd1, unifiedNativeAdView);

              frameNativeAds.removeAllViews();
              frameNativeAds.addView(unifiedNativeAdView);
            }
          };
      // The loader is configured in this order: the load listener, then the native ad options,
      // then the failure listener. After that k3() builds the loader, and the request is sent
      // last.
      try {
        adLoader.Q2(new eb0(adListener));
      } catch (RemoteException e) {
        f.d.b.a.c.a.i1("Failed to add google native ad listener", e);
      }
      f.d.b.a.a.j_2.a videoOptionsBuilder = new f.d.b.a.a.j_2.a();
      videoOptionsBuilder.a = true;
      f.d.b.a.a.b_2 builtLoader = null;
      f.d.b.a.a.j_2 videoOptions = new f.d.b.a.a.j_2(videoOptionsBuilder, null);

      // Provide the video options to the ad loader.
      f.d.b.a.a.l.c_2.a nativeAdOptionsBuilder = new f.d.b.a.a.l.c_2.a();
      nativeAdOptionsBuilder.d = videoOptions;
      f.d.b.a.a.l.c_2 nativeAdOptions = nativeAdOptionsBuilder.a();
      try {
        adLoader.w1(new o80(nativeAdOptions));
      } catch (RemoteException e) {
        f.d.b.a.c.a.i1("Failed to specify native ad options", e);
      }

      // A failed load only writes a debug log. The frame keeps its earlier content, which is empty
      // if no ad has loaded yet.
      com.google.android.gms.ads.AdListener failureListener =
          new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
              Log.d("HAHA", "Load ads native fail");
            }
          };
      try {
        adLoader.Y3(new g20(failureListener));
      } catch (RemoteException e) {
        f.d.b.a.c.a.i1("Failed to set AdListener.", e);
      }
      try {
        builtLoader = new f.d.b.a.a.b_2(this, adLoader.k3());
      } catch (RemoteException e) {
        f.d.b.a.c.a.f1("Failed to build AdLoader.", e);
      }
      builtLoader.a(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
  }

  /**
   * Registers each asset view with the ad view, then fills or hides each one from the ad's fields.
   * setNativeAd comes last, so the ad is attached to a fully populated view.
   */
  private void populateUnifiedNativeAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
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

    String headline = null;
    xa0 nativeAdImpl = (xa0) nativeAd;
    // A RemoteException leaves the headline null, which clears the headline text.
    try {
      headline = nativeAdImpl.a_4.b();
    } catch (RemoteException e) {
      f.d.b.a.c.a.f1("", e);
    }
    ((TextView) adView.getHeadlineView()).setText(headline);

    // Show the optional assets only when they are present.
    if (nativeAd.getBody() == null) {
      // Body and call-to-action are hidden with INVISIBLE, which keeps their layout space. The
      // later assets use GONE and collapse.
      adView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      adView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    }

    if (nativeAd.getCallToAction() == null) {
      adView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
      adView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    // The icon comes from nativeAdImpl.c.b rather than from a method of nativeAd, so a null c
    // hides it.
    if (nativeAdImpl.c == null) {
      adView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c.b);
      adView.getIconView().setVisibility(View.VISIBLE);
    }

    if (nativeAd.getPrice() == null) {
      adView.getPriceView().setVisibility(View.GONE);
    } else {
      adView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
    }

    if (nativeAd.getStore() == null) {
      adView.getStoreView().setVisibility(View.GONE);
    } else {
      adView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
    }

    if (nativeAd.getStarRating() == null) {
      adView.getStarRatingView().setVisibility(View.GONE);
    } else {
      ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
      adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    if (nativeAd.getAdvertiser() == null) {
      adView.getAdvertiserView().setVisibility(View.GONE);
    } else {
      ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
      adView.getAdvertiserView().setVisibility(View.VISIBLE);
    }

    // Register the populated view with the native ad.
    adView.setNativeAd(nativeAd);
  }

  /**
   * A new interstitial is created and given its unit id on every call. f.a.b.a.a.v receives it
   * only when adCounter is even and ads are enabled and allowed, for example adCounter 4 but not
   * 3. The listener's onAdClosed() callback passes it to f.a.b.a.a.v again.
   */
  public void loadInterstitialAd() {
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
    if ((exercise.adCounter % 2 == 0) && adSettings.isAdEnabled() && adSettings.isAdAllowed()) {
      f.a.b.a.a.v(interstitialAd);
      interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
        @Override
        public void onAdClosed() {
          f.a.b.a.a.v(interstitialAd);
        }
      });
    }
  }

  @Override
  public void onBackPressed() {
    // Uses the same parity test as loadInterstitialAd. With an even adCounter and
    // interstitialAd.isLoaded() true, the ad is shown and leaving waits for onResume; otherwise k.b()
    // runs straight away.
    if ((exercise.adCounter % 2 == 0) && interstitialAd != null && interstitialAd.isLoaded()) {
      exitPending = true;
      interstitialAd.show();
    } else super.onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The deferred k.b() runs here, once the activity is back in front after the interstitial.
    if (exitPending) {
      exitPending = false;
      super.onBackPressed();
    }
  }

  @Override
  public void onDestroy() {
    // The last native ad kept by the load callback is destroyed before the activity is torn down.
    if (nativeAd != null) {
      xa0 nativeAdImpl = (xa0) nativeAd;
      try {
        nativeAdImpl.a_4.destroy();
      } catch (RemoteException e) {
        f.d.b.a.c.a.f1("", e);
      }
    }
    super.onDestroy();
  }

  @Override
  public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    // uiMode is saved before setTo overwrites every field with the base configuration, then
    // restored. The override therefore keeps only its own uiMode.
    if (overrideConfiguration != null) {
      int uiMode = overrideConfiguration.uiMode;
      overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
      overrideConfiguration.uiMode = uiMode;
    }
    super.applyOverrideConfiguration(overrideConfiguration);
  }

  @Override
  public void attachBaseContext(Context newBase) {
    String lang =
        PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
    // A stored value is used only when it is longer than two characters, and then only its first
    // two are kept. So en_US gives en, while fr or an empty value falls back to the device
    // language.
    if (lang.isEmpty() || lang.length() <= 2) lang = Locale.getDefault().getLanguage();
    else lang = lang.substring(0, 2);

    super.attachBaseContext(LocaleHelper.setLocale(newBase, lang));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's home button takes the same path as the back key, including the interstitial
    // check.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
