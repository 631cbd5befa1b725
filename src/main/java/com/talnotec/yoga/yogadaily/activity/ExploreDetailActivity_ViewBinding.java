/*
 * Binds mDetailExploreRc to the rc_detail_explore view through Utils.findRequiredViewAsType, which
 * throws if the view is missing or has a different type.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;

public class ExploreDetailActivity_ViewBinding implements Unbinder {
    public ExploreDetailActivity_ViewBinding(ExploreDetailActivity target, View source) {
        target.mDetailExploreRc = Utils.findRequiredViewAsType(source, R.id.rc_detail_explore, "field 'mDetailExploreRc'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
