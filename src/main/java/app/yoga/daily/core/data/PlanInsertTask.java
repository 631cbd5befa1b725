/*
 * Adds a plan to "my plans"; run on ProgramDatabase.databaseWriteExecutor.
 */
package app.yoga.daily.core.data;

import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import app.yoga.daily.core.activity.ui.workout.ProgramRepository;

/**
 * Carries the plan to the executor thread; the insert's refresh then reaches active LiveData
 * through postValue, since it runs off the main thread.
 */
public class PlanInsertTask implements Runnable {
    private final ProgramRepository repository;
    private final WorkoutPlan plan;

    public PlanInsertTask(ProgramRepository repository, WorkoutPlan plan) {
        this.repository = repository;
        this.plan = plan;
    }

    @Override
    public void run() {
        repository.planDao.insert(plan);
    }
}
