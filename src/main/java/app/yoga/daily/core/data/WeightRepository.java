/*
 * Repository of the body-stats log: the logged weights (UserObject rows, oldest first) as
 * LiveData, and the insert that the weight dialog queues on UserDatabase's write executor.
 */
package app.yoga.daily.core.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.utils.UserDao;
import com.talnotec.yoga.yogadaily.utils.UserDatabase;

import java.util.List;

public class WeightRepository {
    public final UserDao userDao;
    public final LiveData<List<UserObject>> weights;

    public WeightRepository(Application application) {
        userDao = UserDatabase.getDatabase(application).userDao();
        weights = userDao.getAllUsers();
    }

    /** Queued on UserDatabase's write executor, so it may be called from any thread. */
    public void insert(UserObject userObject) {
        UserDatabase.databaseWriteExecutor.execute(() -> userDao.insert(userObject));
    }
}
