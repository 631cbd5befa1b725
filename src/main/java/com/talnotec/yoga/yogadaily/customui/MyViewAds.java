/*
 * A banner that promotes an app, filled from XML attributes. Each constructor calls
 * readAttributes, which reads six attributes into fields, inflates my_banner_ads, fills in the
 * name and description, loads the icon and an optional sale image from the app's assets, and adds
 * the result as a child. Tapping the install button stores false under a preference key built from
 * the ads id, then opens the app's store page, with a web page as fallback. The setters change
 * only the fields, and the views filled during construction keep their values.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.talnotec.yoga.yogadaily.R;

import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class MyViewAds extends FrameLayout implements View.OnClickListener {

    public String appName = "";
    public String adsPackageName = "";
    public String appDescription = "";
    public String appSale = "";
    public String appIcon = "";
    public int appAdsId = 0;

    public MyViewAds(@NonNull Context context) {
        super(context);
        readAttributes(null, 0);
    }

    public MyViewAds(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs, 0);
    }

    public MyViewAds(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr);
    }

    /**
     * Called once from each constructor. With a null attribute set no values are found, so the
     * string fields become null and appAdsId becomes 0.
     */
    public final void readAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.MyViewAds, defStyleAttr, 0);

        // Each index is a position in R.styleable.MyViewAds and must match that array's order.
        appName = a.getString(3);
        adsPackageName = a.getString(5);
        appDescription = a.getString(1);
        appIcon = a.getString(2);
        appSale = a.getString(4);
        appAdsId = a.getInt(0, 0);
        // The TypedArray is recycled once every value has been read and must not be used after
        // this call.
        a.recycle();

        // Inflated without a parent; addView at the end makes it this frame's child.
        View adsView = FrameLayout.inflate(getContext(), R.layout.my_banner_ads, null);

        ImageView ivIcon = adsView.findViewById(R.id.img_my_ads_icon);
        ImageView ivSale = adsView.findViewById(R.id.img_my_ads_sale);
        TextView tvAppName = adsView.findViewById(R.id.txt_my_ads_app_name);
        TextView tvDescription = adsView.findViewById(R.id.txt_my_ads_description);
        View btnInstall = adsView.findViewById(R.id.btn_my_ads_install);

        btnInstall.setOnClickListener(this);

        tvAppName.setText(getAppName());
        tvDescription.setText(getAppDescription());

        Glide.with(getContext())
                .load(Uri.parse(new StringBuilder().append("file:///android_asset/ads/").append(getAppIcon()).toString()))
                .into(ivIcon);

        // The sale image is optional: a null or empty value hides it with GONE, so it takes no
        // space.
        if(getAppSale() != null && !getAppSale().isEmpty()) {
            ivSale.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(Uri.parse(new StringBuilder().append("file:///android_asset/ads/").append(getAppSale()).toString()))
                    .into(ivSale);
        } else {
            ivSale.setVisibility(GONE);
        }

        addView(adsView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_my_ads_install) {

            PreferenceHelper mHelper = PreferenceHelper.getInstance(getContext());
            // The key ends in the ads id; id 3 gives STATUS_ADS_3. commit writes synchronously
            // before the store opens.
            mHelper.editor.putBoolean("STATUS_ADS_" + getAppAdsId(), false);
            mHelper.editor.commit();

            Uri uri = Uri.parse("market://details?id=" + getAdsPackageName());
            Intent gotoPlay = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the opened activity out of the back stack once the user leaves it.
            gotoPlay.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                getContext().startActivity(gotoPlay);
            } catch (ActivityNotFoundException ex) {
                // Reached when no installed activity handles the market: scheme; the same package
                // is then opened through a web URL.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=").append(getAdsPackageName()).toString())));
            }
        }
    }

    public String getAdsPackageName() {
        return adsPackageName;
    }

    public void setAdsPackageName(String adsPackageName) {
        this.adsPackageName = adsPackageName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppSale() {
        return appSale;
    }

    public void setAppSale(String appSale) {
        this.appSale = appSale;
    }

    public void setAppAdsId(int id) {
        this.appAdsId = id;
    }

    public int getAppAdsId() {
        return appAdsId;
    }
}
