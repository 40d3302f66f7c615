/*
 * Builds a filled text field from BasicTextField, which reports its TextLayoutResult to
 * onTextLayout, wrapped in Material's DecorationBox for the container, placeholder and colours.
 * Edits go straight back through onValueChange, and the field keeps no text state of its own.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The app's text field: a Material filled text field that also hands on its text layout. The
 * placeholder is a plain text, shown while the field is empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: String = "",
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    singleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // One interaction source is shared by the inner field and the decoration box, so the
    // decoration reacts to the field's own focus and presses; remember keeps that one instance
    // across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Only the enabled flag picks the colour: an enabled field draws its text in the focused
    // colour whether or not it has focus, and a disabled one uses the disabled colour.
    val textColor = if (enabled) colors.focusedTextColor else colors.disabledTextColor
    // DecorationBox gets value.text to tell whether the field is empty, and an empty placeholder
    // string becomes null, so "" draws no placeholder at all; its VisualTransformation.None
    // matches the inner field, which is given none.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = LocalTextStyle.current.copy(color = textColor),
        singleLine = singleLine,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = if (placeholder.isEmpty()) null else ({ Text(placeholder) }),
                shape = shape,
                colors = colors
            )
        }
    )
}
