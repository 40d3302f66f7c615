/*
 * Maps a window's adaptive info to one of three width classes, testing the widest breakpoint
 * first.
 */
package windowsize

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.window.core.layout.WindowSizeClass

/** A window's width class: compact (phones), medium (small tablets, unfolded) or expanded. */
enum class WindowSizeType { Compact, Medium, Expanded }

object WindowSizeResolver {
    fun resolve(windowInfo: WindowAdaptiveInfo): WindowSizeType {
        val sizeClass = windowInfo.windowSizeClass
        // Order matters: an expanded-width window also passes the medium test, so testing medium
        // first would never yield Expanded.
        return when {
            sizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_EXPANDED_LOWER_BOUND) -> WindowSizeType.Expanded
            sizeClass.isWidthAtLeastBreakpoint(WindowSizeClass.WIDTH_DP_MEDIUM_LOWER_BOUND) -> WindowSizeType.Medium
            else -> WindowSizeType.Compact
        }
    }
}
