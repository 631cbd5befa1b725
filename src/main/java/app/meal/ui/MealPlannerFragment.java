/*
 * Fragment that shows two food lists and keeps them in step with a MealViewModel shared through
 * the host activity. onCreateView inflates the layout and checks it. onViewCreated builds both
 * adapters and subscribes them to database queries through LiveDataObserver. The FoodClickListener
 * callbacks add, remove or open foods through the view model. viewModel comes from onCreate and
 * binding from onCreateView, and both must exist before onViewCreated runs.
 */
package app.meal.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.screens.ViewClickRouter;
import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;

import java.util.List;

public class MealPlannerFragment extends Fragment implements FoodClickListener {
    public MealFragmentBinding binding;
    public FoodListAdapter mealAdapter;
    public FoodListAdapter favoriteAdapter;
    public MealViewModel viewModel;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getLong("DATE");
            getArguments().getInt("RECIPE");
        }
        // Using the activity as the store owner means every fragment of that activity asking for
        // MealViewModel gets the same instance and food list.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) requireActivity();
        this.viewModel = (MealViewModel) (new ViewModelProvider(owner)).get(MealViewModel.class);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the container argument is not used.
        View root = this.getLayoutInflater().inflate(R.layout.fragment_meal_planner, (ViewGroup) null, false);
        // missingId follows the view being checked, so the exception names the first one that is
        // absent.
        int missingId = R.id.rc_meal;
        RecyclerView mealRecycler = (RecyclerView) root.findViewById(R.id.rc_meal);
        if (mealRecycler != null) {
            missingId = R.id.rc_meal_favorite;
            RecyclerView favoriteRecycler = (RecyclerView) root.findViewById(R.id.rc_meal_favorite);
            if (favoriteRecycler != null) {
                missingId = R.id.txt_add;
                TextView addButton = (TextView) root.findViewById(R.id.txt_add);
                if (addButton != null) {
                    // The layout root must be a NestedScrollView, or this cast throws.
                    NestedScrollView scrollView = (NestedScrollView) root;
                    this.binding = new MealFragmentBinding(scrollView, mealRecycler, favoriteRecycler, addButton);
                    return scrollView;
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        // A missing view fails here with its resource name instead of later as a null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        this.mealAdapter = new FoodListAdapter(this);
        binding.mealRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView
        // instead of on its own.
        binding.mealRecycler.setNestedScrollingEnabled(false);
        binding.mealRecycler.addItemDecoration(new DividerItemDecoration(requireContext(), 1));
        binding.mealRecycler.setAdapter(this.mealAdapter);
        favoriteAdapter = new FoodListAdapter((FoodClickListener) this);
        binding.favoriteRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.favoriteRecycler.setAdapter(this.favoriteAdapter);
        binding.favoriteRecycler.setNestedScrollingEnabled(false);
        binding.favoriteRecycler.addItemDecoration(new DividerItemDecoration(requireContext(), 1));
        ((RecipeDao) viewModel.repository.dao).getMealFavorites().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 0));
        ((RecipeDao) viewModel.repository.dao).getMyFood().observe(getViewLifecycleOwner(), new LiveDataObserver(this, 1));
        // The observers above use the view lifecycle owner, so updates stop once the view is
        // destroyed and never reach an old binding. Mode 0 feeds favourites to mealAdapter, and
        // mode 1 feeds the user's foods to favoriteAdapter.
        binding.addButton.setOnClickListener(new ViewClickRouter(9, this));
    }

    @Override
    public final void addFood(Food food) {
        viewModel.addFood(food);
    }

    @Override
    public final void showFood(Food food) {
        // Opens the detail screen with the food as JSON and OPTION 2. Request code 1222 ties the
        // reply to onActivityResult.
        Intent intent = new Intent(requireActivity(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FOOD_ITEM", new Gson().toJson(food));
        bundle.putInt("OPTION", 2);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1222);
    }

    /** The food that the detail screen (request 1222) hands back as added goes into the meal. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled results and a null intent are ignored.
        if (requestCode == 1222 && resultCode == Activity.RESULT_OK && data != null) {
            addFood(new Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food.class));
        }
    }

    /**
     * Edits the list held by foodList in place and re-sets it so observers redraw. Matching is by
     * getId equality, so each favourite food needs a non-null id. For example, list [A, B, A] with
     * favourite [A] becomes [B, A].
     */
    public final void removeFavorite(MealFavorite mealFavorite) {
        MealViewModel mealViewModel = this.viewModel;
        List<Food> foods = mealFavorite.foods;
        androidx.lifecycle.MutableLiveData mainFoodList = mealViewModel.foodList;
        List list = (List) mainFoodList.getValue();
        // Removes one matching entry per food of the favorite.
        for (int i = 0; i < foods.size(); i++) {
            Food food = (Food) foods.get(i);
            for (int j = 0; j < list.size(); j++) {
                if (food.getId().equals(((Food) list.get(j)).getId())) {
                    list.remove(j);
                    // The break stops after the first match, so further copies of the same food
                    // stay in the list.
                    break;
                }
            }
        }
        mainFoodList.setValue(list);
    }

    @Override
    public final void removeFood(Food food) {
        viewModel.removeFood(food);
    }
}
