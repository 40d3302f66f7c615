/*
 * Renders the details bottom sheet shown after an upload problem, picking one of four layouts from
 * an UploadError. UploadFailedDetailsBottomSheet hosts a ModalBottomSheet and dispatches on the
 * error. Failed and NoDirectory get an editable directory field and a retry button that hands the
 * edited text to onTryAgain. NotAvailable and CannotReadFile get a read-only message card and a
 * button that calls onDismiss. The layouts share the same title, card styling and spacing, and
 * their button contents come from UploadFailedComposableSingletons.
 */
package app.zalsaria

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.accentButton
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.components.AppTextField
import icons.AppIcons as IconPack
import app.icons.Error
import theme.AppTheme as ExtendedMaterialTheme
import upload.UploadError

/**
 * Static content for the NotAvailable case: a centred title, one error card with two fixed string
 * resources, and a full-width button. It reads no data from the error itself.
 */
@Composable
fun UploadFailedDetailsBottomSheetContentUnavailable(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // animateContentSize comes before the horizontal padding, so size changes of the padded column
    // are animated rather than jumping, and wrapContentHeight keeps the sheet only as tall as this
    // content.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.instant_upload_details_title),
            color = ExtendedMaterialTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedMaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Error card layout: full width, a rounded 15dp background, then 20dp inner padding.
        // Because the background is applied before the padding, the colour reaches the card edge
        // while the text stays inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = ExtendedMaterialTheme.colors.cardBackground,
                    shape = RoundedCornerShape(15.dp)
                )
                .padding(20.dp),
        ) {
            // The icon is decorative, so it has no content description; the 1dp padding inside the
            // 16dp size leaves a 14dp glyph.
            Icon(
                imageVector = IconPack.Error,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(1.dp),
                tint = ExtendedMaterialTheme.colors.iconTint
            )
            Spacer(modifier = Modifier.width(10.dp))
            // weight(1f) gives the text column the row width left after the 16dp icon and the 10dp
            // spacer, so long text wraps instead of pushing the icon out of the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.instant_upload_details_file_upload_unavailable),
                    color = ExtendedMaterialTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    style = ExtendedMaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(R.string.instant_upload_details_file_upload_unavailable_reason),
                    color = ExtendedMaterialTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    style = ExtendedMaterialTheme.typography.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // onDismiss is passed unchanged, so this button closes the sheet through the same callback
        // the sheet uses for its own dismiss request.
        accentButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            content = UploadFailedComposableSingletons.INSTANCE.gotItButtonContentMain
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Entry point that picks the layout from reason and forwards the callbacks. onTryAgain receives
 * the directory text as the user left it, and onDismiss serves both the sheet's dismiss request
 * and the dismiss buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UploadFailedDetailsBottomSheet(
    reason: UploadError,
    onTryAgain: (String) -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
) {
    // With the default state, skipPartiallyExpanded removes the half-open stop, so the sheet opens
    // fully. The drag handle slot renders the shared spacerContent in place of the default handle.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        dragHandle = { UploadFailedComposableSingletons.INSTANCE.spacerContent.invoke(currentComposer, 0) }
    ) {
        // Failed, NoDirectory and CannotReadFile are matched by type and may carry data.
        // NotAvailable is matched by equality with its single instance.
        when (reason) {
            is UploadError.Failed -> {
                UploadFailedDetailsBottomSheetContentFailed(
                    directory = reason.directory,
                    reasonMessage = reason.reasonMessage,
                    onTryAgain = onTryAgain,
                )
            }

            is UploadError.NoDirectory -> {
                UploadFailedDetailsBottomSheetContentNoDirectory(
                    directory = reason.directory,
                    onTryAgain = onTryAgain,
                )
            }

            UploadError.NotAvailable.instance -> {
                UploadFailedDetailsBottomSheetContentUnavailable(
                    onDismiss = onDismiss,
                )
            }

            is UploadError.CannotReadFile -> {
                // Only the dismiss path is offered for this case; no directory is passed and there
                // is no retry.
                UploadFailedDetailsBottomSheetContentCannotRead(
                    onDismiss = onDismiss,
                )
            }
        }
    }
}

/**
 * Same layout as the unavailable variant, differing only in the two card strings and the button
 * content. The dismiss callback is wrapped in a lambda rather than passed directly.
 */
@Composable
fun UploadFailedDetailsBottomSheetContentCannotRead(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.instant_upload_details_title),
            color = ExtendedMaterialTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedMaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = ExtendedMaterialTheme.colors.cardBackground,
                    shape = RoundedCornerShape(15.dp)
                )
                .padding(20.dp),
        ) {
            Icon(
                imageVector = IconPack.Error,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(1.dp),
                tint = ExtendedMaterialTheme.colors.iconTint
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.instant_upload_details_file_upload_failed_title),
                    color = ExtendedMaterialTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    style = ExtendedMaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(R.string.instant_upload_details_file_upload_failed_title_reason),
                    color = ExtendedMaterialTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    style = ExtendedMaterialTheme.typography.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        accentButton(
            onClick = { onDismiss() },
            modifier = Modifier.fillMaxWidth(),
            content = UploadFailedComposableSingletons.INSTANCE.gotItButtonContent
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Retry layout for a generic failure. The user can edit the target directory and read the error's
 * reason message, then press retry to send the edited path to onTryAgain.
 */
@Composable
fun UploadFailedDetailsBottomSheetContentFailed(
    directory: String,
    reasonMessage: String,
    onTryAgain: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.instant_upload_details_title),
            color = ExtendedMaterialTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedMaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The field is seeded once from directory, with the caret after the last character; for
        // example "/photos" (length 7) gives TextRange(7), and an empty directory gives an empty
        // field with the caret at 0. Because remember has no key, a later change of the directory
        // argument does not overwrite what the user typed while this layout stays composed.
        var directoryField by remember {
            mutableStateOf(
                TextFieldValue(
                    text = directory,
                    selection = TextRange(directory.length)
                )
            )
        }
        // The requester is remembered, so the instance attached to the field is the same one the
        // effect below asks for focus across recompositions.
        val focusRequester = remember {
            FocusRequester()
        }
        AppTextField(
            value = directoryField,
            onValueChange = {
                directoryField = it
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            enabled = true,
            placeholder = stringResource(R.string.instant_upload_details_directory),
            leadingIcon = null,
            isSingleLine = true,
        )
        // Focus the directory field as soon as the content is shown
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once when this content enters composition, not on each
            // recomposition. Its coroutine starts after the composition that attached
            // focusRequester has been applied.
            focusRequester.requestFocus()
        }
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = ExtendedMaterialTheme.colors.cardBackground,
                    shape = RoundedCornerShape(15.dp)
                )
                .padding(20.dp),
        ) {
            Icon(
                imageVector = IconPack.Error,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(1.dp),
                tint = ExtendedMaterialTheme.colors.iconTint
            )
            Spacer(modifier = Modifier.width(10.dp))
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.instant_upload_details_file_upload_failed_title),
                    color = ExtendedMaterialTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    style = ExtendedMaterialTheme.typography.titleMedium
                )
                // The error's own message is shown verbatim here, unlike the fixed resource
                // strings of the other variants.
                Text(
                    text = reasonMessage,
                    color = ExtendedMaterialTheme.colors.primaryText,
                    textAlign = TextAlign.Start,
                    style = ExtendedMaterialTheme.typography.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The lambda is keyed only on onTryAgain and reads directoryField through its state
        // delegate at click time. It therefore sends the current text without being recreated on
        // every keystroke; for example, editing "/photos" to "/photos/new" and then tapping retry
        // passes "/photos/new".
        val onTryButtonClick = remember(onTryAgain) {
            {
                onTryAgain(directoryField.text)
            }
        }
        accentButton(
            onClick = onTryButtonClick,
            modifier = Modifier.fillMaxWidth(),
            content = UploadFailedComposableSingletons.INSTANCE.retryButtonContentAccent
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Retry layout for a missing directory. It has the same editable field and retry flow as the
 * failed variant, but the field is always flagged as an error with the shared error text, and no
 * reason card is shown.
 */
@Composable
fun UploadFailedDetailsBottomSheetContentNoDirectory(
    directory: String,
    onTryAgain: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.instant_upload_details_title),
            color = ExtendedMaterialTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedMaterialTheme.typography.titleLarge
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Seeded the same way as in the failed layout: text from directory with the caret at its
        // end, and not reset when directory changes while composed.
        var directoryField by remember {
            mutableStateOf(
                TextFieldValue(
                    text = directory,
                    selection = TextRange(directory.length),
                )
            )
        }
        val focusRequester = remember {
            FocusRequester()
        }
        // isError is fixed to true, so the error styling and errorText stay visible even after the
        // user edits the path.
        AppTextField(
            value = directoryField,
            onValueChange = {
                directoryField = it
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            enabled = true,
            placeholder = stringResource(R.string.instant_upload_details_directory),
            leadingIcon = null,
            errorText = UploadFailedComposableSingletons.INSTANCE.directoryErrorTextContent,
            isError = true,
            isSingleLine = true,
        )
        // Focus the directory field as soon as the content is shown
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Reads directoryField at click time through its delegate, so retry submits whatever the
        // field holds at that moment, and the callback is rebuilt only when onTryAgain changes.
        val onTryButtonClick = remember(onTryAgain) {
            {
                onTryAgain(directoryField.text)
            }
        }
        accentButton(
            onClick = onTryButtonClick,
            modifier = Modifier.fillMaxWidth(),
            content = UploadFailedComposableSingletons.INSTANCE.retryButtonContent
        )
        Spacer(modifier = Modifier.height(40.dp))
    }
}
