/*
 * Hosts the app's main screen: a navigation drawer that swaps the plan list, history, reminder and
 * settings screens in one container and launches the other activities. Choosing a workout may
 * first show an interstitial ad, and pendingAction carries what to do on the next onResume: open
 * the chosen plan, or refresh the plan list after returning. The static onMainScreen flag and
 * backPressCount decide when back and the workout item rebuild the plan list and when an ad
 * appears. On creation it applies a saved language, counts app opens, starts a once-per-process
 * Play Store version check, prepares ads and connects billing. It also answers settings callbacks
 * (restart, voice test, Google Fit permission flow) and billing acknowledgements.
 */
package com.talnotec.yoga.yogadaily;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.yoga.yogadaily.activity.DietActivity;
import com.talnotec.yoga.yogadaily.activity.ExploreActivity;
import com.talnotec.yoga.yogadaily.activity.PremiumActivity;
import com.talnotec.yoga.yogadaily.activity.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ProgramActivity;
import com.talnotec.yoga.yogadaily.activity.RecommendActivity;
import com.talnotec.yoga.yogadaily.activity.ReportActivity;
import com.talnotec.yoga.yogadaily.activity.SplashActivity;
import com.talnotec.yoga.yogadaily.fragment.HistoryFragment;
import com.talnotec.yoga.yogadaily.fragment.PlanFragment;

import common.helper.AppUtils;
import com.yogaapp.daily.core.billing.BillingManager;
import yoga.daily.app.core.dialog.InfoDialog;
import yoga.daily.app.core.dialog.RateDialog;
import yoga.daily.app.core.fragment.ReminderFragment;
import yoga.daily.app.core.fragment.SettingsFragment;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Implements the drawer, plan list, settings and billing listener interfaces, so those components
 * call back into this activity rather than holding their own navigation or purchase logic.
 */
public class MainActivity extends AppCompatActivity
        implements  NavigationView.OnNavigationItemSelectedListener, PlanFragment.OnPlanFragmentInteractionListener,
        SettingsFragment.WorkoutListener, BillingManager.BillingListener{
    /**
     * Shared by onBackPressed and the drawer's workout item; an interstitial is shown only when
     * the incremented value is even, so returns 1, 3, 5 show nothing and returns 2, 4, 6 show the
     * ad if one is loaded.
     */
    public int backPressCount = 0;
    /**
     * The workout last chosen in onWorkoutSelected, kept here so openPlanActivity can still reach
     * it when it runs later from onResume after an ad.
     */
    public WorkoutPlan plan;

    // Reads the version published on the Play Store page and offers an update when it is newer
    @SuppressLint("StaticFieldLeak")
    public class PlayStoreVersionTask  extends AsyncTask<Void, String, String> {
        /**
         * Runs off the main thread, fetching the app's store page with a 30 second timeout and
         * returning the own text of the element at index 7 among those matching the selector. Any
         * failure, including a network error or fewer than eight matches, is swallowed and yields
         * null, so the caller sees "no version" rather than an exception.
         */
        @Override
        public String doInBackground(Void... voids) {
            String newVersion = null;
            try {
                String url =  "https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it";
                Element element = Jsoup.connect(url).timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select(".hAyfc .htlgb")
                        .get(7);
                if (element != null) {
                    newVersion = element.ownText();
                }
            } catch (Exception ignored) {}
            return newVersion;
        }

        @Override
        public void onPostExecute(String onlineVersion) {
            // Runs on the main thread once the download finishes, which is why it can show a
            // dialog directly.
            super.onPostExecute(onlineVersion);
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Keeps only the first two version parts so the value parses as a float, for
                // example "1.50.3" has two dots and becomes "1.50".
                if (countChar(onlineVersion,'.') >= 2) {
                    onlineVersion = onlineVersion.substring(0, onlineVersion.lastIndexOf('.'));
                }
                // Versions are compared as floats against the fixed current version 1.50, so "2.0"
                // gives 2.0 > 1.5 and shows the update dialog, while "1.50" is not greater and
                // shows nothing. A text that does not parse is ignored by the empty catch.
                try {
                    float storeVersion = Float.valueOf(onlineVersion);
                    float versionCode =  Float.valueOf("1.50");
                    if (storeVersion > versionCode) {
                        showUpdateDialog();
                    }
                } catch (Exception e) {
                }
            }

            Log.d("HAHA", "Current version 1.50play store version " + onlineVersion);
        }
    }

    /**
     * Set to 1 just before an interstitial is shown from onWorkoutSelected, and to 2 whenever a
     * plan or the explore screen is opened; onResume reads it once and resets it to 0.
     */
    public int pendingAction; // 1 -- interstitial ad shown, open plan on resume  2 -- reload plan on resume

    /**
     * Kept so onCreate, onPause and onDestroy can cancel a check that is still running.
     */
    public PlayStoreVersionTask versionTask;

    public PreferenceHelper prefs;

    /**
     * Static, so it stays false across activity recreations and the version check runs at most
     * once while the process lives.
     */
    public static boolean needsVersionCheck = true;

    /**
     * Created in onCreate and used unguarded in onDestroy and the remove-ads action, so those rely
     * on onCreate having run first.
     */
    public BillingManager billingManager;

    /**
     * Replaced on every testVoice call and shut down in onPause and onDestroy, so at most one
     * engine is held at a time.
     */
    public TextToSpeech tts;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's current configuration (the one attachBaseContext built with
        // the saved language) into the override and restores only the incoming uiMode, so the
        // override keeps the requested night mode without dropping the localized settings.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {

        // Picks the language before any resources load: a saved value longer than two characters
        // is cut to its first two, for example "en_US" becomes "en". An empty value, or one of two
        // characters or fewer, falls back to the device's default language.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String savedLanguage = prefs.getString("ST_LANGUAGE", "");
        if (!savedLanguage.isEmpty() && savedLanguage.length() > 2){
            savedLanguage = savedLanguage.substring(0,2);
        }else{
            savedLanguage = Locale.getDefault().getLanguage();
        }
        Context context = LocaleHelper.setLocale(newBase, savedLanguage);
        super.attachBaseContext(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        navigationView.setItemIconTintList(null);

        // Starts with no pending work so the first onResume after creation neither opens a plan
        // nor refreshes the list.
        pendingAction = 0;

        prefs = PreferenceHelper.getInstance(this);
        // Set num of opens
        int openCount = prefs.openCount();
        // Counts app opens with a synchronous commit; onBackPressed later reads this count to
        // decide when to offer the rate dialog.
        prefs.editor.putInt("OPEN_COUNT", openCount + 1);
        prefs.editor.commit();
        // The plan list is the first screen, tagged "MAIN_FRAGMENT" so onResume and the discover
        // toggle can find it again to refresh it.
        onMainScreen = true;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main_layout, new PlanFragment(), "MAIN_FRAGMENT");
        fragmentTransaction.commit();

        if (needsVersionCheck) {
            needsVersionCheck = false;
            // Cancels a check still running before starting a new one, so two tasks never race to
            // show the update dialog.
            if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
                versionTask.cancel(true);
                versionTask = null;
            }
            versionTask = new PlayStoreVersionTask();
            versionTask.execute();
        }

        InfoDialog dialog = new InfoDialog();

        // The ads SDK is started only when ads are enabled and consent is recorded;
        // loadInterstitialAd repeats the same test before requesting an ad.
        if (prefs.isAdsEnabled() && prefs.isConsentGiven()){
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        }

        loadInterstitialAd();

        // Gives the billing manager this activity as both context and listener, plus whether ads
        // are currently disabled, then opens the store connection whose results arrive through the
        // acknowledgement callbacks below.
        billingManager = new BillingManager(this,this, !prefs.isAdsEnabled());
        billingManager.startConnection();
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine and cancels a running version check so neither outlives the
        // activity.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionTask.cancel(true);
            versionTask = null;
        }
        // Ends the billing connection only when both the manager and its client report ready.
        if (billingManager.isReady()){
            if (billingManager.billingClient.isReady()){
                billingManager.billingClient.endConnection();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops speech and the version check whenever the screen leaves the foreground, so a test
        // voice never keeps playing in the background.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (versionTask != null && versionTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionTask.cancel(true);
            versionTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // If return from plan activity, reload current plan
        if (pendingAction == 2){
            pendingAction = 0;
            try{
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The cast and lookup sit inside a try so a different fragment under the tag only
                // logs a trace instead of crashing the resume.
                PlanFragment fragment = (PlanFragment) fragmentManager.findFragmentByTag("MAIN_FRAGMENT");
                if (fragment != null)
                    fragment.refreshPlan();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (pendingAction == 1){
            pendingAction = 0;
            openPlanActivity();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The remove-ads item is visible only when preferences are loaded and ads are still
        // enabled.
        if (prefs == null || !prefs.isAdsEnabled())
            menu.findItem(R.id.action_remove_ads).setVisible(false);
        else
            menu.findItem(R.id.action_remove_ads).setVisible(true);
        if (prefs != null){
            boolean showDiscover = prefs.isShowDiscover();
            // The title names the action the item will perform: while discover content is shown it
            // offers to show only the user's own items, otherwise it offers to show discover.
            menu.findItem(R.id.action_show_discover).setTitle(getString(showDiscover ? R.string.txt_only_show_my_yoga : R.string.txt_show_discover));
        }
        return true;
    }

    /** Restart dialog function*/

    @Override
    public void showRestartDialog(){
        // Confirming wipes saved progress and then restarts; cancel leaves everything unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.txt_restart_progress));
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
            prefs.resetProgress();
            restartApp();
        });
        builder.show();
    }

    // Restart app function
    @Override
    public void restartApp(){
        // Clearing the task removes this activity and everything above it, so the app comes back
        // up from the splash screen with the reset progress.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.action_premium:
                Intent intent = new Intent(this, PremiumActivity.class);
                startActivity(intent);
                return true;
            case R.id.action_remove_ads:
                // Starts the purchase of the "hazard.remove.ads" product only when billing is
                // connected; otherwise the user just sees a short notice and nothing is retried.
                if (billingManager.isReady()){
                    billingManager.purchase("hazard.remove.ads");
                }else{
                    Toast.makeText(this,"BillingClient not ready!", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_show_discover:
                if (prefs != null){
                    // Flips the saved flag, commits it, then reads it back to set the new title
                    // and rebuild the plan list so it shows or hides discover content right away.
                    boolean showDiscover = prefs.isShowDiscover();
                    prefs.editor.putBoolean("IS_SHOW_DISCOVER",!showDiscover);
                    prefs.editor.commit();
                    item.setTitle(getString(prefs.isShowDiscover() ? R.string.txt_only_show_my_yoga : R.string.txt_show_discover));
                    try {
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        PlanFragment fragment = (PlanFragment) fragmentManager.findFragmentByTag("MAIN_FRAGMENT");
                        if (fragment != null) {
                            fragment.refreshAdapter();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        Intent intent;
        FragmentTransaction fragmentTransaction;
        int id = item.getItemId();
        switch (id){
            case R.id.nav_history:
                // History, reminder and the plan list are support-library fragments, while
                // settings is a platform fragment held by a separate manager; a support replace
                // does not remove the platform fragment, so removeSettingsFragment is called first
                // each time.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                HistoryFragment historyFragment = new HistoryFragment();
                removeSettingsFragment();
                fragmentTransaction.replace(R.id.content_main_layout, historyFragment, null);
                fragmentTransaction.commit();
                // Clearing onMainScreen makes the next back press or workout item return to the
                // plan list instead of leaving the activity.
                onMainScreen = false;
                break;
            case R.id.nav_reminder:
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                ReminderFragment reminderFragment = new ReminderFragment();
                removeSettingsFragment();
                fragmentTransaction.replace(R.id.content_main_layout, reminderFragment, null);
                fragmentTransaction.commit();
                onMainScreen = false;
                break;
            case R.id.nav_setting:
                // Settings goes into the same container through the platform manager, so whatever
                // support fragment is showing is removed first to keep the two from overlapping.
                androidx.fragment.app.Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_main_layout);
                if (current != null)
                    getSupportFragmentManager().beginTransaction().remove(current).commit();
                getFragmentManager().beginTransaction().replace(R.id.content_main_layout, new SettingsFragment(),
                        "SETTING_FRAGMENT").commit();
                onMainScreen = false;
                break;
            case R.id.nav_diet:
                intent = new Intent(this, DietActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_recommended:
                intent = new Intent(this, RecommendActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_report:
                intent = new Intent(this, ReportActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_workout:
                // Rebuilds the plan list only when another screen is showing, and counts this as a
                // return for the every-second-return interstitial rule.
                if (!onMainScreen){
                    backPressCount += 1;
                    if (interstitialAd != null){
                        if (interstitialAd.isLoaded() && backPressCount%2==0)
                            interstitialAd.show();
                    }
                    // Start main workout screen
                    onMainScreen = true;
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
                    removeSettingsFragment();
                    fragmentTransaction1.replace(R.id.content_main_layout, new PlanFragment(), "MAIN_FRAGMENT");
                    fragmentTransaction1.commit();
                }
                break;
            case R.id.nav_share:
                shareApp();
                break;
            case R.id.nav_rate:
                rateApp();
                break;
            case R.id.nav_more:
                // Marks the list for refresh so anything changed on the explore screen is reloaded
                // on the next onResume.
                pendingAction = 2;
                intent = new Intent(this, ExploreActivity.class);
                startActivity(intent);
                break;
        }

        // Every item, including those that start another activity, closes the drawer and reports
        // the selection as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Rate app function
    @Override
    public void rateApp() {
        RateDialog dialog = new RateDialog();
        dialog.show(getSupportFragmentManager(),"rate");
    }

    // Removes the settings fragment held by the platform fragment manager, if present
    private void removeSettingsFragment() {
        // Looks up the platform-managed settings fragment by the tag used when adding it and
        // removes it; nothing happens when settings is not showing.
        android.app.Fragment settings = getFragmentManager().findFragmentByTag("SETTING_FRAGMENT");
        if (settings != null)
            getFragmentManager().beginTransaction().remove(settings).commit();
    }

    // On back button press
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // On any screen other than the plan list, back returns to the plan list instead of
        // leaving, following the same ad rule as the drawer's workout item.
        if (!onMainScreen){
            onMainScreen = true;
            backPressCount += 1;
            if (interstitialAd != null){
                if (interstitialAd.isLoaded() && backPressCount%2==0)
                    interstitialAd.show();
            }
            // Start main workout screen
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
            removeSettingsFragment();
            fragmentTransaction1.replace(R.id.content_main_layout, new PlanFragment(),"MAIN_FRAGMENT");
            fragmentTransaction1.commit();
        }else {
            // From the second app open on, an unrated user the preferences allow to be prompted
            // gets the rate dialog, and the early return consumes this back press.
            if (prefs.openCount() >= 2){
                boolean isRated = prefs.sharedPrefs.getBoolean("IS_RATED", false);
                if (!isRated && prefs.canShowRate()){
                    prefs.setRateDialogShown(false);
                    RateDialog rateDialog = new RateDialog();
                    rateDialog.show(getSupportFragmentManager(),"Rate");
                    return;
                }
            }
            // At exactly twenty opens the rate dialog is offered again when allowed, even if the
            // app was already marked rated.
            if (prefs.openCount() == 20){
                if (prefs.canShowRate()){
                    prefs.setRateDialogShown(false);
                    RateDialog rateDialog = new RateDialog();
                    rateDialog.show(getSupportFragmentManager(),"Rate");
                    return;
                }
            }
            // Only when no prompt applies does back close an open drawer, or else fall through to
            // the default behavior and finish.
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    public void onWorkoutSelected(WorkoutPlan selectedPlan) {
        // The plan is stored first so it is still available when opening is deferred until after
        // the ad.
        plan = selectedPlan;
        if (prefs.isAdsEnabled()){
            if (interstitialAd != null){
                if (interstitialAd.isLoaded()){
                    // With a loaded ad, opening is deferred: pendingAction 1 makes onResume call
                    // openPlanActivity once the ad is dismissed. If ads are off, or the ad is not
                    // loaded, the plan opens at once.
                    pendingAction = 1;
                    // Show interstitial ad
                    interstitialAd.show();
                }else{
                    openPlanActivity();
                }
            }else{
                openPlanActivity();
            }
        }else{
            openPlanActivity();
        }
    }

    public void openPlanActivity(){
        // Set before the null check, so the plan list is refreshed on the next resume even when
        // there is no plan to open.
        pendingAction = 2;
        if (plan == null)
            return;
        // Type 1 opens the program screen and type 2 the preview screen starting at day 0, both
        // with the plan under "PLAN"; any other type opens nothing.
        if (plan.type == 1){
            Intent intent = new Intent(this, ProgramActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN",plan);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (plan.type == 2){
            Intent intent = new Intent(this, PreviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PLAN",plan);
            bundle.putInt("DAY",0);
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }

    @Override
    public void onWeekClick() {
        Intent intent = new Intent(this,ReportActivity.class);
        startActivity(intent);
    }

    /**
     * Counts occurrences of one character, for example "1.50.3" with '.' gives 2; an empty string
     * gives 0.
     */
    public int countChar(String str, char c) {
        int count = 0;

        for(int i=0; i < str.length(); i++)
        {    if(str.charAt(i) == c)
            count++;
        }

        return count;
    }

    // Offer to open the store page when a newer version is published
    public final void showUpdateDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Update New Version!");
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> openStorePage());
        builder.show();
    }

    public void openStorePage(){
        // Counts the visit before leaving, then tries the store app's market link and falls back
        // to the web page when no app can handle it.
        prefs.incrementRateCount();
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
    }

    // Share Function
    public void shareApp() {
        try {
            // Sends the store link as plain text through the system chooser; a failure to start
            // the chooser is only logged.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String sAux = "https://play.google.com/store/apps/details?id="
                    + getPackageName();
            i.putExtra(Intent.EXTRA_TEXT,sAux);
            startActivity(Intent.createChooser(i, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void testVoice(final String language){
        // Shuts down any previous engine before creating another, so repeated tests do not leave
        // engines running.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        tts = new TextToSpeech(this, status -> {
            // The language can only be applied inside the init callback once the engine reports
            // success; it is built with the Locale constructor from the given language string, and
            // on failure nothing is spoken.
            if(status == TextToSpeech.SUCCESS){
                tts.setLanguage(new Locale(language));
                String hello = "This is test voice!";
                tts.speak(hello, TextToSpeech.QUEUE_ADD, null);
            }
        });
    }

    /** InterstitialAd Functions*/

    public InterstitialAd interstitialAd;
    /**
     * Static, so the flag persists across activity recreations; onCreate sets it true because the
     * plan list is shown first.
     */
    public static boolean onMainScreen;

    public void loadInterstitialAd(){
        // An ad object is always created, but it loads only when ads are enabled and consent is
        // given, so otherwise isLoaded stays false and plans open without an ad.
        interstitialAd = new InterstitialAd(this);
        if (prefs.isAdsEnabled() && prefs.isConsentGiven()){
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Loads a fresh ad as soon as one closes, so one is usually ready for the next
                    // workout or screen return.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    @Override
    public void onRemoveAdsAcknowledged(boolean acknowledged){
        Log.d("HAHA","acknowledgedPurchaseRemoveAd " + acknowledged);
        // A confirmed remove-ads purchase turns ads off, and any other result turns them back on,
        // so the saved flag follows the latest billing result.
        if (acknowledged){
            prefs.setAdsEnabled(false);
        }else{
            prefs.setAdsEnabled(true);
        }
    }

    @Override
    public void onPremiumAcknowledged(boolean acknowledged){
        Log.d("HAHA","acknowledgedPurchasePremium " + acknowledged);
        // Premium status mirrors the acknowledgement result directly.
        if (acknowledged){
            prefs.setPremium(true);
        }else{
            prefs.setPremium(false);
        }
    }

    /** Google Fit Functions*/

    @Override
    public void toggleGoogleFit(){
        // Acts on the Google Fit flag as already saved: with it on but permissions missing, the
        // flag is cleared and a permission request goes out with request code 888, answered in
        // onActivityResult. With permissions in place it connects at once, and with the flag off
        // it only reports the disconnection.
        if (prefs.isGoogleFitEnabled()) {
            FitnessOptions fitnessOptions = FitnessOptions.builder()
                    .addDataType(DataType.m, 1)
                    .addDataType(DataType.m, 0)
                    .addDataType(DataType.p, 1)
                    .build();
            if (!AppUtils.hasPermissions(AppUtils.getLastSignedInAccount(this), fitnessOptions)) {
                prefs.setGoogleFitEnabled(false);
                AppUtils.requestPermissions(this, 888, AppUtils.getLastSignedInAccount(this), fitnessOptions);
            } else {
                onGoogleFitConnected();
            }
        } else {
            Toast.makeText(this, "Disconnected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the Google Fit permission request. A denial clears the saved flag and, when
        // settings is on screen, unchecks its "SYNC_GOOGLE_FIT" switch so the toggle matches.
        if (requestCode == 888) {
            if (resultCode == Activity.RESULT_OK) {
                onGoogleFitConnected();
            } else {
                prefs.setGoogleFitEnabled(false);
                android.app.FragmentManager fragmentManager = getFragmentManager();
                SettingsFragment fragment = (SettingsFragment) fragmentManager.findFragmentByTag("SETTING_FRAGMENT");
                if (fragment != null){
                    SwitchPreference preference = (SwitchPreference) fragment.findPreference("SYNC_GOOGLE_FIT");
                    preference.setChecked(false);
                }
            }
        }
    }

    public final void onGoogleFitConnected() {
        // Saves the flag as enabled and ticks the settings switch when that screen is showing, so
        // both stay in step after either path into a connection.
        Toast.makeText(this, "Connected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        prefs.setGoogleFitEnabled(true);
        android.app.FragmentManager fragmentManager = getFragmentManager();
        SettingsFragment fragment = (SettingsFragment) fragmentManager.findFragmentByTag("SETTING_FRAGMENT");
        if (fragment != null){
            SwitchPreference preference = (SwitchPreference) fragment.findPreference("SYNC_GOOGLE_FIT");
            preference.setChecked(true);
        }
    }
}
