/*
 * Attaches a click listener that drops clicks arriving within a set interval of the last accepted
 * one; the $default variant uses 2000 ms when mask bit 0 is set.
 */
package app.utils;

import android.view.View;

import kotlin.jvm.functions.Function1;

public abstract class ClickDebounce {

    public static void setDebouncedClickListener(View receiver, long intervalMs, Function1 action) {
        receiver.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // The comparison is strict, so with 500 ms a click exactly 500 ms after the last
                // accepted one is dropped; lastClickTime starts at 0, so the first click passes.
                if (now - lastClickTime > intervalMs) {
                    action.invoke(v);
                    lastClickTime = now;
                }
            }
        });
    }

    // Default-argument entry point: bit 0 of the mask selects the 2000 ms interval
    public static void setDebouncedClickListener$default(View receiver, long intervalMs, Function1 action, int mask, Object marker) {
        setDebouncedClickListener(receiver, (mask & 1) != 0 ? 2000L : intervalMs, action);
    }
}
