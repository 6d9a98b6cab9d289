/*
 * Starts the ad SDKs, then fills the native, banner and medium-rectangle holders, each request
 * picking its own network at random from the configuration.
 */
package com.obtezo.level;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class aboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);


        ///Ads
        Manager.Ads.init(this);
        RelativeLayout nativeAds2 = findViewById(R.id.native_holder);
        Manager.Ads.startNative(nativeAds2);
        RelativeLayout banner = findViewById(R.id.banner_holder);
        Manager.Ads.startBanner(banner);
        // The medium rectangle draws from networks.mediumrectangle, a list separate from the one
        // the native holder uses.
        RelativeLayout meduim = findViewById(R.id.medium_rectangle_holder);
        Manager.Ads.startMediumRectangle(meduim);

    }
}
