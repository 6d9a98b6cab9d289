/*
 * Fifth screen of the home chain: it shows activity_home5, initialises Manager.Ads with this
 * activity and starts the native, banner and medium-rectangle ads in their holders.
 */
package com.obtezo.level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class home5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home5);

        Manager.Ads.init(this);

        Manager.Ads.startNative(findViewById(R.id.native_holder));
        Manager.Ads.startBanner(findViewById(R.id.banner_holder));
        Manager.Ads.startMediumRectangle(findViewById(R.id.medium_rectangle_holder));
    }

    /**
     * The button's view is unused, and moving to home6 is left to Manager.Ads.startInterstitial
     * with the Intent built here.
     */
    public void tohome6(View view){
        Manager.Ads.startInterstitial(this, new Intent(this,home6.class));
    }
}
