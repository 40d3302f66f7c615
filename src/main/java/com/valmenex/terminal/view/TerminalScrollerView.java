/*
 * Draws a thin scroll indicator for a terminal session: a track and a thumb whose size and
 * position come from the emulator's line count, view base and view top. Each draw lowers the track
 * and thumb alphas and, until both reach zero, schedules another draw 100 ms later, so the bar
 * fades out. resetAppearance restores the starting alphas and takes the session's UI colour.
 * Without a session or emulator nothing is drawn.
 */
package com.valmenex.terminal.view;

import app.terminal.TerminalSession;
import app.terminal4.TerminalEmulator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TerminalScrollerView extends View {
    private TerminalSession terminalSession;
    /**
     * Only the RGB part is used; the alpha comes from trackAlpha or thumbAlpha at draw time.
     */
    private int scrollColor = Color.GRAY;
    /**
     * Current alphas, lowered on every draw by advanceFade and reset by resetAppearance.
     */
    private int trackAlpha = 0x0d;
    private int thumbAlpha = 0x33;
    /**
     * The thumb fades this many times faster than the track.
     */
    private int thumbFadeRate = 3;
    private int fadeStep = 1;
    /**
     * Margin in pixels kept above, below and to the right of the track.
     */
    private float inset = 10f;
    private Paint thumbPaint = new Paint();
    private Paint trackPaint = new Paint();
    private float density;

    public TerminalScrollerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        updateDensity();
    }

    public TerminalScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        updateDensity();
    }

    public TerminalScrollerView(Context context) {
        super(context);

        updateDensity();
    }

    /**
     * The translate stays on the canvas, so drawThumb, which must come after this call, draws
     * relative to the track's top-left corner.
     */
    private void drawTrack(Canvas canvas, float trackWidth, float viewHeight) {
        int color = Color.argb(trackAlpha, Color.red(scrollColor),
                Color.green(scrollColor), Color.blue(scrollColor));
        trackPaint.setColor(color);
        canvas.translate(getWidth() - trackWidth - inset, inset);
        canvas.drawRect(0, 0, trackWidth, viewHeight - 2 * inset, trackPaint);
    }

    private void drawThumb(Canvas canvas, float thumbWidth, float thumbTop, float thumbHeight) {
        int color = Color.argb(thumbAlpha, Color.red(scrollColor),
                Color.green(scrollColor), Color.blue(scrollColor));
        thumbPaint.setColor(color);
        canvas.drawRect(0, thumbTop, thumbWidth, thumbTop + thumbHeight, thumbPaint);
    }

    /**
     * With the start values 13 and 51, the track reaches 0 after 13 calls and the thumb, stepping
     * by 3, after 17, so this reports done on the 17th draw.
     */
    private boolean advanceFade() {
        if (trackAlpha > 0) {
            trackAlpha -= fadeStep;
        } else {
            trackAlpha = 0;
        }

        // An alpha that overshoots below zero is set to 0 on the following call.
        if (thumbAlpha > 0) {
            thumbAlpha -= fadeStep * thumbFadeRate;
        } else {
            thumbAlpha = 0;
        }

        // Fading is done once both thumb and track are fully transparent.
        return thumbAlpha == 0 && trackAlpha == 0;
    }

    private void updateDensity() {
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * If there is no session or emulator, the previous colour is kept and only the alphas are
     * restored.
     */
    public void resetAppearance() {
        if (terminalSession != null) {
            TerminalEmulator terminalEmulator = terminalSession.getTerminal();
            if (terminalEmulator != null) {
                scrollColor = terminalEmulator.getSessionSettings().getTerminalUIColor();
            }
        }
        trackAlpha = 0x0d;
        thumbAlpha = 0x33;

        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without an emulator there is no line count to scale against.
        if (terminalSession == null || terminalSession.getTerminal() == null)
            return;

        TerminalEmulator emulator = terminalSession.getTerminal();
        float rows = (float) emulator.getLineCount();
        // The buffer spans the visible lines plus the view base; for example, 24 rows with a base
        // of 76 give 100, so on an 800 px view (a 780 px track) the thumb is 187.2 px tall.
        float bufferSize = rows + (float) (emulator.getViewBase());
        float firstRow = (float) emulator.getViewTop();
        float height = (float) getMeasuredHeight();
        // With a view top of 38, a buffer of 100 and a 780 px track, the thumb starts 296.4 px
        // below the track top.
        float top = firstRow * (height - 2 * inset) / bufferSize;
        float thumbHeight = rows * (height - 2 * inset) / bufferSize;

        // Runs before drawing, so even the first frame uses lowered alphas.
        boolean doneFading = advanceFade();

        // Both branches draw the same bar; only an unfinished fade posts the delayed redraw that
        // keeps the animation going.
        if (doneFading) {
            drawTrack(canvas, 5.0f, height);
            drawThumb(canvas, 5.0f, top, thumbHeight);
        } else {
            drawTrack(canvas, 5.0f, height);
            drawThumb(canvas, 5.0f, top, thumbHeight);
            postInvalidateDelayed(100);
        }
    }

    /**
     * This neither redraws nor updates the colour; call resetAppearance afterwards for that.
     */
    public void setTerminalSession(TerminalSession terminalSession) {
        this.terminalSession = terminalSession;
    }
}
