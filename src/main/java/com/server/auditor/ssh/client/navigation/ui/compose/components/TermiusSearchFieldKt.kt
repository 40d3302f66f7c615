/*
 * Draws a rounded search field whose leading button switches between search and close according to
 * isActive. TermiusSearchField resolves the text color, merged text style, placeholder and
 * interaction source, then renders SearchFieldImpl either directly or, when useComposeView is set,
 * inside a ComposeView hosted by AndroidView. SearchFieldImpl wraps BasicTextField in Material 3
 * decoration and keeps a selection anchor in shared state: DPadKeyListener reads and writes it on
 * D-pad keys, the wrapped onValueChange resets or sets it on edits and selection changes, and
 * losing focus clears it.
 */
@file:JvmName("TermiusSearchFieldKt")

package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.components.DpadKt
import strings.defaultSearchPlaceholder
import app.theme.ExtendedMaterialTheme
import app.theme.colors.ColorTokens
import theme.ThemeColorResolver
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * The caller owns value, and it changes only through onValueChange. maxLines defaults from
 * singleLine, so true gives 1 and false gives Int.MAX_VALUE. The four default indicator and
 * container colors all resolve the same theme background against the same palette token, so
 * focused and unfocused states share one color unless colors is passed.
 */
@Composable
fun TermiusSearchField(
    value: TextFieldValue,
    isActive: Boolean = false,
    onValueChange: (TextFieldValue) -> Unit,
    onDismiss: () -> Unit,
    onActivate: () -> Unit,
    modifier: Modifier = Modifier,
    useComposeView: Boolean = false,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1,
    placeholder: String = defaultSearchPlaceholder(),
    leadingIcon: (@Composable () -> Unit)? = {
        if (isActive) {
            // When active, the default leading icon is a close button that calls onDismiss;
            // otherwise it is a search button that calls onActivate. A caller-supplied leadingIcon
            // replaces this switching entirely.
            IconButton(onClick = { onDismiss() }) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        } else {
            IconButton(onClick = { onActivate() }) {
                Icon(imageVector = Icons.Default.Search, contentDescription = null)
            }
        }
    },
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = RoundedCornerShape(28.dp),
    colors: TextFieldColors = TextFieldDefaults.colors(
        unfocusedIndicatorColor = Color(ThemeColorResolver.resolveColor(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background, ColorTokens.getPaletteLowerF(), currentComposer, 0).toULong()),
        unfocusedContainerColor = Color(ThemeColorResolver.resolveColor(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background, ColorTokens.getPaletteLowerF(), currentComposer, 0).toULong()),
        focusedIndicatorColor = Color(ThemeColorResolver.resolveColor(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background, ColorTokens.getPaletteLowerF(), currentComposer, 0).toULong()),
        focusedContainerColor = Color(ThemeColorResolver.resolveColor(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background, ColorTokens.getPaletteLowerF(), currentComposer, 0).toULong()),
    ),
) {
    // A caller's source is used as given; otherwise one is remembered so focus state survives
    // recomposition. The same source reaches SearchFieldImpl, so both places see the same focus.
    val fieldInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    val isFocused by fieldInteractionSource.collectIsFocusedAsState()

    // The style's own color wins; otherwise the color follows the field's state.
    val textColor = textStyle.color.takeOrElse {
        // The checks run in order, so a disabled field in error uses the disabled color, and an
        // enabled field in error ignores focus.
        if (!enabled) {
            colors.disabledTextColor
        } else if (isError) {
            colors.errorTextColor
        } else if (isFocused) {
            colors.focusedTextColor
        } else {
            colors.unfocusedTextColor
        }
    }
    // The merged-in style always carries a concrete color, so the result has a resolved color;
    // includeFontPadding is forced to true whatever platform style the caller passed.
    val mergedTextStyle = textStyle.merge(
        TextStyle(
            color = textColor,
            platformStyle = PlatformTextStyle(includeFontPadding = true),
        ),
    )
    // The placeholder ignores textStyle and always uses the theme's body1 and secondary text
    // color.
    val placeholderContent: @Composable () -> Unit = {
        val placeholderStyle = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0).body1
        Text(
            text = placeholder,
            color = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).textSecondary.toULong()),
            style = placeholderStyle,
        )
    }
    // Captured from the outer composition so onRelease can hide the soft keyboard when the hosted
    // view is removed.
    val keyboardController = LocalSoftwareKeyboardController.current

    // By default the field is composed inline in the current composition.
    if (!useComposeView) {
        SearchFieldImpl(
            value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix, suffix, supportingText,
            isError, visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
            fieldInteractionSource, shape, colors, mergedTextStyle, placeholderContent,
        )
    } else {
        // Hosts the field in its own ComposeView inside the current composition.
        AndroidView(
            factory = { context ->
                ComposeView(context).apply {
                    // factory sets the first content once, capturing the argument values of that
                    // composition.
                    setContent {
                        SearchFieldImpl(
                            value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix, suffix,
                            supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
                            singleLine, maxLines, minLines, fieldInteractionSource, shape, colors, mergedTextStyle,
                            placeholderContent,
                        )
                    }
                }
            },
            onRelease = { keyboardController?.hide() },
            update = { composeView ->
                composeView.setContent {
                    // update sets the content again with the current arguments, so new values,
                    // selections and callbacks reach the hosted field instead of those captured by
                    // factory.
                    SearchFieldImpl(
                        value, onValueChange, modifier, enabled, readOnly, leadingIcon, prefix, suffix,
                        supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
                        singleLine, maxLines, minLines, fieldInteractionSource, shape, colors, mergedTextStyle,
                        placeholderContent,
                    )
                }
            },
        )
    }
}

/**
 * Takes fully resolved arguments from TermiusSearchField, including a non-null interaction source
 * and the already merged text style.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SearchFieldImpl(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource,
    shape: Shape,
    colors: TextFieldColors,
    textStyle: TextStyle,
    placeholder: @Composable () -> Unit,
) {
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Fixed end of a D-pad selection; cleared when the field loses focus.
    val anchorPosition = remember { mutableStateOf<Int?>(null) }
    // Keyed on isFocused, so it runs on each focus change, but only losing focus clears the
    // anchor; gaining focus leaves it untouched.
    LaunchedEffect(isFocused) {
        if (!isFocused) {
            anchorPosition.value = null
        }
    }

    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        // Rebuilt whenever value or onValueChange changes, because the listener holds a snapshot
        // of value; a stale one would compute the next selection from an old cursor and text
        // length.
        val keyListener = remember(value, onValueChange) {
            DPadKeyListener(value, anchorPosition, onValueChange)
        }
        // Keeps the anchor in step with edits made outside the D-pad listener: a text change
        // clears it, a collapsed selection clears it, and a new range stores its start. For
        // example, a drag from (3,3) to (3,7) sets the anchor to 3; if neither text nor selection
        // changed, the anchor is kept.
        val onValueChangeWithAnchor = remember(value, onValueChange) {
            { newValue: TextFieldValue ->
                if (newValue.text != value.text) {
                    anchorPosition.value = null
                } else if (newValue.selection != value.selection) {
                    if (newValue.selection.collapsed) {
                        anchorPosition.value = null
                    } else {
                        anchorPosition.value = newValue.selection.start
                    }
                }
                // Every change is forwarded, whether or not the anchor was touched.
                onValueChange(newValue)
            }
        }
        // The D-pad listener is attached through DpadKt.onDpadKeyEvent on top of the caller's
        // modifier and reports its selections through the plain onValueChange, so the wrapper does
        // not overwrite its anchor. Both indicator thicknesses use the unfocused value, so focus
        // does not thicken the line, and the cursor switches to the error color when isError is
        // set.
        BasicTextField(
            value = value,
            onValueChange = onValueChangeWithAnchor,
            modifier = DpadKt.onDpadKeyEvent(modifier, keyListener),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(if (isError) colors.errorCursorColor else colors.cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = isError,
                    label = null,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = null,
                    prefix = prefix,
                    suffix = suffix,
                    supportingText = supportingText,
                    colors = colors,
                    contentPadding = PaddingValues(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 8.dp),
                    container = {
                        TextFieldDefaults.Container(
                            enabled = enabled,
                            isError = isError,
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = shape,
                            focusedIndicatorLineThickness = TextFieldDefaults.UnfocusedIndicatorThickness,
                            unfocusedIndicatorLineThickness = TextFieldDefaults.UnfocusedIndicatorThickness,
                        )
                    },
                )
            },
        )
    }
}
