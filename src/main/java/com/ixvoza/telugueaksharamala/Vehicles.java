/*
 * Shows a picture of a vehicle on a coloured background and plays a matching sound when one of the
 * vehicle buttons is tapped. onCreate must run first, because it sets the layout that the click
 * handler later searches for the image view. A single MediaPlayer field is shared between the
 * click handler and onDestroy. The handler releases the current player before creating the next
 * one, and onDestroy releases whatever player is left when the screen closes.
 */
package com.ixvoza.telugueaksharamala;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Vehicles extends AppCompatActivity {

    /**
     * Looked up again on every click rather than once in onCreate, so it holds the result of the
     * latest lookup.
     */
    ImageView imageView;
    /**
     * The one player this activity owns. It is null until the first tap, and it is released before
     * being replaced so that sounds never overlap.
     */
    MediaPlayer music = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles);

        // The banner ad is requested with default settings, once per creation of the screen.
        AdView adBanner = findViewById(R.id.adView_vehicles);
        AdRequest ad = new AdRequest.Builder().build();
        adBanner.loadAd(ad);


        //For generating Header
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar gets its logo and title, then is installed as the action bar.
        toolbar.setLogo(R.mipmap.ai_vechiles);
        toolbar.setTitle(getString(R.string.title_activity_vehicles));
        setSupportActionBar(toolbar);
        // Comes after setSupportActionBar so that the up arrow is set on this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);       //For back button on top
    }

    /**
     * Single click handler for all twelve vehicle buttons, taking View because that is the
     * signature a layout click attribute needs. The tapped view's id selects the picture, the
     * background and the sound. For example, tapping btbus shows v_bassu on back_blue and plays
     * v_bus.
     */
    public void vehicles_click(View v){

        imageView = findViewById(R.id.img_vehicles);

        // Ids with no matching case fall through silently, so the picture stays unchanged and
        // the sound stops.
        if (music != null) music.release();
        switch (v.getId()) {
            // Backgrounds cycle blue, pink, green, yellow, red in case order, so the airplane, bus
            // and train cases share blue.
            case R.id.btairplane:
                imageView.setImageResource(R.mipmap.v_vimanam);
                imageView.setBackgroundResource(R.drawable.back_blue);
                // Each tap creates a new player, the one before released above the switch.
                music = MediaPlayer.create(Vehicles.this,R.raw.v_vimanam);
                // MediaPlayer.create returns null if the sound cannot be prepared, and this check
                // then skips playback instead of throwing.
                if (music != null) music.start();
                break;
            case R.id.btauto:
                imageView.setImageResource(R.mipmap.v_atoriksha);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_autoriksha);
                if (music != null) music.start();
                break;
            case R.id.btbicycle:
                imageView.setImageResource(R.mipmap.v_saikil);
                imageView.setBackgroundResource(R.drawable.back_green);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_cyckle);
                if (music != null) music.start();
                break;
            case R.id.btbike:
                imageView.setImageResource(R.mipmap.v_motorbike);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_motobike);
                if (music != null) music.start();
                break;
            case R.id.btbulettrain:
                imageView.setImageResource(R.mipmap.v_bulletrailu);
                imageView.setBackgroundResource(R.drawable.back_red);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_bullettrain);
                if (music != null) music.start();
                break;
            case R.id.btbus:
                imageView.setImageResource(R.mipmap.v_bassu);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_bus);
                if (music != null) music.start();
                break;
            case R.id.btcar:
                imageView.setImageResource(R.mipmap.v_kaaru);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_car);
                if (music != null) music.start();
                break;
            case R.id.btlorry:
                imageView.setImageResource(R.mipmap.v_laari);
                imageView.setBackgroundResource(R.drawable.back_green);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_lorry);
                if (music != null) music.start();
                break;
            case R.id.btrocket:
                imageView.setImageResource(R.mipmap.v_raket);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_roket);
                if (music != null) music.start();
                break;
            case R.id.btship:
                imageView.setImageResource(R.mipmap.v_oda);
                imageView.setBackgroundResource(R.drawable.back_red);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_oda);
                if (music != null) music.start();
                break;
            case R.id.bttrain:
                imageView.setImageResource(R.mipmap.v_trailubandi);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_railubandi);
                if (music != null) music.start();
                break;
            case R.id.bttruck:
                imageView.setImageResource(R.mipmap.v_truck);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music = MediaPlayer.create(Vehicles.this,R.raw.v_truck);
                if (music != null) music.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the last player's resources when the screen is destroyed, before handing off to
        // the superclass.
        if (music != null) music.release();
        super.onDestroy();
    }
}
