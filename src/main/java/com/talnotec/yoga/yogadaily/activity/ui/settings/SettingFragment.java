/*
 * Builds the settings screen from a preference XML and turns taps and stored-value changes into
 * actions. Taps arrive in onPreferenceClick, which launches the share, email, TTS and policy
 * screens itself and hands rate and backup to the host activity. Value changes arrive in
 * onSharedPreferenceChanged, which hands Google Fit sync and language to the host and applies the
 * theme directly. The host is captured as listener in onAttach and dropped in onDetach. The change
 * listener is registered only between onResume and onPause, so edits made while paused are not
 * seen.
 */
package com.talnotec.yoga.yogadaily.activity.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech.Engine;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.PolicyActivity;

public class SettingFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    /**
     * The host activity cast in onAttach; null after onDetach, which is why every call through it
     * is null-checked.
     */
    public OnSettingActionListener listener;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_preference, rootKey);
        // findPreference returns null for a key missing from the XML, so each of these keys must
        // exist or creation fails with a NullPointerException.
        findPreference("ST_RATE").setOnPreferenceClickListener(this);
        findPreference("ST_FEEDBACK").setOnPreferenceClickListener(this);
        findPreference("ST_SHARE").setOnPreferenceClickListener(this);
        findPreference("TTS_ENGINE").setOnPreferenceClickListener(this);
        findPreference("PRIVACY_POLICY").setOnPreferenceClickListener(this);
        findPreference("TTS_INSTALL_VOICE").setOnPreferenceClickListener(this);
        // Clicks on this key match no case in onPreferenceClick; its action runs from
        // onSharedPreferenceChanged when its stored value changes.
        findPreference("SYNC_GOOGLE_FIT").setOnPreferenceClickListener(this);
        findPreference("BACK_UP").setOnPreferenceClickListener(this);
        findPreference("VERSION_APP").setSummary("Version App: 1.79");
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(requireContext());
        // Shows the email of the last signed-in Google account, or a fixed prompt when no account
        // is signed in.
        findPreference("BACK_UP").setSummary(account != null? account.getEmail() : "Back up!");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnSettingActionListener fails here, at attach time,
        // rather than later on a tap.
        if (context instanceof OnSettingActionListener) {
            listener = (OnSettingActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only the keys registered in onCreatePreferences reach here; any key without a case does
        // nothing.
        switch (preference.getKey()) {
            case "ST_SHARE":
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is the store listing URL built from this app's own package
                    // name.
                    String text = "https://play.google.com/store/apps/details?id=" +
                            requireContext().getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "ST_FEEDBACK":
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto: support@app.example")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Yoga Daily");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Send Email"));
                break;
            case "BACK_UP":
                if(listener != null){
                    listener.backUp();
                }
                break;
            case "TTS_ENGINE":
                try {
                    Intent intentTts = new Intent();
                    intentTts.setAction("com.android.settings.TTS_SETTINGS");
                    // Opens the system TTS settings screen in a new task; if no activity handles
                    // this action the thrown exception is caught and printed, so the tap does
                    // nothing.
                    intentTts.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentTts);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case "PRIVACY_POLICY":
                startActivity(new Intent(requireContext(), PolicyActivity.class));
                break;
            case "TTS_INSTALL_VOICE":
                Intent installIntent = new Intent(Engine.ACTION_INSTALL_TTS_DATA);
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Limits the intent to that single TTS package; if it is absent the start throws
                // ActivityNotFoundException, which is logged instead of crashing.
                installIntent.setPackage("com.google.android.tts");
                try {
                    startActivity(installIntent);
                } catch (ActivityNotFoundException ex) {
                    Log.e("HAHA", "Failed to install TTS data, no acitivty found for "
                            + installIntent + ")");
                }
                break;
            case "ST_RATE":
                if(listener != null){
                    listener.rate();
                }
                break;
        }
        // Returning false reports the click as unhandled, so the preference's default click
        // behaviour still runs after the actions above.
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "SYNC_GOOGLE_FIT":
                if(listener != null){
                    listener.syncGoogleFit();
                }
                break;
            case "ST_LANGUAGE":
                if(listener != null){
                    listener.changeLanguage();
                }
                break;
            case "THEME":
                // Reads the new value through the ListPreference: "dark" forces night mode,
                // "light" forces day mode, and any other value follows the system setting.
                String theme = ((ListPreference) findPreference("THEME")).getValue();
                switch (theme) {
                    case "dark":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    case "light":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    default:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        break;
                }
                break;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the listener is never registered twice and
        // stops receiving changes once the fragment is paused.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    /**
     * Implemented by the host: rate and backUp answer taps, while syncGoogleFit and changeLanguage
     * answer stored-value changes.
     */
    public interface OnSettingActionListener {
        void syncGoogleFit();
        void changeLanguage();
        void rate();
        void backUp();
    }
}
