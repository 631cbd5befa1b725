/*
 * The home list: a title row before each group ("My plans", then the plan categories) and one row
 * a plan (banner, name, days or focus, progress of a program, a lock for pro plans).
 */
package f.yoga.daily.core.adapter.plan;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps titles and plans in one flat list and uses view type 0 for titles, 1 for plans.
 */
public class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A String is a group title, a WorkoutPlan a row. */
    public final List<Object> items = new ArrayList<>();
    private final PlanClickListener listener;

    public PlanAdapter(PlanClickListener listener) {
        this.listener = listener;
    }

    /**
     * Titles and groups are matched by index, so groups needs at least as many entries as titles.
     * An empty group drops its title too: with no user plans, the list starts at the "Programs"
     * title.
     */
    public void setGroups(List<String> titles, List<List<WorkoutPlan>> groups) {
        items.clear();
        for (int i = 0; i < titles.size(); i++) {
            if (groups.get(i).isEmpty()) continue;
            items.add(titles.get(i));
            items.addAll(groups.get(i));
        }
        // The whole list is rebuilt, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Bind casts a title row's root view straight to TextView, so home_group_title's root must
        // be a TextView.
        int layout = viewType == 0 ? R.layout.home_group_title : R.layout.explore_plan_row;
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            ((TextView) holder.itemView).setText((String) item);
            return;
        }
        final WorkoutPlan plan = (WorkoutPlan) item;
        Context context = holder.itemView.getContext();
        ((TextView) holder.itemView.findViewById(R.id.txt_plan_name)).setText(plan.name);
        String info;
        // Type 1 plans show total days and days left from the stored progress: with total 30 and
        // progress 12, the line reads the n-days text for 30, then 18 followed by the day-left
        // text. Every other type shows level and focus.
        if (plan.type == 1) {
            int done = PreferenceHelper.getInstance(context).getProgress(plan.id);
            info = context.getString(R.string.txt_n_days, plan.total) + " \u00b7 " + (plan.total - done) + " " + context.getString(R.string.txt_day_left);
        } else {
            info = context.getString(R.string.txt_level_n, plan.level) + " \u00b7 " + plan.focus;
        }
        ((TextView) holder.itemView.findViewById(R.id.txt_plan_info)).setText(info);
        holder.itemView.findViewById(R.id.img_plan_lock).setVisibility(plan.premium == 1 ? View.VISIBLE : View.GONE);
        Glide.with(holder.itemView).load(Uri.parse("file:///android_asset/demo/" + plan.image))
                .into((ImageView) holder.itemView.findViewById(R.id.img_plan_banner));
        // The click hands over the plan captured at bind time, not a position.
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(plan));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
