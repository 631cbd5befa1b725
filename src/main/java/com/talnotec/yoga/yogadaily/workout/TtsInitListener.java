/*
 * Readies the workout screen's TextToSpeech: once the engine reports success it takes the voice
 * language from the settings (ST_TTS_LANGUAGE, e.g. "en_US") and turns the spoken cues on.
 */
package com.talnotec.yoga.yogadaily.workout;

import android.speech.tts.TextToSpeech;

import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final WorkoutActivity activity;

    public TtsInitListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || activity.tts == null)
            return;
        String[] language = activity.settings.getLanguage().split("_");
        activity.tts.setLanguage(language.length > 1 ? new Locale(language[0], language[1]) : new Locale(language[0]));
        activity.ttsEnabled = true;
    }
}
