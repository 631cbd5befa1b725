/*
 * Drives the main fitness screen under Robolectric and reaches settings, reminders, premium and
 * the drawer's other screens the way a user would, then checks the intents, preferences, alarms,
 * database rows and dialogs each tap leaves behind. Small helpers build the main activity, drain
 * the main looper, pick drawer entries and read the navigation host's current fragment. Most UI
 * steps are followed by idle so posted work has run before an assertion reads it. An @After hook
 * empties AppCompat's static delegate set, so a night-mode change cannot recreate activities left
 * over from another test.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talnotec.yoga.yogadaily.activity.GuideWorkout;
import com.talnotec.yoga.yogadaily.activity.PolicyActivity;
import com.talnotec.yoga.yogadaily.activity.RecommendActivity;
import com.talnotec.yoga.yogadaily.activity.SplashActivity;
import com.talnotec.yoga.yogadaily.activity.YoutubeDemoActivity;
import com.talnotec.yoga.yogadaily.activity.ui.main.FitnessActivity;
import com.talnotec.yoga.yogadaily.activity.ui.premium.PremiumActivity;
import com.talnotec.yoga.yogadaily.activity.ui.settings.SettingFragment;
import com.talnotec.yoga.yogadaily.fragment.ReminderFragment;
import com.talnotec.yoga.yogadaily.model.PlanSummary;
import com.talnotec.yoga.yogadaily.receiver.AlarmReceiver;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import database.ReminderDatabase;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

/** Settings, reminders, premium and the remaining screens, each from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRemindersTest {

    private static void idle() {
        // Runs the main looper's tasks that are due now without moving the clock, so fragment
        // transactions, navigation and dialogs posted by a click have taken effect before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FitnessActivity openMain() {
        // setup() takes the activity through create, start, resume and visible; the idle that
        // follows lets the navigation host attach its start destination before a test looks for
        // fragments.
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        return main;
    }

    /** Picks a drawer entry, as a tap on it does, and returns the fragment it shows. */
    private static Fragment openFromDrawer(FitnessActivity main, int itemId) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the same menu handler a tap on the drawer row runs, with no
        // flags; the navigation it triggers is only committed once the looper is idled.
        drawer.getMenu().performIdentifierAction(itemId, 0);
        idle();
        return shown(main);
    }

    private static Fragment shown(FitnessActivity main) {
        // The navigation host is looked up by its container id, and its child manager's primary
        // navigation fragment is the destination on screen; the cast throws if the container holds
        // some other fragment.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * AppCompat keeps the delegate of every activity not yet destroyed in a static set, which
     * outlives a test in the shared sandbox; a night-mode change recreates them all, and recreating
     * an activity of an earlier test fails on the reset main looper. Keeps only {@code current}'s.
     */
    @SuppressWarnings("unchecked")
    private static void keepOnlyActivityDelegateOf(AppCompatActivity current) throws ReflectiveOperationException {
        // Reads AppCompat's private static field by name through reflection; the unchecked cast
        // assumes it holds weak references to delegates.
        Field field = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        field.setAccessible(true);
        Collection<WeakReference<AppCompatDelegate>> delegates = (Collection<WeakReference<AppCompatDelegate>>) field.get(null);
        // Iterates over a copy so that removing entries from the live collection does not break
        // the loop.
        for (WeakReference<AppCompatDelegate> delegate : new ArrayList<>(delegates)) {
            // With null every entry is removed; a reference whose delegate was collected returns
            // null from get(), which never matches a live delegate, so such entries are dropped as
            // well.
            if (current == null || delegate.get() != current.getDelegate()) {
                delegates.remove(delegate);
            }
        }
    }

    /** The next test's application sets its theme again: no activity of this one may be recreated then. */
    @After
    public void forgetActivities() throws ReflectiveOperationException {
        // Null means no delegate is kept, so nothing from this test can be recreated later.
        keepOnlyActivityDelegateOf(null);
    }

    private static Intent chosen(Intent chooser) {
        // Started share and feedback intents arrive wrapped in a chooser; this checks the wrapper
        // and returns the intent inside it, or null when the chooser carries no EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsTapsOpenShareFeedbackTtsPolicyAndRate() {
        FitnessActivity main = openMain();
        SettingFragment settings = (SettingFragment) openFromDrawer(main, R.id.nav_setting);

        // Each preference click runs its listener synchronously, and getNextStartedActivity takes
        // started intents from a queue in order, so each check must directly follow its own click.
        settings.findPreference("ST_SHARE").performClick();
        Intent share = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's store id, for example
        // "id=com.talnotec.yoga.yogadaily" for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));

        settings.findPreference("ST_FEEDBACK").performClick();
        Intent feedback = chosen(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());

        settings.findPreference("TTS_ENGINE").performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(main).getNextStartedActivity().getAction());

        settings.findPreference("PRIVACY_POLICY").performClick();
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
        // Robolectric only records the started intent, so the policy screen is built separately
        // from that intent to check the page its WebView loads.
        PolicyActivity policyScreen = Robolectric.buildActivity(PolicyActivity.class, policy).setup().get();
        WebView page = policyScreen.findViewById(R.id.webView);
        assertEquals("file:///android_asset/private_policy.html", shadowOf(page).getLastLoadedUrl());

        settings.findPreference("ST_RATE").performClick();
        // The rate dialog is added through a fragment transaction, so it can be found by its
        // "rate" tag only after the looper has run.
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("rate"));
    }

    @Test
    public void settingsValuesChangeThemeFitAndLanguage() throws ReflectiveOperationException {
        // The controller is kept because a theme change recreates the activity, and only
        // controller.get() then returns the new instance.
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        idle();
        FitnessActivity main = controller.get();
        PreferenceHelper prefs = PreferenceHelper.getInstance(main);
        // Sync is switched on first so that the later click on the Fit preference turns it off.
        prefs.setSyncGoogleFit(true);
        SettingFragment settings = (SettingFragment) openFromDrawer(main, R.id.nav_setting);

        // a theme change recreates the activity (idle runs it); the settings page is shown again
        keepOnlyActivityDelegateOf(main);
        ((ListPreference) settings.findPreference("THEME")).setValue("light");
        // The night mode is set synchronously by the preference change, while the recreation it
        // causes is posted and runs on the following idle.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        idle();
        // The references to the old activity and fragment are out of date after recreation, so
        // both are read again.
        main = controller.get();
        settings = (SettingFragment) shown(main);
        ((ListPreference) settings.findPreference("THEME")).setValue("system");
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        idle();
        main = controller.get();
        settings = (SettingFragment) shown(main);

        settings.findPreference("SYNC_GOOGLE_FIT").performClick();
        // The click both clears the stored flag and confirms the disconnection with a toast.
        assertFalse(prefs.isSyncGoogleFit());
        assertEquals("Disconnected to Google Fit successfully!", ShadowToast.getTextOfLatestToast());

        ((ListPreference) settings.findPreference("ST_LANGUAGE")).setValue("fr_FR");
        // Choosing a language restarts the app from the splash screen; CLEAR_TASK drops the
        // existing task so no screen keeps the old language.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A main activity built afterwards shows the chosen language, which the French label of
        // the language setting confirms.
        FitnessActivity french = openMain();
        assertEquals("Langue", french.getString(R.string.st_language));
    }

    @Test
    public void remindersAddListSwitchEditAndDelete() {
        FitnessActivity main = openMain();
        ReminderFragment reminders = (ReminderFragment) openFromDrawer(main, R.id.nav_reminder);
        View root = reminders.requireView();
        RecyclerView list = root.findViewById(R.id.rc_reminder);
        // The reminder list starts empty because each Robolectric test begins with fresh app data.
        assertEquals(0, list.getAdapter().getItemCount());

        // add: a time, then the days (all seven are ticked for a new reminder)
        root.findViewById(R.id.btn_add_reminder).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets 07:30 in the picker before its positive button confirms it, and the days
        // dialog only appears after the idle.
        timePicker.updateTime(7, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // RecyclerView creates its row views only during layout; without this measure and layout,
        // getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("07:30", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
        // When all seven days are ticked, the row shows the "daily" label instead of a list of day
        // names.
        assertEquals(main.getString(R.string.daily), ((TextView) row.findViewById(R.id.textViewDate)).getText().toString());
        // the reminder screen schedules through the application context, whose AlarmManager is not the activity's
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getApplicationContext().getSystemService(Context.ALARM_SERVICE));
        // Exactly one alarm is scheduled for the new, enabled reminder.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // the alarm's broadcast shows the notification
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        new AlarmReceiver().onReceive(main, fired);
        assertEquals(1, shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());

        // switch off: the alarm is cancelled and the state stored
        ((Switch) row.findViewById(R.id.reminderSwitch)).setChecked(false);
        assertEquals(0, alarms.getScheduledAlarms().size());
        PlanSummary stored = ReminderDatabase.getInstance(main).getReminders().get(0);
        assertEquals(0, stored.enabled);

        // edit the days: untick Monday and Sunday
        row.findViewById(R.id.textViewDuration).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView dayList = edit.getListView();
        // The dialog's ListView also has to be laid out before getChildAt can return the rows that
        // the item clicks need.
        dayList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dayList.layout(0, 0, 1080, 1920);
        // Positions 0 and 6 are the first and last day entries in the list.
        dayList.performItemClick(dayList.getChildAt(0), 0, 0);
        dayList.performItemClick(dayList.getChildAt(6), 6, 6);
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<PlanSummary> saved = ReminderDatabase.getInstance(main).getReminders();
        // Position i maps to bit i: all seven ticked is 0b1111111 (127), and clearing bits 0 and 6
        // leaves 0b0111110 (62).
        assertEquals(0b0111110, saved.get(0).repeatDays);
        assertEquals(0, saved.get(0).enabled); // the edit keeps the switch's state
        // The list is laid out again so the row is rebound with the edited days.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        row = list.getChildAt(0);
        String[] dayNames = main.getResources().getStringArray(R.array.reminder_days);
        // With position 0 unticked, the day text begins with the name at index 1 followed by a
        // comma.
        assertTrue(((TextView) row.findViewById(R.id.textViewDate)).getText().toString().startsWith(dayNames[1] + ", "));

        // delete after confirming
        row.findViewById(R.id.imageView).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, ReminderDatabase.getInstance(main).getReminders().size());
    }

    @Test
    public void premiumIsOfferedButBuyingLeavesTheAppUnpaid() {
        FitnessActivity main = openMain();
        // clickMenuItem goes through the activity's options-menu handling, as a tap on the toolbar
        // item does.
        shadowOf(main).clickMenuItem(R.id.action_premium);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), open.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, open).setup().get();
        // The idle lets the billing callbacks that fill the view model's LiveData run before they
        // are read.
        idle();
        // the products are offered and the restore on opening found nothing
        assertEquals(2, premium.viewModel.getSubsDetails().getValue().size());
        assertEquals(2, premium.viewModel.getInAppDetails().getValue().size());
        assertFalse(premium.viewModel.getPremiumStatus().getValue());

        premium.findViewById(R.id.btn_premium_yearly).performClick();
        idle();
        // Billing is unavailable in this environment, so the purchase ends in a toast that names
        // that response code.
        assertEquals("unsuccessful-BILLING_UNAVAILABLE", ShadowToast.getTextOfLatestToast());
        premium.findViewById(R.id.btn_premium_lifetime).performClick();
        idle();
        PreferenceHelper prefs = PreferenceHelper.getInstance(main);
        // The lifetime purchase fails as well: premium stays off and the premium screen stays
        // open.
        assertFalse(prefs.isPremium());
        assertFalse(premium.isFinishing());

        // remove ads from the main menu: the ads stay
        shadowOf(main).clickMenuItem(R.id.action_remove_ads);
        // The remove-ads item also ends without a purchase, so the ads preference stays on.
        idle();
        assertTrue(prefs.isShowAds());
    }

    @Test
    public void recommendedAppsGuidesAndYoutubeDemoOpenFromTheDrawer() {
        FitnessActivity main = openMain();

        // This drawer entry starts an activity instead of navigating, so the fragment returned
        // here is ignored.
        openFromDrawer(main, R.id.nav_recommended);
        Intent recommend = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), recommend.getComponent().getClassName());
        RecommendActivity apps = Robolectric.buildActivity(RecommendActivity.class, recommend).setup().get();
        RecyclerView appList = apps.findViewById(R.id.rc_new_app);
        // Two apps are listed; tapping a row opens its store page through a market URI.
        assertEquals(2, appList.getAdapter().getItemCount());
        View first = appList.getChildAt(0);
        assertEquals("Meditation Daily", ((TextView) first.findViewById(R.id.txt_new_app_name)).getText().toString());
        first.performClick();
        assertEquals("market://details?id=com.example.meditation.daily", shadowOf(apps).getNextStartedActivity().getDataString());

        openFromDrawer(main, R.id.nav_guide);
        Intent guide = shadowOf(main).getNextStartedActivity();
        GuideWorkout guides = Robolectric.buildActivity(GuideWorkout.class, guide).setup().get();
        RecyclerView guideList = guides.findViewById(R.id.rc_guide);
        // The guide screen lists three entries, and each description begins with a " * " bullet.
        assertEquals(3, guideList.getAdapter().getItemCount());
        assertTrue(((TextView) guideList.getChildAt(0).findViewById(R.id.txt_guide_description)).getText().toString().startsWith(" * "));

        openFromDrawer(main, R.id.nav_youtube_demo);
        Intent video = shadowOf(main).getNextStartedActivity();
        YoutubeDemoActivity demo = Robolectric.buildActivity(YoutubeDemoActivity.class, video).setup().get();
        // Under test the player fragment's view is a plain TextView, and its text contains the id
        // of the video the demo loads.
        TextView player = (TextView) demo.getFragmentManager().findFragmentById(R.id.youtube_fragment).getView();
        assertTrue(player.getText().toString().contains("eiC2eHOVQdc"));
    }
}
