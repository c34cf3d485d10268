/*
 * Keeps an off-screen ARGB bitmap as large as the view and draws each touch stroke straight into
 * it through one shared Paint; onDraw only copies that bitmap to the screen. The public setters
 * change that Paint's colour, shader, stroke width or transfer mode, so a change affects strokes
 * drawn after the call and leaves what is already on the bitmap untouched. onSizeChanged must run
 * before any touch or startNew, because it creates the canvas those calls draw on.
 */
package com.ixvoza.telugueaksharamala;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * The Slate's canvas: finger strokes are painted onto a bitmap the size of the view, in the
 * current colour or pattern and brush size; in erase mode they clear what they pass over.
 * Brush sizes are given in dp.
 */
public class DrawingView extends View {

    /**
     * Holds the stroke in progress. Each move draws the whole path so far again, on top of what
     * earlier moves drew.
     */
    private final Path drawPath = new Path();
    private final Paint drawPaint = new Paint();
    /**
     * Holds every stroke drawn so far. Each size change replaces it with a new blank bitmap, so
     * the earlier drawing is lost.
     */
    private Bitmap canvasBitmap;
    private Canvas drawCanvas;
    /**
     * A dp size that callers store and read back. setBrushSize never updates it; only
     * setLastBrushSize does.
     */
    private float lastBrushSize;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPaint.setColor(Color.BLACK);
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        // The starting size comes from the medium_size integer resource, read as dp.
        lastBrushSize = getResources().getInteger(R.integer.medium_size);
        setBrushSize(lastBrushSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new bitmap starts blank, and the old one's pixels are not copied into it.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null paint copies the bitmap's pixels as they are. Erased (transparent) areas show
        // whatever lies behind the view.
        canvas.drawBitmap(canvasBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Any other action, ACTION_CANCEL included, returns false and draws nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(x, y);
                // The stroke goes into the bitmap at once, not in onDraw, so it stays after the
                // finger lifts.
                drawCanvas.drawPath(drawPath, drawPaint);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Clearing the path on lift starts the next stroke with an empty path. Without
                    // this, the next stroke would repaint the old contours with whatever colour or
                    // mode is current then.
                    drawPath.reset();
                }
                break;
            default:
                return false;
        }
        // invalidate makes onDraw show the updated bitmap. Returning true keeps the move and up
        // events of this gesture coming to the view.
        invalidate();
        return true;
    }

    /** A "#RRGGBB" colour, or the name of a pattern drawable painted as a repeating shader. */
    public void setColor(String newColor) {
        // For example, "#FF0000" clears any pattern and paints solid red.
        if (newColor.startsWith("#")) {
            drawPaint.setShader(null);
            drawPaint.setColor(Color.parseColor(newColor));
        } else {
            // The name is looked up as a drawable in the app's own package and tiled in both
            // directions. Tiles are laid from the canvas origin, not from where the stroke starts.
            int patternId = getResources().getIdentifier(newColor, "drawable", getContext().getPackageName());
            Bitmap pattern = BitmapFactory.decodeResource(getResources(), patternId);
            // The colour is opaque white so the shader's pixels are painted at full opacity.
            drawPaint.setColor(Color.WHITE);
            drawPaint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    public void setBrushSize(float newSize) {
        // Converts dp to pixels with the display density. For example, 10 dp at density 2 gives a
        // 20 px stroke.
        drawPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newSize,
                getResources().getDisplayMetrics()));
    }

    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    public void setErase(boolean isErase) {
        // CLEAR makes covered pixels transparent. Passing false drops only the mode, so the colour
        // or shader set earlier comes back as it was.
        drawPaint.setXfermode(isErase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void startNew() {
        // Makes every pixel transparent. The paint, path and erase mode are left unchanged.
        drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }
}
