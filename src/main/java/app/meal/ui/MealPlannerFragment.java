package app.meal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MealFragmentBinding;
import app.screens.ViewClickRouter;
import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;

import java.util.List;

/**
 * Lists meal favorites with check marks and the user's foods. Choices change the shared view
 * model's food list.
 */
public class MealPlannerFragment extends androidx.fragment.app.q_2 implements FoodClickListener {
    public MealFragmentBinding binding;
    public FoodListAdapter mealAdapter;
    public FoodListAdapter favoriteAdapter;
    public MealViewModel viewModel;

    @Override
    public final void R(final Bundle savedInstanceState) {
        super.R(savedInstanceState);
        Bundle arguments = this.A;
        if (arguments != null) {
            arguments.getLong("DATE");
            this.A.getInt("RECIPE");
        }
        Z_2 owner = (Z_2) z();
        this.viewModel = (MealViewModel) (new androidx.emoji2.text.o_2(owner)).i(MealViewModel.class);
    }

    @Override
    public final View S(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The root is inflated without a parent. Each required view is looked up in turn, and
        // missingId tracks the current one so the error names the view that was not found.
        View root = this.C().inflate(2131558531, (ViewGroup) null, false);
        int missingId = 2131362464;
        RecyclerView mealRecycler = (RecyclerView) y4.b_2.c(root, 2131362464);
        if (mealRecycler != null) {
            missingId = 2131362466;
            RecyclerView favoriteRecycler = (RecyclerView) y4.b_2.c(root, 2131362466);
            if (favoriteRecycler != null) {
                missingId = 2131362655;
                TextView addButton = (TextView) y4.b_2.c(root, 2131362655);
                if (addButton != null) {
                    NestedScrollView scrollView = (NestedScrollView) root;
                    this.binding = new MealFragmentBinding(scrollView, mealRecycler, favoriteRecycler, addButton);
                    return scrollView;
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void e0(final View view, final Bundle savedInstanceState) {
        // mealAdapter is fed the meal favorites and favoriteAdapter the user's foods, through the
        // observers below.
        this.mealAdapter = new FoodListAdapter(this);
        binding.mealRecycler.setLayoutManager(new LinearLayoutManager(1));
        // Nested scrolling is off so both lists scroll with the outer NestedScrollView.
        binding.mealRecycler.setNestedScrollingEnabled(false);
        binding.mealRecycler.g(new G0.k_2(this.B()), -1);
        binding.mealRecycler.setAdapter(this.mealAdapter);
        favoriteAdapter = new FoodListAdapter((FoodClickListener) this);
        binding.favoriteRecycler.setLayoutManager(new LinearLayoutManager(1));
        binding.favoriteRecycler.setAdapter(this.favoriteAdapter);
        binding.favoriteRecycler.setNestedScrollingEnabled(false);
        binding.favoriteRecycler.g(new G0.k_2(this.B()), -1);
        ((RecipeDao) viewModel.repository.dao).getMealFavorites().e(z(), new LiveDataObserver(this, 0));
        ((RecipeDao) viewModel.repository.dao).getMyFood().e(z(), new LiveDataObserver(this, 1));
        binding.addButton.setOnClickListener(new ViewClickRouter(9, this));
    }

    @Override
    public final void onAddFood(Food food) {
        viewModel.addFood(food);
    }

    @Override
    public final void onShowFoodDetail(Food food) {
        Intent intent = new Intent(z(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FOOD_ITEM", new Gson().toJson(food));
        // The detail screen is started for a result under request code 1222.
        bundle.putInt("OPTION", 2);
        intent.putExtras(bundle);
        s0(1222, intent);
    }

    /**
     * For each food in the favorite, removes the first list entry with the same id; foods not
     * found are skipped. Favorite [A, A, B] on list [A, B, A, C] leaves [C]. Each favorite food
     * needs a non-null id.
     */
    public final void removeFavorite(MealFavorite mealFavorite) {
        MealViewModel mealViewModel = this.viewModel;
        List<Food> foods = mealFavorite.foods;
        androidx.lifecycle.z_2 mainFoodList = mealViewModel.foodList;
        List list = (List) mainFoodList.d();
        // Removes one matching entry per food of the favorite.
        for (int i = 0; i < foods.size(); i++) {
            app.model.FoodModel food = (Food) foods.get(i);
            for (int j = 0; j < list.size(); j++) {
                if (food.getId().equals(((Food) list.get(j)).getId())) {
                    list.remove(j);
                    break;
                }
            }
        }
        mainFoodList.k(list);
    }

    @Override
    public final void onRemoveFood(Food food) {
        viewModel.removeFood(food);
    }
}
