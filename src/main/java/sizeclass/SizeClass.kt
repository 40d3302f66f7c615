package sizeclass

import androidx.window.core.layout.WindowSizeClass

/** The size classes the screens tell apart: a tablet's window is at least 600dp wide. */
object SizeClass {
    val tablet: WindowSizeClass = WindowSizeClass(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND, 0)

    /** Whether [sizeClass] is at least as wide as [target]. */
    fun matches(sizeClass: WindowSizeClass, target: WindowSizeClass): Boolean =
        sizeClass.isWidthAtLeastBreakpoint(target.minWidthDp)
}
