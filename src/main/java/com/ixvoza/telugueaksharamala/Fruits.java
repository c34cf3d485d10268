/*
 * Shows a fruit picture with a coloured background and plays the fruit's spoken name whenever a
 * fruit button is tapped. Before that, onCreate sets up the banner ad and the toolbar. The tap
 * handler bird_click releases the previous MediaPlayer and then stores each new one in the music
 * field. onDestroy releases whatever player the last tap left. Because a single field holds the
 * player, a new tap stops any sound that was still playing.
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

public class Fruits extends AppCompatActivity {
    ImageView imageView;
    /**
     * Stays null until a tap creates a player, and is checked before each release.
     */
    MediaPlayer music=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the lookups below, since the ad view, the toolbar and later the image view
        // all come from this layout.
        setContentView(R.layout.activity_fruits);

        AdView adView= findViewById(R.id.adView_fruits);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar bar= findViewById(R.id.toolbar);
        bar.setLogo(R.mipmap.ai_fruits);
        bar.setTitle(getString(R.string.title_activity_fruits));
        setSupportActionBar(bar);
        // This depends on setSupportActionBar having run on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }



    /**
     * Dispatches on the clicked view's id to a mipmap picture, a background drawable and a raw
     * sound. For example, bmango shows f_mamidi on back_blue and plays f_mamidi. The public void
     * method taking one View is the form a layout onClick attribute needs, so renaming it must be
     * matched in any layout that refers to it.
     */
    public  void bird_click(View view){
        // The image view is looked up on each tap, so the field is set only once a tap has
        // happened.
        imageView= findViewById(R.id.img_fruits);
        // The cases use ids from this screen's layout; an id with no case only stops the sound,
        // because there is no default.
        if (music != null) music.release();
        switch (view.getId()){
            case R.id.bapple:
                imageView.setImageResource(R.mipmap.f_sepu);
                imageView.setBackgroundResource(R.drawable.back_blue);
                // Every tap creates a new player, the old one released before the switch. If
                // create returns null, nothing plays.
                music=MediaPlayer.create(Fruits.this,R.raw.f_sepu);
                if (music != null) music.start();
                break;

            case R.id.bpapaya:
                imageView.setImageResource(R.mipmap.f_popadikaya);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Fruits.this,R.raw.f_poppadikaya);
                if (music != null) music.start();
                break;

            case R.id.borange:
                imageView.setImageResource(R.mipmap.f_santra);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Fruits.this,R.raw.f_santra);
                if (music != null) music.start();
                break;


            case R.id.bmango:
                imageView.setImageResource(R.mipmap.f_mamidi);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music=MediaPlayer.create(Fruits.this,R.raw.f_mamidi);
                if (music != null) music.start();
                break;

            case R.id.blime:
                imageView.setImageResource(R.mipmap.f_nimmakaya);
                imageView.setBackgroundResource(R.drawable.back_red);
                music=MediaPlayer.create(Fruits.this,R.raw.f_nimmakaya);
                if (music != null) music.start();
                break;

            case R.id.bbanana:
                imageView.setImageResource(R.mipmap.f_aratipandu);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Fruits.this,R.raw.f_aratipandu);
                if (music != null) music.start();
                break;

            case R.id.bcoconut:
                imageView.setImageResource(R.mipmap.f_kobari);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music=MediaPlayer.create(Fruits.this,R.raw.f_kobbari);
                if (music != null) music.start();
                break;

            case R.id.bkiwi:
                imageView.setImageResource(R.mipmap.f_kivi);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Fruits.this,R.raw.f_kiwi);
                if (music != null) music.start();
                break;

            case R.id.bstrawberry:
                imageView.setImageResource(R.mipmap.f_straberry);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Fruits.this,R.raw.f_straberry);
                if (music != null) music.start();
                break;

            case R.id.bpineapple:
                imageView.setImageResource(R.mipmap.f_fineapil);
                imageView.setBackgroundResource(R.drawable.back_red);
                music=MediaPlayer.create(Fruits.this,R.raw.f_fineapple);
                if (music != null) music.start();
                break;
            case R.id.bblackberry:
                imageView.setImageResource(R.mipmap.f_nalladraksha);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Fruits.this,R.raw.f_nalladraksha);
                if (music != null) music.start();
                break;
            case R.id.bwatermelon:
                imageView.setImageResource(R.mipmap.f_kalingar);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Fruits.this,R.raw.f_kalingar);
                if (music != null) music.start();
                break;
            case R.id.bgrapes:
                imageView.setImageResource(R.mipmap.f_draksha);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Fruits.this,R.raw.f_draksha);
                if (music != null) music.start();
                break;
        }
    }

    /**
     * Frees the last player when the screen is destroyed. The null check covers the case where no
     * fruit was ever tapped.
     */
    @Override
    protected void onDestroy() {
        if (music != null) music.release();
        super.onDestroy();
    }
}
