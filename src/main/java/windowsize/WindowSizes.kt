package windowsize

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.window.core.layout.WindowSizeClass

/** A window's size class, from its adaptive info. */
object WindowSizes {
    fun sizeClassOf(windowInfo: WindowAdaptiveInfo): WindowSizeClass = windowInfo.windowSizeClass
}
