/*
 * Tests androidx.window size classes against dp breakpoints.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import androidx.window.core.layout.WindowSizeClass;

public abstract class WindowSizeKt {
    public static final boolean isCompact(WindowSizeClass $this$isCompact) {
        Intrinsics.checkNotNullParameter($this$isCompact, "<this>");
        // True once the width reaches 480 dp, so a 400 dp wide window gives false.
        return $this$isCompact.isWidthAtLeastBreakpoint(480);
    }

    public static final boolean isMedium(WindowSizeClass $this$isMedium) {
        Intrinsics.checkNotNullParameter($this$isMedium, "<this>");
        // Requires both a width of at least 600 dp and a height of at least 480 dp.
        return $this$isMedium.isAtLeastBreakpoint(600, 480);
    }
}
