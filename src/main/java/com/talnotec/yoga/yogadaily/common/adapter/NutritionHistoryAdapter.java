/*
 * Shows a list of NutritionHistory records, one row per record with a day label, a done or
 * in-progress icon and the food count. Each record's day is compared with today's day number since
 * the epoch. That comparison picks the today label and background, the yesterday label, or a
 * formatted date. Container clicks go through the ButterKnife binding to NHViewHolder.onClick,
 * which reports the row position to HistoryClickListener.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.NutritionHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NutritionHistoryAdapter extends RecyclerView.Adapter {

    public List<NutritionHistory> histories;
    public HistoryClickListener listener;
    public Context context;

    /**
     * Full month name, two-digit day and four-digit year in the device locale; its time zone is
     * set to UTC at bind time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());


    public NutritionHistoryAdapter(HistoryClickListener listener) {

        histories = new ArrayList<>();
        this.listener = listener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nutrition_history_item,
                parent,false);
        context = parent.getContext();

        return new NHViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NHViewHolder his = (NHViewHolder) holder;

        if (position == -1)
            return;
        NutritionHistory item = histories.get(position);

        // Whole days since the epoch counted in UTC, because the millis value is divided by
        // 86,400,000 with no zone offset: 3 days plus 5 ms gives 3.
        int today = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());


        // Reset first so a recycled row that once showed today does not keep the today background.
        his.mContainer.setBackgroundResource(R.drawable.background_nutrition);


        if (item.day == today) {
            his.mNutritionDay.setText(context.getString(R.string.txt_today));
            his.mContainer.setBackgroundResource(R.drawable.background_nutrition_today);
        } else if (today - item.day == 1) {
            his.mNutritionDay.setText(context.getString(R.string.txt_yesterday));
        } else {
            // Rebuilds UTC midnight of the stored day and formats it in UTC, so the printed date
            // matches the day number whatever the device zone.
            long millis = TimeUnit.DAYS.toMillis(item.day);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            his.mNutritionDay.setText(dateFormat.format(new Date(millis)));
        }

        // Status 1 shows the done image; every other value shows the in-progress image.
        if (item.status == 1) {
            his.mStatus.setImageResource(R.drawable.img_done);
        } else {
            his.mStatus.setImageResource(R.drawable.ic_nutrition_processing);
        }

        int nu = item.getFoodCount();
        // Zero foods shows "--" before the food label instead of the number.
        his.mFoodsNumber.setText(nu == 0 ? "-- "+context.getString(R.string.txt_food) :
                 item.getFoodCount()+" "+context.getString(R.string.txt_food));
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    public interface HistoryClickListener {
        void onHistoryClick(int id);
    }

    public class NHViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView mNutritionDay;
        public TextView mFoodsNumber;
        public ImageView mStatus;
        public View mContainer;

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;

            switch (v.getId()) {
                case R.id.container:
                    if (listener != null) {
                        // The listener receives the adapter position as its id argument.
                        listener.onHistoryClick(position);
                    }
                    break;
            }
        }

        public NHViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }
}
