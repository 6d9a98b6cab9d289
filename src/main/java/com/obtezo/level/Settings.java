/*
 * Settings screen that starts the ad SDKs, fills its banner holder and lists three rows. Each row
 * opens its screen through Manager.Ads.startInterstitial, so an interstitial can appear first.
 */
package com.obtezo.level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Settings extends AppCompatActivity {

    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


        //////////ads

        Manager.Ads.init(this);
        RelativeLayout banner = findViewById(R.id.banner_holder);
        Manager.Ads.startBanner(banner);

        listView = findViewById(R.id.listview);
        // Row order fixes the positions tested in the click listener below: 0 is About Us, 1 is
        // Privacy Policy and 2 is Contact Us.
        ArrayList<person> arrayList = new ArrayList<>();
        arrayList.add(new person("About Us"));
        arrayList.add(new person("Privacy Policy"));
        arrayList.add(new person("Contact Us"));

        personAdapter personAdapter = new personAdapter(this, R.layout.list_row, arrayList);
        listView.setAdapter(personAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position picks the destination. startInterstitial starts the Intent itself,
                // after its ad or straight away when no network entry matches.
                if (position == 0) {
                    Manager.Ads.startInterstitial(Settings.this,new Intent(Settings.this, aboutUs.class));

                }

                if (position == 1) {
                    Manager.Ads.startInterstitial(Settings.this,new Intent(Settings.this, privacyPolicy.class));

                }
                if (position == 2) {
                    Manager.Ads.startInterstitial(Settings.this,new Intent(Settings.this, contactUs.class));

                }
            }
        });
    }
}
