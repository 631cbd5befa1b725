/*
 * Fills the home list: "My plans" (the plans the user added) and then the built-in plans of the
 * app's plan file, programs and single workouts.
 */
package f.yoga.daily.core.activity.ui.home;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.home.HomeFragment;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProgramObserver implements Observer<List<WorkoutPlan>> {
    private final HomeFragment fragment;

    public ProgramObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<WorkoutPlan> myPlans) {
        // Returns while detached, since requireContext and getString below need an attached
        // fragment.
        if (fragment.getContext() == null) return;
        // The plan file is read and parsed again each time the user's plan list changes.
        WorkoutPlan[] all = new Gson().fromJson(FitnessApplication.getInstance(fragment.requireContext()).dataHelper
                .readAsset("all_category_en.json"), WorkoutPlan[].class);
        List<WorkoutPlan> programs = new ArrayList<>();
        List<WorkoutPlan> workouts = new ArrayList<>();
        // A file that parses to null yields no built-in plans. dayCount is copied from total, type
        // 1 goes to programs, type 2 to workouts, and any other type is left out.
        for (WorkoutPlan plan : all == null ? new WorkoutPlan[0] : all) {
            plan.dayCount = plan.total;
            if (plan.type == 1) programs.add(plan);
            else if (plan.type == 2) workouts.add(plan);
        }
        // The titles and lists are paired by index. PlanAdapter skips empty groups and their
        // titles, so a null or empty myPlans list shows no "My plans" heading.
        fragment.planAdapter.setGroups(
                Arrays.asList(fragment.getString(R.string.txt_my_plans), fragment.getString(R.string.txt_programs), fragment.getString(R.string.txt_workouts)),
                Arrays.asList(myPlans == null ? new ArrayList<WorkoutPlan>() : myPlans, programs, workouts));
    }
}
