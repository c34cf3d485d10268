/*
 * Robolectric tests of the drawing screen, run in native graphics mode so strokes really rasterise
 * and pixels can be read back. Each test opens a fresh Slate and sends down, move and up events to
 * its DrawingView. A pixel is read by drawing the whole view, background included, into a new
 * bitmap. The dialog helpers click a button in the latest dialog and require it to close. Several
 * checks test a point just inside and just outside a stroke's edge, so they depend on the brush's
 * half-width in pixels.
 */
package com.ixvoza.telugueaksharamala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Slate: drawing, palette, brush sizes, more colours, eraser, clear/new and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SlateTest {
    /**
     * The toast text expected whenever storage permission is missing.
     */
    private static final String ASK = "To save Image, You need to enable Storage option in app settings";

    private Slate slate;
    private DrawingView drawing;

    @Before
    public void open() {
        slate = Robolectric.buildActivity(Slate.class).setup().get();
        drawing = slate.findViewById(R.id.drawing);
    }

    private void stroke(float x0, float y0, float x1, float y1) {
        // Three events: down, a move at the midpoint and up. Up also draws, so the result is a
        // straight line from the start point to the end point.
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private int pixel(int x, int y) {
        // draw paints the view's background before its bitmap, so unpainted and erased pixels read
        // as that background, which is expected to be white.
        Bitmap bitmap = Bitmap.createBitmap(drawing.getWidth(), drawing.getHeight(), Bitmap.Config.ARGB_8888);
        drawing.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** Taps a button of the dialog in front and checks that the dialog closed. */
    private void choose(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // Each chooser dialog must close after a single pick.
        assertFalse(dialog.isShowing());
    }

    private void answer(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Idling the main looper runs the work the click posted, so the dialog has closed before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void strokePaintsInTheCurrentColourAndMediumBrush() {
        stroke(20, 50, 120, 50);
        // With the medium brush, the stroke's half-width lies between 8 and 12 px. Black 8 px
        // below the line and white 12 px below it pin that down.
        assertEquals(Color.BLACK, pixel(70, 50));
        assertEquals(Color.BLACK, pixel(70, 58));
        assertEquals(Color.WHITE, pixel(70, 62));
        assertEquals(Color.WHITE, pixel(70, 10));
    }

    @Test
    public void paletteSwatchSetsItsColourMarksItselfAndEndsErasing() {
        // Swatches are found by their tags, which are the colour strings that setColor takes.
        View red = drawing.getRootView().findViewWithTag("#FF0000");
        View blue = drawing.getRootView().findViewWithTag("#0000FF");
        // Drawables are compared by their shared ConstantState, because getDrawable returns a new
        // Drawable on each call.
        Object pressed = slate.getDrawable(R.drawable.paint_pressed).getConstantState();
        Object plain = slate.getDrawable(R.drawable.paint).getConstantState();

        red.performClick();
        assertSame(pressed, ((ImageButton) red).getDrawable().getConstantState());
        stroke(20, 50, 120, 50);
        assertEquals(Color.RED, pixel(70, 50));

        blue.performClick();
        assertSame(pressed, ((ImageButton) blue).getDrawable().getConstantState());
        // Choosing blue must put the red swatch back to its plain look, so only one swatch looks
        // pressed at a time.
        assertSame(plain, ((ImageButton) red).getDrawable().getConstantState());

        slate.findViewById(R.id.erase_btn).performClick();
        choose(R.id.large_brush);
        // Picking a colour while erasing must end erase mode and bring back the last brush size.
        // The large eraser size must not carry over.
        blue.performClick();
        stroke(20, 100, 120, 100);
        assertEquals("erasing ended", Color.BLUE, pixel(70, 100));
        assertEquals("back at the last (medium) size", Color.WHITE, pixel(70, 112));

        slate.findViewById(R.id.erase_btn).performClick();
        choose(R.id.small_brush);
        // Tapping the swatch that is already chosen must still end erasing and keep it pressed.
        blue.performClick();
        assertSame(pressed, ((ImageButton) blue).getDrawable().getConstantState());
        stroke(20, 150, 120, 150);
        assertEquals(Color.BLUE, pixel(70, 150));
    }

    @Test
    public void brushSizesSetBrushAndLastSizeAndClose() {
        int[] buttons = {R.id.brush2, R.id.brush5, R.id.brush10, R.id.brush12, R.id.brush15};
        float[] sizes = {2, 5, 10, 12, 15};
        for (int i = 0; i < buttons.length; i++) {
            slate.findViewById(R.id.bmc).performClick();
            choose(buttons[i]);
            // Each choice must also store its size as the last brush size. The loop ends at 15.
            assertEquals(sizes[i], drawing.getLastBrushSize(), 0);
        }
        stroke(20, 50, 120, 50);
        // At size 15, the stroke edge lies between 6 and 10 px below the line.
        assertEquals(Color.BLACK, pixel(70, 56));
        assertEquals(Color.WHITE, pixel(70, 60));
    }

    @Test
    public void moreColoursSetAColourOrARepeatingPattern() {
        slate.findViewById(R.id.btn_color_more).performClick();
        choose(R.id.c_green);
        stroke(20, 50, 120, 50);
        assertEquals(Color.parseColor("#008000"), pixel(70, 50));

        slate.findViewById(R.id.btn_color_more).performClick();
        choose(R.id.c_pattern1);
        // A stroke along y 7 that crosses more than a dozen pattern tiles.
        stroke(0, 7, 200, 7);
        // pattern1 is a red dot on yellow, 16 px a tile, repeated along the stroke
        assertEquals(Color.RED, pixel(7, 7));
        assertEquals(Color.YELLOW, pixel(16, 7));
        // 7 + 16 × 5 = 87, the same spot five tiles further along.
        assertEquals(Color.RED, pixel(7 + 16 * 5, 7));
    }

    @Test
    public void eraserSizesComeFromTheIntegerResourcesAndClear() {
        slate.findViewById(R.id.bmc).performClick();
        choose(R.id.brush15);
        // Vertical strokes every 10 px from x 60 to 140 cover x 100 in black, so each eraser pass
        // can be measured against them.
        for (int x = 60; x <= 140; x += 10) stroke(x, 10, x, 200);
        int[] erasers = {R.id.small_brush, R.id.medium_brush, R.id.large_brush};
        int[] sizes = {R.integer.small_size, R.integer.medium_size, R.integer.large_size};
        for (int i = 0; i < erasers.length; i++) {
            // The eraser passes run at y 40, 100 and 160, far enough apart not to overlap.
            int y = 40 + 60 * i;
            slate.findViewById(R.id.erase_btn).performClick();
            choose(erasers[i]);
            stroke(40, y, 160, y);
            // The cleared band's edge must lie within 2 px of half the size resource. For example,
            // with i = 1 the checks are near 100 + half.
            int half = slate.getResources().getInteger(sizes[i]) / 2;
            assertEquals(Color.WHITE, pixel(100, y + half - 2));
            assertEquals(Color.BLACK, pixel(100, y + half + 2));
        }
    }

    @Test
    public void clearAndNewEmptyTheCanvasOnlyOnYes() {
        // Clear and new must behave the same. No keeps the drawing; yes empties it, so the
        // background shows through again.
        for (int button : new int[] {R.id.draw_btn, R.id.new_btn}) {
            stroke(20, 50, 120, 50);
            slate.findViewById(button).performClick();
            answer(AlertDialog.BUTTON_NEGATIVE);
            assertEquals(Color.BLACK, pixel(70, 50));
            slate.findViewById(button).performClick();
            answer(AlertDialog.BUTTON_POSITIVE);
            assertEquals(Color.WHITE, pixel(70, 50));
        }
    }

    @Test
    public void saveAsksForStorageThenSavesToTheGallery() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        slate.findViewById(R.id.save_btn).performClick();
        assertEquals(ASK, ShadowToast.getTextOfLatestToast());
        // The permission must be requested with request code 0.
        assertEquals(0, shadowOf(slate).getLastRequestedPermission().requestCode);
        assertEquals(storage[0], shadowOf(slate).getLastRequestedPermission().requestedPermissions[0]);

        ShadowToast.reset();
        // A denied result must show the same message again.
        slate.onRequestPermissionsResult(0, storage, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(ASK, ShadowToast.getTextOfLatestToast());

        stroke(20, 50, 120, 50);
        // A granted result must lead to the confirmation dialog, and yes saves the drawing.
        slate.onRequestPermissionsResult(0, storage, new int[] {PackageManager.PERMISSION_GRANTED});
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Drawing saved to Gallery!", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With permission already held, save goes straight to the dialog. Answering no shows no
        // toast, which is why the toasts were reset first.
        shadowOf(slate.getApplication()).grantPermissions(storage);
        slate.findViewById(R.id.save_btn).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
