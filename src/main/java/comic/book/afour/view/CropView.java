/*
 * Times map to x positions on a linear scale over the view width (toX) and back again with
 * clamping (toTime). setListener must be given the track length before the view draws handles or
 * accepts touches; while duration is 0 it draws only the wave and ignores touches. A touch picks
 * the nearer handle on down, moves it on each move while keeping start at or before end, redraws
 * and reports the range, and ends on up or cancel.
 */
package comic.book.afour.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The track's wave with two handles: dragging them chooses the range (start and end in ms) that
 * the listener is told of.
 */
public class CropView extends View {
    private static final int NONE = 0, START = 1, END = 2;

    public interface Listener {
        void onUpdateTime(int startTime, int endTime);
    }

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * 8 dp expressed in pixels, e.g. 24 px at density 3.
     */
    private final float handleWidth;
    private Drawable wave;
    private Listener listener;
    private int duration;
    private int startTime;
    private int endTime;
    private int dragging = NONE;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(Color.parseColor("#F08A4A"));
        shadePaint.setColor(Color.parseColor("#99000000"));
        handleWidth = 8 * getResources().getDisplayMetrics().density;
    }

    public void setCropMusicResource(int resId) {
        wave = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void refreshView() {
        invalidate();
    }

    /** Sets the track's length; the range starts as the whole track. */
    public void setListener(int duration, Listener listener) {
        this.duration = duration;
        this.listener = listener;
        startTime = 0;
        endTime = duration;
        invalidate();
    }

    private float toX(int time) {
        // For example, 30000 ms of a 60000 ms track on a 600 px view gives x = 300.
        return duration <= 0 ? 0 : (float) time / duration * getWidth();
    }

    private int toTime(float x) {
        // Math.max avoids dividing by zero before layout, and the clamp keeps drags past either
        // edge at the track's ends: x = 650 on a 600 px view of a 60000 ms track gives 65000, cut
        // to 60000.
        int time = Math.round(x / Math.max(1, getWidth()) * duration);
        return Math.max(0, Math.min(duration, time));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (wave != null) {
            wave.setBounds(0, 0, getWidth(), getHeight());
            wave.draw(canvas);
        }
        if (duration <= 0) {
            return;
        }
        float startX = toX(startTime);
        float endX = toX(endTime);
        // Shades the parts outside the range; each handle is drawn inside the range, the start
        // handle to the right of startX and the end handle to the left of endX.
        canvas.drawRect(0, 0, startX, getHeight(), shadePaint);
        canvas.drawRect(endX, 0, getWidth(), getHeight(), shadePaint);
        // The width is clamped so a handle at an edge stays inside the view.
        canvas.drawRect(startX, 0, Math.min(startX + handleWidth, getWidth()), getHeight(), handlePaint);
        canvas.drawRect(Math.max(endX - handleWidth, 0), 0, endX, getHeight(), handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the start handle, so when start and end are at the same place, the
                // first drag moves start.
                dragging = Math.abs(x - toX(startTime)) <= Math.abs(x - toX(endTime)) ? START : END;
                // Stops a scrolling parent from taking over the drag as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                int time = toTime(x);
                if (dragging == START) {
                    // start can reach end but never pass it, and the same holds for end, so
                    // startTime <= endTime always holds.
                    startTime = Math.min(time, endTime);
                } else if (dragging == END) {
                    endTime = Math.max(time, startTime);
                }
                invalidate();
                if (listener != null) {
                    // Called on every move, not only on release, so the listener sees each step of
                    // the drag.
                    listener.onUpdateTime(startTime, endTime);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
        }
        return false;
    }
}
