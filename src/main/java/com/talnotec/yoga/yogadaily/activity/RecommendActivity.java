/*
 * Lists other apps read from the bundled asset ads/all_new_app.json: each JSON object becomes an
 * AppInfo, the adapter's items are replaced with the result, and the list is shown one item per
 * row.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;

import androidx.appcompat.app.AppCompatActivity;

import app.meal.ui.MoreAppsAdapter;
import com.talnotec.yoga.yogadaily.model.AppInfo;
import app.yoga.daily.core.utils.DataRepository;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendActivity extends AppCompatActivity {

    public MoreAppsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);

        adapter = new MoreAppsAdapter();
        DataRepository dataHelper = FitnessApplication.getInstance(this).dataHelper;
        ArrayList<AppInfo> newApps = new ArrayList<>();
        // Every object must have appName, appId, icon, descriptions and promotion. A missing key
        // throws JSONException, which ends the loop, but items parsed before it are still shown.
        try {
            JSONArray array = new JSONArray(dataHelper.readAsset("ads/all_new_app.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AppInfo item = new AppInfo();
                item.setAppName(object.getString("appName"));
                item.setAppId(object.getString("appId"));
                item.setIcon(object.getString("icon"));
                item.setDescriptions(object.getString("descriptions"));
                item.setPromotion(object.getString("promotion"));
                // this app itself is not recommended
                if (!item.getAppId().equals(dataHelper.context.getPackageName())) {
                    newApps.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is filled and notified before it is attached, so the first layout already
        // has the data.
        adapter.items.clear();
        adapter.items.addAll(newApps);
        adapter.notifyDataSetChanged();

        RecyclerView rc = findViewById(R.id.rc_new_app);
        rc.setLayoutManager(new GridLayoutManager(this, 1));
        rc.setAdapter(adapter);

    }
}
