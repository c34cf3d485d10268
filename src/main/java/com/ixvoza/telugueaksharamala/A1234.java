/*
 * Sets up a screen with a banner ad and a toolbar whose up arrow is enabled, then answers taps
 * through ten handlers, c1 to c10, that each put one picture into the same ImageView and play one
 * raw clip. The handlers share the music field, so the activity holds at most one player at a
 * time, and onDestroy releases whichever player the last tap left behind.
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

/**
 * Each digit button runs one of c1 to c10, which shows that digit's picture and plays its clip.
 * Every call releases the player in the one field before building a new one into it.
 */
public class A1234 extends AppCompatActivity {

    ImageView digitImage;
    /**
     * Starts null so the first tap has nothing to release, and stays null after a tap whose clip
     * could not be prepared, which is why every release and start is guarded.
     */
    MediaPlayer music = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a1234);

        // Loading BANNER ads
        AdView mAdView = findViewById(R.id.adView_1234);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        myToolbar.setLogo(R.mipmap.ai_1234);
        myToolbar.setTitle("1,2,3,4,...");
        setSupportActionBar(myToolbar);
        // The toolbar has to be installed as the support action bar on the line above before
        // getSupportActionBar can return it here to enable the up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void c1(View v){
        // The view is looked up again on each tap rather than once in onCreate; each lookup finds
        // the same ImageView in the layout.
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.one);
        // Releasing before reassigning stops a clip still playing from an earlier tap, so tapping
        // c3 while the c2 clip sounds cuts it off and plays the new clip alone, and the old player
        // is not left unreachable.
        if (music != null) music.release();
        // MediaPlayer.create returns null when the clip cannot be prepared, and then nothing plays.
        music = MediaPlayer.create(A1234.this, R.raw.one);
        if (music != null) music.start();
    }
    public void c2(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.two);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.two);
        if (music != null) music.start();
    }
    public void c3(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.three);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.three);
        if (music != null) music.start();
    }
    public void c4(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.four);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.four);
        if (music != null) music.start();
    }
    public void c5(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.five);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.five);
        if (music != null) music.start();
    }
    public void c6(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.six);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.six);
        if (music != null) music.start();
    }
    public void c7(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.seven);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.seven);
        if (music != null) music.start();
    }
    public void c8(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.eight);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.eight);
        if (music != null) music.start();
    }
    public void c9(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.nine);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.nine);
        if (music != null) music.start();
    }
    public void c10(View v){
        digitImage = findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.ten);
        if (music != null) music.release();
        music = MediaPlayer.create(A1234.this, R.raw.ten);
        if (music != null) music.start();
    }

    @Override
    protected void onDestroy() {
        // Frees the player left by the last tap, or does nothing when no tap produced one.
        if (music != null) music.release();
        super.onDestroy();
    }
}
