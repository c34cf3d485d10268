/*
 * Shapes topic screen: it loads a banner ad, sets a toolbar with an up arrow, and handles every
 * shape button in shapes_click. That handler releases the current player. Then, by button id, it
 * sets the shared image view's picture and coloured background and plays the matching clip.
 * onDestroy frees whatever player is left.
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

public class Shapes extends AppCompatActivity {
    /**
     * Fetched again on each click, so it stays null until the first shape is tapped.
     */
    ImageView imageView;
    /**
     * This is released and reassigned on every tap, so clips never overlap.
     */
    MediaPlayer music=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shapes);
        AdView adView_shapes=findViewById(R.id.adView_shapes);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView_shapes.loadAd(adRequest);
        //Toolbar setup
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ai_shapes);
        toolbar.setTitle(getString(R.string.title_activity_shapes));
        setSupportActionBar(toolbar);
        // Valid only after setSupportActionBar on the line above has installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Shared click handler for the eight shape buttons, probably wired through android:onClick. An
     * id missing from the cases only stops the sound.
     */
    public void shapes_click(View v){
        imageView=findViewById(R.id.img_shapes);
        // Released before the switch whichever button was tapped. Each case must assign a new
        // player to music before calling start, because the old reference must not be started
        // again.
        if (music != null) music.release();
        switch(v.getId()){
            case R.id.btcircle:
                imageView.setImageResource(R.mipmap.s_vrutam);
                // Background colours are set per case and some repeat: yellow for heart and
                // square, pink for ellipse and star, green for triangle and diamond, blue for
                // circle and red for rectangle.
                imageView.setBackgroundResource(R.drawable.back_blue);
                // MediaPlayer.create returns null when the raw resource cannot be prepared, and
                // then nothing plays.
                music= MediaPlayer.create(this, R.raw.s_vrutham);
                if (music != null) music.start();
                break;
            case R.id.btelipse:
                imageView.setImageResource(R.mipmap.s_elips);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music= MediaPlayer.create(this, R.raw.s_yelips);
                if (music != null) music.start();
                break;
            case R.id.btheart:
                imageView.setImageResource(R.mipmap.s_hrudayamakaram);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                music= MediaPlayer.create(this, R.raw.s_hrudayam);
                if (music != null) music.start();
                break;
            case R.id.btrectangle:
                imageView.setImageResource(R.mipmap.s_dirgachatrasam);
                imageView.setBackgroundResource(R.drawable.back_red);
                music= MediaPlayer.create(this, R.raw.s_dirgachatrasam);
                if (music != null) music.start();
                break;
            case R.id.btsquare:
                imageView.setImageResource(R.mipmap.s_chatrasam);
                imageView.setBackgroundResource(R.drawable.back_yellow);
                music= MediaPlayer.create(this, R.raw.s_chatrasam);
                if (music != null) music.start();
                break;
            case R.id.btstar:
                imageView.setImageResource(R.mipmap.s_nakstramakaram);
                imageView.setBackgroundResource(R.drawable.back_pink);
                music= MediaPlayer.create(this, R.raw.s_nakshatram);
                if (music != null) music.start();
                break;
            case R.id.bttriangle:
                imageView.setImageResource(R.mipmap.s_tribujam);
                imageView.setBackgroundResource(R.drawable.back_green);
                music= MediaPlayer.create(this, R.raw.s_tribujam);
                if (music != null) music.start();
                break;
            case R.id.btdiamond:
                imageView.setImageResource(R.mipmap.s_vajaram);
                imageView.setBackgroundResource(R.drawable.back_green);
                music= MediaPlayer.create(this, R.raw.s_vajram);
                if (music != null) music.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the player from the last tap before the activity is torn down. If no tap happened,
        // music is still null and this does nothing.
        if (music != null) music.release();
        super.onDestroy();
    }
}
