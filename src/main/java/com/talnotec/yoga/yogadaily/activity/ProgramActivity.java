/*
 * Shows one multi-day yoga program with its description, banner, list of days, progress bar and a
 * button that either joins the program or opens the current day. refreshProgram rebuilds the whole
 * screen: it reads the plan from the intent extras, checks whether plan.id is in the application's
 * myPrograms collection, loads the days by plan.daysKey and reads the saved progress for plan.id.
 * onCreate runs it once, and onResume runs it again only after openDay has launched another
 * screen. Joining and leaving update myPrograms, the joined flag, the button text and the menu
 * title together. Plans of type 3 are treated as already joined.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.k.m;
import b.a.k.n;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.ExpandableTextView;

import app.yoga.core.shared.ui.adapter.ProgramDayAdapter;
import app.yoga.core.shared.model.ProgramDay;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.List;

public class ProgramActivity extends n
implements ProgramDayAdapter.DayClickListener{

    /**
     * Intent extras holding the plan; openDay stores the chosen day index under "DAY" in this same
     * bundle before passing it to the next screen.
     */
    public Bundle planExtras;
    public WorkoutPlan plan;
    public List<ProgramDay> days;
    public ProgramDayAdapter adapter;
    /**
     * currentDay is the saved progress for this plan, used as the zero-based index of the next day
     * to do; dayCount is the number of days loaded for the plan.
     */
    public int currentDay, dayCount;
    /**
     * Mirrors whether plan.id is in the application's myPrograms; it is recomputed on every
     * refreshProgram and flipped by the join and leave paths.
     */
    public boolean joined;
    public PreferenceHelper prefs;
    /**
     * Assigned in onCreateOptionsMenu, so it is null until the menu has been created.
     */
    public MenuItem addPlanItem;

    public RecyclerView mRcProgram;
    public ExpandableTextView mProgramDescription;
    public ImageView mBanner;
    public ProgressBar mPlanProgress;
    public TextView mPlanCount;
    public Button mBtnGoto;
    public AdView mAdBanner;

    /**
     * Set just before another screen is started, so onResume reloads progress that the other
     * screen may have changed.
     */
    public boolean pendingRefresh = false;

    /**
     * Copies the base context's current configuration into the override but keeps the override's
     * uiMode, so only the night-mode setting is overridden.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {

        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id){
            case android.R.id.home:{
                onBackPressed();
                return  true;
            }
            case R.id.action_reset:{
                showRestartDialog();
                return  true;
            }
            case R.id.action_add_plan:{
                // Same join steps as the button's join branch in onClick; the else branch asks for
                // confirmation before leaving.
                if(!joined){
                    FitnessApplication.get(this).myPrograms
                            .add(plan.id);
                    Toast.makeText(this, "Added!!!", Toast.LENGTH_SHORT).show();
                    joined = true;
                    mBtnGoto.setText(getString(R.string.txt_go_to));
                    addPlanItem.setTitle(getString(R.string.txt_remove_plan));
                }
                else{
                    m.a_2 builder = new m.a_2(this);
                    // dialog title
                    builder.a.f = getString(R.string.txt_remove_plan);
                    View viewInflated = LayoutInflater.from(this)
                            .inflate(R.layout.textview_content, null);
                    TextView msg = viewInflated.findViewById(R.id.textView);
                    msg.setText(getString(R.string.txt_alert_remove_plan));
                    // use the inflated view as dialog content, without extra spacing
                    AlertController.b_2 params = builder.a;
                    params.z = viewInflated;
                    params.y = 0;
                    params.E = false;
                    // Confirming undoes every part of the join: the menu title, the myPrograms
                    // entry, the joined flag and the button text.
                    builder.b(getString(R.string.txt_ok), (dialog, which) -> {
                        addPlanItem.setTitle(getString(R.string.txt_join_program));
                        FitnessApplication.get(this).myPrograms
                                .remove(plan.id);
                        Toast.makeText(this, "Leaved this program!!!", Toast.LENGTH_SHORT).show();
                        joined = false;
                        mBtnGoto.setText(getString(R.string.txt_join_program));
                    });
                    builder.a(getString(R.string.txt_cancel),null);

                    builder.b();
                }

                return  true;
            }
            default: return super.onOptionsItemSelected(item);
        }

    }

    /**
     * The banner starts hidden and is only made visible from the ad listener, so it stays hidden
     * when either ad preference is off. It reads prefs, which refreshProgram creates, so onCreate
     * calls it after refreshProgram.
     */
    public void loadAdBanner(){

        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if(prefs.isAdEnabled() && prefs.isBannerEnabled()){
            d.d.b.a.a.c_2 adRequest = d.a.b.a.a_2.a();
            mAdBanner.a(adRequest);
            // show the banner once an ad has loaded
            mAdBanner.setAdListener(new d.d.b.a.a.a_2() {
                @Override
                public void d() {
                    mAdBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_week, menu);
        addPlanItem = menu.findItem(R.id.action_add_plan);
        // Type 3 plans hide the join/leave item, matching onClick and refreshProgram, which treat
        // them as already joined.
        if(plan != null && plan.type == 3){
            addPlanItem.setVisible(false);
        }
        return  true;
    }

    /**
     * Wired to the go button by ProgramActivity_ViewBinding. If the user has joined, or the plan
     * is type 3, it opens the current day; otherwise the first click only joins the program.
     */
    public void onClick(){

        if(joined || plan.type == 3){
            openDay(currentDay);
        }
        else{
            joined = true;
            FitnessApplication.get(this).myPrograms
                    .add(plan.id);
            mBtnGoto.setText(getString(R.string.txt_go_to));
            addPlanItem.setTitle(getString(R.string.txt_remove_plan));
            Toast.makeText(this, "Added program!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does nothing for a plan with no days. An index past the end, such as currentDay equal to the
     * day count after the last day, throws inside the try, is only printed, and no screen opens.
     */
    public final void openDay(int day){

        try {

            if (days.size() == 0) {
                return;
            }

            // a day without exercises is a rest day
            if (days.get(day).exercises.size() == 0) {
                // Rest days go to RestTimeActivity and other days go to PreviewActivity; both
                // receive the plan extras plus "DAY".
                planExtras.putInt("DAY", day);
                pendingRefresh = true;
                Intent i = new Intent(this, RestTimeActivity.class);
                i.putExtras(planExtras);
                startActivity(i);
            } else {
                pendingRefresh = true;
                Intent i = new Intent(this, PreviewActivity.class);
                planExtras.putInt("DAY", day);
                i.putExtras(planExtras);
                startActivity(i);
            }
        }
        catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onDayClick(ProgramDay day, int position) {

        // fday is the one-based number of the current day. With currentDay 2, fday is 3: positions
        // 0 to 2 open directly, while position 5 shows a dialog whose button names day 3 and opens
        // index 2.
        int fday = currentDay + 1;
        if(position < fday){
            openDay(position);
        }
        else{
            try{
                final m dialog = new m.a_2(this,
                        R.style.CustomDialog)
                        .a();
                Window window = dialog.getWindow();
                // Makes the dialog window's own background transparent, so only the inflated
                // layout is visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                final View viewInflated = LayoutInflater.from(this)
                        .inflate(R.layout.dialog_finish_workout_first, null);
                Button btn = viewInflated.findViewById(R.id.btn_workout);
                String str = String.format(getString(R.string.txt_finish_day_previous), fday);
                btn.setText(str);
                btn.setOnClickListener(v -> {

                    dialog.dismiss();
                    openDay(fday - 1);
                });
                dialog.a(viewInflated);
                dialog.show();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRefresh) {
            // The flag is cleared before refreshing, so each return from another screen triggers
            // one reload.
            pendingRefresh = false;
            refreshProgram();
        }
    }

    public final void refreshProgram(){

        try {
            // A new PreferenceHelper and the current extras are read on every call, so a reset
            // made in the restart dialog is picked up.
            prefs = new PreferenceHelper(this);
            planExtras = getIntent().getExtras();
            if(planExtras != null){
                plan = planExtras.getParcelable("PLAN");
            }

            // If the intent has no extras, plan is still null on the first call; plan.id then
            // throws, the catch below only prints it, and the screen stays unfilled.
            joined = FitnessApplication.get(this).myPrograms
                    .contains(plan.id);

            days = ((FitnessApplication) getApplicationContext())
                    .programData.getDays(plan.daysKey);
            dayCount = days.size();
            // Progress is stored per plan id, so each program keeps its own position.
            currentDay = prefs.getProgress(plan.id);

            setTitle(plan.name.toUpperCase());
            mProgramDescription.setText(plan.description);
            mRcProgram.setLayoutManager(
                    new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
            mRcProgram.setNestedScrollingEnabled(false);
            adapter = new ProgramDayAdapter(days, currentDay, this);
            mRcProgram.setAdapter(adapter);

            // The banner image is loaded from the app's assets, from the demo folder, using the
            // file name in plan.image.
            d.b.a.b_2
                    .c(getApplicationContext())
                    .a(Uri.parse("file:///android_asset/demo/"+plan.image))
                    .a(mBanner);

            // For a 30-day plan at progress 12, the bar shows 12 of 30 and the label is formatted
            // with 18 days left.
            mPlanProgress.setMax(dayCount);
            mPlanProgress.setProgress(currentDay);
            mPlanCount.setText(String.format(getString(R.string.txt_day_left),
                    dayCount - currentDay));

            if(joined || plan.type == 3){
                // The button shows the one-based day number, so progress 12 reads as day 13; once
                // every day is done, the button text is left unchanged.
                if(currentDay < days.size()){

                    mBtnGoto.setText(getText(R.string.txt_go_to)+" "+String.format(getString(R.string.txt_day_num), currentDay+1));
                }
            }
            else {
                mBtnGoto.setText(getString(R.string.txt_join_program));
            }

            // Progress at or past the number of days means the program is finished, so the user is
            // offered a restart.
            if(currentDay >= days.size()){

                showRestartDialog();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Also reached from the reset menu action. OK sets the stored progress for plan.id back to 0
     * and reloads, so the list, bar and button start over at day 1, and the restart prompt is not
     * shown again.
     */
    public final void showRestartDialog() {
        m.a_2 builder = new m.a_2(this);
        // dialog title
        builder.a.f = getString(R.string.txt_restart_progress)+" "+plan.name;

        builder.a(getString(android.R.string.cancel), null);
        builder.b(getString(android.R.string.ok), (dialog, which) -> {

            prefs.setProgress(plan.id, 0);
            refreshProgram();
        });
        builder.b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        M().c(true);
        ButterKnife.a(this);

        // refreshProgram writes to the view fields that ProgramActivity_ViewBinding assigns, so
        // those fields have to be set before it runs.
        refreshProgram();
        loadAdBanner();
    }
}
