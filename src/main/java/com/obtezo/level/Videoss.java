/*
 * Starts the ad SDKs, then fills the native and banner holders, each with its own randomly chosen
 * network.
 */
package com.obtezo.level;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Videoss extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoss);

        ///Ads

        Manager.Ads.init(this);
        RelativeLayout nativeAds2 = findViewById(R.id.native_holder);
        Manager.Ads.startNative(nativeAds2);
        RelativeLayout banner = findViewById(R.id.banner_holder);
        Manager.Ads.startBanner(banner);
    }
}
