/*
 * Shows the activity_info layout, calls Manager.Ads.init with this activity, then starts the
 * native, banner and medium-rectangle ads in the holder views found in that layout.
 */
package com.obtezo.level;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class info extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        Manager.Ads.init(this);

        Manager.Ads.startNative(findViewById(R.id.native_holder));
        Manager.Ads.startBanner(findViewById(R.id.banner_holder));
        Manager.Ads.startMediumRectangle(findViewById(R.id.medium_rectangle_holder));
    }
}
