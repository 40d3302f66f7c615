package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The terminal side panel's rounded background. */
val SidePanelShape: Shape = RoundedCornerShape(12.dp)
