/*
 * Start screen: onCreate reads res/raw/data.json into one JSONObject and hands it to
 * Manager.Content, then to Manager.Ads. It then initialises ads and sets the title, article and
 * button text from the content's main section. The button's handler opens home1 through an
 * interstitial.
 */
package com.obtezo.level;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Start screen. Hands the configuration shipped in res/raw/data.json to Manager, then shows the
 * "main" content section.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        JSONObject data = readData();
        // Content first: Ads.setData removes "content" from the same object.
        Manager.Content.setData(data);
        Manager.Ads.setData(data);
        // init comes after setData, the same order AdsTest's configure uses.
        Manager.Ads.init(this);

        ((TextView) findViewById(R.id.title)).setText(Manager.Content.getTitle("main"));
        ((TextView) findViewById(R.id.article)).setText(Manager.Content.getArticle("main"));
        ((Button) findViewById(R.id.button)).setText(Manager.Content.getButton("main"));
    }

    /**
     * Reads the raw resource in one piece: the \\A delimiter matches only at the start of input,
     * so next() returns the whole text. An IO or JSON failure is rethrown as IllegalStateException
     * with its cause, which ends onCreate.
     */
    private JSONObject readData() {
        try (InputStream in = getResources().openRawResource(R.raw.data);
             Scanner scanner = new Scanner(in, "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("res/raw/data.json can't be read", e);
        }
    }

    /**
     * Bound to the start button: ScreensTest clicks R.id.button and expects home1.
     */
    public void tohome1(View view) {
        Manager.Ads.startInterstitial(this, new Intent(this, home1.class));
    }
}
