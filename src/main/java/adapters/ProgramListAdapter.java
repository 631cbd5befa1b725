/*
 * One Section of a sectioned RecyclerView adapter, made of a title header, up to limit program
 * cards and a footer. The footer shows only when programs exceed the limit and routes its tap
 * through ViewClickRouter code 22. Card holder creation stores the context and the
 * PreferenceHelper, and the card binding then reads them for progress, text resources and Glide. A
 * card tap goes to NavigationClickListener with code 6 and its program.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.meal.ui.NavigationClickListener;
import app.screens.ViewClickRouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

public final class ProgramListAdapter extends Section {
    public final int limit;
    /**
     * Holds the ProgramCallback passed in, stored as a plain Object.
     */
    public final Object listener;
    public final List programs;
    public Context context;
    public PreferenceHelper progressTracker;
    public final String title;

    public ProgramListAdapter(String str, List list, int i, ProgramCallback programCallback) {
        // The section shows a title header, the program cards and a "more" footer.
        super(SectionParameters.builder().itemResourceId(R.layout.program_card_home).headerResourceId(R.layout.list_title).footerResourceId(R.layout.plain_item).build());
        this.title = str;
        this.programs = list;
        this.limit = i;
        this.listener = programCallback;
    }

    @Override
    public final int getContentItemsTotal() {
        // Caps the visible cards, so 10 programs with a limit of 6 show 6 cards, while 4 programs
        // with a limit of 6 show all 4.
        return Math.min(this.programs.size(), this.limit);
    }

    @Override
    public final RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new PlainHolder(view);
    }

    @Override
    public final HeaderHolder getHeaderViewHolder(View view) {
        return new HeaderHolder(view);
    }

    @Override
    public final RecyclerView.ViewHolder getItemViewHolder(View view) {
        // RecyclerView creates a holder before it binds one, so these fields are set before
        // onBindItemViewHolder uses them.
        this.context = view.getContext();
        this.progressTracker = PreferenceHelper.getInstance(this.context);
        return new ProgramCardHolder(view);
    }

    @Override
    public final void onBindFooterViewHolder(RecyclerView.ViewHolder recyclerHolder) {
        PlainHolder plainHolder = (PlainHolder) recyclerHolder;
        // the footer is only shown when there are more programs than the limit
        if (this.programs.size() > this.limit) {
            plainHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            plainHolder.itemView.setVisibility(View.GONE);
        }
        // The section itself goes to the router with code 22, so it can reach the title, the list
        // and the callback.
        plainHolder.itemView.setOnClickListener(new ViewClickRouter(22, this));
    }

    @Override
    public final void onBindHeaderViewHolder(RecyclerView.ViewHolder recyclerHolder) {
        ((HeaderHolder) recyclerHolder).headerText.setText(this.title);
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        ProgramCardHolder cardHolder = (ProgramCardHolder) recyclerHolder;
        // i is the position within this section, from 0 up to getContentItemsTotal minus one, so
        // only the first limit programs are ever bound.
        ProgramObject program = (ProgramObject) this.programs.get(i);
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        cardHolder.titleView.setText(program.name);
        cardHolder.bodyView.setText(program.body);
        cardHolder.levelView.setText("Level " + program.level);
        int type = program.type;
        // Type 1 programs count days: with total 30 and stored progress 12, the bar shows 12 of 30
        // and the count reads "18" followed by the days-left string.
        if (type == 1) {
            int progress = this.progressTracker.getProgress(program.id);
            if (this.context != null) {
                cardHolder.totalView.setText(program.total + " " + context.getResources().getString(R.string.days));
            }
            cardHolder.progressBar.setVisibility(View.VISIBLE);
            cardHolder.countView.setVisibility(View.VISIBLE);
            // Max is set before progress because ProgressBar clamps progress to the current max,
            // and a smaller max left over from a recycled card would otherwise cut it down.
            cardHolder.progressBar.setMax(program.total);
            cardHolder.progressBar.setProgress(progress);
            cardHolder.countView.setText((program.total - progress) + " " + context.getString(R.string.days_left));
        } else if (type == 2) {
            if (context != null) {
                cardHolder.totalView.setText(program.total + " " + context.getResources().getString(R.string.minute));
            }
            cardHolder.progressBar.setVisibility(View.INVISIBLE);
            cardHolder.countView.setVisibility(View.INVISIBLE);
        }
        cardHolder.focusView.setText(program.focus);
        if (program.premium == 1) {
            cardHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            cardHolder.premiumBadge.setVisibility(View.GONE);
        }
        // 1 means an online program, and the same flag chooses the image source below.
        if (program.isOnline == 1) {
            cardHolder.onlineBadge.setVisibility(View.VISIBLE);
        } else {
            cardHolder.onlineBadge.setVisibility(View.GONE);
        }
        if (program.premium == 1) {
            cardHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            cardHolder.premiumBadge.setVisibility(View.GONE);
        }
        String imagePath = program.image;
        // Online images are fetched by brand and file name, so brand "b" and image "x.jpg" load
        // "…/yogaapp/b/demo/x.jpg". Offline images come from the bundled demo assets.
        if (program.isOnline == 1) {
            Glide.with(this.context).load("https://assets.example/yogaapp/" + program.brand + "/demo/" + imagePath).centerCrop().apply(options).into(cardHolder.thumbnail);
        } else {
            Glide.with(this.context).load(Uri.parse("file:///android_asset/demo/" + imagePath)).centerCrop().apply(options).into(cardHolder.thumbnail);
        }
        // A new listener is built on each bind, so the tap always carries the program at this
        // position.
        cardHolder.clickArea.setOnClickListener(new NavigationClickListener(this, 6, program));
    }
}
