/*
 * Assigns MyWorkoutActivity's mRcWorkout, mAddWorkout and mAdBanner from the views under source
 * with ids rc_my_workout, img_add_new_workout and adView, and unbind nulls them again. onCreate
 * uses all three, so they must be assigned before it reaches the click listener, setupList and
 * loadBannerAd.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
    private MyWorkoutActivity target;

    public MyWorkoutActivity_ViewBinding(MyWorkoutActivity target, View source) {
        this.target = target;
        target.mRcWorkout = c_2.b(source, R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
        target.mAddWorkout = c_2.b(source, R.id.img_add_new_workout, "field 'mAddWorkout'", ImageView.class);
        target.mAdBanner = c_2.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
        MyWorkoutActivity target = this.target;
        if (target == null) {
            return;
        }
        // target is cleared first, so a second unbind call returns at the null check above.
        this.target = null;
        target.mRcWorkout = null;
        target.mAddWorkout = null;
        target.mAdBanner = null;
    }
}
