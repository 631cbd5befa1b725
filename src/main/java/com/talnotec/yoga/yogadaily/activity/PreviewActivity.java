/*
 * Shows one day of a workout plan before training starts. It displays a banner image, a
 * description, the list of exercises and a summary of exercise count, time and calories, and
 * offers ways to edit, reorder, reset and add exercises and to join or leave the plan. onCreate
 * reads the plan and day index from the launching intent's extras, loads the plan's days into a
 * WorkoutSession and gives that session to the DemoAdapter. Rep edits, drag moves and added
 * exercises therefore all change the same day data that the save action writes back through
 * WorkoutRepository. Locked plans (accessType 2) open an unlock dialog for non-premium users, and
 * that dialog is dismissed after a rewarded video pays out or the premium screen returns a premium
 * result.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import b.q.y;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.common.adapter.DemoAdapter;
import com.talnotec.yoga.yogadaily.customui.CustomAppBarLayoutBehavior;
import com.talnotec.yoga.yogadaily.customui.ExpandableTextView;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.talnotec.yoga.yogadaily.data.WorkoutRepository;
import com.talnotec.yoga.yogadaily.model.ProgramDay;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.ui.ExerciseTouchCallback;
import com.talnotec.yoga.yogadaily.ui.OnStartDragListener;
import com.talnotec.yoga.yogadaily.ui.UnlockTrainingDialog;
import com.talnotec.yoga.yogadaily.workout.session.WorkoutSession;

import java.util.ArrayList;
import java.util.Locale;

public class PreviewActivity extends AppCompatActivity implements View.OnClickListener, UnlockTrainingDialog.UnlockListener,
        OnStartDragListener, RewardedVideoAdListener, DemoAdapter.ExerciseClickListener {

    private final Integer[] levelResIds = {
            R.string.txt_beginner,
            R.string.txt_intermediate,
            R.string.txt_advanced};

    /**
     * The view fields up to mProgramDescription are filled by PreviewActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, so they are null before that call.
     */
    public RecyclerView mDemoRc;
    public ImageView mBanner;
    public AppBarLayout mAppBarLayout;
    public TextView mTotal;
    public TextView mKcal;
    public TextView mExecutionTime;
    public TextView mMuscleFocus;
    public AdView mAdBanner;
    public TextView mPlanLevel;
    public Button mBtnGoto;
    public ExpandableTextView mProgramDescription;

    public DemoAdapter demoAdapter;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Read from the "PLAN" extra. type picks the label and join behaviour (1 and 3 show a day
     * number, 2 shows a level, and 3 cannot be joined), and accessType 2 marks a locked plan.
     */
    public WorkoutPlan currentPlan;
    public WorkoutRepository workoutRepository;
    public PreferenceHelper appPrefs;
    public boolean isEditMode = false;
    public Menu optionsMenu;
    public RewardedVideoAd rewardedAd;
    public WorkoutSession workoutSession;
    /**
     * Zero-based index of the day being previewed, taken from the "DAY" extra; the label shows it
     * plus one.
     */
    public int dayIndex;
    public MenuItem addPlanMenuItem;
    /**
     * The launching intent's extras, which are reused and extended with "PARENT" and "DAY_PLAN"
     * before being passed on to the activities started from here.
     */
    public Bundle planExtras;
    /**
     * Set only for plans with type 2 or lower; type 3 plans leave it false, and onClick checks the
     * type for them instead.
     */
    public boolean isPlanJoined;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appPrefs = new PreferenceHelper(this);
        findViewById(R.id.btn_goto).setOnClickListener(this);

        // Everything that depends on the plan runs only when extras are present.
        planExtras = getIntent().getExtras();
        if (planExtras != null) {
            currentPlan = planExtras.getParcelable("PLAN");
            dayIndex = planExtras.getInt("DAY");
            mProgramDescription.setText(currentPlan.description);
            workoutRepository = FitnessApplication.get(this).workoutRepository;
            String file_url = "file:///android_asset/demo/" + currentPlan.bannerImage;
            Glide.with(this).load(Uri.parse(file_url)).into(mBanner);

            // For example, dayIndex 0 on a type 1 or 3 plan shows day 1. Other type values leave
            // the label as the layout set it.
            switch (currentPlan.type) {
                case 1:
                case 3:
                    mPlanLevel.setText(String.format(getString(R.string.txt_day_num), dayIndex + 1));
                    break;
                case 2:
                    mPlanLevel.setText("Level " + currentPlan.level);
                    break;
            }
            // If the plan is not joined, the main button reads as a join button, and onClick joins
            // instead of starting the workout.
            if(currentPlan.type <=2) {
                isPlanJoined = ((FitnessApplication)getApplicationContext()).planManager.isJoined(currentPlan.id);
                if(!isPlanJoined)
                    mBtnGoto.setText(getString(R.string.txt_join_program));
            }
            setTitle(currentPlan.name.toUpperCase());
            // The session holds every day of the plan plus the selected index; getCurrentDay,
            // getExerciseCount and the summary all read from it.
            workoutSession = new WorkoutSession(workoutRepository);
            workoutSession.days = workoutSession.repository.loadDays(currentPlan.dataFile);
            workoutSession.dayIndex = dayIndex;
            mMuscleFocus.setText(workoutSession.days.get(workoutSession.dayIndex).muscleFocus);
            // The adapter gets this activity as its click and drag listener and shares
            // workoutSession, so its changes land in the data that the save action persists.
            demoAdapter = new DemoAdapter(this, false,this, this, workoutSession, appPrefs.getDisplayMode());
            // ItemTouchHelper drives drag reordering through the adapter's callback, and
            // onStartDrag forwards drag starts to it.
            ExerciseTouchCallback callback = new ExerciseTouchCallback(demoAdapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mDemoRc);
            // Orientation 1 is the vertical constant, giving a divider between rows; a
            // GridLayoutManager with one span lays the rows out as a single column.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
            dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
            mDemoRc.addItemDecoration(dividerItemDecoration);
            mDemoRc.setLayoutManager(new GridLayoutManager(this, 1));
            mDemoRc.setAdapter(demoAdapter);
            // Nested scrolling stays off outside edit mode so the list scrolls together with the
            // collapsing app bar; entering edit mode turns it on.
            mDemoRc.setNestedScrollingEnabled(false);
            // The dialog's tag "UnlockTraining" is how onRewarded and onActivityResult find it
            // later to dismiss it.
            if(currentPlan.accessType == 2 && !appPrefs.isPremium()){
                new UnlockTrainingDialog().show(getSupportFragmentManager(), "UnlockTraining");
            }else {
                appPrefs.prefs.getBoolean("FIRST_REMIND", true);
            }

            updateSummary();

        }
        // The banner runs even without extras, but the code below reads currentPlan.
        setupBannerAd();

        if(appPrefs.isAdsEnabled() && !appPrefs.isPremium())
            if(currentPlan.accessType == 2)
                y.a(this, "ca-app-pub-0000000000000000~0000000000");
        // The rewarded ad instance is created every time so the pause, resume and destroy hooks
        // always have an object; a video is loaded only for a locked plan when ads are on and the
        // user is not premium.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        if(appPrefs.isAdsEnabled() && !appPrefs.isPremium())
            if(currentPlan.accessType == 2)
                rewardedAd.loadAd(getString(R.string.ad_video_reward_id), new AdRequest.Builder().build());
    }

    /**
     * The banner stays hidden until onAdLoaded fires, so a failed or skipped load takes no space;
     * it is requested only when both the banner and ads are enabled.
     */
    public void setupBannerAd(){
        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if(appPrefs.isBannerEnabled() && appPrefs.isAdsEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mAdBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        // Kept so the edit toggle can show and hide the add and reset items later.
        optionsMenu = menu;
        addPlanMenuItem = menu.findItem(R.id.action_add_plan);
        if(currentPlan != null){
            // Type 3 plans cannot be joined, so the join/remove item is hidden for them.
            if(currentPlan.type == 3)
                addPlanMenuItem.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Toggles edit mode, and the adapter re-renders every row for the new mode.
            case R.id.action_save:
                isEditMode = !isEditMode;
                demoAdapter.editMode = isEditMode;
                demoAdapter.notifyDataSetChanged();
                // Leaving edit mode restores the expanded, scrollable app bar, hides add and
                // reset, and writes the session's plan data back to the plan's data file before
                // refreshing the summary.
                if(!isEditMode) {
                    item.setTitle(R.string.txt_edit);
                    mAppBarLayout.setExpanded(true, true);
                    ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).setScrollEnabled(true);
                    mDemoRc.setNestedScrollingEnabled(false);
                    optionsMenu.findItem(R.id.action_add).setVisible(false);
                    optionsMenu.findItem(R.id.action_reset).setVisible(false);
                    workoutRepository.saveDays(currentPlan.dataFile, workoutSession.getPlanData());
                    updateSummary();
                    Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
                }else{
                    // Entering edit mode collapses the app bar and locks its scrolling so the list
                    // scrolls on its own while rows are dragged.
                    mAppBarLayout.setExpanded(false, true);
                    mDemoRc.setNestedScrollingEnabled(true);
                    ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).setScrollEnabled(false);
                    optionsMenu.findItem(R.id.action_add).setVisible(true);
                    optionsMenu.findItem(R.id.action_reset).setVisible(true);
                    item.setTitle(R.string.txt_save);
                }
                return true;
            case R.id.action_reset:
                // For types 1 and 2 the plan's default days replace the current ones; type 3 only
                // refreshes. Nothing is written to storage until edit mode is left.
                if(currentPlan.type <=2)
                    workoutSession.days = workoutSession.repository.loadDefaultDays(currentPlan.dataFile);
                updateSummary();
                demoAdapter.notifyDataSetChanged();
                return true;
            case R.id.action_add:
                Intent intent = new Intent(this, SelectExerciseActivity.class);
                // Adds "PARENT" 0 to the shared extras bundle before passing it on; the picker's
                // result returns with request code 1010.
                planExtras.putInt("PARENT", 0);
                intent.putExtras(planExtras);
                startActivityForResult(intent, 1010);
                return true;
            case R.id.action_add_plan:
                // Joining happens at once. Leaving asks for confirmation first, and the plan is
                // left only when OK is pressed.
                if(!isPlanJoined) {
                    FitnessApplication.get(this).planManager.join(currentPlan.id);
                    Toast.makeText(this, "Added!!!", Toast.LENGTH_SHORT).show();
                    isPlanJoined = true;
                    addPlanMenuItem.setTitle(getString(R.string.txt_remove_plan));
                    mBtnGoto.setText(getString(R.string.txt_go_to));
                }else{
                    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                    String title = getString(R.string.txt_remove_plan);
                    dialog.setTitle(title);
                    View customView = LayoutInflater.from(this).inflate(R.layout.textview_content, null);
                    TextView textView = customView.findViewById(R.id.textView);
                    textView.setText(getString(R.string.txt_alert_remove_plan));
                    dialog.setView(customView);
                    dialog.setPositiveButton(getString(R.string.txt_ok), (dialog1, id) -> {
                        addPlanMenuItem.setTitle(getString(R.string.txt_join_program));
                        FitnessApplication.get(this).planManager.leave(currentPlan.id);
                        Toast.makeText(this, "Leaved this program!!!", Toast.LENGTH_SHORT).show();
                        isPlanJoined = false;
                        mBtnGoto.setText(getString(R.string.txt_join_program));
                    });
                    dialog.setNegativeButton(getString(R.string.txt_cancel), null);
                    dialog.show();

                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_goto) {
            // A joined plan or a type 3 plan starts the workout with the current day attached as
            // "DAY_PLAN". Otherwise the first tap only joins the plan, and the next tap starts the
            // workout.
            if(isPlanJoined || currentPlan.type == 3) {
                planExtras.putParcelable("DAY_PLAN", workoutSession.getCurrentDay());
                Intent intent = new Intent(this, WorkoutActivity.class);
                intent.putExtras(planExtras);
                startActivity(intent);
            }else{
                isPlanJoined = true;
                FitnessApplication.get(this).planManager.join(currentPlan.id);
                mBtnGoto.setText(getString(R.string.txt_go_to));
                Toast.makeText(this, "Added program!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the exercise count, the total time and an estimated calorie figure for the session.
     */
    public final void updateSummary(){
        mTotal.setText(String.valueOf("" + workoutSession.getExerciseCount()));

        int totalLenght = workoutSession.getTotalDuration();
        // Adds one rest period per exercise. For example, 300 s of exercise plus 10 exercises with
        // 30 s rest gives 600 s, shown as 10:00.
        totalLenght = totalLenght + (workoutSession.getExerciseCount() * appPrefs.getRestTime());
        int minute = totalLenght / 60;
        int second = totalLenght % 60;
        mExecutionTime.setText(String.format("%02d:%02d", minute, second));

        // Calories use only exercise time, without rest: 800 × (duration / 3600) scaled by weight
        // / 65. For example, 300 s gives about 66.7 kcal, shown as 66 at 65 kg and 80 at 78 kg
        // after truncation.
        float metValue = 800;
        float hour = (float) workoutSession.getTotalDuration() / (60 * 60);
        float kcal = metValue * hour;
        float kcal_with_weight = (appPrefs.getWeight() / 65.0f) * kcal;
        mKcal.setText(String.valueOf("" + (int) kcal_with_weight));
    }

    @Override
    public void onItemClick(int i, int reps) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_my_workout_reps_layout, null);

        NumberPicker npkReps = customView.findViewById(R.id.npk_reps_number);
        npkReps.setMinValue(1);
        // Allowed range is 1 to 300 and the wheel wraps around; blocking descendant focus stops
        // the inner text field from taking keyboard input.
        npkReps.setMaxValue(300);
        npkReps.setValue(reps);
        npkReps.setWrapSelectorWheel(true);
        npkReps.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        dialog.setView(customView);
        dialog.setPositiveButton(getString(R.string.txt_ok), (dialog1, id) -> {
            workoutSession.days.get(workoutSession.dayIndex).exercises.get(i).reps = npkReps.getValue();
            demoAdapter.notifyItemChanged(i);
        });
        dialog.setNegativeButton(getString(R.string.txt_cancel), null);
        dialog.show();
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Both dialog exits close the screen, so a locked plan is never previewed without being
     * unlocked.
     */
    @Override
    public void onCloseRequested() {
        finish();
    }

    @Override
    public void onCancelRequested() {
        finish();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void showRewardVideo() {
        if(rewardedAd.isLoaded()) {
            rewardedAd.show();
        }else{
            Toast.makeText(this, "Can not load video", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Toast.makeText(this, "Can not load video, error: " + errorCode, Toast.LENGTH_SHORT).show();
    }

    /**
     * The rewarded ad follows the activity lifecycle: paused, resumed and destroyed along with it.
     */
    @Override
    public void onDestroy() {
        rewardedAd.destroy((Context) this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        rewardedAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        rewardedAd.resume(this);
        super.onResume();
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * A completed reward unlocks the plan by dismissing the dialog found by its tag.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        ((UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining")).dismiss();
    }

    @Override
    public void openPremium(){
        Intent it = new Intent(this, PremiumActivity.class);
        startActivityForResult(it, 1112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 returns the ids of the picked exercises. Each one is added to the current
        // day with 15 reps and the day's exercise type. The count is read before anything is
        // added, so 8 existing exercises plus 3 picks notify positions 8 to 10.
        if(resultCode == RESULT_OK && requestCode == 1010){
            Bundle extras = data.getExtras();
            ArrayList<Integer> addExercises = extras.getIntegerArrayList("ADD_ACTIONS");
            if(addExercises != null && addExercises.size() > 0) {
                int startPos = workoutSession.getExerciseCount();
                for (int id : addExercises) {
                    ProgramDay day = workoutSession.days.get(workoutSession.dayIndex);
                    ProgramDay.Exercise exercise = new ProgramDay.Exercise(id, 15);
                    exercise.type = day.getExerciseType();
                    day.exercises.add(exercise);
                }
                demoAdapter.notifyItemRangeInserted(startPos, addExercises.size());
            }
        }
        // Request 1112 comes from the premium screen; a "PREMIUM_MEMBER" true result dismisses the
        // unlock dialog.
        if(resultCode == RESULT_OK && requestCode == 1112){
            Bundle extras = data.getExtras();
            boolean isPremium = extras.getBoolean("PREMIUM_MEMBER", false);
            UnlockTrainingDialog dialog = (UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
            if(isPremium) dialog.dismiss();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = pref.getString("ST_LANGUAGE", "");

        if (lang.isEmpty() || lang.length() <= 2) {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, Locale.getDefault().getLanguage()));
        } else {
            super.attachBaseContext(LocaleHelper.setLocale(newBase, lang.substring(0, 2)));
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration, which holds the locale chosen above, into the
        // override while keeping the override's own uiMode, so the locale is not overwritten.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
}
