/*
 * Wraps WelcomeTextFieldValue for code entry. The caller's placeholder string becomes a Text
 * composable, and every other argument is forwarded unchanged. Label, enabled state, text style,
 * shape, colours and the remaining parameters stay at that field's defaults.
 */
package app.welcome

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The welcome steps' code field: the filled welcome field with the code hint as its placeholder.
 */
@Composable
fun WelcomeEnterCodeTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    placeholder: String,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false
) {
    // Only singleLine is passed, not maxLines, so WelcomeTextFieldValue derives maxLines from it.
    // When singleLine is true it is 1; when singleLine is false it is Int.MAX_VALUE, and the code
    // field grows with its text.
    WelcomeTextFieldValue(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        placeholder = { Text(placeholder) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine
    )
}
