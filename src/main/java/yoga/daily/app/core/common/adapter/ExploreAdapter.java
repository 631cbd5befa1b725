/*
 * The explore screen's rows: each category shows its title, a "more" link that opens the whole
 * list in ExploreDetailActivity (PLAN_LIST_NAME, PLAN_MORE), and its plans as a horizontal row of
 * cards; tapping a card goes to the PlanClickListener.
 */
package yoga.daily.app.core.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ExploreDetailActivity;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import java.util.ArrayList;
import java.util.List;

import yoga.daily.app.core.entity.ExploreCategory;

/**
 * Each category row holds its own horizontal RecyclerView with a new PlanCardAdapter. Callers fill
 * the public items list and must notify the adapter themselves, because nothing in this class
 * calls a notify method.
 */
public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.CategoryHolder> {

    /**
     * The order of this list is the order of the rows: adapter position n binds items.get(n).
     */
    public final List<ExploreCategory> items = new ArrayList<>();
    private final Context context;
    /**
     * The same listener is handed to every PlanCardAdapter, so a card tapped in any category
     * reports to this one receiver.
     */
    private final PlanClickListener listener;

    public ExploreAdapter(Context context, PlanClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        final ExploreCategory category = items.get(position);
        // A category with null plans falls back to an empty list. Its row then shows no cards, and
        // "more" sends an empty list instead of failing. The same list object feeds both the click
        // handler and the card adapter.
        final List<WorkoutPlan> plans = category.getPlans() == null ? new ArrayList<>() : category.getPlans();
        holder.title.setText(category.getName());
        // The handler is set again on every bind because holders are recycled across categories.
        // The lambda captures this bind's category and plans, so a reused row never opens the
        // previous category.
        holder.more.setOnClickListener(v -> {
            Intent intent = new Intent(context, ExploreDetailActivity.class);
            intent.putExtra("PLAN_LIST_NAME", category.getName());
            // putParcelableArrayListExtra requires an ArrayList of Parcelables, so the plans are
            // copied into one when the link is clicked.
            intent.putParcelableArrayListExtra("PLAN_MORE", new ArrayList<>(plans));
            context.startActivity(intent);
        });
        // A new layout manager and card adapter are installed on each bind. A recycled row
        // therefore starts at its first card instead of keeping the horizontal scroll of the
        // category it showed before.
        holder.plans.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.plans.setAdapter(new PlanCardAdapter(plans, listener));
    }

    @Override
    public int getItemCount() {
        // One row per category; the number of plans in a category does not affect this count.
        return items.size();
    }

    /**
     * Looks up the row's three views once, when the holder is created, so binding only sets text,
     * listeners and adapters.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView more;
        final RecyclerView plans;

        CategoryHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_category_name);
            more = view.findViewById(R.id.txt_more);
            plans = view.findViewById(R.id.rc_category_plans);
        }
    }

    /** One card a plan: banner, name, level and days or minutes, a lock for pro plans. */
    public static class PlanCardAdapter extends RecyclerView.Adapter<PlanCardAdapter.PlanHolder> {
        /**
         * This is the list passed in from the category bind, not a copy, so it is the same object
         * the "more" intent copies from.
         */
        private final List<WorkoutPlan> plans;
        private final PlanClickListener listener;

        public PlanCardAdapter(List<WorkoutPlan> plans, PlanClickListener listener) {
            this.plans = plans;
            this.listener = listener;
        }

        @NonNull
        @Override
        public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlanHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_plan_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
            final WorkoutPlan plan = plans.get(position);
            Context context = holder.itemView.getContext();
            holder.name.setText(plan.name);
            // The info line is the level text, a middle dot, then either the day count (type 1) or
            // the focus text for any other type. For example, level 2, type 1 and total 21 give
            // the level-2 text, " · ", and the 21-days text.
            holder.info.setText(context.getString(R.string.txt_level_n, plan.level) + " \u00b7 "
                    + (plan.type == 1 ? context.getString(R.string.txt_n_days, plan.total) : plan.focus));
            // Only premium == 1 shows the lock. GONE, rather than INVISIBLE, frees the lock's
            // space on free plans.
            holder.lock.setVisibility(plan.premium == 1 ? View.VISIBLE : View.GONE);
            Glide.with(holder.itemView).load(Uri.parse("file:///android_asset/demo/" + plan.image)).into(holder.banner);
            // The captured plan belongs to this position, so a recycled holder reports the plan it
            // currently shows.
            holder.itemView.setOnClickListener(v -> listener.onPlanClick(plan));
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }

        public static class PlanHolder extends RecyclerView.ViewHolder {
            final ImageView banner;
            final ImageView lock;
            final TextView name;
            final TextView info;

            PlanHolder(View view) {
                super(view);
                banner = view.findViewById(R.id.img_plan_banner);
                lock = view.findViewById(R.id.img_plan_lock);
                name = view.findViewById(R.id.txt_plan_name);
                info = view.findViewById(R.id.txt_plan_info);
            }
        }
    }
}
