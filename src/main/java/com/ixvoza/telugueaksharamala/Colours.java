/*
 * Sets up the colours screen with a banner ad and a toolbar. On each colour tap it repaints one
 * shared button in that colour, sets the button's label from a string resource and plays the
 * spoken name. color_bt and onDestroy share the music field: each tap releases the previous
 * MediaPlayer before making a new one, and onDestroy releases the last one. The text colour is
 * reset to white at the start of every tap and switched to black only for the light backgrounds,
 * so the label stays readable whichever colour came before.
 */
package com.ixvoza.telugueaksharamala;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Screen that paints a button in a colour, writes its Telugu name on it and plays the spoken name.
 */
public class Colours extends AppCompatActivity {
    /**
     * Acts as the colour swatch. Its background, text and text colour are rewritten on each tap.
     */
    Button colorButton;
    /**
     * Holds the current player, and is null before the first tap.
     */
    MediaPlayer music = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colours);
        AdView adView= findViewById(R.id.adView_colors);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Toolbar bar= findViewById(R.id.toolbar);
        bar.setLogo(R.mipmap.ai_colors);
        bar.setTitle(getString(R.string.title_activity_colours));
        setSupportActionBar(bar);
        // This must come after setSupportActionBar, which installs the toolbar whose action bar is
        // returned here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    /**
     * Handles every colour button by the clicked view's id. If the buttons are bound through a
     * layout onClick attribute, that attribute names this public void method taking one View, so a
     * rename must be matched there.
     */
    public  void color_bt(View view){
        colorButton= findViewById(R.id.img_color);
        // The text is reset to white before the switch because only the light colours set black,
        // and without the reset a black label from an earlier tap would stay. Example: after
        // tapping bwhite the text is black, then tapping bblack resets it to white first, so the
        // black swatch shows white text.
        colorButton.setTextColor(getResources().getColor(R.color.white));
        // Releasing here stops any sound still playing before the next one starts.
        if (music != null) music.release();
        // There is no default case. An unmatched id still gets the white text reset and the sound
        // stop, but keeps the previous background and label and plays nothing.
        switch (view.getId()){
            case R.id.bblack:
                colorButton.setBackgroundColor(getResources().getColor(R.color.black));
                colorButton.setText(getString(R.string.c_nalupu));
                // Each tap creates a new player and overwrites the field, whose old player is
                // released before the switch. A null result from create plays nothing.
                music= MediaPlayer.create(Colours.this,R.raw.c_nalupu);
                if (music != null) music.start();
                break;

            case R.id.bwhite:
                colorButton.setBackgroundColor(getResources().getColor(R.color.white));
                colorButton.setText(getString(R.string.c_telupu));
                // White text on a white background would not be visible, so this case overrides
                // the reset with black. The gold, lime and yellow cases do the same.
                colorButton.setTextColor(getResources().getColor(R.color.black));
                music= MediaPlayer.create(Colours.this,R.raw.c_telupu);
                if (music != null) music.start();
                break;

            case R.id.bgold:
                colorButton.setBackgroundColor(getResources().getColor(R.color.gold));
                colorButton.setText(getString(R.string.c_bangaram));
                colorButton.setTextColor(getResources().getColor(R.color.black));
                music= MediaPlayer.create(Colours.this,R.raw.c_bangaru);
                if (music != null) music.start();
                break;
            case R.id.bsilver:
                colorButton.setBackgroundColor(getResources().getColor(R.color.silver));
                colorButton.setText(getString(R.string.c_vendi));
                music= MediaPlayer.create(Colours.this,R.raw.c_vendi);
                if (music != null) music.start();
                break;

            case R.id.bgray:
                colorButton.setBackgroundColor(getResources().getColor(R.color.gray));
                colorButton.setText(getString(R.string.c_budida));
                music= MediaPlayer.create(Colours.this,R.raw.c_budida);
                if (music != null) music.start();
                break;

            case R.id.blime:
                colorButton.setBackgroundColor(getResources().getColor(R.color.lime));
                colorButton.setText(getString(R.string.c_nima));
                music= MediaPlayer.create(Colours.this,R.raw.c_nimma);
                if (music != null) music.start();
                // Here black is set after the sound starts rather than before, but the lime swatch
                // still ends with black text.
                colorButton.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.bred:
                colorButton.setBackgroundColor(getResources().getColor(R.color.red));
                colorButton.setText(getString(R.string.c_yerepu));
                music= MediaPlayer.create(Colours.this,R.raw.c_yerupu);
                if (music != null) music.start();
                break;

            case R.id.bgreen:
                colorButton.setBackgroundColor(getResources().getColor(R.color.green));
                colorButton.setText(getString(R.string.c_akupacha));
                music= MediaPlayer.create(Colours.this,R.raw.c_akupacha);
                if (music != null) music.start();
                break;

            case R.id.byellow:
                colorButton.setBackgroundColor(getResources().getColor(R.color.yellow));
                colorButton.setText(getString(R.string.c_pasupu));
                colorButton.setTextColor(getResources().getColor(R.color.black));
                music= MediaPlayer.create(Colours.this,R.raw.c_pasupu);
                if (music != null) music.start();
                break;


            case R.id.bpink:
                colorButton.setBackgroundColor(getResources().getColor(R.color.pink));
                colorButton.setText(getString(R.string.c_gulabi));
                music= MediaPlayer.create(Colours.this,R.raw.c_gulabi);
                if (music != null) music.start();
                break;
            case R.id.bpurple:
                colorButton.setBackgroundColor(getResources().getColor(R.color.purple));
                colorButton.setText(getString(R.string.c_vankaya));
                music= MediaPlayer.create(Colours.this,R.raw.c_vankaya);
                if (music != null) music.start();
                break;
            case R.id.bmaroon:
                colorButton.setBackgroundColor(getResources().getColor(R.color.maroon));
                colorButton.setText(getString(R.string.c_maroon));
                music= MediaPlayer.create(Colours.this,R.raw.c_maroon);
                if (music != null) music.start();
                break;


            case R.id.bblue:
                colorButton.setBackgroundColor(getResources().getColor(R.color.blue));
                colorButton.setText(getString(R.string.c_nilam));
                music= MediaPlayer.create(Colours.this,R.raw.c_nilam);
                if (music != null) music.start();
                break;
            case R.id.bskyblue:
                colorButton.setBackgroundColor(getResources().getColor(R.color.skyblue));
                colorButton.setText(getString(R.string.c_akashapunilam));
                music= MediaPlayer.create(Colours.this,R.raw.c_akashapunilam);
                if (music != null) music.start();
                break;
            case R.id.borange:
                colorButton.setBackgroundColor(getResources().getColor(R.color.orange));
                colorButton.setText(getString(R.string.c_kashayam));
                music= MediaPlayer.create(Colours.this,R.raw.c_kashayam);
                if (music != null) music.start();
                break;
            case R.id.bchocolate:
                colorButton.setBackgroundColor(getResources().getColor(R.color.chocolate));
                colorButton.setText(getString(R.string.c_chakalet));
                music= MediaPlayer.create(Colours.this,R.raw.c_chakalet);
                if (music != null) music.start();
                break;
            case R.id.bbrown:
                colorButton.setBackgroundColor(getResources().getColor(R.color.brown));
                colorButton.setText(getString(R.string.c_goduma));
                music= MediaPlayer.create(Colours.this,R.raw.c_goduma);
                if (music != null) music.start();
                break;

        }
    }

    /**
     * Releases the player left by the last tap before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (music != null) music.release();
        super.onDestroy();
    }
}
