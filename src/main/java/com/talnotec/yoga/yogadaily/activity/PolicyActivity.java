/*
 * Displays the privacy policy page bundled in the app's assets in a WebView; the screen holds no
 * other state or interaction.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.talnotec.yoga.yogadaily.R;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/private_policy.html");
    }
}
