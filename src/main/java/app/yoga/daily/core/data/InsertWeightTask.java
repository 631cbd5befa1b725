/*
 * Writes one body-stats entry through the repository; run on UserDatabase's write executor.
 */
package app.yoga.daily.core.data;

import com.talnotec.yoga.yogadaily.model.UserObject;

public class InsertWeightTask implements Runnable {
    public final WeightRepository repository;
    public final UserObject item;

    public InsertWeightTask(WeightRepository repository, UserObject item) {
        this.repository = repository;
        this.item = item;
    }

    @Override
    public void run() {
        repository.insert(item);
    }
}
