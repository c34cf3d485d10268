/*
 * Shows an animal picture on a shared image view and plays its spoken name when an animal button
 * is tapped. onCreate builds the screen once, with a banner ad and a toolbar. animals_click then
 * runs on each tap and swaps the picture, the background and the sound. The music field is shared
 * by animals_click and onDestroy: each tap releases the previous MediaPlayer before creating a new
 * one, and onDestroy releases whatever player is left when the screen goes away.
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

public class Animals extends AppCompatActivity {
    ImageView imageView;
    /**
     * Holds the player for the last tapped sound. It starts as null, so both the first tap and a
     * destroy before any tap skip the release.
     */
    MediaPlayer music = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the ad view and the toolbar are looked up in it
        // just below.
        setContentView(R.layout.activity_animals);
        AdView adView= findViewById(R.id.adView_animals);
        AdRequest  adRequest=new AdRequest.Builder().build();
        // Loads a banner with a default request every time onCreate runs.
        adView.loadAd(adRequest);
        Toolbar bar = findViewById(R.id.toolbar);
        bar.setLogo(R.mipmap.ai_animals);
        bar.setTitle(getString(R.string.title_activity_animals));
        setSupportActionBar(bar);
        // This call must come after setSupportActionBar, so that the action bar it returns is the
        // one backed by this toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Handles every animal button, and the clicked view's id picks the case. For example, tapping
     * bt_lion shows a_simham on back_blue and plays a_simham. The public void method taking one
     * View is the form a layout onClick attribute needs, so renaming it must be matched in any
     * layout that names it.
     */
    public  void animals_click(View view){
        // The image view is looked up again on every tap, so this field holds nothing until the
        // first tap.
        imageView =findViewById(R.id.img_animals);

        // Releasing here cuts off any sound still playing from an earlier tap, so at most one
        // player is kept.
        if (music != null) music.release();
        switch (view.getId())
        {
            case R.id.bt_bear:
                imageView.setImageResource(R.mipmap.a_yelugubanti);
                imageView.setBackgroundResource(R.drawable.back_blue);
                // Each tap creates a new player and stores it in the same field, the previous one
                // released before the switch. create returns null if the resource cannot be
                // opened, and then nothing plays.
                music =MediaPlayer.create(Animals.this,R.raw.a_yelugubanti);
                if (music != null) music.start();
                break;
            case R.id.bt_cow:
                imageView.setImageResource(R.mipmap.a_avu);
                imageView.setBackgroundResource(R.drawable.back_green);
                music =MediaPlayer.create(Animals.this,R.raw.a_avu);
                if (music != null) music.start();
                break;
            case R.id.bt_deer:
                imageView.setImageResource(R.mipmap.a_jimka);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music =MediaPlayer.create(Animals.this,R.raw.a_jimka);
                if (music != null) music.start();
                break;
            case R.id.bt_elephant:
                imageView.setImageResource(R.mipmap.a_enugu);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music =MediaPlayer.create(Animals.this,R.raw.a_yenugu);
                if (music != null) music.start();
                break;
            case R.id.bt_fox:
                imageView.setImageResource(R.mipmap.a_nakka);
                imageView.setBackgroundResource(R.drawable.back_green);
                music =MediaPlayer.create(Animals.this,R.raw.a_nakka);
                if (music != null) music.start();
                break;
            case R.id.bt_girafee:
                imageView.setImageResource(R.mipmap.a_girafe);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music =MediaPlayer.create(Animals.this,R.raw.a_jirafee);
                if (music != null) music.start();
                break;
            case R.id.bt_gorilla:
                imageView.setImageResource(R.mipmap.a_gorilla);
                imageView.setBackgroundResource(R.drawable.back_green);
                music =MediaPlayer.create(Animals.this,R.raw.a_gorilla);
                if (music != null) music.start();
                break;
            case R.id.bt_hippo:
                imageView.setImageResource(R.mipmap.a_nitiguram);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music =MediaPlayer.create(Animals.this,R.raw.a_nitiguram);
                if (music != null) music.start();
                break;



            case R.id.bt_kangaroo:

                imageView.setImageResource(R.mipmap.a_kangaru);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music =MediaPlayer.create(Animals.this,R.raw.a_kangaru);
                if (music != null) music.start();
                break;
            case R.id.bt_lion:
                imageView.setImageResource(R.mipmap.a_simham);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music =MediaPlayer.create(Animals.this,R.raw.a_simham);
                if (music != null) music.start();
                break;
            case R.id.bt_monkey:
                imageView.setImageResource(R.mipmap.a_koti);
                imageView.setBackgroundResource(R.drawable.back_green);
                music =MediaPlayer.create(Animals.this,R.raw.a_koti);
                if (music != null) music.start();
                break;
            case R.id.bt_panda:
                imageView.setImageResource(R.mipmap.a_panda);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music =MediaPlayer.create(Animals.this,R.raw.a_panda);
                if (music != null) music.start();
                break;
            case R.id.bt_rhino:
                imageView.setImageResource(R.mipmap.a_kadgamrugam);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music =MediaPlayer.create(Animals.this,R.raw.a_kadgamrugam);
                if (music != null) music.start();
                break;




            case R.id.bt_tiger:
                imageView.setImageResource(R.mipmap.a_puli);
                imageView.setBackgroundResource(R.drawable.back_green);
                music =MediaPlayer.create(Animals.this,R.raw.a_puli);
                if (music != null) music.start();
                break;

            case R.id.bt_zebra:
                imageView.setImageResource(R.mipmap.a_charalaguram);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music =MediaPlayer.create(Animals.this,R.raw.a_charalaguram);
                if (music != null) music.start();
                break;

            // An id with no case reaches this branch. Only the picture changes: the background
            // stays as it was, and no sound plays because no new player is created after the
            // release above.
            default:
                imageView.setImageResource(R.mipmap.a_yelugubanti);
        }
    }

    /**
     * Frees the last player when the screen ends, so its sound and resources do not outlive the
     * activity. This is done before super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        if (music != null) music.release();
        super.onDestroy();
    }
}
