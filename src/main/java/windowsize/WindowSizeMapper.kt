package windowsize

import androidx.compose.material3.adaptive.WindowAdaptiveInfo

/** The window's width class (WindowSizeType), as the terminal tab layout names it. */
typealias WindowSize = WindowSizeType

object WindowSizeMapper {
    /** The size the terminal tab layout saw last, for code outside composition. */
    @Volatile
    var lastWindowSize: WindowSize = WindowSize.Compact

    fun from(windowInfo: WindowAdaptiveInfo): WindowSize = WindowSizeResolver.resolve(windowInfo)
}
