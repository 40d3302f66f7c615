package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import app.ssh.WindowSize;

public abstract class WindowSizeKt {
    /**
     * Compact means the width matches the 480 threshold.
     */
    public static final boolean isCompact(WindowSize $this$isCompact) {
        Intrinsics.checkNotNullParameter($this$isCompact, "<this>");
        return $this$isCompact.matchesWidth(480);
    }

    /**
     * Medium checks both a 600 and a 480 threshold, through matches.
     */
    public static final boolean isMedium(WindowSize $this$isMedium) {
        Intrinsics.checkNotNullParameter($this$isMedium, "<this>");
        return $this$isMedium.matches(600, 480);
    }
}
