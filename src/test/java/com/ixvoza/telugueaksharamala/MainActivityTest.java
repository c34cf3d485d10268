/*
 * Robolectric checks of the home screen after full setup: its title, logo, running tile
 * animations, banner and drawer toggle. The TILES table and the two static helpers, settle and
 * tapNavigationButton, are also used by NavigationTest. That test pairs TILES index by index with
 * its lesson classes, so both arrays must stay in the same order.
 */
package com.ixvoza.telugueaksharamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The order must match LESSONS in NavigationTest, because a tile at index i is expected to
     * open LESSONS[i].
     */
    static final int[] TILES = {R.id.h_1234, R.id.h_abcd, R.id.h_animals, R.id.h_birds, R.id.h_colors,
            R.id.h_fruits, R.id.h_months, R.id.h_shapes, R.id.h_slate, R.id.h_vegetables, R.id.h_vehicles, R.id.h_weeks};

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the drawer's slide to its end: Robolectric draws nothing that would drive it. */
    static void settle(DrawerLayout drawer) {
        // Fifty steps of 20 ms move the main looper on by one second. computeScroll moves the
        // drawer one step each time, as a drawn frame would.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /** A finger on the toolbar's navigation button, its only ImageButton: drawer toggle or Up arrow. */
    static void tapNavigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton child. With only the navigation button present, that is a
            // single click.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    @Test
    public void homeScreenShowsToolbarRunningTilesBannerAndDrawerToggle() {
        MainActivity home = launch();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertEquals("Telugu e-Aksharamala...", home.getSupportActionBar().getTitle());
        assertNotNull(toolbar.getLogo());
        for (int tile : TILES) {
            // Each tile's background must be an AnimationDrawable, or the cast fails, and it must
            // already be running after setup.
            assertTrue(((AnimationDrawable) home.findViewById(tile).getBackground()).isRunning());
        }
        assertTrue(home.findViewById(R.id.adView_main) instanceof AdView);

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        tapNavigationButton(toolbar);
        // The drawer's open state is read only after its slide has been run to the end.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
