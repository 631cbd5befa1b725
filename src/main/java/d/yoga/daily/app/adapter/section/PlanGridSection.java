/*
 * The plans of one explore category as rows of the "more" screen; a tapped row goes to the
 * PlanGridListener with its adapter position.
 */
package d.yoga.daily.app.adapter.section;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

/**
 * Uses explore_plan_row for its items, the same row layout PlanAdapter binds, and reads item count
 * and contents straight from the list it was given.
 */
public class PlanGridSection extends Section {
    public final String title;
    public final List<WorkoutPlan> plans;
    private final PlanGridListener listener;

    public PlanGridSection(String title, List<WorkoutPlan> plans, PlanGridListener listener) {
        super(R.layout.explore_plan_row);
        this.title = title;
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        return plans.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // The holder caches no views, so onBindItemViewHolder looks each child up by id on every
        // bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        WorkoutPlan plan = plans.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_plan_name)).setText(plan.name);
        ((TextView) holder.itemView.findViewById(R.id.txt_plan_info)).setText(plan.description);
        // The lock shows only when premium is exactly 1; any other value hides it.
        holder.itemView.findViewById(R.id.img_plan_lock).setVisibility(plan.premium == 1 ? View.VISIBLE : View.GONE);
        // Banners are loaded by file name from the assets' demo folder.
        Glide.with(holder.itemView).load(Uri.parse("file:///android_asset/demo/" + plan.image))
                .into((ImageView) holder.itemView.findViewById(R.id.img_plan_banner));
        // The position is read when the row is tapped, not when it is bound, and it counts every
        // row of the whole adapter rather than this section alone. It can be
        // RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(PlanGridSection.this, holder.getAdapterPosition()));
    }

    public interface PlanGridListener {
        void onItemClick(PlanGridSection section, int position);
    }
}
