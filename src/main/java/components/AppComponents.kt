package components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.components.TextButton
import theme.AppTheme

/**
 * The app's modal bottom sheet, on the theme's panel background.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = AppTheme.colors.panelBackground,
        content = content
    )
}

/**
 * A text-only button: the app's TextButton with its default colours and the given text style.
 */
@Composable
fun PlainTextButton(text: String, onClick: () -> Unit, style: TextStyle) {
    // Every argument but the text, the click and the style takes its default.
    TextButton.drawTextButton(
        true, text, onClick, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        style, null, null, null, currentComposer, 0, 0, 0, 0x1DFFF9
    )
}

/**
 * The app's accent button: a Material button in the theme's accent colour.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent, contentColor = Color.White),
        content = content
    )
}
