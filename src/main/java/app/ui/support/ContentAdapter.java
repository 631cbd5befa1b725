/*
 * Feeds a RecyclerView in one of three modes chosen by type, each reading source as a different
 * kind of object. Mode 0 shows 30 diet days from a DietActivity, marking each day done or not from
 * saved preferences and opening the day on click. Mode 1 lists food groups from a ProgramList with
 * their items as dashed lines, and any other mode shows NutritionInfo rows from an ArrayList,
 * whose amounts setNutritionAmount can change. The count, view holder and bind methods all switch
 * on the same type, so they stay consistent only while source matches it.
 */
package app.ui.support;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.meal.ui.NutritionViewHolder;

import com.talnotec.yoga.yogadaily.activity.DietActivity;
import com.talnotec.yoga.yogadaily.customui.ProgressStackedView;
import com.talnotec.yoga.yogadaily.model.NamedStringList;
import com.talnotec.yoga.yogadaily.model.NutritionInfo;
import com.talnotec.yoga.yogadaily.model.ProgramList;

import java.util.ArrayList;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0, 1 or any other value; fixed for the adapter's lifetime.
     */
    public final int type;

    /**
     * A DietActivity for mode 0, a ProgramList for mode 1 and an ArrayList of NutritionInfo
     * otherwise. The int constructor leaves it null, so it must be set before the list asks for
     * its count in modes other than 0.
     */
    public Object source;

    public ContentAdapter(int i) {
        this.type = i;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                // Mode 0 has a fixed count that doesn't depend on source.
                return 30;
            case 1:
                return ((ProgramList) this.source).items.size();
            default:
                return ((ArrayList) this.source).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0:
                // Modes 0 and 1 inflate without a parent, while the default mode passes the parent
                // but does not attach to it.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558517, (ViewGroup) null);
                DietDayViewHolder dietDayViewHolder = new DietDayViewHolder(inflate);
                dietDayViewHolder.title = (TextView) inflate.findViewById(2131362684);
                dietDayViewHolder.container = inflate.findViewById(2131362494);
                dietDayViewHolder.icon = (ImageView) inflate.findViewById(2131362185);
                return dietDayViewHolder;
            case 1:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558573, (ViewGroup) null);
                FoodInfoViewHolder foodInfoViewHolder = new FoodInfoViewHolder(inflate2);
                foodInfoViewHolder.icon = (ImageView) inflate2.findViewById(2131362195);
                foodInfoViewHolder.title = (TextView) inflate2.findViewById(2131362720);
                foodInfoViewHolder.description = (TextView) inflate2.findViewById(2131362749);
                return foodInfoViewHolder;
            default:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(2131558632, viewGroup, false);
                NutritionViewHolder meal = new NutritionViewHolder(inflate3);
                meal.title = (TextView) inflate3.findViewById(2131362732);
                meal.nutritionView = (ProgressStackedView) inflate3.findViewById(2131362444);
                return meal;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i) {
        switch (this.type) {
            case 0:
                DietDayViewHolder dietDayViewHolder = (DietDayViewHolder) recyclerHolder;
                // Rows are shown one-based: position 0 is titled with the string followed by 1,
                // and it reads the key IS_DONE_DIET1.
                dietDayViewHolder.title.setText(((DietActivity) this.source).getString(2131951955) + " " + (i + 1));
                DietActivity dietActivity = (DietActivity) this.source;
                dietActivity.planStore.getClass();
                if (((SharedPreferences) dietActivity.planStore.sharedPreferences).getBoolean("IS_DONE_DIET" + (i + 1), false)) {
                    dietDayViewHolder.icon.setVisibility(0);
                    dietDayViewHolder.container.setBackgroundResource(2131230851);
                } else {
                    dietDayViewHolder.icon.setVisibility(4);
                    dietDayViewHolder.container.setBackgroundResource(2131230852);
                }
                // A new listener is made on each bind, so the click carries this row's current
                // position.
                dietDayViewHolder.container.setOnClickListener(new DietDayClickListener(this, i));
                return;
            case 1:
                FoodInfoViewHolder foodInfoViewHolder = (FoodInfoViewHolder) recyclerHolder;
                // Only positions 0 to 3 get an icon here; other positions set none.
                switch (i) {
                    case 0:
                        foodInfoViewHolder.icon.setImageResource(2131230976);
                        break;
                    case 1:
                        foodInfoViewHolder.icon.setImageResource(2131231073);
                        break;
                    case 2:
                        foodInfoViewHolder.icon.setImageResource(2131231029);
                        break;
                    case 3:
                        foodInfoViewHolder.icon.setImageResource(2131230990);
                        break;
                }
                foodInfoViewHolder.title.setText(((NamedStringList) ((ProgramList) this.source).items.get(i)).title);
                // Each item becomes a dash, its text and a newline; items Oats and Eggs give
                // -Oats, newline, -Eggs, newline.
                String str = "";
                for (int i2 = 0; i2 < ((NamedStringList) ((ProgramList) this.source).items.get(i)).items.size(); i2++) {
                    str = str + "-";
                    str = str + (String) ((NamedStringList) ((ProgramList) this.source).items.get(i)).items.get(i2) + "\n";
                }
                foodInfoViewHolder.description.setText(str);
                return;
            default:
                NutritionViewHolder meal = (NutritionViewHolder) recyclerHolder;
                NutritionInfo nutrition = ((ArrayList<NutritionInfo>) this.source).get(i);
                meal.title.setText(nutrition.name);
                meal.nutritionView.setNutritionData(nutrition);
                return;
        }
    }

    public void setNutritionAmount(int pos, float amount) {
        // Only for the NutritionInfo mode; positions at or past the end of the list are ignored,
        // and a change redraws just that row.
        ArrayList list =  ((ArrayList) this.source);
        if (pos < list.size()) {
            ((NutritionInfo)list.get(pos)).amount = amount;
            notifyItemChanged(pos);
        }

    }

    /**
     * Sets up mode 0 with its DietActivity as source in one step.
     */
    public ContentAdapter(DietActivity dietActivity) {
        this.type = 0;
        this.source = dietActivity;
    }

}
