/*
 * Shows one entry chosen by the caller. onCreate loads a banner ad, sets the toolbar and reads the
 * resource_name extra sent by Abcd. A first switch turns that key into an index, and a second
 * switch uses the index to set the ImageView's background and picture and to start a raw clip at
 * once. The index lives only inside onCreate and joins the two switches, so a new key needs a case
 * in each. The music field is created at most once per onCreate, and onStop stops and releases it.
 */
package com.ixvoza.telugueaksharamala;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ABCD_DISP extends AppCompatActivity {

    /**
     * Found once in onCreate before either switch runs; every case of the second switch writes
     * into it.
     */
    ImageView thisImage;
    /**
     * Null until the second switch creates a player, and null again after onStop; it stays null
     * for unknown keys and for clips that cannot be prepared.
     */
    MediaPlayer music = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to supply adView_aaii_dip, toolbar and iabcd_disp, the three ids looked
        // up below.
        setContentView(R.layout.activity_abcd__disp);

        // Loading BANNER ads
        AdView mAdView = findViewById(R.id.adView_aaii_dip);
        // The builder has nothing added to it, so this is a default request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // Toolbar
        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Uses the same logo and title string as Abcd, so this screen carries the toolbar of the
        // list that opened it.
        myToolbar.setLogo(R.mipmap.ai_aaii);
        myToolbar.setTitle(getString(R.string.title_activity_abcd));
        setSupportActionBar(myToolbar);
        // setSupportActionBar must run first, because getSupportActionBar returns the toolbar
        // installed on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        thisImage = findViewById(R.id.iabcd_disp);

        // The extra key resource_name has to match the one Abcd.abcd_c writes, or getStringExtra
        // finds nothing and returns null.
        Intent intent = getIntent();
        // Precondition: message must not be null, since a switch on a null String throws
        // NullPointerException before any case is tested.
        String message = intent.getStringExtra("resource_name");
        // Minus one is not the index of any case below, so a key that no case matches falls
        // through to default in the second switch.
        int clickedResource = -1;

        // A String switch compares with equals, so matching is exact and case sensitive: "Ka" or "
        // ka" fits no case. Java rejects duplicate labels at compile time, so each of the 51 keys
        // maps to exactly one index from 0 to 50.
        switch (message){
            // Indexes follow the order of the keys: "a" is 0, "ka" is 15 and "rha" is 50.
            // Inserting a key in the middle means renumbering every later index here and in the
            // second switch.
            case "a":
                clickedResource = 0;
                break;
            case "aa":
                clickedResource = 1;
                break;
            case "i":
                clickedResource = 2;
                break;
            case "ii":
                clickedResource = 3;
                break;
            case "u":
                clickedResource = 4;
                break;
            case "uu":
                clickedResource = 5;
                break;
            case "ru":
                clickedResource = 6;
                break;
            case "e":
                clickedResource = 7;
                break;
            case "ee":
                clickedResource = 8;
                break;
            case "ai":
                clickedResource = 9;
                break;
            case "o":
                clickedResource = 10;
                break;
            case "oo":
                clickedResource = 11;
                break;
            case "ou":
                clickedResource = 12;
                break;
            case "am":
                clickedResource = 13;
                break;
            case "ah":
                clickedResource = 14;
                break;
            case "ka":
                clickedResource = 15;
                break;
            case "kha":
                clickedResource = 16;
                break;
            case "ga":
                clickedResource = 17;
                break;
            case "gha":
                clickedResource = 18;
                break;
            // "ina", "ini" and "ana" (19, 24 and 29) are separate keys, and the second switch
            // gives each its own picture and clip of the same name.
            case "ina":
                clickedResource = 19;
                break;
            // "ca" and "cha" are neighbours at 20 and 21; cases 20 and 21 below show that their
            // picture names are not the keys.
            case "ca":
                clickedResource = 20;
                break;
            case "cha":
                clickedResource = 21;
                break;
            case "ja":
                clickedResource = 22;
                break;
            case "jha":
                clickedResource = 23;
                break;
            case "ini":
                clickedResource = 24;
                break;
            case "ta":
                clickedResource = 25;
                break;
            case "tha":
                clickedResource = 26;
                break;
            case "da":
                clickedResource = 27;
                break;
            case "dha":
                clickedResource = 28;
                break;
            case "ana":
                clickedResource = 29;
                break;
            // The keys "ta", "tha", "da", "dha" (25 to 28) and "taa", "thaa", "daa", "dhaa" (30 to
            // 33) are distinct strings, so the trailing extra a decides the index.
            case "taa":
                clickedResource = 30;
                break;
            case "thaa":
                clickedResource = 31;
                break;
            case "daa":
                clickedResource = 32;
                break;
            case "dhaa":
                clickedResource = 33;
                break;
            case "na":
                clickedResource = 34;
                break;
            case "pa":
                clickedResource = 35;
                break;
            case "pha":
                clickedResource = 36;
                break;
            case "ba":
                clickedResource = 37;
                break;
            case "bha":
                clickedResource = 38;
                break;
            case "ma":
                clickedResource = 39;
                break;
            case "ya":
                clickedResource = 40;
                break;
            case "ra":
                clickedResource = 41;
                break;
            case "la":
                clickedResource = 42;
                break;
            case "va":
                clickedResource = 43;
                break;
            case "sha":
                clickedResource = 44;
                break;
            case "shaa":
                clickedResource = 45;
                break;
            case "sa":
                clickedResource = 46;
                break;
            case "ha":
                clickedResource = 47;
                break;
            case "ala":
                clickedResource = 48;
                break;
            // "aksha" is the only five-letter key; it gets 49 and, below, a picture named shka.
            case "aksha":
                clickedResource = 49;
                break;
            // The last key, at 50; any string not listed in this switch leaves clickedResource at
            // -1.
            case "rha":
                clickedResource = 50;
                break;

        }

        // Every numbered case sets three things in the same order: a background drawable, a
        // picture, and a clip started from a fresh player. Picture and clip names mostly repeat
        // the key, yet several differ, so the key alone does not give the resource names.
        switch (clickedResource) {
            // Trace for "a": the first switch gives 0, and this case sets back_blue, shows
            // mipmap.a and plays raw.a.
            case 0:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.a);
                // A null return from create when the clip cannot be prepared leaves the letter
                // without sound.
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.a);
                if (music != null) music.start();
                break;
            // "aa" at 1 stays in the blue run with 0 and 2; its picture and clip both take the
            // key's name.
            case 1:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.aa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.aa);
                if (music != null) music.start();
                break;
            case 2:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.i);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.i);
                if (music != null) music.start();
                break;
            // Backgrounds come in runs: blue for 0 to 2, pink for 3 to 6 and green for 7 to 12.
            case 3:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.ii);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ii);
                if (music != null) music.start();
                break;
            case 4:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.u);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.u);
                if (music != null) music.start();
                break;
            case 5:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.uu);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.uu);
                if (music != null) music.start();
                break;
            case 6:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.ru);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ru);
                if (music != null) music.start();
                break;
            // Key "e" reaches here as 7; the picture is mipmap.y while the clip is raw.e, so the
            // two names differ.
            case 7:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.y);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.e);
                if (music != null) music.start();
                break;
            // Likewise "ee" at 8 shows mipmap.yy and plays raw.ee.
            case 8:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.yy);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ee);
                if (music != null) music.start();
                break;
            // "ai" at 9 shows mipmap.idu and plays raw.ai.
            case 9:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.idu);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ai);
                if (music != null) music.start();
                break;
            case 10:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.o);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.o);
                if (music != null) music.start();
                break;
            case 11:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.oo);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.oo);
                if (music != null) music.start();
                break;
            case 12:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.ou);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ou);
                if (music != null) music.start();
                break;
            // From 13 onward the background changes every two cases in the cycle blue, pink,
            // green: 13 and 14 blue, 15 and 16 pink, 17 and 18 green, then blue again at 19, up to
            // 49 and 50 in blue.
            case 13:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.am);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.am);
                if (music != null) music.start();
                break;
            // "ah" at 14 shows mipmap.aha but plays raw.ah.
            case 14:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.aha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ah);
                if (music != null) music.start();
                break;
            case 15:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.ka);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ka);
                if (music != null) music.start();
                break;
            // "kha" at 16 shares the pink pair with "ka" at 15; both keys name their own picture
            // and clip.
            case 16:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.kha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.kha);
                if (music != null) music.start();
                break;
            case 17:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.ga);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ga);
                if (music != null) music.start();
                break;
            case 18:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.gha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.gha);
                if (music != null) music.start();
                break;
            case 19:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.ina);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ina);
                if (music != null) music.start();
                break;
            // Key "ca" gives 20 and shows mipmap.cha with clip raw.ca, while key "cha" in the next
            // case shows mipmap.chaa with clip raw.cha. A key that equals a picture name does not
            // mean that picture is shown.
            case 20:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.cha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ca);
                if (music != null) music.start();
                break;
            case 21:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.chaa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.cha);
                if (music != null) music.start();
                break;
            case 22:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.ja);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ja);
                if (music != null) music.start();
                break;
            case 23:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.jha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.jha);
                if (music != null) music.start();
                break;
            case 24:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.ini);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ini);
                if (music != null) music.start();
                break;
            // Trace for "ta": index 25, back_blue, mipmap.ta, raw.ta, the blue pair 25 and 26 that
            // follows green at 23 and 24.
            case 25:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.ta);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ta);
                if (music != null) music.start();
                break;
            case 26:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.tha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.tha);
                if (music != null) music.start();
                break;
            case 27:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.da);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.da);
                if (music != null) music.start();
                break;
            case 28:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.dha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.dha);
                if (music != null) music.start();
                break;
            case 29:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.ana);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ana);
                if (music != null) music.start();
                break;
            // "taa" at 30 is green, paired with 29, while "ta" at 25 is blue; colour follows the
            // index, not the spelling of the key.
            case 30:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.taa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.taa);
                if (music != null) music.start();
                break;
            case 31:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.thaa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.thaa);
                if (music != null) music.start();
                break;
            case 32:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.daa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.daa);
                if (music != null) music.start();
                break;
            case 33:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.dhaa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.dhaa);
                if (music != null) music.start();
                break;
            case 34:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.na);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.na);
                if (music != null) music.start();
                break;
            case 35:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.pa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.pa);
                if (music != null) music.start();
                break;
            case 36:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.pha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.pha);
                if (music != null) music.start();
                break;
            // "ba" at 37 starts a blue pair; its neighbour "bha" at 38 also uses its key for both
            // picture and clip.
            case 37:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.ba);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ba);
                if (music != null) music.start();
                break;
            case 38:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.bha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.bha);
                if (music != null) music.start();
                break;
            case 39:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.ma);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ma);
                if (music != null) music.start();
                break;
            case 40:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.ya);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ya);
                if (music != null) music.start();
                break;
            case 41:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.ra);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ra);
                if (music != null) music.start();
                break;
            case 42:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.la);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.la);
                if (music != null) music.start();
                break;
            case 43:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.va);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.va);
                if (music != null) music.start();
                break;
            // "sha" at 44 and "shaa" at 45 sit on opposite sides of a colour boundary, blue then
            // pink.
            case 44:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.sha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.sha);
                if (music != null) music.start();
                break;
            case 45:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.shaa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.shaa);
                if (music != null) music.start();
                break;
            case 46:
                thisImage.setBackgroundResource(R.drawable.back_pink);
                thisImage.setImageResource(R.mipmap.sa);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.sa);
                if (music != null) music.start();
                break;
            case 47:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.ha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ha);
                if (music != null) music.start();
                break;
            // The last green pair is 47 and 48; the two cases after it return to blue.
            case 48:
                thisImage.setBackgroundResource(R.drawable.back_green);
                thisImage.setImageResource(R.mipmap.ala);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.ala);
                if (music != null) music.start();
                break;
            // "aksha" at 49 shows mipmap.shka and plays raw.aksha.
            case 49:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.shka);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.aksha);
                if (music != null) music.start();
                break;
            // Highest index; a new key numbered 51 needs a case here too, or it lands in default
            // with no clip.
            case 50:
                thisImage.setBackgroundResource(R.drawable.back_blue);
                thisImage.setImageResource(R.mipmap.rha);
                music = MediaPlayer.create(ABCD_DISP.this, R.raw.rha);
                if (music != null) music.start();
                break;
            // This branch always leaves music null. It keeps the background from the layout and
            // starts no sound.
            default:
                thisImage.setImageResource(R.mipmap.ic_launcher);
                break;
        }
    }

    /**
     * The only place in this class where the player is freed; leaving the screen reaches here.
     */
    @Override
    public void onStop() {
        // No player for unknown letters, and none left after an earlier stop
        if (music != null) {
            // Stop comes before release, and a released player cannot be reused, so the field is
            // nulled. The clip is started only in onCreate, so returning to a stopped screen that
            // was not recreated shows the picture with no sound.
            music.stop();
            music.release();
            music = null;
        }
        // The superclass call comes after the player is freed, so no sound from this screen
        // outlives the stop.
        super.onStop();
    }
}
