/*
 * Shows a bottom sheet that creates, edits or views a session log comment. The public entry point
 * draws the sheet only for a Shown state and binds that state's connection id to the save
 * callback, so the inner sheet deals only with text. The inner sheet keeps a text field value
 * whose link annotations are rebuilt from the plain text after every edit. It requests focus once
 * after the first layout. A tap on a URL annotation stores the link in clickedUrl, which opens
 * LinkActionsSheet on top to open or copy it. Save passes only the plain text out.
 */
package ui.sessionlogs.presentation

import android.content.ClipData
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.AppTextField
import components.AppBottomSheet
import components.PlainTextButton
import components.PrimaryButton
import kotlinx.coroutines.launch
import palette.FieldBackgroundDark
import palette.FieldBackgroundLight
import textlinks.annotationClicks
import textlinks.openLink
import textlinks.textSpanStyle
import textlinks.withLinkAnnotations
import theme.AppTheme
import themecolors.colorForTheme

/**
 * The composable getter resolves the colour during each composition, so it comes from the active
 * theme rather than being fixed once.
 */
private val TEXT_FIELD_BACKGROUND_COLOR: Color
    @Composable get() = colorForTheme(FieldBackgroundLight, FieldBackgroundDark)

/**
 * Bottom sheet which contains comment editor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SessionLogCommentEditorBottomSheet(
    state: SessionLogsPromotionState,
    onSaveClick: (Long, String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // For every state other than Shown nothing is composed, so the sheet disappears when the state
    // leaves Shown.
    if (state !is SessionLogsPromotionState.Shown) return
    // lastConnectionLocalId is read from the state at this composition and paired with the saved
    // text inside the wrapped callback.
    SessionLogCommentEditorBottomSheetImpl(
        mode = state.mode,
        onSaveClick = {
            onSaveClick.invoke(state.lastConnectionLocalId, it)
        },
        onDismissRequest = onDismissRequest,
        modifier = modifier
    )
}

/**
 * skipPartiallyExpanded makes the sheet open fully expanded. The state is a parameter so a caller
 * can supply its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SessionLogCommentEditorBottomSheetImpl(
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    mode: CommentMode,
    onSaveClick: (String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    val uriHandler = LocalUriHandler.current
    val clipboard = LocalClipboard.current
    val focusRequester = remember { FocusRequester() }
    // Focus is requested only once, on the first layout of the text field
    var focusRequested by remember { mutableStateOf(false) }
    // This is held as a State object rather than a delegated var. annotationClicks receives the
    // holder itself and so sees the latest layout stored by onTextLayout.
    val textLayoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Link clicked in the comment; non-empty value shows the link actions
    var clickedUrl by remember { mutableStateOf<String?>(null) }
    val coroutineScope = rememberCoroutineScope()
    // Only Create and Edit allow editing (View shows the comment).
    val isEditable = remember(mode) {
        when (mode) {
            is CommentMode.Create, is CommentMode.Edit -> true
            else -> false
        }
    }
    val defaultSpanStyle = textSpanStyle()
    val textColor = if (isEditable) {
        AppTheme.colors.primaryText
    } else {
        AppTheme.colors.secondaryText
    }
    // The same style is used for the first annotation and for every later rebuild, so link styling
    // keeps the mode's text colour.
    val spanStyle = defaultSpanStyle.copy(color = textColor)
    // The Saver keeps the text and cursor across configuration changes. mode.label is read only
    // when the value is first created, so a later mode change does not reset the text. The cursor
    // starts after the label: a label "abc" gives selection 3..3.
    var textFieldValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(
            TextFieldValue(
                annotatedString = mode.label.withLinkAnnotations(spanStyle = spanStyle),
                selection = TextRange(mode.label.length)
            )
        )
    }

    AppBottomSheet(
        onDismissRequest = { onDismissRequest() },
        modifier = modifier,
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(horizontal = 20.dp)
                .padding(top = 10.dp, bottom = 40.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // View shows the edit title, because it shows an existing comment.
                val title = when (mode) {
                    is CommentMode.Create -> stringResource(R.string.session_log_create_comment)
                    else ->
                        stringResource(R.string.session_log_edit_comment)
                }
                Text(
                    text = title,
                    style = AppTheme.typography.title,
                    modifier = Modifier,
                    color = AppTheme.colors.headerText
                )
                // The weighted spacer takes up the free width and pushes the Cancel button to the
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                PlainTextButton(
                    text = stringResource(R.string.cancel),
                    onClick = onDismissRequest,
                    style = AppTheme.typography.button
                )
            }
            // In View mode the field is both disabled and read only. Its placeholder becomes an
            // empty string, so an empty comment shows a blank field.
            AppTextField(
                value = textFieldValue,
                enabled = isEditable,
                readOnly = !isEditable,
                placeholder = stringResource(R.string.session_log_edit_comment_placeholder)
                    .takeIf { isEditable } ?: "",
                shape = RoundedCornerShape(10.dp),
                colors = TextFieldDefaults.colors(
                    disabledTextColor = AppTheme.colors.secondaryText,
                    focusedContainerColor = TEXT_FIELD_BACKGROUND_COLOR,
                    unfocusedContainerColor = TEXT_FIELD_BACKGROUND_COLOR,
                    disabledContainerColor = TEXT_FIELD_BACKGROUND_COLOR,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 100.dp)
                    .padding(vertical = 10.dp)
                    .annotationClicks(textLayoutResult) { annotation ->
                        if (annotation.tag == "URL") {
                            // The annotation item is the link string. Returning true reports the
                            // tap as handled, and any other tag returns false.
                            clickedUrl = annotation.item
                            true
                        } else {
                            false
                        }
                    }
                    .focusRequester(focusRequester)
                    .onGloballyPositioned {
                        // onGloballyPositioned runs on every layout pass. The flag stops later
                        // passes from taking focus back after the user has moved it.
                        if (!focusRequested) {
                            focusRequester.requestFocus()
                            focusRequested = true
                        }
                    },
                onValueChange = { onValueChange ->
                    textFieldValue = onValueChange.copy(
                        annotatedString = onValueChange.text.withLinkAnnotations(spanStyle = spanStyle)
                    )
                },
                singleLine = false,
                onTextLayout = { textLayoutResult.value = it }
            )
            // Only the plain string leaves the sheet, with no annotations. The button is disabled
            // in View mode.
            PrimaryButton(
                onClick = { onSaveClick.invoke(textFieldValue.text) },
                modifier = Modifier.fillMaxWidth(),
                enabled = isEditable
            ) {
                Text(text = stringResource(R.string.save))
            }
        }
    }

    // A null or empty clickedUrl shows nothing. This sheet is composed outside AppBottomSheet, and
    // its last callback sets clickedUrl to null, which removes it on the next composition.
    clickedUrl.takeUnless { it.isNullOrEmpty() }?.let { url ->
        LinkActionsSheet(
            url,
            isEditable,
            { link -> uriHandler.openLink(link) },
            { link ->
                coroutineScope.launch {
                    // setClipEntry is a suspend function, so it runs in the remembered coroutine
                    // scope. "URL" is the clip's label, not its content.
                    clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("URL", link)))
                }
            },
            { clickedUrl = null }
        )
    }
}
