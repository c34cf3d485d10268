/*
 * Home screen: it loads a banner and an interstitial ad, starts frame animations on twelve home
 * tiles, and sets up a toolbar with a navigation drawer. Tile taps reach home_items and drawer
 * picks reach onNavigationItemSelected. Both show the interstitial first when one is loaded, then
 * start the matching topic activity. The interstitial is state shared by these methods:
 * requestNewInterstitial loads it at startup and again each time the user closes it, so the next
 * navigation can show a fresh ad. Back presses close an open drawer before they leave the
 * activity.
 */
package com.ixvoza.telugueaksharamala;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

     private FirebaseAnalytics mFirebaseAnalytics;
     /**
      * One interstitial object serves the whole activity. It can be shown only after a load
      * finishes, which is why both click handlers check isLoaded and the close listener asks for
      * another ad.
      */
     private InterstitialAd mInterstitialAd;

/**
 * Kept as fields so each tile's animation stays reachable after onCreate. Each one is its tile's
 * background drawable, cast after the resource is set.
 */
AnimationDrawable
    anim_abcd,
    anim_1234,
    anim_weeks,
    anim_months,
    anim_colors,
    anim_fruits,
    anim_birds,
    anim_shapes,

    anim_vegetables,
    anim_vehicles,
    anim_animals,
    anim_slate;

    ImageView
            img_abcd,
            img_1234,
            img_weeks,
            img_months,
            img_colors,
            img_fruits,
            img_birds,
            img_shapes,
            img_slate,
            img_vegetables,
            img_vehicles,
            img_animals;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The SDK is initialized before any AdRequest below is built or loaded.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Listeners for the InterstitialAd
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so a new one is loaded as soon as
                // this one is dismissed. Without this, only the first navigation after launch
                // could show an ad.
                requestNewInterstitial();
            }
        });
        // Request a new InterstitialAd
        requestNewInterstitial();

        //Ads View
        AdView adView_intro= (AdView)findViewById(R.id.adView_main);
        AdRequest mAdReq=new AdRequest.Builder().build();
        adView_intro.loadAd(mAdReq);

        img_abcd = (ImageView)findViewById(R.id.h_abcd);
        // The cast on the next line works only if home_abcd_anim is an animation-list drawable.
        // Pointing a tile at a plain drawable would throw ClassCastException there. The eleven
        // tiles below repeat the same set, cast and start steps.
        img_abcd.setBackgroundResource(R.drawable.home_abcd_anim);
        anim_abcd = (AnimationDrawable)img_abcd.getBackground();
        // Each animation is started here in onCreate, right after its background is set.
        anim_abcd.start();

        img_1234 = (ImageView)findViewById(R.id.h_1234);
        img_1234.setBackgroundResource(R.drawable.home_1234_anim);
        anim_1234 = (AnimationDrawable)img_1234.getBackground();
        anim_1234.start();

        img_weeks = (ImageView)findViewById(R.id.h_weeks);
        img_weeks.setBackgroundResource(R.drawable.home_weeks_anim);
        anim_weeks = (AnimationDrawable)img_weeks.getBackground();
        anim_weeks.start();

        img_months = (ImageView)findViewById(R.id.h_months);
        img_months.setBackgroundResource(R.drawable.home_months_anim);
        anim_months = (AnimationDrawable)img_months.getBackground();
        anim_months.start();

        img_colors = (ImageView)findViewById(R.id.h_colors);
        img_colors.setBackgroundResource(R.drawable.home_colors_anim);
        anim_colors = (AnimationDrawable)img_colors.getBackground();
        anim_colors.start();

        img_fruits = (ImageView)findViewById(R.id.h_fruits);
        img_fruits.setBackgroundResource(R.drawable.home_fruits_anim);
        anim_fruits = (AnimationDrawable)img_fruits.getBackground();
        anim_fruits.start();

        img_birds = (ImageView)findViewById(R.id.h_birds);
        img_birds.setBackgroundResource(R.drawable.home_birds_anim);
        anim_birds = (AnimationDrawable)img_birds.getBackground();
        anim_birds.start();

        img_shapes = (ImageView)findViewById(R.id.h_shapes);
        img_shapes.setBackgroundResource(R.drawable.home_shapes_anim);
        anim_shapes = (AnimationDrawable)img_shapes.getBackground();
        anim_shapes.start();

        img_vegetables = (ImageView)findViewById(R.id.h_vegetables);
        img_vegetables.setBackgroundResource(R.drawable.home_vegetables_anim);
        anim_vegetables = (AnimationDrawable)img_vegetables.getBackground();
        anim_vegetables.start();

        img_vehicles = (ImageView)findViewById(R.id.h_vehicles);
        img_vehicles.setBackgroundResource(R.drawable.home_vehicles_anim);
        anim_vehicles = (AnimationDrawable)img_vehicles.getBackground();
        anim_vehicles.start();

        img_animals = (ImageView)findViewById(R.id.h_animals);
        img_animals.setBackgroundResource(R.drawable.home_animals_anim);
        anim_animals = (AnimationDrawable)img_animals.getBackground();
        anim_animals.start();

        img_slate = (ImageView)findViewById(R.id.h_slate);
        img_slate.setBackgroundResource(R.drawable.home_slate_anim);
        anim_slate = (AnimationDrawable)img_slate.getBackground();
        anim_slate.start();

        //Toolbar setup
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ai_teluguaksharamala);
        toolbar.setTitle("Telugu e-Aksharamala...");
        setSupportActionBar(toolbar);

        //Drawer
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState runs after the listener is attached so the toolbar icon matches the drawer's
        // current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press, so the first back only closes it and the second
        // leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The about item opens the publisher's web page in whatever app handles ACTION_VIEW for
        // that URI.
        if (id == R.id.about) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-publisher.example"));
            startActivity(intent);
        }
        else if(id==R.id.exit)
        {
            finish();
        }
        // Both branches still fall through to the base class, so the returned value comes from
        // super, not from these branches.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int itemId = item.getItemId();

        // The ad is shown before the branch is chosen, so it can appear for any drawer item,
        // including share, exit and the web links.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        if (itemId == R.id.nav_abcd) {
            startActivity(new Intent(this,Abcd.class));

        } else if (itemId == R.id.nav_1234) {
            startActivity(new Intent(this, A1234.class));

        } else if (itemId == R.id.nav_slate) {
            startActivity(new Intent(this,Slate.class));

        } else if (itemId == R.id.nav_animals) {
            startActivity(new Intent(this,Animals.class));

        } else if (itemId == R.id.nav_weeks) {
            startActivity(new Intent(this, Weeks.class));

        } else if (itemId == R.id.nav_months) {
            startActivity(new Intent(this,Months.class));

        } else if (itemId == R.id.nav_fruits) {
            startActivity(new Intent(this,Fruits.class));

        } else if (itemId == R.id.nav_birds) {
            startActivity(new Intent(this,Birds.class));

        } else if (itemId == R.id.nav_colors) {
            startActivity(new Intent(this,Colours.class));

        } else if (itemId == R.id.nav_shapes) {
            startActivity(new Intent(this,Shapes.class));

        } else if (itemId == R.id.nav_vegetables) {
            startActivity(new Intent(this, Vegitables.class));

        } else if (itemId == R.id.nav_vehicles) {
            startActivity(new Intent(this, Vehicles.class));

        } else if (itemId == R.id.nav_share) {
            // Share sends the store page as plain text. The chooser makes the user pick a target
            // app each time instead of using a saved default.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ixvoza.telugueaksharamala");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Send..."));
        } else if (itemId == R.id.nav_about) {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixvoza.telugueaksharamala"));
            startActivity(intent2);
        }
        else if(itemId==R.id.nav_home){
            // Home starts a new MainActivity on top of this one rather than returning to the
            // existing instance.
            startActivity(new Intent(this, MainActivity.class));
        }
        else if(itemId==R.id.nav_exit)
        {
            finish();
        }
        else if(itemId==R.id.nav_site)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-publisher.example"));
            startActivity(intent);
        }

        else if(itemId==R.id.nav_pri){
            Intent pri_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-publisher.example/pp/tea_privacy_policy.html"));
            startActivity(pri_intent);
            // This early return skips the drawer close below, so the drawer is still open when the
            // user comes back from the privacy page.
            return true;
        }

        // Every other branch, including ids that match no item, ends here and closes the drawer.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Click handler shared by the home tiles; the tapped view's id picks the topic activity. It
     * shows a loaded interstitial first, in the same way as the drawer handler.
     */
    public void home_items(View v)
    {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        switch (v.getId())
        {
            case R.id.h_1234:
                startActivity(new Intent(this, A1234.class));
                break;
            case R.id.h_abcd:
                startActivity(new Intent(this,Abcd.class));
                break;
            case R.id.h_animals:
                startActivity(new Intent(this,Animals.class));
                break;
            case R.id.h_birds:
                startActivity(new Intent(this,Birds.class));
                break;
            case R.id.h_colors:
                startActivity(new Intent(this,Colours.class));
                break;
            case R.id.h_fruits:
                startActivity(new Intent(this,Fruits.class));
                break;
            case R.id.h_months:
                startActivity(new Intent(this,Months.class));
                break;
            case R.id.h_shapes:
                startActivity(new Intent(this,Shapes.class));
                break;
            case R.id.h_slate:
                startActivity(new Intent(this,Slate.class));
                break;
            case R.id.h_vegetables:
                startActivity(new Intent(this, Vegitables.class));
                break;
            case R.id.h_vehicles:
                startActivity(new Intent(this, Vehicles.class));
                break;
            case R.id.h_weeks:
                startActivity(new Intent(this, Weeks.class));
                break;
            default:
                // Any view id not listed above shows a short toast and starts nothing.
                Toast.makeText(this,"hi",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a fresh default AdRequest for each load. It is called once from onCreate and again
     * after every interstitial is closed.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }
}
