/*
 * The content server's API (categories, a remote program's days, one remote day). Its address is
 * the setting R.string.content_server_url; the app ships with it pointing at this machine
 * (loopback), where the stand-in server in stubs/contentserver serves the assets' data.
 */
package fitness.app.core.base.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.data.ExerciseList;
import com.talnotec.yoga.yogadaily.model.Workout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import yoga.daily.app.core.entity.ExploreCategory;

public interface WorkoutService {

    @GET("categories")
    Call<List<ExploreCategory>> getCategories();

    @GET("programs/{id}/days")
    Call<List<Workout>> getProgramDays(@Path("id") int id);

    @GET("plans/{id}/days/{day}")
    Call<ExerciseList> getWorkoutDay(@Path("id") int id, @Path("day") int day, @Query("lang") String lang);

    static WorkoutService get(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.content_server_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks come back on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(WorkoutService.class);
    }
}
