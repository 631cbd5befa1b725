/*
 * Items is a public list that the caller fills before telling the adapter it changed. Rows are
 * inflated from new_app_item. The context captured when the first row is created is reused by
 * every bind for Glide, so creation must come before binding, which RecyclerView ensures. Each
 * bind attaches a new click listener carrying that row's app.
 */
package app.meal.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.AppInfo;

import java.util.ArrayList;

/**
 * The recommended apps list: icon (from the bundled assets), name, description and promotion of
 * each app. A tap opens the app's store page through NavigationClickListener mode 4.
 */
public final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder> {
    public final ArrayList<AppInfo> items = new ArrayList<>();
    public Context context;

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent, so binding has a context without one being passed in.
        context = parent.getContext();
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.new_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo app = items.get(position);
        holder.name.setText(app.getAppName());
        holder.description.setText(app.getDescriptions());
        holder.promotion.setText(app.getPromotion());
        Glide.with(context).load(Uri.parse("file:///android_asset/ads/" + app.getIcon())).into(holder.icon);
        // A recycled row gets a fresh listener, so a tap always opens the app now bound to it.
        holder.itemView.setOnClickListener(new NavigationClickListener(this, 4, app));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView description;
        public final TextView promotion;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_new_app_icon);
            name = view.findViewById(R.id.txt_new_app_name);
            description = view.findViewById(R.id.txt_new_app_description);
            promotion = view.findViewById(R.id.txt_new_app_promotion);
        }
    }
}
