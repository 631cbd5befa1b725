/*
 * View model of the food screen: the recipe database's DAO (repository.dao) and the meals of a day.
 */
package app.yoga.daily.core.activity.ui.food;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;
import com.talnotec.yoga.yogadaily.utils.RecipeDatabase;

import com.talnotec.yoga.yogadaily.model.MealFavorite;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class FoodViewModel extends AndroidViewModel {
    public final Repository repository;

    public FoodViewModel(@NonNull Application application) {
        super(application);
        repository = new Repository(RecipeDatabase.getDatabase(application).recipeDao());
    }

    /** The meals logged on the day (days since the epoch). */
    public LiveData<List<Meal>> getDayNutrition(long day) {
        return repository.dao.getMeals(day);
    }

    public static class Repository {
        public final RecipeDao dao;

        public Repository(RecipeDao dao) {
            this.dao = dao;
        }

        /** Saves the meal favourite off the main thread (a taken name is left as it was). */
        public void insertFavorite(MealFavorite favorite) {
            dao.insertMealFavorite(favorite).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
        }

        /** Marks the stored food of that id as a favourite or not, off the main thread. */
        public void setFavorite(long id, boolean isFavorite) {
            Completable.fromAction(() -> dao.updateFavorite(id, isFavorite)).subscribeOn(Schedulers.io()).subscribe();
        }
    }
}
