@file:JvmName("AppShapes")

package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes: panels and dialogs on tablets, the connection tabs, popup menus, the rest. */
val dialogShape: Shape = RoundedCornerShape(25.dp)

val tabShape: Shape = RoundedCornerShape(8.dp)

val menuShape: RoundedCornerShape = RoundedCornerShape(10.dp)

val defaultShape: Shape = RoundedCornerShape(10.dp)
