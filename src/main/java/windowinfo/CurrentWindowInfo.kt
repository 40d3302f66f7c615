package windowinfo

import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable

/** The current window's adaptive info (its size class), as the profile screen reads it. */
@Composable
fun currentWindowInfo(): WindowAdaptiveInfo = currentWindowAdaptiveInfo()
