/*
 * Binds a list of ProgramObject rows in one of three layouts, chosen once by the constructor's
 * viewType rather than per item: mode 0 shows program cards, mode 1 shows compact progress rows,
 * and any other value shows a third card layout. items must be set before the adapter is used,
 * since getItemCount and binding read it directly. onCreateViewHolder captures the context and, in
 * mode 1 and the default mode, the PreferenceHelper whose getProgress(id) supplies completed
 * counts during binding. Glide loads thumbnails from a remote path for online programs and from
 * bundled assets otherwise, and card taps go to NavigationClickListener.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import app.meal.ui.NavigationClickListener;

import java.util.ArrayList;

public final class WorkoutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by onCreateViewHolder in the default mode; mode 0 binding reads it as a
     * FragmentActivity, so it must already hold one by then.
     */
    public Context appContext;
    /**
     * Source of per-program progress, assigned when holders are created in mode 1 (a new instance)
     * and the default mode (the shared instance); mode 0 also reads it for programs of type 1.
     */
    public PreferenceHelper progressHelper;
    /**
     * Fixed per adapter instance: 0, 1 or any other value (default), which selects the layout, the
     * holder class and the binding.
     */
    public final int viewType;
    public ArrayList items;
    /**
     * Context captured when a mode-1 holder is created and used to read the remaining-count label.
     */
    public Object hostContext;

    public WorkoutListAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the same list.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int position) {
        switch (this.viewType) {
            case 0:
                ProgramCardHolder workoutProgramHolder = (ProgramCardHolder) recyclerHolder;
                ProgramObject programObject = (ProgramObject) this.items.get(position);
                RequestOptions requestOptions = new RequestOptions();
                // Center-crops the loaded bitmap and then rounds its corners with radius 10.
                Transformation<Bitmap>[] transformations = new Transformation[]{new CenterCrop(), new RoundedCorners(10)};
                requestOptions.transform(transformations);

                workoutProgramHolder.titleView.setText(programObject.name);
                workoutProgramHolder.bodyView.setText(programObject.body);

                workoutProgramHolder.levelView.setText("Level " + programObject.level);

                // Type 1 programs show a total with one label and a progress bar of completed out
                // of total; type 2 shows a total with another label and hides the bar while
                // keeping its space; other types leave both as the recycled holder last set them.
                int type = programObject.type;
                FragmentActivity activity = (FragmentActivity) this.appContext;
                TextView totalView = workoutProgramHolder.totalView;
                ProgressBar progressBar = workoutProgramHolder.progressBar;
                if (type == 1) {
                    // The total label is written only when a context is held.
                    if (activity != null) {
                        totalView.setText(programObject.total + " " + activity.getResources().getString(2131952192));
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setMax(programObject.total);
                    progressBar.setProgress(this.progressHelper.getProgress(programObject.id));
                } else if (type == 2) {
                    if (activity != null) {
                        totalView.setText(programObject.total + " " + activity.getResources().getString(2131952029));
                    }
                    progressBar.setVisibility(View.INVISIBLE);
                }

                // The online badge and the remote thumbnail path both follow isOnline == 1.
                if (programObject.isOnline == 1) {
                    workoutProgramHolder.onlineBadge.setVisibility(View.VISIBLE);
                } else {
                    workoutProgramHolder.onlineBadge.setVisibility(View.GONE);
                }

                if (programObject.premium == 1) {
                    workoutProgramHolder.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    workoutProgramHolder.premiumBadge.setVisibility(View.GONE);
                }

                ImageView thumbnail = workoutProgramHolder.thumbnail;
                if (programObject.isOnline == 1) {
                    Glide.with(activity)
                            .load("https://assets.example/yoga/" + programObject.brand + "/demo/" + programObject.image)
                            .centerCrop()
                            .apply(requestOptions)
                            .into(thumbnail);
                } else {
                    Glide.with(activity)
                            .load(Uri.parse("file:///android_asset/demo/" + programObject.image))
                            .centerCrop()
                            .apply(requestOptions)
                            .into(thumbnail);
                }

                // Taps on the click area go to a NavigationClickListener built from this adapter,
                // the value 2 and the program.
                workoutProgramHolder.clickArea.setOnClickListener(new NavigationClickListener(this, 2, programObject));
                break;
            case 1:
                ProgressHolder progressHolder = (ProgressHolder) recyclerHolder;
                ProgramObject obj = (ProgramObject) this.items.get(position);
                // The count shows what remains: total 30 and progress 12 give the label followed
                // by ": 18".
                int progress = this.progressHelper.getProgress(obj.id);
                progressHolder.nameView.setText(obj.name);
                int total = obj.total;
                progressHolder.progressBar.setMax(total);
                progressHolder.progressBar.setProgress(progress);
                progressHolder.countView.setText(((Context) this.hostContext).getString(2131951956) + ": " + (obj.total - progress));
                break;
            default:
                BaseProgramViewHolder baseViewHolder = (BaseProgramViewHolder) recyclerHolder;
                ProgramObject programObj = (ProgramObject) this.items.get(position);
                RequestOptions opts = new RequestOptions();
                opts.centerInside();

                baseViewHolder.titleText.setText(programObj.name);
                baseViewHolder.levelText.setText(programObj.body);

                baseViewHolder.totalText.setText("Level " + programObj.level);
                baseViewHolder.focusLabel.setText(programObj.focus);

                // The progress and remaining count appear only when total is more than 1;
                // otherwise INVISIBLE hides them but keeps their space in the layout.
                if (programObj.total > 1) {
                    baseViewHolder.focusText.setMax(programObj.total);
                    int currentProgress = this.progressHelper.getProgress(programObj.id);
                    baseViewHolder.focusText.setProgress(currentProgress);
                    // Remaining is total minus progress; for example, total 21 and progress 5 show
                    // "16 " followed by the label.
                    baseViewHolder.onlineBadge.setText((programObj.total - currentProgress) + " " + this.appContext.getString(2131951956));
                    baseViewHolder.focusText.setVisibility(View.VISIBLE);
                    baseViewHolder.onlineBadge.setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.focusText.setVisibility(View.INVISIBLE);
                    baseViewHolder.onlineBadge.setVisibility(View.INVISIBLE);
                }

                // The view held in the progressBar field is shown only for online programs.
                if (programObj.isOnline == 1) {
                    baseViewHolder.progressBar.setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.progressBar.setVisibility(View.GONE);
                }

                if (programObj.premium == 1) {
                    baseViewHolder.premiumBadge.setVisibility(View.VISIBLE);
                } else {
                    baseViewHolder.premiumBadge.setVisibility(View.GONE);
                }

                if (programObj.isOnline == 1) {
                    Glide.with(this.appContext)
                            .load("https://assets.example/yoga/" + programObj.brand + "/demo/" + programObj.image)
                            .apply(opts)
                            .into(baseViewHolder.thumbnail);
                } else {
                    Glide.with(this.appContext)
                            .load(Uri.parse("file:///android_asset/demo/" + programObj.image))
                            .apply(opts)
                            .into(baseViewHolder.thumbnail);
                }

                // Default-mode taps go to remainingText (the view found by the container id),
                // whose listener is built from this adapter, the value 5 and the program.
                NavigationClickListener navListener = new NavigationClickListener(this, 5, programObj);
                baseViewHolder.remainingText.setOnClickListener(navListener);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        switch (this.viewType) {
            case 0:
                return new ProgramCardHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131558550, viewGroup, false));
            case 1:
                // Mode 1 creates a fresh PreferenceHelper from the context, while the default mode uses
                // the shared instance.
                this.hostContext = viewGroup.getContext();
                this.progressHelper = new PreferenceHelper((Context) this.hostContext);
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558613, null);
                return new ProgressHolder(this, viewInflate);
            default:
                // The default mode captures the context and the shared PreferenceHelper before
                // building the holder, because binding depends on both.
                this.appContext = viewGroup.getContext();
                this.progressHelper = PreferenceHelper.getInstance(this.appContext);
                View baseView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558612, viewGroup, false);
                BaseProgramViewHolder baseHolder = new BaseProgramViewHolder(baseView);
                // Views are looked up once here; the ProgressBar is stored in focusText and a
                // TextView in progressBar, and binding uses them under those names.
                baseHolder.thumbnail = (ImageView) baseView.findViewById(2131362204);
                baseHolder.premiumBadge = (ImageView) baseView.findViewById(2131362201);
                baseHolder.titleText = (TextView) baseView.findViewById(2131362734);
                baseHolder.focusLabel = (TextView) baseView.findViewById(2131362697);
                baseHolder.levelText = (TextView) baseView.findViewById(2131362660);
                baseHolder.totalText = (TextView) baseView.findViewById(2131362717);
                baseHolder.remainingText = baseView.findViewById(2131362014);
                baseHolder.focusText = (ProgressBar) baseView.findViewById(2131362425);
                baseHolder.onlineBadge = (TextView) baseView.findViewById(2131362735);
                baseHolder.progressBar = (TextView) baseView.findViewById(2131362710);
                return baseHolder;
        }
    }
}
