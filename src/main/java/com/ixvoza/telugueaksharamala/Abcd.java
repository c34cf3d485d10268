/*
 * Shows a list screen with a banner ad and toolbar. A tap on any button wired to abcd_c opens
 * ABCD_DISP and hands it the button's tag under the extra key resource_name, which ABCD_DISP reads
 * to pick what to show.
 */
package com.ixvoza.telugueaksharamala;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Abcd extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abcd);

        // Loading BANNER ads
        AdView mAdView = findViewById(R.id.adView_aaii);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setLogo(R.mipmap.ai_aaii);
        myToolbar.setTitle(getString(R.string.title_activity_abcd));
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void abcd_c(View view){
        // The tag must be a String, or the cast throws ClassCastException. A button without a tag
        // sends null, and ABCD_DISP's switch on that value throws.
        String resourceName = (String) view.getTag();
        Intent intent = new Intent(Abcd.this, ABCD_DISP.class);
        intent.putExtra("resource_name", resourceName);
        startActivity(intent);
    }
}
