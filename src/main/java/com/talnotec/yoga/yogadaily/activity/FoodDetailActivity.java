/*
 * Shows one Food passed in the launching intent under "FOOD": its name as title and text, its
 * description, and an image read from the app's assets. An interstitial and a native ad are added
 * only when adHelper's adsEnabled() and adsAllowed() both return true. The three view fields are
 * assigned by FoodDetailActivity_ViewBinding. Back navigation, from the key or the home button,
 * goes through onBackPressed, which may set pendingBackPress so that onResume finishes the
 * navigation later. Each native ad received replaces the one in nativeAd, and onDestroy calls a()
 * on the last one.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import b.a.k.n;
import b.q.y;

import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.talnotec.yoga.yogadaily.R;

import d.b.a.o.p.c.w;
import d.b.a.s.f_2;
import d.d.b.a.a.g;
import d.d.b.a.a.l.j;
import d.d.b.a.h.a.c30;
import d.d.b.a.h.a.f80;
import d.d.b.a.h.a.pa0;
import d.d.b.a.h.a.qg0;
import d.d.b.a.h.a.s20;
import d.d.b.a.h.a.w10;
import d.d.b.a.h.a.wa0;

import yoga.app.core.shared.ads.NativeAdListener;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import yoga.app.core.shared.model.Food;

import java.util.Locale;

public class FoodDetailActivity extends n {
    public ImageView mFoodDemo;
    public TextView mFoodName;
    public TextView mFoodDescription;

    /**
     * Null when the intent carries no extras or no "FOOD" entry; onCreate then leaves the text,
     * the title and the image untouched.
     */
    public Food food;

    public PreferenceHelper adHelper;
    public g interstitialAd;
    public j nativeAd;

    /**
     * Set by onBackPressed when it hands the press to the interstitial, and cleared by onResume,
     * which then runs the real back navigation.
     */
    public boolean pendingBackPress = false;

    /**
     * A new interstitialAd object is made on every call, even with ads off, so the field is not
     * null after onCreate; with ads off it returns before the unit id is set and nothing is
     * requested.
     */
    public void loadInterstitialAd() {
        interstitialAd = new g(this);
        if (!adHelper.adsEnabled() || !adHelper.adsAllowed()) {
            return;
        }
        interstitialAd.a(getString(R.string.ad_interstitial_unit_id));
        g requestNewInterstitial = interstitialAd;
        // load the interstitial with a fresh ad request
        d.d.b.a.a.c_2 adRequest = new d.d.b.a.a.c_2.a_2().a();
        requestNewInterstitial.a.a(adRequest.a);
    }

    /**
     * When interstitialAd.a() returns true, the press is not acted on now: pendingBackPress is set
     * and interstitialAd.a.c() runs, and onResume later performs the deferred
     * super.onBackPressed(). Otherwise it navigates back at once.
     */
    @Override
    public void onBackPressed() {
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

        setContentView(R.layout.activity_food_detail);

        ButterKnife.a(this);
        adHelper = new PreferenceHelper(this);

        // Extras are null when the activity is started without any; food then stays null and the
        // block below is skipped.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            food = extras.getParcelable("FOOD");
        }

        if (food != null) {
            mFoodName.setText(food.name);
            mFoodDescription.setText(food.description);
            setTitle(food.name);

            d.b.a.s.a_2<f_2> requestOptions = new f_2();
            requestOptions.b().a(new w(20), true);
            d.b.a.b_2.a(this)
                    .a(Uri.parse(new StringBuilder().append("file:///android_asset/food_image/").append(food.image).append(".webp").toString()))
                   .a(requestOptions)
                   .a(mFoodDemo);
        }

        // Runs in onCreate, so interstitialAd exists before the first back press; onBackPressed
        // still checks for null.
        loadInterstitialAd();

        // The native ad uses the same two checks that gate the interstitial; with either false,
        // nothing is requested and fl_adplaceholder keeps what the layout puts in it.
        if (adHelper.adsEnabled() && adHelper.adsAllowed()) {
            String admobAppId = getString(R.string.ad_native_unit_id);
            y.a((Object) this, (Object) "context cannot be null");
            c30 loaderBuilder = s20.i.b.a(this, admobAppId, new qg0());
            // Runs for each native ad loaded: it calls a() on the previous nativeAd, stores the
            // new one, fills a freshly inflated R.layout.ad_unified view from the ad's fields and
            // swaps that view into fl_adplaceholder.
            j.a_2 callback = nativeAppInstallAd -> {

                // release the previously shown ad before replacing it
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = nativeAppInstallAd;


                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);


                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);


                // Every sub-view is registered on adView here, before setNativeAd is called at the
                // end of this callback.
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));


                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


                ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.e());


                // Body and call-to-action use INVISIBLE when empty, which keeps their space in the
                // layout, while icon, price, store, stars and advertiser use GONE, which removes
                // it.
                if (nativeAppInstallAd.c() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.c());
                }


                if (nativeAppInstallAd.d() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.d());
                }


                // The icon is read through a cast to pa0 and its field c; a null c hides the icon
                // view.
                if (((pa0)nativeAppInstallAd).c == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(
                            ((pa0) nativeAppInstallAd).c.b_4);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAppInstallAd.f() == null) {
                    adView.getPriceView().setVisibility(View.GONE);
                } else {
                    adView.getPriceView().setVisibility(View.GONE);
                    ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.f());
                }

                if (nativeAppInstallAd.h() == null) {
                    adView.getStoreView().setVisibility(View.GONE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.h());
                }

                // The value from g() is turned into a float with floatValue() because
                // RatingBar.setRating takes a float.
                if (nativeAppInstallAd.g() == null) {
                    adView.getStarRatingView().setVisibility(View.GONE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAppInstallAd.g().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAppInstallAd.b() == null) {
                    adView.getAdvertiserView().setVisibility(View.GONE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAppInstallAd.b());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }



                adView.setNativeAd(nativeAppInstallAd);


                // Clearing the placeholder first leaves exactly one ad view in it, however many
                // ads have arrived.
                frameLayout.removeAllViews();

                frameLayout.addView(adView);
            };
            // A RemoteException in any of these loader steps is caught and handed to y with a
            // message, and the remaining steps still run.
            try {
                loaderBuilder.a(new wa0(callback));
            } catch (RemoteException e) {
                y.c("Failed to add google native ad listener", e);
            }

            d.d.b.a.a.j.a_2 builder = new d.d.b.a.a.j.a_2();
            builder.a = true;
            d.d.b.a.a.j adOptions = new d.d.b.a.a.j(builder, null);

            d.d.b.a.a.l.c_2.a_2 optionsBuilder = new d.d.b.a.a.l.c_2.a_2();
            optionsBuilder.d = adOptions;  // Provide the options constructed above.
            d.d.b.a.a.l.c_2 adChoicesBuilder = optionsBuilder.a();

            try {
                loaderBuilder.a(new f80(adChoicesBuilder));
            } catch (RemoteException e) {
                y.c("Failed to specify native ad options", e);
            }
            NativeAdListener adListener = new NativeAdListener(this);
            try {
                loaderBuilder.a(new w10(adListener));
            } catch (RemoteException e) {
                y.c("Failed to set AdListener.", e);
            }
            // adLoader stays null when F0() throws; the check below then skips the request, so no
            // native ad is loaded.
            d.d.b.a.a.b_2 adLoader = null;
            try {
                adLoader = new d.d.b.a.a.b_2(this, loaderBuilder.F0());
            } catch (RemoteException e) {
                y.b("Failed to build AdLoader.", e);
            }
            if (adLoader != null) {
                adLoader.a(new d.d.b.a.a.c_2.a_2().a());
            }
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed on unchanged. Otherwise it is overwritten with the base
        // context's current configuration, locale included, and only the incoming uiMode is kept.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Stored values longer than two characters are cut to their first two, so "de_DE" becomes
        // "de"; any other stored value, including the missing-key default, is replaced by the
        // device's default language.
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
    public void onDestroy() {
        // Calls a() on the last native ad shown, the same call the ad callback makes on an ad it
        // replaces.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button is routed through onBackPressed, so it gets the same
        // interstitial deferral as the back key.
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
            // The flag is cleared before navigating so a later resume does not go back again, and
            // super.onBackPressed is used so the interstitial check is not repeated.
            pendingBackPress = false;
            super.onBackPressed();
        }
    }
}
