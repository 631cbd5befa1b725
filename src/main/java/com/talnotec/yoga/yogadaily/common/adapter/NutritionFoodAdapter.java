/*
 * Shows a flat list of Food items in which each item's viewType picks its row kind: 1 inflates a
 * food row, and any other value a category header row. Both kinds take their label from
 * categoryNames using the item's category, and the mode field decides which of the checkbox,
 * delete and add controls show. Clicks reach the holders' onClick through the ButterKnife bindings
 * and report to FoodActionListener; check and delete clicks also update the foods list. The
 * context captured in onCreateViewHolder is later used by binding and by the detail click.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.model.Food;

import d.b.a.o.p.c.w;

import java.util.ArrayList;
import java.util.List;

public class NutritionFoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by category - 1, so categories run from 1 to 4: category 2 gives index 1, the
     * protein string, and any other value throws ArrayIndexOutOfBoundsException.
     */
    public int[] categoryNames = new int[]{R.string.txt_calcium, R.string.txt_protein,
            R.string.txt_vitamin,R.string.txt_additional};
    public List<Food> foods;
    public Context context;
    public FoodActionListener listener;
    public int mode;
    //0: Preview, 1: edit, 2: get data


    public NutritionFoodAdapter(FoodActionListener listener, int startMode) {
        // The adapter owns this list; setFoods copies the given items into it rather than keeping
        // the caller's list.
        foods = new ArrayList<>();
        this.listener = listener;
        this.mode = startMode;
    }

    public void setFoods(List<Food> foods) {

        this.foods.clear();
        this.foods.addAll(foods);
        // Rebinds all rows, since the new contents may differ at every position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved on each create so binding and click handlers can load strings and start
        // activities.
        context = parent.getContext();
        // Matches the value returned by getItemViewType, which comes straight from Food.viewType.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_food_item,
                    parent, false);
            return new NutritionFoodViewHolder(v);
        } else {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_category_item,
                    parent, false);
            return new NutritionTypeViewHolder(v);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        Food item = foods.get(position);

        if (holder instanceof NutritionFoodViewHolder) {

            NutritionFoodViewHolder food = (NutritionFoodViewHolder) holder;

            food.mFoodName.setText(item.name);
            food.mFoodType.setText(context.getString(categoryNames[item.category-1]));

            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();

            requestOptions = requestOptions.b().a(new w(20), true);

            // Loads the image from the app's assets by food id: id 12 reads food_image/12.webp.
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/food_image/" + item.id + ".webp"))
                    .apply(requestOptions)
                    .into(food.mFoodDemo);
            // Both branches are needed because holders are recycled and would otherwise keep the
            // previous item's checked state.
            if (item.checked) {
                food.mCbFood.setChecked(true);
            } else {
                food.mCbFood.setChecked(false);
            }
            // Mode 0 hides both controls, 1 shows only delete, and 2 shows only the checkbox; any
            // other value leaves whatever the recycled row had.
            switch (mode) {
                case 0:
                    food.mCbFood.setVisibility(View.GONE);
                    food.mDelete.setVisibility(View.GONE);
                    break;
                case 1:
                    food.mCbFood.setVisibility(View.GONE);
                    food.mDelete.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    food.mCbFood.setVisibility(View.VISIBLE);
                    food.mDelete.setVisibility(View.GONE);
                    break;

            }
        } else if (holder instanceof NutritionTypeViewHolder) {
            // Category 4 has no choose label, so it is hidden for that header.
            if (item.category == 4) {
                ((NutritionTypeViewHolder) holder).mChoose.setVisibility(View.GONE);
            }
            ((NutritionTypeViewHolder) holder).mType.setText(context.getString(categoryNames[item.category-1]));
        }

    }

    /**
     * Rebinds every row so food rows pick up the new control visibility.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }


    public class NutritionTypeViewHolder extends RecyclerView.ViewHolder {

        public TextView mType;
        public TextView mChoose;
        public ImageView mAdd;


        public NutritionTypeViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            // Header controls take their visibility from mode once, when the holder is created:
            // mode 1 shows choose and add, mode 2 only choose, and mode 0 neither.
            switch (mode) {
                case 0:
                    mChoose.setVisibility(View.GONE);
                    mAdd.setVisibility(View.GONE);
                    break;
                case 1:
                    mChoose.setVisibility(View.VISIBLE);
                    mAdd.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mChoose.setVisibility(View.VISIBLE);
                    mAdd.setVisibility(View.GONE);
                    break;

            }

        }

        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            // The add icon reports the header row's category so the listener knows which group to
            // add to.
            if (v.getId() == R.id.img_add) {
                if (listener!= null) {
                    listener.onAddClick(foods.get(position).category);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    /**
     * Returning the stored viewType lets one list hold both headers and food rows in display
     * order.
     */
    @Override
    public int getItemViewType(final int position) {
        return foods.get(position).viewType;
    }

    public class NutritionFoodViewHolder extends RecyclerView.ViewHolder {

        public TextView mFoodName;
        public TextView mFoodType;
        public CheckBox mCbFood;
        public ImageView mFoodDemo;
        public ImageView mDelete;

        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;

            // Guards against a stale position after items were removed from foods.
            if (position < foods.size()) {
                Food item = foods.get(position);

                switch (v.getId()) {
                    case R.id.container:

                        // A click anywhere on the row toggles the checkbox in code; the new state
                        // is reported and stored on the item only when a listener is set.
                        mCbFood.setChecked(!mCbFood.isChecked());

                        if (listener != null) {
                            listener.onFoodChecked(item.id,mCbFood.isChecked());
                            foods.get(position).checked = mCbFood.isChecked();
                        }
                        break;
                    case R.id.img_delete:
                        if (listener != null) {
                            listener.onFoodDelete(item.id);
                            // The item is removed and the removal announced only when a listener
                            // has handled the delete; notifyItemRangeRemoved with count 1 removes
                            // just this row.
                            foods.remove(position);
                            notifyItemRangeRemoved(position, 1);

                        }

                        break;
                    case R.id.img_detail:

                        // Opens FoodDetailActivity with the item under the "FOOD" extra, using the
                        // context saved in onCreateViewHolder.
                        Intent intent = new Intent(context, FoodDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("FOOD",item);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                        break;
                }
            }

        }

        public NutritionFoodViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks carry a category for add, and the food id for check changes and deletes.
     */
    public interface FoodActionListener {
        void onAddClick(int category);
        void onFoodChecked(int id, boolean checked);
        void onFoodDelete(int id);
    }

}
