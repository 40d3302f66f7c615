package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The app's text field as the upload sheets call it: a placeholder, an optional leading icon and,
 * when [isError], the error text under it (a Java singleton's content lambda).
 */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String,
    leadingIcon: (@Composable () -> Unit)?,
    errorText: Function2<Any?, Any?, Any?>? = null,
    isError: Boolean = false,
    isSingleLine: Boolean,
) {
    renderAppTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        supportingText = errorText?.takeIf { isError }?.let { text -> { text.invoke(currentComposer, 0) } },
        isError = isError,
        singleLine = isSingleLine,
    )
}
