/*
 * Binds HotFragment's views and resource arrays: each constructor call looks up the required
 * RecyclerView and ProgressBar in source, casts them into the fragment's fields, and reads six int
 * arrays of plan ids from source's resources.
 */
package com.talnotec.yoga.yogadaily.activity.ui.explore;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;

public class HotFragment_ViewBinding implements Unbinder {
  public HotFragment_ViewBinding(HotFragment target, View source) {
    // findRequiredView and castView use the field name text to describe the failure when the id is
    // missing or the view has another type.
    target.mExploreList = Utils.castView(Utils.findRequiredView(source, R.id.rc_explore, "field 'mExploreList'"), R.id.rc_explore, "field 'mExploreList'", RecyclerView.class);
    target.mLoading = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'mLoading'"), R.id.progressBar, "field 'mLoading'", ProgressBar.class);
    target.mListBeginner = source.getContext().getResources().getIntArray(R.array.arr_beginner_program);
    target.mListStressRelax = source.getContext().getResources().getIntArray(R.array.arr_stress_and_relax);
    target.mListBetterLife = source.getContext().getResources().getIntArray(R.array.arr_better_life);
    target.mListForWomen = source.getContext().getResources().getIntArray(R.array.arr_for_women);
    target.mListAdvanced = source.getContext().getResources().getIntArray(R.array.arr_advanced_program);
    // The array arr_weight_loss_program is stored in mListStayInShape, which HotFragment uses for
    // the stay-in-shape category.
    target.mListStayInShape = source.getContext().getResources().getIntArray(R.array.arr_weight_loss_program);
  }

  public void unbind() {
    // No bound references are cleared
  }
}
