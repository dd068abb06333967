/*
 * Collects touch positions into a single Path and repaints it on each change. onTouchEvent extends
 * the path and calls invalidate, onDraw draws the path with the shared paint, and clear empties
 * it. Colour and width are changed through setters that also call invalidate.
 */
package com.ellerel.skyapps.japstudy.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The tracing pad: a finger's strokes are drawn in the set colour and width until clear().
 */
public class DrawView extends View {

    /**
     * One path holds every stroke made since the last clear, and all of it is drawn with the one
     * paint. A new colour or width therefore restyles the earlier strokes too.
     */
    private final Path strokes = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // STROKE draws the path as lines rather than filling the shapes it encloses; round caps
        // and joins smooth each stroke's ends and corners. Until setStrokeWidth is called, the
        // width is 0, which draws hairlines.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void clear() {
        strokes.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(strokes, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // moveTo starts a new contour, so a new stroke is not joined to the end of the last
            // one. Returning true for ACTION_DOWN is what makes Android deliver the MOVE and UP
            // events that follow.
            case MotionEvent.ACTION_DOWN:
                strokes.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            // Each event adds one straight segment to its latest position; the batched historical
            // points of a move are not read.
            case MotionEvent.ACTION_UP:
                strokes.lineTo(event.getX(), event.getY());
                break;
            default:
                // Other actions, such as a cancel or a second finger, are not consumed and leave
                // the path and the screen unchanged.
                return false;
        }
        invalidate();
        return true;
    }
}
