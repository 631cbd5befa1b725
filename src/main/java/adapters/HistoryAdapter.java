/*
 * One section of a sectioned history list, with a header row carrying headerTitle above one row
 * per HistoryItem in items. Each item row has its views looked up once in getItemViewHolder.
 * onBindItemViewHolder then fills the row with the start time, name, duration, calories, a
 * pass/fail tint and a program thumbnail. Glide loads the thumbnail from a remote path or from the
 * app's bundled assets, depending on the program's isOnline flag. Each row's tap goes to a
 * NavigationClickListener built from this section and the item.
 */
package adapters;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.ProgramObject;

import app.meal.ui.NavigationClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class HistoryAdapter extends Section {
    public final Context context;
    /**
     * Raw list whose elements are cast to HistoryItem when bound; its size is the section's row
     * count.
     */
    public final ArrayList items;
    /**
     * Formats start times as day, short month, hour and minute in the device's default locale, and
     * one instance is reused for every row.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
    public final String headerTitle;
    public final HistoryClickListener listener;


    public HistoryAdapter(Context context, String headerTitle, ArrayList items, HistoryClickListener historyClickListener) {
        // The section shows one header row (the day) above its item rows.
        super(SectionParameters.builder().headerResourceId(2131558545).itemResourceId(2131558634).build());
        this.context = context;
        this.items = items;
        this.headerTitle = headerTitle;
        this.listener = historyClickListener;
    }

    @Override
    public final int getContentItemsTotal() {
        return this.items.size();
    }

    @Override
    public final HeaderHolder getHeaderViewHolder(View view) {
        return new HeaderHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        HistoryHolder historyHolder = new HistoryHolder(view);
        historyHolder.titleView = (TextView) view.findViewById(2131362770);
        historyHolder.durationView = (TextView) view.findViewById(2131362686);
        historyHolder.nameView = (TextView) view.findViewById(2131362741);
        historyHolder.calorieView = (TextView) view.findViewById(2131362664);
        historyHolder.statusIcon = (ImageView) view.findViewById(2131362193);
        historyHolder.thumbnail = (ImageView) view.findViewById(2131362192);
        return historyHolder;
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder recyclerHolder) {
        ((HeaderHolder) recyclerHolder).headerText.setText(this.headerTitle);
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        HistoryHolder historyHolder = (HistoryHolder) recyclerHolder;
        // Null entries skip binding entirely.
        HistoryItem historyItem = (HistoryItem) this.items.get(position);
        if (historyItem != null) {
            // The start time is boxed to Long, which SimpleDateFormat.format accepts as
            // milliseconds since the epoch.
            historyHolder.titleView.setText(this.dateFormat.format(Long.valueOf(historyItem.getStartTime())));
            int realDuration = historyItem.getRealDuration();
            // The duration is split as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, shown
            // as 01:02:05. Hours are not capped, so 100 or more hours print with three or more
            // digits.
            int hours = realDuration / 3600;
            int minutes = (realDuration % 3600) / 60;
            int seconds = realDuration % 60;
            historyHolder.nameView.setText(historyItem.getName());
            historyHolder.durationView.setText(String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)));
            historyHolder.calorieView.setText(String.format("%d Cal", Integer.valueOf(historyItem.getCalories())));
            // Passed sessions tint the status icon with a fixed color, and all others are tinted
            // gray.
            if (historyItem.isPassed()) {
                historyHolder.statusIcon.setColorFilter(Color.parseColor("#32cd32"));
            } else {
                historyHolder.statusIcon.setColorFilter(Color.GRAY);
            }
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            ProgramObject programObject = historyItem.getProgramObject();
            // Without a program, no thumbnail is loaded.
            if (programObject != null) {
                // Online programs load from a remote path built from the brand and image name;
                // other programs load from the bundled demo assets folder.
                if (historyItem.getProgramObject().isOnline == 1) {
                    Glide.with(this.context).load("https://assets.example/yoga/" + programObject.brand + "/demo/" + programObject.image).apply(requestOptions).into(historyHolder.thumbnail);
                } else {
                    Glide.with(this.context).load(Uri.parse("file:///android_asset/demo/" + programObject.image)).apply(requestOptions).into(historyHolder.thumbnail);
                }
            }
            // A new listener is attached on each bind, so a recycled row always refers to the item
            // it currently shows.
            historyHolder.itemView.setOnClickListener(new NavigationClickListener(this, 3, historyItem));
        }
    }
}
