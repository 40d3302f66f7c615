package theme

import androidx.compose.ui.unit.dp

/** Paddings of the choose-plan screen. */
object ChoosePlanDimens {
    val horizontalPadding = 20.dp
    val bottomPadding = 20.dp
}
