/*
 * Wraps Material's TextField so that a caller may pass null for any styling, keyboard or text
 * argument and still get the library default. Plain strings for label, placeholder and error
 * become Text slots. The error message appears under the field only when no supporting content is
 * given.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's single text input: a Material text field with a plain text placeholder, shown while
 * the field is empty. The SFTP editor picker's custom command is its caller.
 */
@Composable
fun InputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle? = null,
    label: String? = null,
    placeholder: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null,
    keyboardActions: KeyboardActions? = null,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape? = null,
    colors: TextFieldColors? = null,
    errorText: String? = null,
) {
    // Defaults are resolved here rather than in the signature, so an explicit null still gives
    // LocalTextStyle.current, VisualTransformation.None, KeyboardOptions.Default,
    // KeyboardActions.Default, TextFieldDefaults.shape and TextFieldDefaults.colors(). A null
    // label or placeholder string leaves its slot null, so the slot is absent. supportingText
    // takes priority over errorText, so with both set errorText never shows. singleLine overrides
    // maxLines: singleLine = true with maxLines = 5 still gives 1. isError only affects the
    // field's own styling and does not show errorText by itself.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle ?: LocalTextStyle.current,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        prefix = prefix,
        suffix = suffix,
        supportingText = supportingText ?: errorText?.let { { Text(it) } },
        isError = isError,
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        shape = shape ?: TextFieldDefaults.shape,
        colors = colors ?: TextFieldDefaults.colors(),
    )
}
