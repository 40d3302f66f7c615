package keyselector

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** The icon at the start of a credentials picker's row (a key, biometric or FIDO key). */
@Composable
fun KeyIcon(painter: Painter, modifier: Modifier = Modifier) {
    Icon(painter = painter, contentDescription = null, modifier = modifier.size(24.dp))
}
