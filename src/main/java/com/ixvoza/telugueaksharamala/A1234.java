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
 * Every call builds a new player into the one field, and nothing here stops or releases the one it
 * replaces.
 */
public class A1234 extends AppCompatActivity {

    ImageView digitImage;
    MediaPlayer music = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a1234);

        // Loading BANNER ads
        AdView mAdView = (AdView) findViewById(R.id.adView_1234);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Toolbar
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setLogo(R.mipmap.ai_1234);
        myToolbar.setTitle("1,2,3,4,...");
        setSupportActionBar(myToolbar);
        // getSupportActionBar only returns non-null after setSupportActionBar, so these two calls
        // cannot be swapped.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The method has to stay public with a single View parameter, or a layout click handler naming
     * it cannot find it. The view argument is not read.
     */
    public void c1(View v){
        // The display view is looked up again on every click, so digitImage holds nothing until
        // the first button press.
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.one);
        // MediaPlayer.create returns null when the clip cannot be prepared, and start on the next
        // line would then throw.
        music = MediaPlayer.create(A1234.this, R.raw.one);
        music.start();
    }
    public void c2(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.two);
        music = MediaPlayer.create(A1234.this, R.raw.two);
        music.start();
    }
    public void c3(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.three);
        music = MediaPlayer.create(A1234.this, R.raw.three);
        music.start();
    }
    public void c4(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.four);
        music = MediaPlayer.create(A1234.this, R.raw.four);
        music.start();
    }
    public void c5(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.five);
        music = MediaPlayer.create(A1234.this, R.raw.five);
        music.start();
    }
    public void c6(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.six);
        music = MediaPlayer.create(A1234.this, R.raw.six);
        music.start();
    }
    public void c7(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.seven);
        music = MediaPlayer.create(A1234.this, R.raw.seven);
        music.start();
    }
    public void c8(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.eight);
        music = MediaPlayer.create(A1234.this, R.raw.eight);
        music.start();
    }
    public void c9(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.nine);
        music = MediaPlayer.create(A1234.this, R.raw.nine);
        music.start();
    }
    public void c10(View v){
        digitImage = (ImageView) findViewById(R.id.i1234_disp);
        digitImage.setImageResource(R.mipmap.ten);
        music = MediaPlayer.create(A1234.this, R.raw.ten);
        music.start();
    }
}
