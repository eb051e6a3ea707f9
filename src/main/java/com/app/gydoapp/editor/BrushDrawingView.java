/*
 * Collects finger strokes as Path and Paint pairs in order, replays them in onDraw on an offscreen
 * layer, and drops the newest one on undo. A stroke is built in currentPath and currentPaint
 * between ACTION_DOWN and ACTION_UP, then appended to strokes. The listener hears when a stroke
 * starts and stops, so its owner can hide tools and record history. Each stroke's Paint is made at
 * touch-down from the mode and colour set at that moment, so later colour or eraser changes never
 * alter strokes already drawn.
 */
package com.app.gydoapp.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over the photo that records finger strokes while brush drawing mode is on.
 * Strokes can be drawn in any colour or as an eraser that wipes earlier strokes (never the photo
 * below), and can be undone one by one.
 */
public class BrushDrawingView extends View {
    private static final float DEFAULT_BRUSH_SIZE_DP = 8f;
    private static final float DEFAULT_ERASER_SIZE_DP = 24f;
    /**
     * Minimum finger travel in pixels on either axis before a new curve segment is added; smaller
     * moves only redraw.
     */
    private static final float TOUCH_TOLERANCE = 4f;

    /**
     * Finished strokes, oldest first; order matters because an eraser stroke only clears what
     * comes before it in this list.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    private float brushSize;
    private float eraserSize;
    private int brushColor = Color.WHITE;
    private boolean brushDrawMode = false;
    private boolean isEraser = false;

    private Path currentPath;
    private Paint currentPaint;
    /**
     * Last point added to currentPath; it becomes the control point of the next quadratic segment.
     */
    private float touchX, touchY;
    private BrushViewChangeListener brushViewChangeListener;

    /**
     * Told when a stroke starts and when it has been added.
     */
    public interface BrushViewChangeListener {
        void onStartDrawing();

        void onStopDrawing();
    }

    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    public BrushDrawingView(Context context) {
        this(context, null);
    }

    public BrushDrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrushDrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted once to pixels; at density 3, for example, the brush
        // is 24 px and the eraser 72 px wide.
        brushSize = DEFAULT_BRUSH_SIZE_DP * density;
        eraserSize = DEFAULT_ERASER_SIZE_DP * density;
    }

    public void setBrushViewChangeListener(BrushViewChangeListener brushViewChangeListener) {
        this.brushViewChangeListener = brushViewChangeListener;
    }

    /**
     * While on, touches draw; while off, touches pass through to the views below.
     */
    public void setBrushDrawingMode(boolean brushDrawMode) {
        this.brushDrawMode = brushDrawMode;
        // Turning the mode off only stops touch handling; the view stays visible, so existing
        // strokes still show.
        if (brushDrawMode) {
            isEraser = false;
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colour of the next strokes; also leaves eraser mode.
     */
    public void setBrushColor(int color) {
        brushColor = color;
        isEraser = false;
    }

    /**
     * The next strokes erase until a colour is chosen again.
     */
    public void brushEraser() {
        // Also turns drawing on, but unlike setBrushDrawingMode it leaves visibility untouched.
        brushDrawMode = true;
        isEraser = true;
    }

    /**
     * Removes the last stroke; false when there is none.
     */
    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        strokes.remove(strokes.size() - 1);
        invalidate();
        return true;
    }

    public void clearAll() {
        strokes.clear();
        currentPath = null;
        currentPaint = null;
        invalidate();
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR zeroes the pixels under the stroke in the layer it is drawn into, so the colour
        // set here never shows.
        if (isEraser) {
            paint.setStrokeWidth(eraserSize);
            paint.setColor(Color.TRANSPARENT);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(brushSize);
            paint.setColor(brushColor);
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes go to a layer of their own, so eraser strokes clear only earlier strokes.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        // The stroke in progress is drawn last, so it shows live and, when it is an eraser, can
        // clear everything already recorded.
        if (currentPath != null && currentPaint != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
        // Restoring composites the stroke layer onto the view's canvas.
        canvas.restoreToCount(save);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!brushDrawMode) {
            // Returning false leaves the event unhandled, so it reaches the views below.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPaint = newPaint();
                currentPath = new Path();
                currentPath.moveTo(x, y);
                touchX = x;
                touchY = y;
                if (brushViewChangeListener != null) {
                    brushViewChangeListener.onStartDrawing();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    float dx = Math.abs(x - touchX);
                    float dy = Math.abs(y - touchY);
                    if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                        // Curves to the midpoint between the last point and the finger, using the
                        // last point as control, which rounds off corners; for example, last
                        // (100,100) and finger (110,104) add a curve ending at (105,102).
                        currentPath.quadTo(touchX, touchY, (x + touchX) / 2, (y + touchY) / 2);
                        touchX = x;
                        touchY = y;
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    // Ends the path at the last control point, which the midpoint curves never
                    // reach.
                    currentPath.lineTo(touchX, touchY);
                    // A tap without movement still leaves a dot.
                    if (x == touchX && y == touchY) {
                        currentPath.lineTo(x + 0.1f, y + 0.1f);
                    }
                    // The Paint made at touch-down goes with the path, so each stroke keeps its
                    // own colour, width and erase mode.
                    strokes.add(new Stroke(currentPath, currentPaint));
                    currentPath = null;
                    currentPaint = null;
                    invalidate();
                    if (brushViewChangeListener != null) {
                        brushViewChangeListener.onStopDrawing();
                    }
                }
                return true;
            default:
                // Other actions, such as a second pointer, are consumed without changing the
                // stroke.
                return true;
        }
    }
}
