/*
 * Shows the meals of one diet day, chosen by the 1-based DAY extra, and lets the user switch
 * between standard and vegetarian plans. A switch saves STANDARD_DIET, reloads the day plans from
 * the shared DataRepository and swaps the adapter's DayPlan. Leaving can wait behind an
 * interstitial ad: onBackPressed sets pendingBack when it calls interstitial.show(), and onResume
 * then makes the postponed super.onBackPressed() call.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;

import com.google.android.gms.ads.InterstitialAd;
import app.ui.support.VisibilityAction;
import com.talnotec.yoga.yogadaily.model.NamedStringList;
import com.talnotec.yoga.yogadaily.model.ProgramList;
import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.List;
import java.util.Locale;

public class MealDetailActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Full list of day plans from DataRepository; the index day - 1 picks this screen's plan.
     */
    public List<ProgramList> meals;
    public MealAdapter mealAdapter;
    public DataRepository dataManager;
    public PreferenceHelper planStore;
    public int day;

    @BindView(R.id.rc_meals)
    public RecyclerView mMealsRc;
    @BindView(R.id.rb_standard)
    public RadioButton mStandard;
    @BindView(R.id.rb_vegetarian)
    public RadioButton mVegetarian;
    public AdView adView;
    public InterstitialAd interstitial;
    /**
     * Set only when onBackPressed shows the interstitial; the next onResume reads it and clears
     * it.
     */
    public boolean pendingBack = false;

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
        String lang = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length()>2)
            lang=lang.substring(0, 2);
        else
            lang = Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.setLocale(base, lang));
    }

    /**
     * When interstitial.isLoaded() is false, super.onBackPressed() runs at once.
     */
    @Override
    public void onBackPressed() {
        if (interstitial!= null && interstitial.isLoaded()){
            pendingBack = true;
            interstitial.show();
        }
        else super.onBackPressed();
    }

    /**
     * Only rb_standard events are handled. commit() stores the value synchronously before
     * getDayPlans() is called again, and then the adapter gets the plan at day - 1, so day 5 uses
     * index 4.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.rb_standard) {
            planStore.editor.putBoolean("STANDARD_DIET", isChecked);
            planStore.editor.commit();

            meals = dataManager.getDayPlans();
            mealAdapter.dayPlan = meals.get(day - 1);
            mealAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_detail);
        ButterKnife.bind(this, getWindow().getDecorView());
        Bundle extras = getIntent().getExtras();
        // DAY must be present and between 1 and meals.size(); a missing value reads as 0, and
        // meals.get(day - 1) then throws.
        day = extras.getInt("DAY");
        dataManager = FitnessApplication.getInstance(this).dataHelper;
        meals = dataManager.getDayPlans();
        setTitle(getString(R.string.txt_day) + " " + day);

        planStore = new PreferenceHelper(this);
        // The checked states are set before the listeners are attached, so this initial setup
        // triggers no onCheckedChanged write or reload.
        if (planStore.isStandardDiet()) {
            mStandard.setChecked(true);
            mVegetarian.setChecked(false);
        } else {
            mStandard.setChecked(false);
            mVegetarian.setChecked(true);
        }

        mealAdapter = new MealAdapter(meals.get(day - 1));
        mMealsRc.setLayoutManager(new GridLayoutManager(this, 1));
        mMealsRc.setAdapter(mealAdapter);

        mStandard.setOnCheckedChangeListener(this);
        mVegetarian.setOnCheckedChangeListener(this);

        adView = findViewById(R.id.adView);
        // The banner stays hidden unless a request is made below.
        adView.setVisibility(View.GONE);
        if (planStore.isAdAllowed() && planStore.isOnline()) {
            com.google.android.gms.ads.AdRequest adRequest = f.a.b.a.a.H();
            adView.loadAd(adRequest);
            adView.setAdListener(new VisibilityAction(1, this));
        }

        // The interstitial object is always created, so onBackPressed's null check passes after
        // onCreate; it gets a unit id and is passed to f.a.b.a.a.v only when ads are allowed and
        // the device is online.
        interstitial = new InterstitialAd(this);
        if (planStore.isAdAllowed() && planStore.isOnline()){
            interstitial.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            f.a.b.a.a.v(interstitial);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The flag is cleared before super.onBackPressed() is called, so the postponed call runs only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingBack){
            pendingBack = false;
            super.onBackPressed();
        }
    }

    /**
     * Lists the meals of one DayPlan; onCheckedChanged replaces dayPlan, so the item count and
     * rows follow whichever plan is current.
     */
    public class MealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ProgramList dayPlan;

        public MealAdapter(ProgramList dayPlan) {
            this.dayPlan = dayPlan;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.meal_item_layout, null);
            return new MealViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MealViewHolder holder = (MealViewHolder) viewHolder;

            // Positions 0 to 3 get the breakfast, snack, lunch and dinner icons; a later position
            // sets no icon and keeps whatever the recycled holder showed.
            switch (position) {
                case 0:
                    holder.icon.setImageResource(R.drawable.ic_breakfast);
                    break;
                case 1:
                    holder.icon.setImageResource(R.drawable.ic_snack);
                    break;
                case 2:
                    holder.icon.setImageResource(R.drawable.ic_lunch);
                    break;
                case 3:
                    holder.icon.setImageResource(R.drawable.ic_dinner);
                    break;
            }

            holder.name.setText(dayPlan.items.get(position).title);

            String recipes = "";

            // Each recipe becomes a dash-prefixed line, so the recipes "oats" and "milk" give
            // "-oats\n-milk\n"; an empty list leaves the text empty.
            for (int j = 0; j < dayPlan.items.get(position).items.size(); j++) {
                recipes += "-" + dayPlan.items.get(position).items.get(j) + "\n";
            }

            holder.recipes.setText(recipes);

        }

        @Override
        public int getItemCount() {
            return dayPlan.items.size();
        }

        public class MealViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView name;
            public TextView recipes;

            public MealViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.img_icon_meal);
                name = itemView.findViewById(R.id.txt_meal_name);
                recipes = itemView.findViewById(R.id.txt_recipes);
            }
        }
    }
}
