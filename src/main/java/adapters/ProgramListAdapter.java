package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import app.meal.ui.NavigationClickListener;
import app.screens.ViewClickRouter;

import com.bumptech.glide.b_2;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import imageoptions.BaseImageOptions;
import imageoptions.ImageOptions;

import java.util.List;

import recycler.RecyclerHolder;

import sectioned.AdapterConfig;
import sectioned.ConfigurableAdapter;

/**
 * A sectioned list of program cards under a title header. The footer appears only when the list is
 * cut short.
 */
public final class ProgramListAdapter extends ConfigurableAdapter {
    public final int limit;
    /**
     * Holds the ProgramCallback, stored here as a plain Object.
     */
    public final Object listener;
    public final List programs;
    public Context context;
    public PreferenceHelper progressTracker;
    public final String title;

    public ProgramListAdapter(String str, List list, int i, ProgramCallback programCallback) {
        AdapterConfig adapterConfig = new AdapterConfig();
        adapterConfig.itemLayout = R.layout.program_card_home;
        adapterConfig.headerLayout = R.layout.list_title;
        adapterConfig.footerLayout = R.layout.plain_item;
        // The base class gets a copy of the configured layouts.
        super(new AdapterConfig(adapterConfig));
        this.title = str;
        this.programs = list;
        this.limit = i;
        this.listener = programCallback;
    }

    @Override
    public final int getContentCount() {
        // Shows at most limit cards, e.g. 7 programs with a limit of 5 give 5 cards and a visible
        // footer.
        return Math.min(this.programs.size(), this.limit);
    }

    @Override
    public final RecyclerHolder createFooterHolder(View view) {
        return new PlainHolder(view);
    }

    @Override
    public final HeaderHolder createHeaderHolder(View view) {
        return new HeaderHolder(view);
    }

    /**
     * Sets context and progressTracker. bindItem reads both, so a card holder has to be created
     * before any card is bound.
     */
    @Override
    public final RecyclerHolder createItemHolder(View view) {
        this.context = view.getContext();
        this.progressTracker = PreferenceHelper.getInstance(this.context);
        return new ProgramCardHolder(view);
    }

    @Override
    public final void bindFooter(RecyclerHolder recyclerHolder) {
        PlainHolder plainHolder = (PlainHolder) recyclerHolder;
        // the footer is only shown when there are more programs than the limit
        if (this.programs.size() > this.limit) {
            plainHolder.itemView.setVisibility(View.VISIBLE);
        } else {
            plainHolder.itemView.setVisibility(View.GONE);
        }
        plainHolder.moreButton.setOnClickListener(new ViewClickRouter(22, this));
    }

    @Override
    public final void bindHeader(RecyclerHolder recyclerHolder) {
        ((HeaderHolder) recyclerHolder).headerText.setText(this.title);
    }

    @Override
    public final void bindItem(RecyclerHolder recyclerHolder, int i) {
        ProgramCardHolder cardHolder = (ProgramCardHolder) recyclerHolder;
        ProgramObject program = (ProgramObject) this.programs.get(i);
        BaseImageOptions options = new ImageOptions();
        options.configure();
        cardHolder.titleView.setText(program.name);
        cardHolder.bodyView.setText(program.body);
        cardHolder.levelView.setText("Level " + program.level);
        int type = program.type;
        // Type 1 programs count days and show progress, e.g. total 30 with progress 12 shows "30
        // days" and "18 days left". Type 2 shows minutes and hides the progress views.
        if (type == 1) {
            int progress = this.progressTracker.getProgress(program.id);
            if (this.context != null) {
                cardHolder.totalView.setText(program.total + " " + context.getResources().getString(R.string.days));
            }
            cardHolder.progressBar.setVisibility(View.VISIBLE);
            cardHolder.countView.setVisibility(View.VISIBLE);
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
        // Online programs load their image from a remote path built from brand and image name. All
        // others load it from the app's demo assets.
        if (program.isOnline == 1) {
            b_2.f(this.context).n("https://assets.example/yogaapp/" + program.brand + "/demo/" + imagePath).G().a(options).D(cardHolder.thumbnail);
        } else {
            b_2.f(this.context).l(Uri.parse("file:///android_asset/demo/" + imagePath)).G().a(options).D(cardHolder.thumbnail);
        }
        // Tapping a card passes the program to the navigation listener with code 6.
        cardHolder.clickArea.setOnClickListener(new NavigationClickListener(this, 6, program));
    }
}
