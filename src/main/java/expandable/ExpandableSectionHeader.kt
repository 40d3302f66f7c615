package expandable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

/**
 * A section's header: a tri-state box that selects or clears the section, its icon and title with
 * the count chosen, and an arrow that turns over [animationDuration] ms; a tap on the row folds
 * or unfolds the section.
 */
@Composable
fun ExpandableSectionHeader(
    icon: ImageVector,
    title: String,
    enabled: Boolean,
    expanded: Boolean,
    selectedCount: Int,
    toggleableState: ToggleableState,
    animationDuration: Int,
    onToggleExpanded: () -> Unit,
    onToggleSelection: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val arrowRotation by animateFloatAsState(if (expanded) 180f else 0f, tween(animationDuration), label = "arrow")
    Row(
        modifier = modifier.clickable(onClick = onToggleExpanded).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TriStateCheckbox(state = toggleableState, onClick = onToggleSelection, enabled = enabled)
        Icon(icon, contentDescription = null, modifier = Modifier.padding(horizontal = 8.dp))
        Text(if (selectedCount > 0) "$title ($selectedCount)" else title, modifier = Modifier.weight(1f))
        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = Modifier.rotate(arrowRotation))
    }
}
