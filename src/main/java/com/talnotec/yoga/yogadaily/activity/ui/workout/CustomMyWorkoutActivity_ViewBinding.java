/*
 * Finds the activity's list and ad banner in the given root view, casts each to its type and
 * stores it in the target's fields. A missing or wrongly typed view makes the constructor throw,
 * and unbind() does nothing.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

public class CustomMyWorkoutActivity_ViewBinding implements Unbinder {
  public CustomMyWorkoutActivity_ViewBinding(CustomMyWorkoutActivity target, View source) {
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rc_custom_workout, "field 'mRecyclerView'"),R.id.rc_custom_workout, "field 'mRecyclerView'", RecyclerView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"),R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
  }
}
