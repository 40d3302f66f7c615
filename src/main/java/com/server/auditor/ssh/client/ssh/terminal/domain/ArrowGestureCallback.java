package com.server.auditor.ssh.client.ssh.terminal.domain;

import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureDirection;
import com.server.auditor.ssh.client.ssh.terminal.data.ArrowGestureLevel;

/** Callback interface for drag-shortcut visual feedback. */
public interface ArrowGestureCallback {
    /** Fired to send one arrow step in the given direction. */
    void onDirectionChange(ArrowGestureDirection direction);

    /**
     * Fires during drag when the direction, speed step or partial-arrow progress changes.
     *
     * @param direction active drag direction
     * @param speedLevel  number of arrows shown
     */
    void onSpeedUpdate(ArrowGestureDirection direction, ArrowGestureLevel speedLevel, float progress);

    /** Fires on release when no arrow repeat was triggered, with the release point. */
    void onDragRelease(float x, float y);

    /** Fires when drag gesture ends. */
    void onRepeatStop();
}
