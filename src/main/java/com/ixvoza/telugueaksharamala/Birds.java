/*
 * Displays a bird picture on the shared image view and plays the bird's spoken name whenever a
 * bird button is tapped. Before that, onCreate sets up the banner ad and a toolbar with an up
 * arrow. The tap handler bird_click and onDestroy share the music field: each tap releases the
 * previous MediaPlayer and stores a new one, and onDestroy releases the last one. Only one player
 * is held at a time, so a new tap interrupts the sound before it.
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

public class Birds extends AppCompatActivity {
    ImageView imageView;
    /**
     * Stays null until a tap creates a player. The null checks let release be skipped when no
     * player was ever created.
     */
    MediaPlayer music=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birds);
        // This must follow setContentView, because the ad view and the toolbar come from the
        // layout set just above.
        AdView adView= findViewById(R.id.adView_birds);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar bar= findViewById(R.id.toolbar);
        bar.setLogo(R.mipmap.ai_birds);
        bar.setTitle(getString(R.string.title_activity_birds));
        setSupportActionBar(bar);
        // getSupportActionBar is used only after setSupportActionBar has installed the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Maps the clicked view's id to a picture, a background drawable and a raw sound. For example,
     * tapping btcrow sets b_kaki on back_red and plays b_kaki. A layout onClick attribute that
     * names this public void method taking one View must be updated if the method is renamed.
     */
    public  void bird_click(View view){
        // The image view is fetched on every tap, so the field holds nothing until the first tap.
        imageView= findViewById(R.id.img_birds);

        // Runs before the switch, so any earlier sound stops even when the id matches no case.
        if (music != null) music.release();

        switch (view.getId()){

            case R.id.btbat:
                imageView.setImageResource(R.mipmap.b_gabilam);
                imageView.setBackgroundResource(R.drawable.back_pink);
                // A fresh player replaces the field on every tap, the earlier one released before
                // the switch. If create fails it returns null and nothing plays.
                music=MediaPlayer.create(Birds.this,R.raw.b_gabilam);
                if (music != null) music.start();
                break;
            case R.id.btcanary:
                imageView.setImageResource(R.mipmap.b_pichuka);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Birds.this,R.raw.b_pichuka);
                if (music != null) music.start();
                break;
            case R.id.btchicken:
                imageView.setImageResource(R.mipmap.b_kodipeta);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                music=MediaPlayer.create(Birds.this,R.raw.b_kodipetta);
                if (music != null) music.start();
                break;
            case R.id.btcrow:
                imageView.setImageResource(R.mipmap.b_kaki);
                imageView.setBackgroundResource(R.drawable.back_red);
                music=MediaPlayer.create(Birds.this,R.raw.b_kaki);
                if (music != null) music.start();
                break;

            case R.id.btduck:
                imageView.setImageResource(R.mipmap.b_batu);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music=MediaPlayer.create(Birds.this,R.raw.b_batu);
                if (music != null) music.start();
                break;

            case R.id.btkingfisher:
                imageView.setImageResource(R.mipmap.b_kingpisher);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Birds.this,R.raw.b_kingfisher);
                if (music != null) music.start();
                break;
            case R.id.btowl:
                imageView.setImageResource(R.mipmap.b_gudlaguba);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music=MediaPlayer.create(Birds.this,R.raw.b_gudlaguba);
                if (music != null) music.start();
                break;
            case R.id.btparrot:
                imageView.setImageResource(R.mipmap.b_ramachiluka);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Birds.this,R.raw.b_ramachiluka);
                if (music != null) music.start();
                break;
            case R.id.btpeacock:
                imageView.setImageResource(R.mipmap.b_nemali);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music=MediaPlayer.create(Birds.this,R.raw.b_nemali);
                if (music != null) music.start();
                break;
            case R.id.btpigeon:
                imageView.setImageResource(R.mipmap.b_pavuram);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Birds.this,R.raw.b_pavuram);
                if (music != null) music.start();
                break;
            case R.id.btrooster:
                imageView.setImageResource(R.mipmap.b_kodipunju);
                imageView.setBackgroundResource(R.drawable.back_red);
                music=MediaPlayer.create(Birds.this,R.raw.b_kodipunju);
                if (music != null) music.start();
                break;
            case R.id.btvulture:
                imageView.setImageResource(R.mipmap.b_gadda);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Birds.this,R.raw.b_gadda);
                if (music != null) music.start();
                break;
            case R.id.btwoodpecker:
                imageView.setImageResource(R.mipmap.b_vagrangipita);
                imageView.setBackgroundResource(R.drawable.back_red);
                music=MediaPlayer.create(Birds.this,R.raw.b_vadrangipitta);
                if (music != null) music.start();
                break;

            // Any other id only sets the peacock picture. The background is left unchanged and no
            // new player is created.
            default:imageView.setImageResource(R.mipmap.b_nemali);

        }

    }

    /**
     * Releasing here ends the last tap's sound and frees its player when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (music != null) music.release();
        super.onDestroy();
    }
}
