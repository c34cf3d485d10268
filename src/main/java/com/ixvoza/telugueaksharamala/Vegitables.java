/*
 * Shows a vegetable picture with a colored background and plays a spoken clip when one of the
 * vegetable buttons is tapped. All buttons share one handler, which switches on the tapped view's
 * id and, for each known id, loads the matching image, background and sound. The handler and
 * onDestroy share one MediaPlayer field: each tap releases the previous player before creating a
 * new one, and onDestroy releases whatever player is left.
 */
package com.ixvoza.telugueaksharamala;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Besides the per-vegetable pictures and sounds, this class sets up only a toolbar and a banner
 * ad.
 */
public class Vegitables extends AppCompatActivity {

    /**
     * Looked up again in every case of veget_click rather than once in onCreate.
     */
    ImageView imageView;
    /**
     * Holds only the most recently created player. Each tap releases it and assigns a new one.
     */
    MediaPlayer music=null;

    /**
     * Sets the layout, starts the banner ad load and installs the toolbar with an up arrow; no
     * player exists until the first tap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vegitables);

        //Loading BannerAd
        AdView mAdView = findViewById(R.id.adView_vegitables);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ai_vegitables);
        toolbar.setTitle(getString(R.string.title_activity_vegitables));
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        // getSupportActionBar is non-null here only because setSupportActionBar was called just
        // before.
        actionbar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shared onClick handler for the vegetable buttons; an id not listed leaves the image
     * unchanged and stops the sound.
     */
    public void veget_click(View view){
        // Releasing first stops any clip still playing, so a quick second tap cuts the first word
        // off instead of overlapping it.
        if (music != null) music.release();
        // Each case repeats the same three steps; the image, background and sound ids are paired
        // by hand, and their spellings differ between mipmap and raw, as with k_biturut and
        // k_bitroot.
        switch (view.getId()){
            case R.id.b_eggplant:
                // The image is changed before the sound is created, so a clip that fails to load
                // still leaves the new picture on screen.
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_vankaya);
                imageView.setBackgroundResource(R.drawable.back_blue);
                // MediaPlayer.create returns null when the clip cannot be prepared, and then
                // nothing plays.
                music=MediaPlayer.create(Vegitables.this,R.raw.k_vankaya);
                if (music != null) music.start();
                break;
            case R.id.b_tomato:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_tamata);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                // Same steps as the eggplant case; only the resource ids and background color
                // change.
                music=MediaPlayer.create(Vegitables.this,R.raw.k_tamata);
                if (music != null) music.start();
                break;
            case R.id.b_mint:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_pudina);
                imageView.setBackgroundResource(R.drawable.back_red);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_pudina);
                if (music != null) music.start();
                break;
            case R.id.b_garlic:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_yellipayalu);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_yellipayalu);
                if (music != null) music.start();
                break;
            case R.id.b_ginger:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_allam);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_allam);
                if (music != null) music.start();
                break;
            case R.id.b_beetroot:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_biturut);
                imageView.setBackgroundResource(R.drawable.back_blue);
                // The picture and the clip use different resource names here, so renaming either
                // one means editing only that side.
                music=MediaPlayer.create(Vegitables.this,R.raw.k_bitroot);
                if (music != null) music.start();
                break;
            case R.id.b_pumpkin:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_gumadikaya);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_gummadikaya);
                if (music != null) music.start();
                break;
            case R.id.b_chillies:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_pichimirchi);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                // The picture is k_pichimirchi and the clip is k_pachimirchi; each must keep its
                // own spelling to resolve.
                music=MediaPlayer.create(Vegitables.this,R.raw.k_pachimirchi);
                if (music != null) music.start();
                break;
            case R.id.b_corn:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_makkajonna);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_makkajonna);
                if (music != null) music.start();
                break;
            case R.id.b_carrot:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_kyaret);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_kyaret);
                if (music != null) music.start();
                break;
            case R.id.b_mushroom:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_godugu);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_godugu);
                if (music != null) music.start();
                break;
            case R.id.b_sweet_potato:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_moramgadda);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_moramgadda);
                if (music != null) music.start();
                break;
            case R.id.b_potato:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_alugadda);
                imageView.setBackgroundResource(R.drawable.back_green);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_alugadda);
                if (music != null) music.start();
                break;
            case R.id.b_cauliflower:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_kyaliflower);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_kyaliflower);
                if (music != null) music.start();
                break;
            case R.id.b_cabbage:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_gopipuvu);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                // Picture k_gopipuvu pairs with clip k_gopipuvvu; the two spellings are not
                // interchangeable.
                music=MediaPlayer.create(Vegitables.this,R.raw.k_gopipuvvu);
                if (music != null) music.start();
                break;
            case R.id.b_pea:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_birniskaya);
                imageView.setBackgroundResource(R.drawable.back_blue);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_birniskaya);
                if (music != null) music.start();
                break;
            case R.id.b_onion:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_ulligada);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_ulligadda);
                if (music != null) music.start();
                break;
            case R.id.b_bitter_gourd:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_kakarakaya);
                imageView.setBackgroundResource(R.drawable.back_pink);
                // Picture k_kakarakaya pairs with clip k_kakarkaya.
                music=MediaPlayer.create(Vegitables.this,R.raw.k_kakarkaya);
                if (music != null) music.start();
                break;
            case R.id.b_spinach:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_palakura);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music=MediaPlayer.create(Vegitables.this,R.raw.k_palakura);
                if (music != null) music.start();
                break;
            case R.id.b_bottle_gourd:
                imageView =(ImageView)findViewById(R.id.img_vegetables);
                imageView.setImageResource(R.mipmap.k_anamkaya);
                imageView.setBackgroundResource(R.drawable.back_green);
                // The last case; a new vegetable button needs its own case added to this switch,
                // or tapping it only releases the current player.
                music=MediaPlayer.create(Vegitables.this,R.raw.k_anamkaya);
                if (music != null) music.start();
                break;
        }
    }

    /**
     * Releases the last player created by a tap before the activity goes away; with no tap ever
     * made, music is still null and nothing is released.
     */
    @Override
    protected void onDestroy() {
        if (music != null) music.release();
        super.onDestroy();
    }
}
