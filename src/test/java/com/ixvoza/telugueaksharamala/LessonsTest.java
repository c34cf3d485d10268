/*
 * Robolectric tests of the alphabet, the letter screen and the lesson screens. Each test builds a
 * screen through its lifecycle, clicks its buttons, and reads back the shown picture, the
 * background and the sound player through shadows. The @Before hook gives every media source
 * playable info so players reach STARTED; one test replaces it so that a single clip fails.
 * Resource names are resolved with id, which fails on any name that does not exist, so a typo in a
 * row shows up as a missing resource. Release is checked by keeping the previous player and
 * expecting it in END after the next click.
 */
package com.ixvoza.telugueaksharamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The alphabet, the letter screen and the lessons' buttons. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    /**
     * Used both to resolve resource names and to build the android.resource URIs that player
     * sources are compared against.
     */
    private final String pkg = RuntimeEnvironment.getApplication().getPackageName();

    @Before
    public void clips() {
        // Every data source gets media info: a 100 ms clip with no prepare delay, so the lessons'
        // players can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private int id(String name, String type) {
        // getIdentifier returns 0 for an unknown name. The assertion then fails with a message
        // such as "raw/e", naming the missing resource.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, type, pkg);
        assertNotEquals(type + "/" + name, 0, id);
        return id;
    }

    private static int source(Drawable drawable) {
        // The resource id the drawable was created from. This checks which picture is shown
        // without comparing pixels.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static MediaPlayer music(Activity activity) throws Exception {
        // getDeclaredField looks only at the activity's own class, not its superclasses. Without
        // setAccessible, the field must be visible from this package.
        return (MediaPlayer) activity.getClass().getDeclaredField("music").get(activity);
    }

    private void assertPlays(String clip, MediaPlayer player) {
        assertEquals(DataSource.toDataSource("android.resource://" + pkg + "/" + id(clip, "raw")),
                shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    /**
     * Rows of "button picture background clip" ("-": no background); each button is tapped in turn,
     * each tap releases the player before it, and leaving the screen releases the last.
     */
    private void walk(Class<? extends Activity> lesson, int display, String rows) throws Exception {
        // setup runs the screen through create, start and resume, so its buttons and image view
        // exist.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(lesson).setup();
        Activity activity = screen.get();
        ImageView view = activity.findViewById(display);
        MediaPlayer before = null;
        // Rows are split on ", " and fields on a single space, so no name may contain a space. For
        // example, "bapple f_sepu blue f_sepu" clicks bapple and expects mipmap f_sepu, background
        // back_blue and raw clip f_sepu playing.
        for (String row : rows.split(", ")) {
            String[] f = row.split(" ");
            activity.findViewById(id(f[0], "id")).performClick();
            assertEquals(row, id(f[1], "mipmap"), source(view.getDrawable()));
            // "-" skips the background check. The numbered and weekday rows use it.
            if (!f[2].equals("-")) assertEquals(row, id("back_" + f[2], "drawable"), source(view.getBackground()));
            assertPlays(f[3], music(activity));
            // On the first row before is still null, so nothing is checked.
            assertReleased(row, before);
            // Read after this row's checks, so the next click tests that this player was released.
            before = music(activity);
        }
        // Full teardown. The player of the last row must also end up released.
        screen.pause().stop().destroy();
        assertReleased("on leaving", before);
    }

    private static void assertReleased(String when, MediaPlayer player) {
        // END is the state ShadowMediaPlayer reports after release.
        if (player != null) assertEquals(when, ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void everyAlphabetButtonOpensALetterThatTheLetterScreenLists() throws Exception {
        Abcd abcd = Robolectric.buildActivity(Abcd.class).setup().get();
        // The grid is found as the parent of the button tagged "a", so every letter button is
        // expected to sit in that same parent.
        ViewGroup grid = (ViewGroup) abcd.getWindow().getDecorView().findViewWithTag("a").getParent();
        assertEquals(51, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each loop step sees only
            // the intent from its own click.
            Intent intent = shadowOf(abcd).getNextStartedActivity();
            assertEquals(grid.getChildAt(i).getTag(), intent.getStringExtra("resource_name"));
            // The started intent itself builds the letter screen. A non-null player and a picture
            // other than the launcher icon show that the name was known.
            ABCD_DISP letter = Robolectric.buildActivity(ABCD_DISP.class, intent).setup().get();
            assertNotNull("no clip for " + grid.getChildAt(i).getTag(), letter.music);
            assertNotEquals(R.mipmap.ic_launcher, source(letter.thisImage.getDrawable()));
        }
    }

    @Test
    public void letterShowsItsPictureAndPlaysUntilTheScreenStops() throws Exception {
        ActivityController<ABCD_DISP> screen = Robolectric.buildActivity(ABCD_DISP.class,
                new Intent().putExtra("resource_name", "e")).setup();
        ABCD_DISP letter = screen.get();
        // The letter named "e" is expected to show mipmap y on the back_green background.
        assertEquals(R.mipmap.y, source(letter.thisImage.getDrawable()));
        assertEquals(R.drawable.back_green, source(letter.thisImage.getBackground()));
        MediaPlayer player = letter.music;
        assertPlays("e", player);

        // Stopping the screen must release the player and clear the field.
        screen.pause().stop();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(letter.music);
        // A restart, a resume and a second stop must not fail on the already cleared field, and
        // must leave it null.
        screen.restart().resume().pause().stop();
        assertNull(letter.music);
    }

    @Test
    public void unknownLetterShowsTheLauncherIconWithoutSound() {
        // For an unknown name the screen falls back to the launcher icon, creates no player, and
        // still tears down without error.
        ActivityController<ABCD_DISP> screen = Robolectric.buildActivity(ABCD_DISP.class,
                new Intent().putExtra("resource_name", "zz")).setup();
        assertEquals(R.mipmap.ic_launcher, source(screen.get().thisImage.getDrawable()));
        assertNull(screen.get().music);
        screen.pause().stop().destroy();
    }

    /** Rows for buttons c1, c2, ... each showing and playing the name of the same place. */
    private static String numbered(String... names) {
        // For example, numbered("one", "two") gives "c1 one - one, c2 two - two". Button c1 shows
        // and plays "one", with no background check.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            rows.append(i > 0 ? ", " : "").append('c').append(i + 1).append(' ').append(names[i]).append(" - ").append(names[i]);
        }
        return rows.toString();
    }

    @Test
    public void numbersWeekdaysAndMonths() throws Exception {
        walk(A1234.class, R.id.i1234_disp, numbered("one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten"));
        // Weekday buttons have their own ids, so their rows are written out instead of built by
        // numbered.
        walk(Weeks.class, R.id.iweeks_disp, "csun sun - sun, cmon mon - mon, ctue tue - tue, cwed wed - wed, "
                + "cthu thu - thu, cfri fri - fri, csat sat - sat");
        walk(Months.class, R.id.imonths_disp, numbered("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"));
    }

    @Test
    public void coloursPaintTheBigButtonWithTheNameInAReadableColour() throws Exception {
        ActivityController<Colours> screen = Robolectric.buildActivity(Colours.class).setup();
        Colours colours = screen.get();
        Button big = colours.findViewById(R.id.img_color);
        // button, colour, name, clip, text: black after white, white again after a black one
        String rows = "bwhite white c_telupu c_telupu black, bblack black c_nalupu c_nalupu white, "
                + "bgold gold c_bangaram c_bangaru black, bsilver silver c_vendi c_vendi white, "
                + "bgray gray c_budida c_budida white, blime lime c_nima c_nimma black, "
                + "bred red c_yerepu c_yerupu white, byellow yellow c_pasupu c_pasupu black, "
                + "bgreen green c_akupacha c_akupacha white, bpink pink c_gulabi c_gulabi white, "
                + "bpurple purple c_vankaya c_vankaya white, bmaroon maroon c_maroon c_maroon white, "
                + "bblue blue c_nilam c_nilam white, bskyblue skyblue c_akashapunilam c_akashapunilam white, "
                + "borange orange c_kashayam c_kashayam white, bchocolate chocolate c_chakalet c_chakalet white, "
                + "bbrown brown c_goduma c_goduma white";
        // The same release tracking as walk. It is inlined here because each row has five fields:
        // button, colour, string, clip and text colour.
        MediaPlayer before = null;
        for (String row : rows.split(", ")) {
            String[] f = row.split(" ");
            colours.findViewById(id(f[0], "id")).performClick();
            // The big button's background must be a ColorDrawable, or the cast fails. Both sides
            // are colour ints from the same resources.
            assertEquals(row, colours.getColor(id(f[1], "color")), ((ColorDrawable) big.getBackground()).getColor());
            assertEquals(row, colours.getString(id(f[2], "string")), big.getText().toString());
            // The name's colour must match the row's fifth field, as the comment on the rows
            // lists.
            assertEquals(row, colours.getColor(id(f[4], "color")), big.getCurrentTextColor());
            assertPlays(f[3], colours.music);
            assertReleased(row, before);
            before = colours.music;
        }
        screen.pause().stop().destroy();
        assertReleased("on leaving", before);
    }

    @Test
    public void aClipThatCannotBePreparedStillShowsThePicture() {
        // The source the bat button's player is expected to use.
        DataSource bat = DataSource.toDataSource("android.resource://" + pkg + "/" + R.raw.b_gabilam);
        // The provider gives no media info for that one source, so only the bat clip cannot be
        // prepared.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(bat) ? null : new ShadowMediaPlayer.MediaInfo(100, 0));
        Birds birds = Robolectric.buildActivity(Birds.class).setup().get();
        birds.findViewById(R.id.btbat).performClick();
        assertEquals(R.mipmap.b_gabilam, source(birds.imageView.getDrawable()));
        // After a failed prepare, the picture is still shown and no player is kept in music.
        assertNull(birds.music);
    }

    @Test
    public void fruitsBirdsAnimalsShapesVegetablesAndVehicles() throws Exception {
        // Each row names a button, its mipmap picture, a back_ background and its raw clip. The
        // background colours vary from row to row.
        walk(Fruits.class, R.id.img_fruits, "bapple f_sepu blue f_sepu, bpapaya f_popadikaya green f_poppadikaya, borange f_santra pink f_santra, bmango f_mamidi blue f_mamidi, blime f_nimmakaya red f_nimmakaya, bbanana f_aratipandu pink f_aratipandu, bcoconut f_kobari blue f_kobbari, bkiwi f_kivi green f_kiwi, bstrawberry f_straberry pink f_straberry, bpineapple f_fineapil red f_fineapple, bblackberry f_nalladraksha green f_nalladraksha, bwatermelon f_kalingar green f_kalingar, bgrapes f_draksha pink f_draksha");
        walk(Birds.class, R.id.img_birds, "btbat b_gabilam pink b_gabilam, btcanary b_pichuka green b_pichuka, btchicken b_kodipeta yellow b_kodipetta, btcrow b_kaki red b_kaki, btduck b_batu blue b_batu, btkingfisher b_kingpisher green b_kingfisher, btowl b_gudlaguba blue b_gudlaguba, btparrot b_ramachiluka pink b_ramachiluka, btpeacock b_nemali blue b_nemali, btpigeon b_pavuram green b_pavuram, btrooster b_kodipunju red b_kodipunju, btvulture b_gadda pink b_gadda, btwoodpecker b_vagrangipita red b_vadrangipitta");
        walk(Animals.class, R.id.img_animals, "bt_bear a_yelugubanti blue a_yelugubanti, bt_cow a_avu green a_avu, bt_deer a_jimka pink a_jimka, bt_elephant a_enugu blue a_yenugu, bt_fox a_nakka green a_nakka, bt_girafee a_girafe blue a_jirafee, bt_gorilla a_gorilla green a_gorilla, bt_hippo a_nitiguram blue a_nitiguram, bt_kangaroo a_kangaru pink a_kangaru, bt_lion a_simham blue a_simham, bt_monkey a_koti green a_koti, bt_panda a_panda blue a_panda, bt_rhino a_kadgamrugam pink a_kadgamrugam, bt_tiger a_puli green a_puli, bt_zebra a_charalaguram blue a_charalaguram");
        walk(Shapes.class, R.id.img_shapes, "btcircle s_vrutam blue s_vrutham, btelipse s_elips pink s_yelips, btheart s_hrudayamakaram yellow s_hrudayam, btrectangle s_dirgachatrasam red s_dirgachatrasam, btsquare s_chatrasam yellow s_chatrasam, btstar s_nakstramakaram pink s_nakshatram, bttriangle s_tribujam green s_tribujam, btdiamond s_vajaram green s_vajram");
        walk(Vegitables.class, R.id.img_vegetables, "b_eggplant k_vankaya blue k_vankaya, b_tomato k_tamata yellow k_tamata, b_mint k_pudina red k_pudina, b_garlic k_yellipayalu pink k_yellipayalu, b_ginger k_allam green k_allam, b_beetroot k_biturut blue k_bitroot, b_pumpkin k_gumadikaya yellow k_gummadikaya, b_chillies k_pichimirchi yellow k_pachimirchi, b_corn k_makkajonna pink k_makkajonna, b_carrot k_kyaret blue k_kyaret, b_mushroom k_godugu blue k_godugu, b_sweet_potato k_moramgadda green k_moramgadda, b_potato k_alugadda green k_alugadda, b_cauliflower k_kyaliflower pink k_kyaliflower, b_cabbage k_gopipuvu yellow k_gopipuvvu, b_pea k_birniskaya blue k_birniskaya, b_onion k_ulligada pink k_ulligadda, b_bitter_gourd k_kakarakaya pink k_kakarkaya, b_spinach k_palakura pink k_palakura, b_bottle_gourd k_anamkaya green k_anamkaya");
        walk(Vehicles.class, R.id.img_vehicles, "btairplane v_vimanam blue v_vimanam, btauto v_atoriksha pink v_autoriksha, btbicycle v_saikil green v_cyckle, btbike v_motorbike yellow v_motobike, btbulettrain v_bulletrailu red v_bullettrain, btbus v_bassu blue v_bus, btcar v_kaaru pink v_car, btlorry v_laari green v_lorry, btrocket v_raket yellow v_roket, btship v_oda red v_oda, bttrain v_trailubandi blue v_railubandi, bttruck v_truck pink v_truck");
    }
}
