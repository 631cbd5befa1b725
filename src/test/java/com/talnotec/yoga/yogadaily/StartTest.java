/*
 * Starts the app from its launcher intent under Robolectric, checks that the splash screen
 * appears, then advances the clock so the splash starts the main fitness screen and finishes, and
 * finally builds that screen from the intent to check its toolbar title and bottom navigation.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.talnotec.yoga.yogadaily.activity.ui.main.FitnessActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenFitnessActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest, so the test follows whichever
        // activity is declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertNotNull(splash.findViewById(R.id.img_splash));

        // Moves the paused clock two seconds ahead so the splash screen's delayed start runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FitnessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records the started intent, so the main screen is built from it by
        // hand.
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class, next).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.menu_home), toolbar.getTitle().toString());
        assertNotNull(main.findViewById(R.id.nav_view_bottom));
    }
}
