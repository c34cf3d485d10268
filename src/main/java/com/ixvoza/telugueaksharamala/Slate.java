/*
 * Hosts a finger-drawing screen built around a DrawingView, with a toolbar and a banner ad. Clicks
 * from buttons and dialogs only change the view's state: paint color, brush size, erase mode, or
 * clearing the canvas. The eraser sets just the current size, while the size chooser also sets the
 * last brush size, so returning to paint restores the last chosen width. Saving first checks the
 * storage permission and, once it is granted, asks for confirmation. It then writes the view's
 * cached bitmap to the device gallery and reports the outcome in a toast.
 */
package com.ixvoza.telugueaksharamala;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.UUID;

/**
 * Registered as the click listener for the draw, erase, new and save buttons; the public
 * View-taking methods have the signature a layout onClick attribute needs.
 */
public class Slate extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate; every handler below dereferences it, so none of them can run before
     * onCreate finishes.
     */
    private DrawingView drawView;
    /**
     * currPaint is the swatch currently showing the pressed drawable, and stays null until the
     * first paintClicked; the other four buttons are kept only long enough to attach this
     * listener.
     */
    private ImageButton currPaint, drawBtn, eraseBtn, newBtn, saveBtn;
    /**
     * Read as integers from resources and widened to float; only the eraser dialog uses these,
     * while bmc passes its own fixed sizes.
     */
    private float smallBrush, mediumBrush, largeBrush;

    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult, so any other code must be changed in both places together.
     */
    private static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 0;

    /**
     * Builds the screen and starts the ad load before looking up the drawing view and the buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slate);

        //Loading BannerAd
        AdView mAdView = findViewById(R.id.adView_slate);
        // An empty request with no extra targeting; loading runs in the background and does not
        // block the rest of onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ai_slate);
        toolbar.setTitle(getString(R.string.title_activity_slate));
        // Must come before getSupportActionBar, which would otherwise return null and make the
        // next call throw.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        drawView = findViewById(R.id.drawing);

        // get initial size values
        smallBrush = getResources().getInteger(R.integer.small_size);
        mediumBrush = getResources().getInteger(R.integer.medium_size);
        largeBrush = getResources().getInteger(R.integer.large_size);

        drawBtn = findViewById(R.id.draw_btn);
        drawBtn.setOnClickListener(this);
        // Starts with the medium size as the current width; the last brush size is not set here,
        // so its starting value is whatever DrawingView holds.
        drawView.setBrushSize(mediumBrush);

        eraseBtn = findViewById(R.id.erase_btn);
        eraseBtn.setOnClickListener(this);

        newBtn = findViewById(R.id.new_btn);
        newBtn.setOnClickListener(this);

        saveBtn = findViewById(R.id.save_btn);
        saveBtn.setOnClickListener(this);
    }

    /**
     * Returns true without inflating anything, so the options menu has no entries of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Leaves erase mode and restores the last brush size on every tap, then switches color only
     * when a different swatch is tapped.
     */
    public void paintClicked(View view) {
        //use chosen color

        //set erase false
        drawView.setErase(false);
        // Undoes any eraser width: if the eraser was set to largeBrush and bmc last chose 5,
        // drawing resumes at 5.
        drawView.setBrushSize(drawView.getLastBrushSize());
        // Tapping the swatch already held in currPaint skips the color update and the drawable
        // swap.
        if (view != currPaint) {
            //update color
            ImageButton imgView = (ImageButton) view;
            // The swatch's tag carries the color string, so each swatch in the layout needs a tag
            // or this line throws.
            String color = view.getTag().toString();
            drawView.setColor(color);
            //update ui
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.paint_pressed));
            // On the first tap no swatch is selected yet, so there is nothing to un-press.
            if (currPaint != null) {
                currPaint.setImageDrawable(getResources().getDrawable(R.drawable.paint));
            }
            currPaint = imgView;
        }
    }

    /**
     * Dispatches on the view id; an id not listed here does nothing.
     */
    @Override
    public void onClick(View view) {
        //respond to clicks
        if (view.getId() == R.id.draw_btn) {
            //draw button clicked
            final android.app.AlertDialog.Builder drawBtnDialog = new android.app.AlertDialog.Builder(this);
            drawBtnDialog.setTitle("Clear All...");
            drawBtnDialog.setMessage("Clears all drawings (you will lose the current drawing),are you sure?");
            // Only the positive button clears the canvas; Cancel and dismissing the dialog leave
            // the drawing as it is.
            drawBtnDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //erase all
                    drawView.startNew();
                    dialog.dismiss();
                }
            });
            drawBtnDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            drawBtnDialog.show();
        } else if (view.getId() == R.id.erase_btn) {
            //switch to erase - choose size
            final Dialog brushDialog = new Dialog(this);
            brushDialog.setTitle("Eraser size:");
            brushDialog.setContentView(R.layout.brush_chooser);

            ImageButton smallBtn = (ImageButton) brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets the current size only and leaves the last brush size alone, which is
                    // what lets paintClicked and btn_color_more return to the drawing width.
                    drawView.setErase(true);
                    drawView.setBrushSize(smallBrush);
                    brushDialog.dismiss();
                }
            });
            ImageButton mediumBtn = (ImageButton) brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawView.setErase(true);
                    drawView.setBrushSize(mediumBrush);
                    brushDialog.dismiss();
                }
            });
            ImageButton largeBtn = (ImageButton) brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawView.setErase(true);
                    drawView.setBrushSize(largeBrush);
                    brushDialog.dismiss();
                }
            });
            // Nothing changes until a size is tapped; closing the dialog keeps the previous mode
            // and size.
            brushDialog.show();
        } else if (view.getId() == R.id.new_btn) {
            //new button
            final android.app.AlertDialog.Builder newBtnDialog = new android.app.AlertDialog.Builder(this);
            newBtnDialog.setTitle("New drawing");
            newBtnDialog.setMessage("Start new drawing (you will lose the current drawing)?");
            // Same action as the clear button: startNew runs only after confirmation.
            newBtnDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    drawView.startNew();
                    dialog.dismiss();
                }
            });
            newBtnDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            newBtnDialog.show();
        } else if (view.getId() == R.id.save_btn) {
            //save drawing
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                doSave();
            } else {
                requestExternalStorage();
            }
        }
    }

    //choose brush size
    public void bmc(View view) {
        // Offers five fixed drawing widths (2, 5, 10, 12 and 15) and turns erase mode off for
        // whichever one is chosen.
        final Dialog brushDialogmore = new Dialog(this);
        brushDialogmore.setTitle("Choose Brush size...");
        brushDialogmore.setContentView(R.layout.brush_chooser_more);
        ImageButton smallBtn = (ImageButton) brushDialogmore.findViewById(R.id.brush2);
        smallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setErase(false);
                // Sets both the current and the last brush size, so a later swatch or color choice
                // keeps this width after the eraser has been used.
                drawView.setBrushSize(2);
                drawView.setLastBrushSize(2);
                brushDialogmore.dismiss();
            }
        });
        ImageButton mediumBtn = (ImageButton) brushDialogmore.findViewById(R.id.brush5);
        mediumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setErase(false);
                drawView.setBrushSize(5);
                drawView.setLastBrushSize(5);
                brushDialogmore.dismiss();
            }
        });
        ImageButton largeBtn = (ImageButton) brushDialogmore.findViewById(R.id.brush10);
        largeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setErase(false);
                drawView.setBrushSize(10f);
                drawView.setLastBrushSize(10);
                brushDialogmore.dismiss();
            }
        });
        ImageButton largeBtn12 = (ImageButton) brushDialogmore.findViewById(R.id.brush12);
        largeBtn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setErase(false);
                drawView.setBrushSize(12f);
                drawView.setLastBrushSize(12);
                brushDialogmore.dismiss();
            }
        });
        ImageButton largeBtn15 = (ImageButton) brushDialogmore.findViewById(R.id.brush15);
        largeBtn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setErase(false);
                drawView.setBrushSize(15f);
                drawView.setLastBrushSize(15);
                brushDialogmore.dismiss();
            }
        });
        brushDialogmore.show();
    }

    //choose color
    public void btn_color_more(View view) {
        // Erase mode is turned off and the last size restored before the dialog opens, so even
        // closing it without a choice leaves the view in paint mode.
        drawView.setErase(false);
        drawView.setBrushSize(drawView.getLastBrushSize());

        final Dialog ColorDialogmore = new Dialog(this);
        ColorDialogmore.setTitle("Choose Color...");
        ColorDialogmore.setContentView(R.layout.colour_chooser);
        ImageButton C_Black = (ImageButton) ColorDialogmore.findViewById(R.id.c_black);
        C_Black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button passes a fixed hex string; unlike paintClicked, currPaint is not
                // updated here.
                drawView.setColor("#000000");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Blue = (ImageButton) ColorDialogmore.findViewById(R.id.c_blue);
        C_Blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#0000FF");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Brown = (ImageButton) ColorDialogmore.findViewById(R.id.c_brown);
        C_Brown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#A52A2A");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Chocolate = (ImageButton) ColorDialogmore.findViewById(R.id.c_chocolate);
        C_Chocolate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#D2691E");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Gold = (ImageButton) ColorDialogmore.findViewById(R.id.c_gold);
        C_Gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#FFD700");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Gray = (ImageButton) ColorDialogmore.findViewById(R.id.c_gray);
        C_Gray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#808080");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Purple = (ImageButton) ColorDialogmore.findViewById(R.id.c_purple);
        C_Purple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#800080");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Red = (ImageButton) ColorDialogmore.findViewById(R.id.c_red);
        C_Red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#FF0000");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Snow = (ImageButton) ColorDialogmore.findViewById(R.id.c_snow);
        C_Snow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#FFFAFA");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Violet = (ImageButton) ColorDialogmore.findViewById(R.id.c_violet);
        C_Violet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#EE82EE");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Pink = (ImageButton) ColorDialogmore.findViewById(R.id.c_pink);
        C_Pink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#FFC0CB");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Silver = (ImageButton) ColorDialogmore.findViewById(R.id.c_silver);
        C_Silver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#C0C0C0");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_SkyBlue = (ImageButton) ColorDialogmore.findViewById(R.id.c_skyblue);
        C_SkyBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#87CEEB");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Lime = (ImageButton) ColorDialogmore.findViewById(R.id.c_lime);
        C_Lime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#00FF00");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Yellow = (ImageButton) ColorDialogmore.findViewById(R.id.c_yellow);
        C_Yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#FFFF00");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Green = (ImageButton) ColorDialogmore.findViewById(R.id.c_green);
        C_Green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#008000");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Magenta = (ImageButton) ColorDialogmore.findViewById(R.id.c_magenta);
        C_Magenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#FF00FF");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_Maroon = (ImageButton) ColorDialogmore.findViewById(R.id.c_maroon);
        C_Maroon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#800000");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_orange = (ImageButton) ColorDialogmore.findViewById(R.id.c_orange);
        C_orange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#FFA500");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_white = (ImageButton) ColorDialogmore.findViewById(R.id.c_white);
        C_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("#FFFFFF");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_pattern1 = (ImageButton) ColorDialogmore.findViewById(R.id.c_pattern1);
        C_pattern1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain names rather than hex codes go to the same setColor call for the pattern
                // buttons.
                drawView.setColor("pattern1");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_pattern2 = (ImageButton) ColorDialogmore.findViewById(R.id.c_pattern2);
        C_pattern2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("pattern2");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_pattern5 = (ImageButton) ColorDialogmore.findViewById(R.id.c_pattern5);
        C_pattern5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("pattern5");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_pattern6 = (ImageButton) ColorDialogmore.findViewById(R.id.c_pattern6);
        C_pattern6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("pattern6");
                ColorDialogmore.dismiss();
            }
        });
        ImageButton C_pattern7 = (ImageButton) ColorDialogmore.findViewById(R.id.c_pattern7);
        C_pattern7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawView.setColor("pattern7");
                ColorDialogmore.dismiss();
            }
        });
        // The dialog closes itself from each button's handler after applying that color.
        ColorDialogmore.show();
    }

    /**
     * Shows a confirmation dialog and saves only on Yes; callers reach it only once the storage
     * permission is held.
     */
    public void doSave() {
        android.app.AlertDialog.Builder saveDialog = new android.app.AlertDialog.Builder(this);
        saveDialog.setTitle("Save drawing");
        saveDialog.setMessage("Save drawing to device Gallery?");
        saveDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            // The drawing cache is enabled first so getDrawingCache returns a bitmap of the view,
            // and a random UUID file name keeps repeated saves from colliding.
            public void onClick(DialogInterface dialog, int which) {
                //save drawing
                drawView.setDrawingCacheEnabled(true);
                //attempt to save
                String imgSaved = MediaStore.Images.Media.insertImage(
                        getContentResolver(), drawView.getDrawingCache(),
                        UUID.randomUUID().toString() + ".png", "drawing");
                //feedback
                if (imgSaved != null) {
                    // insertImage returns the new item's URI as a string, or null when the insert
                    // fails, which picks the toast shown.
                    Toast savedToast = Toast.makeText(getApplicationContext(),
                            "Drawing saved to Gallery!", Toast.LENGTH_SHORT);
                    savedToast.show();
                } else {
                    Toast unsavedToast = Toast.makeText(getApplicationContext(),
                            "Oops! Image could not be saved.", Toast.LENGTH_SHORT);
                    unsavedToast.show();
                }
                // Runs on both outcomes, freeing the cached bitmap so the next save builds a fresh
                // one from the current drawing.
                drawView.destroyDrawingCache();
            }
        });
        saveDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        saveDialog.show();
    }

    /**
     * Whether or not the system asks for a rationale, the same toast is shown and the same
     * single-permission request is sent.
     */
    private void requestExternalStorage() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(this, "To save Image, You need to enable Storage option in app settings", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            Toast.makeText(this, "To save Image, You need to enable Storage option in app settings", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Handles only this screen's request code, and saves only when exactly one result came back
     * and it is a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE) {
            // A cancelled request arrives with an empty array, fails the length check and shows
            // the toast instead of saving.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doSave();
            } else {
                Toast.makeText(this, "To save Image, You need to enable Storage option in app settings", Toast.LENGTH_LONG).show();
            }
        }
    }

}
