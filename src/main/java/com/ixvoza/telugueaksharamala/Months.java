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
 * Months lesson. Each of the twelve buttons shows a month image and plays its audio clip.
 */
public class Months extends AppCompatActivity {

    /**
     * Each tap replaces this reference with a new player. Earlier players are never released, so
     * several clips can play over each other.
     */
    MediaPlayer music = null;
    ImageView imonths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_months);
        AdView adView_weeks=(AdView)findViewById(R.id.adView_months);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView_weeks.loadAd(adRequest);
        //Toolbar setup
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ai_months);
        toolbar.setTitle(getString(R.string.title_activity_months));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Click handlers c1..c12 show and speak the months January..December
    public void c1(View V){
        // The view is looked up again on every tap. This works, but the field keeps only the last
        // result.
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.jan);
        // MediaPlayer.create returns null when the resource cannot be prepared. start() would then
        // throw NullPointerException.
        music= MediaPlayer.create(this, R.raw.jan);
        music.start();


    }
    public void c2(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.feb);
        music= MediaPlayer.create(this, R.raw.feb);
        music.start();

    }
    public void c3(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.mar);
        music= MediaPlayer.create(this, R.raw.mar);
        music.start();

    }
    public void c4(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.apr);
        music= MediaPlayer.create(this, R.raw.apr);
        music.start();

    }
    public void c5(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.may);
        music= MediaPlayer.create(this, R.raw.may);
        music.start();

    }
    public void c6(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.jun);
        music= MediaPlayer.create(this, R.raw.jun);
        music.start();

    }
    public void c7(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.jul);
        music= MediaPlayer.create(this, R.raw.jul);
        music.start();

    }
    public void c8(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.aug);
        music= MediaPlayer.create(this, R.raw.aug);
        music.start();

    }
    public void c9(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.sep);
        music= MediaPlayer.create(this, R.raw.sep);
        music.start();

    }
    public void c10(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.oct);
        music= MediaPlayer.create(this, R.raw.oct);
        music.start();

    }
    public void c11(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.nov);
        music= MediaPlayer.create(this, R.raw.nov);
        music.start();

    }
    public void c12(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.dec);
        music= MediaPlayer.create(this, R.raw.dec);
        music.start();

    }
}
