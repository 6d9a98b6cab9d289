/*
 * Hub screen: onCreate sets up ads through Manager.Ads and fills the banner holder. Each click
 * handler passes Manager.Ads.startInterstitial an Intent for Videoss, info or Settings, so the
 * target opens only through the interstitial flow.
 */
package com.obtezo.level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hub at the end of the home chain. Each button opens its screen through an interstitial.
 */
public class Dashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        Manager.Ads.init(this);
        RelativeLayout banner = findViewById(R.id.banner_holder);
        Manager.Ads.startBanner(banner);
    }

    /**
     * Layout click handler: ScreensTest clicks R.id.tovideos and expects Videoss to start. The
     * View argument is unused.
     */
    public void tovideos(View view) {
        Manager.Ads.startInterstitial(this, new Intent(this, Videoss.class));
    }

    public void toinfo(View view) {
        Manager.Ads.startInterstitial(this, new Intent(this, info.class));
    }

    public void tosettings(View view) {
        Manager.Ads.startInterstitial(this, new Intent(this, Settings.class));
    }
}
