/*
 * Preference screen built from R.xml.sound_settings that copies changes to four keys into the
 * shared RestViewModel as they happen. It listens on the preferences returned by c0.c(). y0 adds
 * this same instance as the listener and u0 removes it, so notifications arrive only between those
 * two calls.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreference;

import com.talnotec.yoga.yogadaily.R;

import androidx.preference.PreferenceFragmentCompat;
import androidx.lifecycle.ViewModelProvider;

import app.workout.SettingsViewModel;

public class DialogSoundSettings extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    public SettingsViewModel viewModel;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.sound_settings, rootKey);
        viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys other than the four cases are ignored. Each case reads the preference under the
        // same key and passes its current value to the matching model field.
        switch (key) {
            case "MUSIC_ON":
                SwitchPreference enableMusic = findPreference("MUSIC_ON");
                viewModel.musicOn.setValue(enableMusic.isChecked());
                break;
            case "ST_TTS_LANGUAGE":
                ListPreference langList = findPreference("ST_TTS_LANGUAGE");
                viewModel.ttsLanguage.setValue(langList.getValue());
                break;
            case "BACK_GROUND_MUSIC":
                ListPreference themeList = findPreference("BACK_GROUND_MUSIC");
                viewModel.backgroundMusic.setValue(themeList.getValue());
                break;
            case "MUSIC_VOLUME":
                SeekBarPreference volume = findPreference("MUSIC_VOLUME");
                // map the linear seek bar value to a logarithmic volume
                float log = (float) (1 - Math.log(100 - volume.getValue()) / Math.log(100));
                viewModel.musicVolume.setValue(log);
                break;
        }
    }

    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }
}
