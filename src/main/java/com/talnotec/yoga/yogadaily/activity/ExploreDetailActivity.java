/*
 * Shows the plan list passed by ExploreActivity's more action in one PlanGridSection and uses the
 * passed list name as the title. A tapped plan opens ProgramActivity for type 1 or PreviewActivity
 * for type 2, and other types are ignored.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.talnotec.yoga.yogadaily.R;

import d.yoga.daily.app.adapter.section.PlanGridSection;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

public class ExploreDetailActivity extends AppCompatActivity implements PlanGridSection.PlanGridListener {
    public RecyclerView mDetailExploreRc;

    public SectionedRecyclerViewAdapter adapter;

    public ArrayList<WorkoutPlan> plans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_detail);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, adapter and plans stay null and the RecyclerView is left without an
        // adapter.
        if (bundle != null) {
            plans = bundle.getParcelableArrayList("PLAN_MORE");
            String listName = bundle.getString("PLAN_LIST_NAME");
            setTitle(listName);

            adapter = new SectionedRecyclerViewAdapter();
            adapter.addSection(new PlanGridSection("d", plans, this));

            mDetailExploreRc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            mDetailExploreRc.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(PlanGridSection section, int position) {
        Bundle bundle;
        // getPositionInSection turns the adapter-wide position into the index within this section,
        // which is what section.plans expects.
        final int index = adapter.getPositionInSection(position);
        final WorkoutPlan plan = section.plans.get(index);
        Intent intent;
        switch (plan.type) {
            case 1:
                intent = new Intent(this, ProgramActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                break;
            case 2:
                intent = new Intent(this, PreviewActivity.class);
                bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                bundle.putInt("DAY_NUMBER", 0);
                break;
            default:
                return;
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
