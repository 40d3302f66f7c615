package com.server.auditor.ssh.client.ssh.terminal.domain;

import android.view.MotionEvent;

/**
 * Mouse input while the program on the server reports the mouse: a button press, drags with the
 * button down and the release, each handed on as it comes.
 */
public final class TerminalMouseDetector {

    private final Callback callback;
    private boolean active;

    public TerminalMouseDetector(Callback callback) {
        this.callback = callback;
    }

    /**
     * True from a press until its release.
     */
    public boolean isActive() {
        return active;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                active = true;
                callback.onScrollingChanged(false);
                callback.onMousePress(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (active) {
                    callback.onMouseDrag(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (active) {
                    active = false;
                    callback.onMouseRelease(event);
                }
                return true;
            default:
                return false;
        }
    }

    public interface Callback {
        void onScrollingChanged(boolean isScrolling);

        void onMousePress(MotionEvent e);

        void onMouseRelease(MotionEvent e);

        void onMouseDrag(MotionEvent e);
    }
}
