/*
 * Binds the explore RecyclerView from the source view. It also reads six integer-array resources
 * of plan ids into the activity's list fields, using the resources of the source view's context.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.talnotec.yoga.yogadaily.R;

public class ExploreActivity_ViewBinding implements Unbinder {
    public ExploreActivity_ViewBinding(ExploreActivity target, View source) {
        target.mExploreRc = c_2.b(source, R.id.rc_explore, "field 'mExploreRc'", RecyclerView.class);

        Resources res = source.getContext().getResources();
        target.mListBeginner = res.getIntArray(R.array.arr_beginner_program);
        target.mListStressRelax = res.getIntArray(R.array.arr_stress_and_relax);
        target.mListBetterLife = res.getIntArray(R.array.arr_better_life);
        target.mListForWomen = res.getIntArray(R.array.arr_for_women);
        target.mListAdvanced = res.getIntArray(R.array.arr_advanced_program);
        // mListStayInShape is loaded from arr_weight_loss_program rather than from an array named
        // after the field.
        target.mListStayInShape = res.getIntArray(R.array.arr_weight_loss_program);
    }

    @Override
    public void unbind() {

    }
}
