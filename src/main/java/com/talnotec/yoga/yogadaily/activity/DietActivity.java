/*
 * Shows a fixed 30-day diet plan as a three-column grid, with a progress bar and a days-left count
 * built from the days PreferenceHelper reports as done. Tapping a day opens MealDetailActivity for
 * that day, and on return the activity restarts itself so the count and grid are rebuilt. When all
 * 30 days are done it offers a reset through DialogClickListener case 0. A banner ad is requested only when
 * ads are allowed and the device is online.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

import app.ui.support.DialogClickListener;
import app.ui.support.VisibilityAction;
import com.bumptech.glide.Glide;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.Locale;

public class DietActivity extends AppCompatActivity {

    @BindView(R.id.rc_diet)
    public RecyclerView mMealRc;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.plan_progressBar)
    public ProgressBar mProgressDiet;
    @BindView(R.id.txt_plan_progress)
    public TextView mProgressTxt;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    public int completedDays = 0;
    public PreferenceHelper planStore;

    public DietAdapter adapter;

    /**
     * Takes every setting from the base context's configuration but restores the uiMode passed in,
     * so the incoming night-mode bits survive while the rest matches what attachBaseContext set
     * up.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Same rule as the application: a value longer than two characters is cut to two, anything
        // else uses the device language.
        String lang = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length()>2)
            lang=lang.substring(0, 2);
        else
            lang = Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.setLocale(base, lang));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        ButterKnife.bind(this, getWindow().getDecorView());

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        planStore = new PreferenceHelper(this);

        // Checks indices 0 through 30 once per creation; completedDays is never updated
        // afterwards, which is why onRestart recreates the activity.
        for (int i = 0; i <= 30; i++) {
            if (planStore.isDayDone(i)) completedDays += 1;
        }

        Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/diet_banner.jpg")).into(mBanner);

        adapter = new DietAdapter();
        mMealRc.setLayoutManager(new GridLayoutManager(this, 3));
        mMealRc.setAdapter(adapter);
        mMealRc.setNestedScrollingEnabled(false);

        mProgressDiet.setMax(30);
        mProgressDiet.setProgress(completedDays);
        // With 12 days done the text is "18 " followed by the txt_day_left string.
        mProgressTxt.setText("" + (30 - completedDays) + " " + getString(R.string.txt_day_left));

        // Only an exact count of 30 shows the reset dialog; its cancel button has no listener.
        if (30 == completedDays) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Finish!!!\nAre you want to reset?");
            dialog.setPositiveButton(getString(R.string.txt_ok), new DialogClickListener(this, 0));
            dialog.setNegativeButton(getString(R.string.txt_cancel), null);
            dialog.show();
        }

        // The banner starts hidden and no request is made when ads are disallowed or the device is
        // offline.
        mAdBanner.setVisibility(View.GONE);
        if (planStore.isAdAllowed() && planStore.isOnline()) {
            com.google.android.gms.ads.AdRequest adRequest = f.a.b.a.a.H();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new VisibilityAction(0, this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishing and restarting with the same intent reruns onCreate, so days marked done on
     * another screen appear in the count, the bar and the grid.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Always reports 30 items; position p is shown as day p + 1, and its done state is read with
     * isDayDone(p + 1).
     */
    public class DietAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_item_layout, null);
            return new DietViewHolder(view);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            DietViewHolder holder = (DietViewHolder) viewHolder;
            // Position 0 shows the txt_day string followed by " 1".
            holder.mDay.setText(getString(R.string.txt_day) + " " + (position + 1));
            if (planStore.isDayDone(position + 1)) {
                holder.mIconDone.setVisibility(View.VISIBLE);
                holder.bg.setBackgroundResource(R.drawable.background_diet_done);
            } else {
                holder.mIconDone.setVisibility(View.INVISIBLE);
                holder.bg.setBackgroundResource(R.drawable.background_diet_none);
            }
        }

        @Override
        public int getItemCount() {
            return 30;
        }

        public class DietViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txt_diet_day)
            public TextView mDay;
            @BindView(R.id.img_diet_done)
            public ImageView mIconDone;
            @BindView(R.id.rl_diet)
            public View bg;

            public DietViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            // opens the meals of the tapped day
            public void onClick(View v){
                // MealDetailActivity indexes its plan list with DAY - 1, so the value sent here
                // must count from 1.
                Intent intent = new Intent(DietActivity.this, MealDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("DAY", getAdapterPosition() + 1);
                intent.putExtras(bundle);
                DietActivity.this.startActivity(intent);
            }
        }
    }
}
