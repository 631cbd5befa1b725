/*
 * Main screen that hosts the navigation graph with a side drawer and a bottom bar, and answers
 * callbacks from its home and settings fragments and from BillingManager. Picking a plan on the
 * home screen either opens it at once or, when an interstitial is shown, records pendingAction so
 * the next onResume opens selectedPlan. On the first creation in a process a VersionCheckTask
 * reads the app's Play Store page and may offer an update dialog. syncGoogleFit and backUp each
 * start a request whose answer comes back through onActivityResult, matched by one of the two
 * request codes. attachBaseContext and applyOverrideConfiguration together apply the saved
 * language, and changeLanguage restarts the app so they run again.
 */
package com.talnotec.yoga.yogadaily.activity.ui.main;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.Openable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import botX.mod.p.AppGuard;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.premium.PremiumActivity;
import com.talnotec.yoga.yogadaily.activity.SplashActivity;
import com.talnotec.yoga.yogadaily.activity.ui.home.HomeFragment;
import com.talnotec.yoga.yogadaily.activity.ui.settings.SettingFragment;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.yogaapp.daily.core.billing.BillingManager;
import app.dialog.RatingDialogFragment;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.Set;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class FitnessActivity extends AppCompatActivity implements HomeFragment.OnHomeFragmentInteractionListener, SettingFragment.OnSettingActionListener, BillingManager.BillingListener {

    /**
     * Static, so it outlives re-creations of this activity for as long as the class stays loaded;
     * onCreate clears it before the first check, so rotations or returns to this screen don't
     * start another scrape.
     */
    public static boolean checkVersionOnce = true;

    /**
     * Holds the top-level destination ids and the drawer; f0 reads both to choose between opening
     * the drawer and navigating up.
     */
    public AppBarConfiguration appBarConfiguration;
    public InterstitialAd interstitialAd;
    /**
     * Set by onHomeItemSelected before any interstitial is shown, so openSelectedPlan can still
     * reach the plan when onResume runs afterwards.
     */
    public WorkoutPlan selectedPlan;
    /**
     * Holds one of ACTION_NONE, ACTION_OPEN_PLAN or ACTION_PLAN_OPENED; only ACTION_OPEN_PLAN
     * causes work, in onResume.
     */
    public int pendingAction;
    public PreferenceHelper prefs;
    public BillingManager billingManager;
    public VersionCheckTask versionCheckTask;
    public GoogleSignInClient signInClient;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppGuard.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitness);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_setting, R.id.nav_reminder, R.id.nav_history, R.id.nav_report);
        // Attaching the drawer gives the configuration a non-null openable, which f0 needs in
        // order to open the drawer at top-level destinations instead of navigating up.
        builder.setOpenableLayout(drawer);
        appBarConfiguration = builder.build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        BottomNavigationView navigationViewBottom = findViewById(R.id.nav_view_bottom);
        // The bottom bar and the drawer reach the controller's listeners only through
        // WeakReference, so those listeners don't keep the views reachable after the layout is
        // gone.
        NavigationUI.setupWithNavController(navigationViewBottom, navController);

        NavigationUI.setupWithNavController(navigationView, navController);

        // A fresh instance starts with no pending plan, so it never reopens a plan chosen in an
        // earlier instance.
        pendingAction = ACTION_NONE;
        prefs = PreferenceHelper.getInstance(this);
        // Counts every onCreate of this activity, re-creations included; onBackPressed compares
        // the total with 2 and 20. For example, a stored count of 1 becomes 2 here, so the next
        // back press can already show the rate dialog.
        prefs.editor.putInt("OPEN_COUNT", prefs.getOpenCount() + 1);
        prefs.editor.commit();

        if (checkVersionOnce) {
            checkVersionOnce = false;
            if (versionCheckTask != null && versionCheckTask.getStatus() == AsyncTask.Status.RUNNING) {
                versionCheckTask.cancel(true);
                versionCheckTask = null;
            }
            // doInBackground runs off the main thread and onPostExecute runs back on it; onPause
            // and onDestroy cancel the task while it runs, so leaving the screen quickly drops the
            // update prompt.
            versionCheckTask = new VersionCheckTask();
            versionCheckTask.execute();
        }

        //Init Ads
        if (prefs.isShowAds() && prefs.isAdsEnabled())
            MobileAds.initialize(this, getString(R.string.txt_app_id));
        // Ads are set up only when both isShowAds and isAdsEnabled hold; loadInterstitialAd
        // repeats the same check before it gives the ad a unit id.
        loadInterstitialAd();

        //Init Billing
        billingManager = new BillingManager(this, this, !prefs.isShowAds());
        // The constructor gets the inverse of isShowAds, and this activity is passed as the
        // BillingListener whose acknowledgement callbacks update prefs further down.
        billingManager.startConnection();
        loadInterstitialAd();

        backupAfterLogin();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The remove-ads entry is visible only while ads are shown, and it stays hidden when prefs
        // is null.
        menu.findItem(R.id.action_remove_ads).setVisible(prefs != null && prefs.isShowAds());
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancelling a running AsyncTask means onPostExecute is not called for it, so no update
        // dialog is built for a destroyed activity.
        if (versionCheckTask != null && versionCheckTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionCheckTask.cancel(true);
            versionCheckTask = null;
        }
        // destroy is called only when the manager reports ready; otherwise it is left as is.
        if (billingManager.isReady())
            billingManager.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (versionCheckTask != null && versionCheckTask.getStatus() == AsyncTask.Status.RUNNING) {
            versionCheckTask.cancel(true);
            versionCheckTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // ACTION_OPEN_PLAN is set only when onHomeItemSelected showed an interstitial. Resetting
        // it first stops a later resume from opening the plan a second time, and openSelectedPlan
        // then moves the state on to ACTION_PLAN_OPENED.
        if (pendingAction == ACTION_OPEN_PLAN)
        {
            pendingAction = ACTION_NONE;
            openSelectedPlan();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {
            case R.id.action_remove_ads: {
                if (billingManager.isReady()) {
                    // Buys the product id "hazard.remove.ads"; when billing is not ready, only a
                    // toast appears. In both cases the click counts as handled.
                    billingManager.purchase("hazard.remove.ads");
                } else {
                    Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
            case R.id.action_premium: {
                Intent intent = new Intent(this, PremiumActivity.class);
                startActivity(intent);
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        Openable openable = appBarConfiguration.getOpenableLayout();
        NavDestination currentDestination = navController.getCurrentDestination();
        Set<Integer> topLevelDestinations = appBarConfiguration.getTopLevelDestinations();
        boolean navigatedUp;
        if (openable != null && currentDestination != null && matchDestinations(currentDestination, topLevelDestinations)) {
            // At a top level destination with a drawer: open the drawer instead of navigating up
            openable.open();
            navigatedUp = true;
        } else {
            // With only one entry on the back stack, navigateUp rebuilds the task with a deep
            // link to the first parent that this destination is not the start of.
            navigatedUp = navController.navigateUp();
        }
        // A successful Up skips super.onSupportNavigateUp().
        return navigatedUp || super.onSupportNavigateUp();
    }

    /** True when the destination or one of its parents is one of the given ids. */
    private static boolean matchDestinations(NavDestination destination, Set<Integer> destinationIds) {
        for (NavDestination node = destination; node != null; node = node.getParent()) {
            if (destinationIds.contains(node.getId())) return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        //Check rate
        if (prefs.getOpenCount() >= 2 && !prefs.preferences.getBoolean("IS_RATED", false) && prefs.isRateEnabled()){
            prefs.setRateEnabled(false);
            new RatingDialogFragment().show(getSupportFragmentManager(), "Rate");
            return;
        }
        // Reached only when the first check failed. For example, with IS_RATED already true and
        // rating still enabled, exactly 20 opens shows the dialog once and disables rating.
        if (prefs.getOpenCount() == 20) {
            if (prefs.isRateEnabled()){
                prefs.setRateEnabled(false);
                new RatingDialogFragment().show(getSupportFragmentManager(), "Rate");
                return;
            }
        }
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onBillingReady() {
    }

    @Override
    public void onBillingStateChanged() {
    }

    public class VersionCheckTask extends AsyncTask<Void, Void, String> {
        @Override
        public String doInBackground(Void... voids) {
            // A null result means no update prompt. Any exception while fetching or parsing leaves
            // it null, including an IndexOutOfBoundsException when the selector matches fewer than
            // eight elements.
            String newVersion = null;
            try {
                // Requests the app's own listing page and sets the User-Agent and Referer headers
                // explicitly.
                Connection connection = Jsoup.connect("https://play.google.com/store/apps/details?id="
                        + getPackageName() + "&hl=it");
                connection.timeout(30000);
                connection.userAgent(
                        "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                connection.method(Connection.Method.GET);
                // The request runs synchronously here, which is allowed because doInBackground is
                // off the main thread.
                Document document = connection.get();

                // Get current version
                Element currentVersionElement = document.select(".hAyfc .htlgb").get(7);
                if (currentVersionElement != null) {
                    newVersion = currentVersionElement.ownText();
                }
            } catch (Exception e) {
            }
            return newVersion;
        }

        @Override
        public void onPostExecute(String newVersion) {
            super.onPostExecute(newVersion);
            try {
                // check if a newer version is available
                if (newVersion != null && !newVersion.isEmpty()
                        && newVersion.compareTo(getVersionName(FitnessActivity.this)) > 0) {
                    FitnessActivity activity = FitnessActivity.this;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("Update New Version!");
                    dialogBuilder.setNegativeButton(activity.getString(android.R.string.cancel), null);
                    dialogBuilder.setPositiveButton(activity.getString(android.R.string.ok), (dialog, which) ->
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName()))));
                    dialogBuilder.show();
                }
            } catch (Exception e) {
            }
            // Logs both versions even when the store version is null or the comparison threw.
            Log.d("HAHA", "Current version " + getVersionName(FitnessActivity.this) + "play store version " + newVersion);
        }
    }

    /**
     * Returns "1.0" when the package info cannot be found, and that value then serves as the
     * installed version in the comparison.
     */
    public static String getVersionName(FitnessActivity context) {
        String versionName = "1.0";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public void loadInterstitialAd() {
        // Each call replaces interstitialAd with a new instance; when either ads flag is off, that
        // instance gets no unit id and no listener.
        interstitialAd = new InterstitialAd(this);
        if (prefs.isShowAds() && prefs.isAdsEnabled()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            f.a.b.a.a.v(interstitialAd);
            // The onAdClosed() callback passes the same instance to f.a.b.a.a.v again, just as it was
            // passed right after the unit id was set.
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    f.a.b.a.a.v(interstitialAd);
                }
            });
        }
    }

    @Override
    public void onHomeItemSelected(WorkoutPlan r) {
        this.selectedPlan = r;
        // The interstitial is used only when ads are on, the instance exists and its isLoaded() check
        // passes; the plan then waits for onResume. Otherwise it opens immediately.
        if (prefs.isShowAds() && interstitialAd != null && interstitialAd.isLoaded()) {
            pendingAction = ACTION_OPEN_PLAN;
            interstitialAd.show();
        } else
            openSelectedPlan();
    }

    public void openSelectedPlan() {
        // The state is set before the null check, so a missing plan still clears ACTION_OPEN_PLAN.
        // Type 1 opens ProgramActivity, type 2 opens PreviewActivity at DAY 0, and any other type
        // starts nothing.
        pendingAction = ACTION_PLAN_OPENED;
        if (selectedPlan == null) return;

        Intent intent;
        Bundle bundle;
        switch (selectedPlan.type) {
            case 1:
                intent = new Intent(this, ProgramActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", selectedPlan);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(this, PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", selectedPlan);
                bundle.putInt("DAY_NUMBER", 0);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void changeLanguage() {
        // Clearing the task re-creates every activity, this one included, so attachBaseContext
        // reads the new ST_LANGUAGE.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onRemoveAdsAcknowledged(boolean isPurchased) {
        Log.d("HAHA", "acknowledgedPurchaseRemoveAd " + isPurchased);
        // A purchase sets showAds to false. That hides the remove-ads menu entry, skips
        // interstitials in onHomeItemSelected, and flips the flag that the next onCreate passes to
        // BillingManager.
        prefs.setShowAds(!isPurchased);
    }

    @Override
    public void onPremiumAcknowledged(boolean isPurchased) {

        Log.d("HAHA", "acknowledgedPurchasePremium " + isPurchased);
        // The premium flag simply mirrors the acknowledged purchase state, true or false.
        prefs.setPremium(isPurchased);
    }

    @Override
    public void rate() {
        new RatingDialogFragment().show(getSupportFragmentManager(), "rate");
    }


    /**
     * These two codes tell onActivityResult which of the two requests a result belongs to.
     */
    static final int GOOGLE_FIT_PERMISSIONS_REQUEST_CODE = 1211;
    static final int GOOGLE_LOGGED_IN_REQUEST_CODE = 1201;
    @Override
    public void syncGoogleFit() {
        // The preference is read after the settings switch has changed it. Off means the user
        // disconnected, so only a toast is shown.
        if (prefs.isSyncGoogleFit()) {
            f.d.b.a.g.b_2.a optionsBuilder = f.d.b.a.g.b_2.a();
            optionsBuilder.a(DataType.p, 1);
            optionsBuilder.a(DataType.p, 0);
            optionsBuilder.a(DataType.s, 1);
            f.d.b.a.g.b_2 fitnessOptions = optionsBuilder.b();

            // If the hasPermissions check fails, the preference is cleared until a grant arrives, and requestPermissions
            // is called with GOOGLE_FIT_PERMISSIONS_REQUEST_CODE; the answer is handled in
            // onActivityResult.
            if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                prefs.setSyncGoogleFit(false);
                GoogleSignIn.requestPermissions(
                        this,
                        GOOGLE_FIT_PERMISSIONS_REQUEST_CODE,
                        GoogleSignIn.getLastSignedInAccount(this),
                        fitnessOptions);
            } else {
                onGoogleFitConnected();
            }

        } else {
            Toast.makeText(this, "Disconnected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void backUp() {
        // Build sign-in options from the default ones with the email scope added
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        signInClient = GoogleSignIn.getClient(this, gso);
        // The sign-in result comes back to onActivityResult under GOOGLE_LOGGED_IN_REQUEST_CODE.
        startActivityForResult(signInClient.getSignInIntent(), GOOGLE_LOGGED_IN_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On denial, the preference is cleared and the settings switch is unchecked to match. The
        // cast throws when the current fragment is not a SettingFragment, and that exception is
        // caught and printed so result handling never crashes.
        if (requestCode == GOOGLE_FIT_PERMISSIONS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                onGoogleFitConnected();
            } else {
                // result wasn't ok
                prefs.setSyncGoogleFit(false);
                try {
                    NavHostFragment navHostFragment = (NavHostFragment)
                            getSupportFragmentManager()
                                    .findFragmentById(R.id.nav_host_fragment);
                    PreferenceFragmentCompat fragment = (SettingFragment) navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (fragment != null) {
                        ((SwitchPreference) fragment.findPreference("SYNC_GOOGLE_FIT")).setChecked(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Any result other than RESULT_OK, cancellation included, shows "Log in fail!"; success
        // also calls backupAfterLogin.
        if (requestCode == GOOGLE_LOGGED_IN_REQUEST_CODE) {
            String message = "Log in fail!";
            if (resultCode == Activity.RESULT_OK) {
                message = "Logged!";
                backupAfterLogin();
            }
            Toast.makeText(this,message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs after a permission grant, or directly when access was already granted. It sets the
     * preference to true and checks the switch through the same fragment lookup that
     * onActivityResult uses.
     */
    public final void onGoogleFitConnected() {
        Toast.makeText(this, "Connected to Google Fit successfully!", Toast.LENGTH_SHORT).show();
        prefs.setSyncGoogleFit(true);
        try {
            NavHostFragment navHostFragment = (NavHostFragment)
                    getSupportFragmentManager()
                            .findFragmentById(R.id.nav_host_fragment);
            PreferenceFragmentCompat fragment = (SettingFragment) navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
            if (fragment != null) {
                ((SwitchPreference) fragment.findPreference("SYNC_GOOGLE_FIT")).setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // A stored value longer than two characters is cut to its first two, for example "pt_BR"
        // becomes "pt"; an empty value falls back to the device locale's language.
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE","");
        String totalLang;
        if (!lang.isEmpty() && lang.length() > 2)
            totalLang = lang.substring(0,2);
        else
            totalLang = Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.setLocale(newBase,totalLang));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the override's uiMode and copies everything else, including the locale set in
        // attachBaseContext, from the base context's configuration.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Called from onCreate and after a successful sign-in result; it reads the last signed-in
     * account.
     */
    public final void backupAfterLogin() {
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(this);
        try {
            NavHostFragment navHostFragment = (NavHostFragment)
                    getSupportFragmentManager()
                            .findFragmentById(R.id.nav_host_fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lastSignedInAccount != null) {
            BackupManager backupManager = new BackupManager(this);
        }
    }

    /**
     * pendingAction moves from NONE to OPEN_PLAN while an interstitial is shown, then to
     * PLAN_OPENED once openSelectedPlan has run.
     */
    private static final int ACTION_NONE = 0;
    private static final int ACTION_OPEN_PLAN = 1;
    private static final int ACTION_PLAN_OPENED = 2;

}
