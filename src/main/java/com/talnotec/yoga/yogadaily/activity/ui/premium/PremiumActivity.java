package com.talnotec.yoga.yogadaily.activity.ui.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import app.screens.ViewClickRouter;
import premium.PremiumViewModel;

/**
 * The premium screen: offers the monthly and yearly subscriptions and the lifetime and remove-ads
 * products through PremiumViewModel, which also restores earlier purchases when it starts. An
 * acknowledged premium purchase is stored and returned to the caller as PREMIUM_MEMBER; a
 * remove-ads purchase turns the ads off. Button clicks reach onClick through ViewClickRouter
 * case 15.
 */
public class PremiumActivity extends AppCompatActivity implements View.OnClickListener {
    public PremiumViewModel viewModel;
    public PreferenceHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        prefs = PreferenceHelper.getInstance(this);
        viewModel = new ViewModelProvider(this).get(PremiumViewModel.class);
        ViewClickRouter router = new ViewClickRouter(15, this);
        findViewById(R.id.btn_premium_monthly).setOnClickListener(router);
        findViewById(R.id.btn_premium_yearly).setOnClickListener(router);
        findViewById(R.id.btn_premium_lifetime).setOnClickListener(router);
        findViewById(R.id.btn_premium_remove_ads).setOnClickListener(router);
        findViewById(R.id.btn_premium_close).setOnClickListener(router);
        viewModel.getPremiumStatus().observe(this, premium -> {
            if (premium) {
                prefs.setPremium(true);
                Intent data = new Intent();
                data.putExtra("PREMIUM_MEMBER", true);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        viewModel.getRemoveAdsStatus().observe(this, removed -> {
            if (removed) {
                prefs.setShowAds(false);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_premium_monthly) {
            viewModel.launchSubsFlow(this, "hazard.premium.member.monthly");
        } else if (id == R.id.btn_premium_yearly) {
            viewModel.launchSubsFlow(this, "hazard.premium.member.yearly");
        } else if (id == R.id.btn_premium_lifetime) {
            viewModel.launchInAppFlow(this, "hazard.premium.member.left.time");
        } else if (id == R.id.btn_premium_remove_ads) {
            viewModel.launchInAppFlow(this, "hazard.remove.ads");
        } else if (id == R.id.btn_premium_close) {
            finish();
        }
    }
}
