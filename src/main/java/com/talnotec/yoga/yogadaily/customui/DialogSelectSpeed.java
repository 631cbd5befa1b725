/*
 * Lets the user pick a playback speed while the exercise's demo video plays, and saves the choice
 * under "EXERCISE_SPEED" on OK. i0 sets the style and creates the shared RestViewModel, the
 * PreferenceHelper and a MediaPlayer. onCreateDialog reads the exercise argument. onViewCreated
 * and onConfigurationChanged both run setupVideoAndSpeed after binding. Dismissal passes FALSE to
 * dialogShowing and releases the MediaPlayer.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;

import d.n.c.DialogFragment;
import d.p.ViewModelProvider;

import f.f.a.a.b.l.g.RestViewModel;
import f.f.a.a.d.SpeedChangedListener;
import f.f.a.a.d.VideoPreparedListener;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class DialogSelectSpeed extends DialogFragment {

    /**
     * Labels and values are parallel arrays, and one picker index selects both: index 4 shows
     * "1.0x" and saves 1F. The two arrays must stay the same length.
     */
    public final String[] speedLabels = new String[]{
            "0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x"
    };
    public final float[] speedValues = new float[]{
            0.6F, 0.7F, 0.8F, 0.9F, 1F, 1.1F, 1.2F, 1.3F, 1.4F, 1.5F, 1.6F
    };
    public float currentSpeed = 1F;
    public Exercise exercise;
    public RestViewModel viewModel;
    public String videoUrl;
    public PreferenceHelper preferences;
    public MediaPlayer mediaPlayer;
    @BindView
    public CustomVideoView mVideoView;
    @BindView
    public NumberPicker mSpeedNpk;

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_ok:
                // The picker's range runs from 0 to speedLabels.length - 1, so its value always
                // indexes a valid entry of speedValues.
                preferences.editor.putFloat("EXERCISE_SPEED", speedValues[mSpeedNpk.getValue()]);
                preferences.editor.commit();
                break;
            // Cancel breaks out and reaches b1 without saving; a click from any other id returns
            // before b1 is called.
            default:
                return;
        }
        b1(false, false);
    }


    @Override
    public void A0() {
        super.A0();
        if (m0 != null) {
            m0.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupVideoAndSpeed();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (k != null) {
            exercise = k.getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    public void setupVideoAndSpeed() {
        // The clip played is the exercise's videoDemo, so exercise must already have been set by
        // onCreateDialog.
        videoUrl = exercise.videoDemo;
        //-------------Speed-------------//
        currentSpeed = preferences.getSpeed();
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new VideoPreparedListener(this));
        mVideoView.setZOrderOnTop(false);
        mVideoView.start();
        // The range is set before setValue and setDisplayedValues, so index 10 is valid and the 11
        // labels line up with the 11 positions.
        mSpeedNpk.setMaxValue(speedLabels.length - 1);
        mSpeedNpk.setMinValue(0);
        float speed = preferences.getSpeed();
        int index = 0;
        // The saved speed is looked up in speedValues by exact float comparison, and with no match
        // index stays 0. For example, a saved 1.2F selects index 6, while a value outside the
        // table starts the picker at 0.6x.
        for (int j = 0; j < speedValues.length; j++) {
            if (speed == speedValues[j]) {
                index = j;
                break;
            }
        }
        mSpeedNpk.setValue(index);
        mSpeedNpk.setDisplayedValues(speedLabels);
        mSpeedNpk.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mSpeedNpk.setOnValueChangedListener(new SpeedChangedListener(this));
    }

    @Override
    public void i0(Bundle savedInstanceState) {
        super.i0(savedInstanceState);
        e1(0, R.style.full_screen_dialog);
        // Creating these in i0 makes them ready before onViewCreated runs setupVideoAndSpeed and
        // before onClick writes to preferences.
        viewModel = new ViewModelProvider(A()).a(RestViewModel.class);
        preferences = PreferenceHelper.getInstance(D());
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The FrameLayout gives a container whose children onConfigurationChanged can clear and
        // re-inflate.
        ViewGroup view = new FrameLayout(A());
        view.removeAllViewsInLayout();
        ButterKnife.a(this, inflater.inflate(R.layout.dialog_choose_speed, view));

        return view;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        I = true;
        LayoutInflater inflater = LayoutInflater.from(A());
        // K is cast to ViewGroup and emptied so the new layout replaces the old one.
        // setupVideoAndSpeed then restarts the video and re-seeds the picker on the newly bound
        // views.
        ViewGroup view = (ViewGroup) K;
        view.removeAllViewsInLayout();
        ButterKnife.a(this, inflater.inflate(R.layout.dialog_choose_speed, view));
        setupVideoAndSpeed();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.dialogShowing.l(Boolean.FALSE);
        // The MediaPlayer created in i0 is released only here.
        if (mediaPlayer != null) mediaPlayer.release();
    }
}
