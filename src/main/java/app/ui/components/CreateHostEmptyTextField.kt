/*
 * Renders a filled Material 3 text field built on BasicTextField, with its own colors for text,
 * label and placeholder and with selection driven by the D-pad. A remembered anchor state is
 * shared by the key listener and by the value-change handler. Key events move or extend the
 * selection through DpadKeyListener. Ordinary edits pass through onValueChanged, which clears or
 * resets the anchor before it hands the value to the caller. The anchor is also cleared when focus
 * is lost, and defaultTextFieldColor supplies the colors when the caller passes none.
 */
package app.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ExtendedMaterialTheme
import app.theme.colors.ColorTokens
import app.utils.TopBarStyles

/**
 * The caller owns value and must pass every value from onValueChange back in, because the key
 * listener and the change handler both compare against the value given to this composition.
 */
@Composable
fun CreateHostEmptyTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1,
    label: String? = null,
    placeholder: String = TopBarStyles.defaultPlaceholder(),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = RoundedCornerShape(10.dp),
    contentPadding: PaddingValues = PaddingValues(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
    colors: TextFieldColors = defaultTextFieldColor()
) {
    // Start of a D-pad driven selection, kept across key presses
    val anchor = remember { mutableStateOf<Int?>(null) }
    // Falls back to a remembered source so that focus can still be tracked when the caller passes
    // none; the field, the decoration and the container all share this one source, so they agree
    // on focus.
    val interact = interactionSource ?: remember { MutableInteractionSource() }
    val focused = interact.collectIsFocusedAsState().value
    // Restarts on each change of focus; on blur the anchor is set to null, so the next key press
    // after focus returns does not see an anchor from the earlier session.
    LaunchedEffect(focused) {
        if (!focused) {
            anchor.value = null
        }
    }
    // An explicit color in textStyle wins; only an unspecified color falls through to state,
    // checked in the order disabled, then error, then focus. An error takes the getPaletteK token,
    // not a value from colors.
    val computeColor = textStyle.color.takeOrElse {
        if (enabled) {
            if (isError) {
                Color(ColorTokens.getPaletteK().toULong())
            } else if (focused) {
                colors.focusedTextColor
            } else {
                colors.unfocusedTextColor
            }
        } else {
            colors.disabledTextColor
        }
    }
    // Order matters: an error overrides focus, and focus overrides the filled-or-empty check. For
    // example, a focused field with an error that also holds text gets the theme error color.
    val labelColor = when {
        isError -> {
            Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).error.toULong())
        }
        focused -> {
            Color(ColorTokens.getPaletteD0().toULong())
        }
        value.text.length > 0 -> {
            Color(ColorTokens.getPaletteK().toULong())
        }
        else -> {
            Color(ColorTokens.getPaletteU0().toULong())
        }
    }
    // Forces includeFontPadding on whatever style is passed in; when textStyle has its own color,
    // computeColor is that same color, so merge keeps it.
    val mergedStyle = textStyle.merge(
        TextStyle(color = computeColor, platformStyle = PlatformTextStyle(includeFontPadding = true))
    )
    // Built only when a label string is given; a null here leaves DecorationBox with no label
    // slot.
    val labelContent: (@Composable () -> Unit)? = if (label != null) {
        {
            Text(
                text = label,
                color = labelColor,
                style = if (!focused && value.text.length <= 0) {
                    ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1
                } else {
                    ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body3
                }
            )
        }
    } else {
        null
    }
    // Limited to one line with an ellipsis, so a long placeholder never wraps; DecorationBox
    // decides when it is shown.
    val placeholderContent = @Composable {
        Text(
            text = placeholder,
            color = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).textSecondary.toULong()),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1
        )
    }
    // Makes the selection handles and the highlight inside BasicTextField use
    // colors.textSelectionColors and not the ambient ones.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        // Keyed on value and onValueChange because the listener captures the current value;
        // without a rebuild on each new value, key presses would compute selections against old
        // text and an old selection.
        val dpadKeyListener = remember(value, onValueChange) {
            DpadKeyListener(value, anchor, onValueChange)
        }
        // Rebuilt for the same reason as the listener, since onValueChanged compares newValue
        // against the value captured here.
        val handleValueChange = remember(value, onValueChange) {
            { newValue: TextFieldValue -> onValueChanged(value, anchor, onValueChange, newValue) }
        }
        BasicTextField(
            value = value,
            onValueChange = handleValueChange,
            modifier = DpadKt.onDpadKeyEvent(modifier, dpadKeyListener),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interact,
            cursorBrush = SolidColor(if (isError) colors.errorCursorColor else colors.cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interact,
                    isError = isError,
                    label = labelContent,
                    placeholder = placeholderContent,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    prefix = prefix,
                    suffix = suffix,
                    supportingText = supportingText,
                    colors = colors,
                    contentPadding = contentPadding,
                    container = {
                        TextFieldDefaults.Container(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = interact,
                            colors = colors,
                            shape = shape,
                            focusedIndicatorLineThickness = TextFieldDefaults.UnfocusedIndicatorThickness,
                            unfocusedIndicatorLineThickness = TextFieldDefaults.UnfocusedIndicatorThickness
                        )
                    }
                )
            }
        )
    }
}

/**
 * Resets the anchor according to what changed. Any change to the text drops the anchor. A change
 * to the selection only drops it when the selection collapses to a cursor, and otherwise sets it
 * to the selection start: selecting 2..5 by touch stores 2. When neither text nor selection
 * differs, for example on a change to composition alone, the anchor is left as it is. The new
 * value is forwarded in every case.
 */
private fun onValueChanged(
    value: TextFieldValue,
    anchor: MutableState<Int?>,
    onValueChange: (TextFieldValue) -> Unit,
    newValue: TextFieldValue
) {
    if (newValue.text != value.text) {
        anchor.value = null
    } else if (newValue.selection != value.selection) {
        if (newValue.selection.collapsed) {
            anchor.value = null
        } else {
            anchor.value = newValue.selection.start
        }
    }
    onValueChange.invoke(newValue)
}

/**
 * Only the slots listed here are overridden; every other slot keeps the TextFieldDefaults.colors
 * default. The getPaletteD0 token feeds the cursor, the handles and the focused indicator, and
 * matches the focused label color above.
 */
@Composable
fun defaultTextFieldColor(): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = Color(ColorTokens.getPaletteK().toULong()),
    unfocusedTextColor = Color(ColorTokens.getPaletteU0().toULong()),
    disabledTextColor = Color(ColorTokens.getPaletteU0().toULong()),
    errorTextColor = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).error.toULong()),
    cursorColor = Color(ColorTokens.getPaletteD0().toULong()),
    selectionColors = TextSelectionColors(
        handleColor = Color(ColorTokens.getPaletteD0().toULong()),
        backgroundColor = Color(ColorTokens.getPaletteE0().toULong())
    ),
    focusedIndicatorColor = Color(ColorTokens.getPaletteD0().toULong()),
    unfocusedIndicatorColor = Color(ColorTokens.getPaletteLowerJ().toULong())
)
