/*
 * Gives every setup step the same frame: a full-size column on the theme's background with 16 dp
 * padding and 16 dp between children, an optional back arrow, the title, then the step's own
 * content.
 */
package app.melsalia.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

/* The frame of the SSH ID setup steps that MelsaLiaSetupNavigationRoot registers. */

@Composable
internal fun SetupStep(
    title: String,
    onNavigationIconClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.background).padding(16.dp),
    ) {
        // The arrow is drawn only when a callback is passed; steps that pass null show just the
        // title.
        if (onNavigationIconClick != null) {
            IconButton(onClick = onNavigationIconClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppTheme.colors.accent)
            }
        }
        Text(title, color = AppTheme.colors.textPrimary)
        // Called in the column's scope, so the step's own children get the same 16 dp spacing.
        content()
    }
}
