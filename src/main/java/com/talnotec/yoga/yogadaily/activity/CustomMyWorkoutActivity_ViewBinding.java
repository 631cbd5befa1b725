/*
 * Fills the activity's list and banner fields from views found by layout id under source. unbind
 * clears both fields and drops the target reference.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
  private CustomMyWorkoutActivity target;

  public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.b(source, R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdBanner = Utils.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
    CustomMyWorkoutActivity target = this.target;
    // Once target is cleared, a later unbind returns at once, so repeated calls are harmless.
    if (target == null) return;
    this.target = null;
    target.mRecyclerView = null;
    target.mAdBanner = null;
  }


}
