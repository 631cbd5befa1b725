/*
 * Draws a plan's days as rows of weeks, with seven day cells per row joined by link views, and
 * reports a tapped cell as its 1-based plan day. totalDays sets the number of rows and hides cells
 * past the plan's end. currentDay splits the days into three groups: days up to currentDay are
 * done, day currentDay + 1 is in progress, and later days are pending. The caller sets both values
 * and listener through public fields. onCreateViewHolder captures the context that
 * onBindViewHolder later uses for colours and strings.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;

public class WeekAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel to linkIds: index j holds day cell j + 1 and the link drawn after it. The loop in
     * onBindViewHolder stops at the shorter array.
     */
    public int[] dayIds = new int[] {
            R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6, R.id.day_7,
    };

    public int[] linkIds = new int[] {
            R.id.link_1, R.id.link_2, R.id.link_3, R.id.link_4, R.id.link_5, R.id.link_6, R.id.link_7,
    };

    public Context context;
    public WeekClickListener listener;
    public int totalDays = 0;
    public int currentDay = 0;

    public WeekAdapter() { }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Cached here because onBindViewHolder reads colours and strings through it. RecyclerView
        // creates a holder before binding it.
        context = viewGroup.getContext();
        // Inflated without a parent, so the layout_ parameters on the row's root are not resolved
        // against the RecyclerView.
        View parent = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.week_item_layout, null);
        return new WeekViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WeekViewHolder weekViewHolder = (WeekViewHolder) viewHolder;

        if (i == -1) return;

        // For example, row i = 2 has offset 14 and shows plan days 15 to 21.
        int offset = i * 7; // number of days before this week
        // A row counts as started when its offset is at most currentDay + 1. With currentDay 14,
        // row 2 (offset 14) is started and row 3 (offset 21) is not.
        if (offset <= (currentDay + 1)) {
            weekViewHolder.mIconWeek.setImageResource(R.drawable.ic_week_doing);
            weekViewHolder.wLink.setBackgroundColor(context.getResources().getColor(R.color.colorWorkoutTemp));
        } else {
            weekViewHolder.mIconWeek.setImageResource(R.drawable.ic_week_none);
            weekViewHolder.wLink.setBackgroundColor(context.getResources().getColor(R.color.Gray));
        }
        for (int j = 0; j < dayIds.length && j < linkIds.length; j++) {
            int day = offset + j + 1;
            TextView mTxtDay = (TextView) weekViewHolder.b_4.findViewById(dayIds[j]);
            View mLink = weekViewHolder.b_4.findViewById(linkIds[j]);

            // With currentDay 3, days 1 to 3 get the done image and no text, day 4 gets the
            // in-progress image, and days 5 and later get the empty image with grey links.
            if (day < (currentDay + 1)) {
                mTxtDay.setText("");
                mTxtDay.setBackgroundResource(R.drawable.img_day_done);
                mLink.setBackgroundColor(context.getResources().getColor(R.color.colorWorkoutTemp));
            } else {
                if (day == currentDay + 1) {
                    mTxtDay.setBackgroundResource(R.drawable.img_day_doing);
                } else {
                    mTxtDay.setBackgroundResource(R.drawable.img_day_none);
                }
                mLink.setBackgroundColor(context.getResources().getColor(R.color.Gray));
            }

            // Cells past the plan's end are hidden in place with INVISIBLE, so the remaining cells
            // keep their positions in the row.
            if (day > totalDays) {
                mTxtDay.setVisibility(View.INVISIBLE);
                mLink.setVisibility(View.INVISIBLE);
            }

            // On the plan's last day the connector to the next row is always hidden. If the plan
            // does not fill its last week, that day's link and the cup are hidden too. With
            // totalDays 30, day 30 is j = 1 in row 4. With totalDays 28, day 28 ends row 3 and the
            // cup stays visible.
            if (day == totalDays) {
                if ((totalDays % 7) != 0) {
                    mLink.setVisibility(View.INVISIBLE);
                    weekViewHolder.mCup.setVisibility(View.INVISIBLE);
                }
                weekViewHolder.wLink.setVisibility(View.INVISIBLE);
            }
        }

        // The week label counts from 1, so row 0 is shown as week 1.
        weekViewHolder.mWeekName.setText(String.format(context.getString(R.string.txt_week_count), i + 1));

    }

    @Override
    public int getItemCount() {
        // Rounds up to whole weeks: 30 days gives 4 + 1 = 5 rows, 28 gives 4, and 0 gives 0.
        return (totalDays / 7) + ((totalDays % 7) == 0 ? 0 : 1);
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.txt_week_name) public TextView mWeekName;
        @BindView(R.id.img_cup) public ImageView mCup;
        @BindView(R.id.img_icon_week) public ImageView mIconWeek;
        @BindView(R.id.w_link) public View wLink;


        public WeekViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.day_1, R.id.day_2, R.id.day_3, R.id.day_4, R.id.day_5, R.id.day_6, R.id.day_7})
        public void onClick(View v) {
            // Clicks are ignored while c() returns -1.
            if (c() == -1) return;

            // Stays 0 if the clicked id matches none of the cases.
            int position = 0;
            switch (v.getId()) {
                case R.id.day_1:
                    // The result matches the day number that onBindViewHolder computes. For
                    // example, if c() returns 2 and day_3 is tapped, the position is 2 * 7 + 3 =
                    // 17.
                    position = c() * 7 + 1;
                    break;
                case R.id.day_2:
                    position = c() * 7 + 2;
                    break;
                case R.id.day_3:
                    position = c() * 7 + 3;
                    break;
                case R.id.day_4:
                    position = c() * 7 + 4;
                    break;
                case R.id.day_5:
                    position = c() * 7 + 5;
                    break;
                case R.id.day_6:
                    position = c() * 7 + 6;
                    break;
                case R.id.day_7:
                    position = c() * 7 + 7;
                    break;
            }
            // The listener is optional; with none set, a tap has no effect.
            if (listener != null) {
                listener.onDaySelected(position);
            }
        }
    }

    /**
     * Receives the 1-based plan day of the tapped cell.
     */
    public static interface WeekClickListener {
        void onDaySelected(int day);
    }

}
