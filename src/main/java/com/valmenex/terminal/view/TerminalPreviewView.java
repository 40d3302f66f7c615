/*
 * Draws the bound session's emulator scaled down to fit inside the padding, and redraws whenever
 * the base view reports new metrics. Nothing is drawn without a session, session settings or a
 * non-empty screen size.
 */
package com.valmenex.terminal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import app.terminal.TerminalSession;
import app.terminal2.TerminalSettings;
import app.terminal4.TerminalEmulator;

/**
 * A small picture of a session's terminal screen, as the list of open connections shows it: the
 * whole screen scaled down to fit the view.
 */
public class TerminalPreviewView extends AbsTerminalView {

    public TerminalPreviewView(Context context) {
        super(context);
    }

    public TerminalPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateMetrics() {
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TerminalSession session = getCurrentTerminalSession();
        if (session == null) {
            return;
        }
        TerminalEmulator emulator = session.getTerminal();
        TerminalSettings style = emulator.getTextStyle();
        int screenWidth = emulator.getColumns() * style.getCellWidth();
        int screenHeight = emulator.getLineCount() * style.getCellHeight();
        // A zero width or height would make the scale below divide by zero.
        if (emulator.getSessionSettings() == null || screenWidth <= 0 || screenHeight <= 0) {
            return;
        }
        // The smaller ratio keeps the aspect ratio: 800x480 pixels into 400x300 gives 0.5 and
        // 0.625, so 0.5 fills the width and leaves 240 pixels of height.
        float scale = Math.min(getTerminalWidth() / (float) screenWidth, getTerminalHeight() / (float) screenHeight);
        canvas.save();
        // Translating before scaling keeps the padding offset in unscaled pixels.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.scale(scale, scale);
        emulator.drawWithStyle(canvas, style, 0, 0);
        // Restoring undoes the translate and scale so later drawing on this canvas is not shifted
        // or shrunk.
        canvas.restore();
    }
}
