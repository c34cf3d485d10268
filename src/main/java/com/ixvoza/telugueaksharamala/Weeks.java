/*
 * Shows a picture for a day of the week and plays its sound when the matching button is tapped.
 * onCreate sets the layout, loads a banner ad and installs the toolbar with an up button. The
 * seven day handlers share one MediaPlayer field, each releasing the old player before starting a
 * new one. onDestroy releases whatever player remains.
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

public class Weeks extends AppCompatActivity {

    /**
     * Re-fetched in every handler rather than cached in onCreate.
     */
    ImageView iweeks;
    /**
     * The single live player, null until a day is first tapped, so that only one sound plays at a
     * time.
     */
    MediaPlayer music = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weeks);

        AdView adBanner = findViewById(R.id.adView_weeks);
        AdRequest ad = new AdRequest.Builder().build();
        adBanner.loadAd(ad);

        //For generating Header
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ai_weeks);
        toolbar.setTitle(getString(R.string.title_activity_weeks));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);       //For back button on top
    }
    /**
     * Each of the seven day handlers follows this same pattern and differs only in its image and
     * sound ids. The handlers take View so a layout can name them as click targets.
     */
    public void csun(View v){
        iweeks = findViewById(R.id.iweeks_disp);
        iweeks.setImageResource(R.mipmap.sun);
        // A new player is created on every tap, once the one before is released.
        if (music != null) music.release();
        // For example, tapping Sunday shows mipmap sun and plays raw sun. If creation fails, music
        // stays null and the next tap skips the release.
        music = MediaPlayer.create(Weeks.this,R.raw.sun);
        if (music != null) music.start();
    }
    public void cmon(View v){
        iweeks = findViewById(R.id.iweeks_disp);
        iweeks.setImageResource(R.mipmap.mon);
        if (music != null) music.release();
        music = MediaPlayer.create(Weeks.this,R.raw.mon);
        if (music != null) music.start();
    }
    public void ctue(View v){
        iweeks = findViewById(R.id.iweeks_disp);
        iweeks.setImageResource(R.mipmap.tue);
        if (music != null) music.release();
        music = MediaPlayer.create(Weeks.this,R.raw.tue);
        if (music != null) music.start();
    }
    public void cwed(View v){
        iweeks = findViewById(R.id.iweeks_disp);
        iweeks.setImageResource(R.mipmap.wed);
        if (music != null) music.release();
        music = MediaPlayer.create(Weeks.this,R.raw.wed);
        if (music != null) music.start();
    }
    public void cthu(View v){
        iweeks = findViewById(R.id.iweeks_disp);
        iweeks.setImageResource(R.mipmap.thu);
        if (music != null) music.release();
        music = MediaPlayer.create(Weeks.this,R.raw.thu);
        if (music != null) music.start();
    }
    public void cfri(View v){
        iweeks = findViewById(R.id.iweeks_disp);
        iweeks.setImageResource(R.mipmap.fri);
        if (music != null) music.release();
        music = MediaPlayer.create(Weeks.this,R.raw.fri);
        if (music != null) music.start();
    }
    public void csat(View v){
        iweeks = findViewById(R.id.iweeks_disp);
        iweeks.setImageResource(R.mipmap.sat);
        if (music != null) music.release();
        music = MediaPlayer.create(Weeks.this,R.raw.sat);
        if (music != null) music.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the last player when the screen closes, so its resources are not left held.
        if (music != null) music.release();
        super.onDestroy();
    }
}
