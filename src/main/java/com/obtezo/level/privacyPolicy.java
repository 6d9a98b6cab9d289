package com.obtezo.level;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class privacyPolicy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        Manager.Ads.init(this);

        // The holders are looked up after setContentView because findViewById searches the layout
        // set there and would return null before it.
        Manager.Ads.startNative((RelativeLayout) findViewById(R.id.native_holder));
        Manager.Ads.startBanner((RelativeLayout) findViewById(R.id.banner_holder));
        Manager.Ads.startMediumRectangle((RelativeLayout) findViewById(R.id.medium_rectangle_holder));
    }
}
