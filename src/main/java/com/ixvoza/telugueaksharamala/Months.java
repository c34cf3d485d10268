/*
 * Months topic screen: it loads a banner ad, sets a toolbar with an up arrow, and offers one click
 * handler per month. Each handler puts that month's picture in the shared image view and plays its
 * clip through the single music field. onDestroy releases whichever player is still held when the
 * screen closes.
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

public class Months extends AppCompatActivity {

    /**
     * Each tap releases this player and replaces the reference with a new one, so clips never play
     * over each other.
     */
    MediaPlayer music = null;
    /**
     * Looked up again on every tap, so it stays null until the first month is chosen.
     */
    ImageView imonths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_months);
        AdView adView=(AdView)findViewById(R.id.adView_months);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //Toolbar setup
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ai_months);
        toolbar.setTitle(getString(R.string.title_activity_months));
        setSupportActionBar(toolbar);
        // This must follow setSupportActionBar, because getSupportActionBar only returns this
        // toolbar's action bar after it has been installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    // Click handlers c1..c12 show and speak the months January..December
    public void c1(View V){
        // The view is looked up on every call rather than once in onCreate. The result is the same
        // either way, since the layout does not change.
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.jan);
        // Release comes before create: if music were overwritten first, the old player would be
        // lost without its resources being freed.
        if (music != null) music.release();
        // MediaPlayer.create returns null when the resource cannot be prepared; then nothing plays.
        music= MediaPlayer.create(this, R.raw.jan);
        if (music != null) music.start();


    }
    /**
     * Same steps as c1, with February's image and clip. Handlers c3 to c12 repeat the pattern, so
     * a new handler must keep the release-then-create order.
     */
    public void c2(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.feb);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.feb);
        if (music != null) music.start();

    }
    public void c3(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.mar);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.mar);
        if (music != null) music.start();

    }
    public void c4(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.apr);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.apr);
        if (music != null) music.start();

    }
    public void c5(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.may);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.may);
        if (music != null) music.start();

    }
    public void c6(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.jun);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.jun);
        if (music != null) music.start();

    }
    public void c7(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.jul);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.jul);
        if (music != null) music.start();

    }
    public void c8(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.aug);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.aug);
        if (music != null) music.start();

    }
    public void c9(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.sep);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.sep);
        if (music != null) music.start();

    }
    public void c10(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.oct);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.oct);
        if (music != null) music.start();

    }
    public void c11(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.nov);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.nov);
        if (music != null) music.start();

    }
    public void c12(View V){
        imonths=(ImageView) findViewById(R.id.imonths_disp);
        imonths.setImageResource(R.mipmap.dec);
        if (music != null) music.release();
        music= MediaPlayer.create(this, R.raw.dec);
        if (music != null) music.start();

    }

    @Override
    protected void onDestroy() {
        // Frees the last player created by a tap. If no tap happened, music is still null and
        // nothing is released.
        if (music != null) music.release();
        super.onDestroy();
    }
}
