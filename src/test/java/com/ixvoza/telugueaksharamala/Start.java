package com.ixvoza.telugueaksharamala;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * The start: Robolectric is this app's host here, and this class does the host's part. It launches
 * the manifest's launcher activity, then performs the taps named in -Dtaps, in order. A name is a
 * view (by id, else by tag) of the dialog in front, else of the activity in front, else a drawer or
 * options-menu item, which is picked; "back" presses Back, "up" the toolbar's navigation button
 * (the drawer toggle on the home screen, else the Up arrow), "allow" and "deny" answer the last
 * permission request as the system's dialog would, and "swipe:ID" draws a finger across the view
 * ID. An activity that a step starts comes to front, as on a device. After each step it prints the
 * activity in front with its toolbar title and any toast the step showed, and writes
 * target/start-N.png of the window in front.
 * Not a test: the plain test run leaves it out; run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Robolectric's application for this run; ids, tags and intents are resolved against its
     * package.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head is the activity in front: open pushes onto it, front peeks at it, follow pops from
     * it.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // The device's media framework knows every clip; Robolectric's player must be told.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(0, "launch");
        int step = 1;
        // Trimming first keeps a leading space from making an empty first name. An unset or blank
        // property yields one empty name, which the next line skips, so only the launch is shown.
        for (String name : System.getProperty("taps", "").trim().split("\\s+")) {
            if (name.isEmpty()) continue;
            // Counted before the tap, so only toasts that this step shows are printed.
            int toasts = ShadowToast.shownToastCount();
            tap(name);
            follow();
            // Reached when Back or a finish drops the last activity; front() would fail on the
            // empty stack.
            if (stack.isEmpty()) {
                System.out.println("step " + step + " (" + name + "): the app has closed");
                return;
            }
            show(step++, name);
            if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private Activity front() {
        return stack.peek().get();
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog stays known after it is dismissed, so only one still showing counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private View find(View root, String name) {
        int id = id(name);
        // Zero means the app has no such id, so the framework's own ids are tried next.
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        View view = id != 0 ? root.findViewById(id) : null;
        return view != null ? view : root.findViewWithTag(name);
    }

    private void tap(String name) {
        Activity front = front();
        if (name.equals("back")) {
            front.onBackPressed();
            return;
        }
        if (name.equals("up")) {
            MainActivityTest.tapNavigationButton(front.findViewById(R.id.toolbar));
            // Robolectric does no navigateUpTo: the start does the device's part of Up.
            Intent parent = ((AppCompatActivity) front).getSupportParentActivityIntent();
            // Skipped when the tap itself already finished the activity, so the parent is not
            // started twice.
            if (parent != null && !front.isFinishing()) {
                // CLEAR_TOP makes open unwind to the parent already on the stack instead of
                // stacking a second copy.
                front.startActivity(parent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                front.finish();
            }
            return;
        }
        if (name.equals("allow") || name.equals("deny")) {
            // the system's permission dialog answers the last request
            ShadowActivity.PermissionsRequest request = shadowOf(front).getLastRequestedPermission();
            // A new array is all zeros, which is PERMISSION_GRANTED, so "allow" sends it
            // unchanged.
            int[] results = new int[request.requestedPermissions.length];
            if (name.equals("allow")) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            front.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            return;
        }
        if (name.startsWith("swipe:")) {
            // a finger drawn across the middle of the view, left to right
            View view = find(front.getWindow().getDecorView(), name.substring(6));
            // In the view's own coordinates: for a width of 400, x goes 100, 200, 300 while y
            // falls 0, 20, 40 below the middle.
            float y = view.getHeight() / 2f;
            int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
            for (int i = 0; i < 3; i++) {
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], view.getWidth() * (i + 1) / 4f, y + 20 * i, 0));
            }
            return;
        }
        // The dialog is searched first, so its view wins over one of the same name behind it.
        Dialog dialog = dialog();
        View view = dialog != null ? find(dialog.getWindow().getDecorView(), name) : null;
        if (view == null) view = find(front.getWindow().getDecorView(), name);
        if (view != null) {
            view.performClick();
            return;
        }
        int id = id(name);
        NavigationView nav = front.findViewById(R.id.nav_view);
        // For a name with no id, findItem(0) gives null, so the name falls through to the
        // exception.
        if (nav != null && nav.getMenu().findItem(id) != null) {
            nav.getMenu().performIdentifierAction(id, 0);
        } else if (id != 0) {
            shadowOf(front).clickMenuItem(id);
        } else {
            throw new IllegalArgumentException("nothing named " + name);
        }
    }

    /** Brings what the step started to front, and drops what it finished. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(front()).getNextStartedActivity()) != null) {
            // Intents with no component or for another package are printed, not opened.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
            } else {
                System.out.println("  sent to another app: " + next + " " + next.getExtras());
            }
        }
        boolean dropped = false;
        while (!stack.isEmpty() && front().isFinishing()) {
            stack.pop().pause().stop().destroy();
            dropped = true;
        }
        // Only an activity uncovered by a drop is restarted, so a front that stayed is not resumed
        // twice.
        if (dropped && !stack.isEmpty()) stack.peek().restart().resume();
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass() == cls)) {
            while (front().getClass() != cls) stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            return;
        }
        // A finishing front is not stopped here, because follow later pops it with its own stop.
        if (!stack.isEmpty() && !front().isFinishing()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private void show(int step, String name) throws Exception {
        // Runs posted work first, so layout and toasts are done before the title and the picture
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity front = front();
        DrawerLayout drawer = front.findViewById(R.id.drawer_layout);
        if (drawer != null) MainActivityTest.settle(drawer);
        CharSequence title = ((AppCompatActivity) front).getSupportActionBar().getTitle();
        System.out.println("step " + step + " (" + name + "): " + front.getClass().getSimpleName() + " \"" + title + "\"");
        Dialog dialog = dialog();
        View root = (dialog != null ? dialog.getWindow() : front.getWindow()).getDecorView();
        // Throws if the window has no size yet; both dimensions must be above zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, or this throws. The launch writes start-0.png.
        try (FileOutputStream out = new FileOutputStream("target/start-" + step + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
