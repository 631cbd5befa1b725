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

import d.s.PreferenceFragmentCompat;
import d.p.ViewModelProvider;

import f.f.a.a.b.l.g.RestViewModel;

public class DialogSoundSettings extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    public RestViewModel viewModel;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        c1(R.xml.sound_settings, rootKey);
        viewModel = new ViewModelProvider(A()).a(RestViewModel.class);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Keys other than the four cases are ignored. Each case reads the preference under the
        // same key and passes its current value to the matching model field.
        switch (key) {
            case "MUSIC_ON":
                SwitchPreference enableMusic = i("MUSIC_ON");
                viewModel.musicOn.l(enableMusic.Q);
                break;
            case "ST_TTS_LANGUAGE":
                ListPreference langList = i("ST_TTS_LANGUAGE");
                viewModel.ttsLanguage.l(langList.Y);
                break;
            case "BACK_GROUND_MUSIC":
                ListPreference themeList = i("BACK_GROUND_MUSIC");
                viewModel.backgroundMusic.l(themeList.Y);
                break;
            case "MUSIC_VOLUME":
                SeekBarPreference volume = i("MUSIC_VOLUME");
                // map the linear seek bar value to a logarithmic volume
                float log = (float) (1 - Math.log(100 - volume.Q) / Math.log(100));
                viewModel.musicVolume.l(log);
                break;
        }
    }

    @Override
    public void u0() {
        c0.c().unregisterOnSharedPreferenceChangeListener(this);
        I = true;
    }

    @Override
    public void y0() {
        I = true;
        c0.c().registerOnSharedPreferenceChangeListener(this);
    }
}
