/*
 * Robolectric tests of how the home screen leads to other screens: tiles, drawer items, options
 * menu, Back and Up. Each test starts from a freshly set-up home screen and its drawer, made in
 * @Before. next() reads the intents the home has started, one at a time, so each click is checked
 * against the intent it produced. Drawer items are picked with the drawer already open, and the
 * drawer's slide is run to its end with settle before its state is read.
 */
package com.ixvoza.telugueaksharamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** Tiles, drawer, options menu, Back and Up. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The text the share item is expected to send, and the page the drawer's about item is
     * expected to open.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.ixvoza.telugueaksharamala";
    private static final String SITE = "http://www.app-publisher.example";

    /**
     * Index i pairs with TILES[i] in MainActivityTest and with the first twelve drawer items
     * below.
     */
    private static final Class<?>[] LESSONS = {A1234.class, Abcd.class, Animals.class, Birds.class, Colours.class,
            Fruits.class, Months.class, Shapes.class, Slate.class, Vegitables.class, Vehicles.class, Weeks.class};

    private MainActivity home;
    private DrawerLayout drawer;

    @Before
    public void launch() {
        // Any screen started during these tests can prepare and start its clips.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = home.findViewById(R.id.drawer_layout);
    }

    private Intent next() {
        // Returns null when no activity was started since the last call.
        return shadowOf(home).getNextStartedActivity();
    }

    private void pick(int item) {
        // false opens the drawer without animation, so it is open before the item is picked.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = home.findViewById(R.id.nav_view);
        // true means the menu found the item and handled it.
        assertTrue(nav.getMenu().performIdentifierAction(item, 0));
        MainActivityTest.settle(drawer);
    }

    @Test
    public void eachTileStartsItsLessonAndTheInterstitialIsRequestedAgain() throws Exception {
        // The interstitial is read from a private field by reflection, since the home screen does
        // not expose it.
        Field field = MainActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(home);
        for (int i = 0; i < LESSONS.length; i++) {
            // It must be loaded before every click and after the last one. So each tile click ends
            // with a new ad request.
            assertTrue(interstitial.isLoaded());
            home.findViewById(MainActivityTest.TILES[i]).performClick();
            assertEquals(LESSONS[i].getName(), next().getComponent().getClassName());
        }
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void drawerLessonItemsStartTheirLessonAndCloseTheDrawer() {
        int[] items = {R.id.nav_1234, R.id.nav_abcd, R.id.nav_animals, R.id.nav_birds, R.id.nav_colors,
                R.id.nav_fruits, R.id.nav_months, R.id.nav_shapes, R.id.nav_slate, R.id.nav_vegetables,
                R.id.nav_vehicles, R.id.nav_weeks, R.id.nav_home};
        for (int i = 0; i < items.length; i++) {
            pick(items[i]);
            // The thirteenth item, nav_home at index 12, lies past LESSONS and is expected to
            // start MainActivity again.
            Class<?> expected = i < LESSONS.length ? LESSONS[i] : MainActivity.class;
            assertEquals(expected.getName(), next().getComponent().getClassName());
            // Every pick in this list must close the drawer.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void drawerShareAndLinkItems() {
        pick(R.id.nav_share);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps the plain-text ACTION_SEND intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        pick(R.id.nav_about);
        assertEquals(STORE, viewed(next()));
        pick(R.id.nav_site);
        assertEquals(SITE, viewed(next()));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        pick(R.id.nav_pri);
        assertEquals("https://www.app-publisher.example/pp/tea_privacy_policy.html", viewed(next()));
        assertTrue("privacy leaves the drawer open", drawer.isDrawerOpen(GravityCompat.START));

        pick(R.id.nav_exit);
        // The exit item finishes the home screen.
        assertTrue(home.isFinishing());
    }

    private static String viewed(Intent intent) {
        // Checks that the intent is a view action, then returns its URI as a string.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void optionsMenuAboutViewsTheSiteAndExitFinishes() {
        // The options menu is read from the toolbar acting as the action bar.
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        assertNotNull(menu.findItem(R.id.about));
        assertNotNull(menu.findItem(R.id.exit));
        shadowOf(home).clickMenuItem(R.id.about);
        assertEquals(SITE, viewed(next()));
        // The about item only starts the view intent and leaves the home screen running.
        assertFalse(home.isFinishing());
        shadowOf(home).clickMenuItem(R.id.exit);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenLeaves() {
        drawer.openDrawer(GravityCompat.START, false);
        // The first Back only closes the open drawer. The second, with the drawer closed, finishes
        // the home screen.
        home.onBackPressed();
        MainActivityTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void upReturnsToTheParentScreen() {
        for (Class<?> lesson : LESSONS) {
            // Each lesson is opened with an empty intent, and its Up parent must be the home
            // screen.
            assertEquals(MainActivity.class.getName(), up(lesson.asSubclass(Activity.class), new Intent()));
        }
        Intent letter = new Intent().putExtra("resource_name", "ka");
        // The letter screen needs a valid letter name. Its parent is the alphabet screen, not the
        // home screen.
        assertEquals(Abcd.class.getName(), up(ABCD_DISP.class, letter));
    }

    /** Robolectric's host does no navigateUpTo: the test reads the parent that Up hands it. */
    private static String up(Class<? extends Activity> screen, Intent intent) {
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen, intent).setup().get();
        // clickMenuItem returns true when the Up item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // The parent comes from the support parent activity intent, which AppCompat builds from
        // the activity's declared parent.
        return activity.getSupportParentActivityIntent().getComponent().getClassName();
    }
}
