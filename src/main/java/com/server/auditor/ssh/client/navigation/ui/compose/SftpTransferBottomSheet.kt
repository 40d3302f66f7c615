/*
 * Shows a list of SFTP transfer tasks in a modal bottom sheet whose height is capped at half the
 * screen, with a title above a scrolling list. Each row shows a progress ring that depends on the
 * task's status around a file or folder icon, a one-line title, an error line when the task has
 * failed, and a close button. Tapping a row calls onTaskClick and tapping its close button calls
 * onTaskDismiss. These composables hold no state of their own, so the list passed in decides every
 * row shown. SftpTransferBottomSheet wraps SftpTransferDialogContent, which can also be used on
 * its own.
 */
package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpTransferTask
import com.valmenex.termius.libtermius.wrappers.sftp.modern.TransferTaskStatus
import com.server.auditor.ssh.client.R
import brushes.gradientBrush
import fileicons.FileIconProvider
import app.theme.colors.ColorTokens
import app.theme.ExtendedMaterialThemeValues as ExtendedMaterialTheme

/**
 * With skipPartiallyExpanded = true as the default, the sheet opens fully expanded rather than
 * stopping halfway. onDismissRequest is passed straight to the sheet, which calls it when the user
 * swipes the sheet down or taps outside it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SftpTransferBottomSheet(
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    list: List<SftpTransferTask>,
    onDismissRequest: () -> Unit,
    onTaskClick: (SftpTransferTask) -> Unit = {},
    onTaskDismiss: (SftpTransferTask) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        onDismissRequest = onDismissRequest,
    ) {

        // The cap is half the current screen height in dp, for example 400.dp on an 800dp screen.
        // It is read inside the sheet content, so it is computed again whenever the configuration
        // changes.
        val height = LocalConfiguration.current.screenHeightDp.dp / 2

        // heightIn(max) together with wrapContentHeight lets a short list shrink the sheet to fit
        // its rows. A long list stops at the cap, and the LazyColumn then scrolls inside it.
        Column(
            modifier = Modifier
                .heightIn(max = height)
                .wrapContentHeight()
                .padding(bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                text = stringResource(id = R.string.new_sftp_transfers_title),
                color = ExtendedMaterialTheme.colors.paletteLowerB,
                style = ExtendedMaterialTheme.typography.titleLarge,
            )
            // The sheet adds only the title; both callbacks are passed to the list unchanged.
            SftpTransferDialogContent(
                list = list,
                onTaskClick = onTaskClick,
                onTaskDismiss = onTaskDismiss,
            )
        }
    }
}

/**
 * Draws one row per task, and an empty list draws no rows. The index from itemsIndexed is ignored
 * and no key is given, so the LazyColumn tracks rows by their position.
 */
@Composable
fun SftpTransferDialogContent(
    list: List<SftpTransferTask>,
    modifier: Modifier = Modifier,
    onTaskClick: (SftpTransferTask) -> Unit = {},
    onTaskDismiss: (SftpTransferTask) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Modifier order matters here: padding comes first, so the 15dp side margins lie outside
        // the clipped, clickable and coloured area. clip comes before clickable, so the ripple
        // stays inside the rounded shape.
        itemsIndexed(list) { _, task ->
            val visualizationStateModifier = Modifier
                .padding(
                    horizontal = 15.dp,
                    vertical = 0.dp,
                )
                .clip(RoundedCornerShape(15.dp))
                .clickable { onTaskClick(task) }
                .background(
                    color = ExtendedMaterialTheme.colors.paletteLowerD,
                    shape = RoundedCornerShape(15.dp),
                )
                .height(55.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = visualizationStateModifier,
            ) {
                Spacer(modifier = Modifier.width(10.dp))
                TransferIconWithProgress(task)
                Spacer(modifier = Modifier.width(10.dp))
                // weight(1f) gives the title all the width left after the spacers, the icon and
                // the close button, so the close button always sits at the end of the row.
                TransferTaskTitleText(task, Modifier.weight(1f))
                // A tap on this button calls only onTaskDismiss; the button handles the tap
                // itself, so the row's onTaskClick does not fire.
                IconButton(
                    onClick = {
                        onTaskDismiss(task)
                    },
                ) {
                    // The close icon uses conflictTint only when the task's status is Conflict,
                    // and paletteLowerP0 for every other status.
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp),
                        tint = if (task.status is TransferTaskStatus.Conflict) {
                            ExtendedMaterialTheme.colors.conflictTint
                        } else {
                            ExtendedMaterialTheme.colors.paletteLowerP0
                        }
                    )
                }
            }
        }
    }
}

/**
 * Stacks three layers in a 35dp box, each drawn over the one before: the gradient backdrop, the
 * status ring, then the file icon, which the Box's contentAlignment centres.
 */
@Composable
private fun TransferIconWithProgress(task: SftpTransferTask) {
    Box(
        modifier = Modifier
            .size(35.dp)
            .padding(0.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Gradient backdrop behind the progress ring and the file icon
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(
                    brush = gradientBrush(
                        ExtendedMaterialTheme.colors.iconGradientStart,
                        ExtendedMaterialTheme.colors.iconGradientEnd,
                    ),
                ),
        )
        // Pending shows an indeterminate ring and InProgress shows its percentage. Completed draws
        // no ring. Failed draws a full ring in paletteLowerO0, and Conflict and Canceled both draw
        // a full ring in conflictTint.
        when (task.status) {
            TransferTaskStatus.Pending -> {
                squareProgressIndicator(
                    indeterminate = true,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.Center),
                    strokeColor = ExtendedMaterialTheme.colors.paletteI0,
                    trackColor = ExtendedMaterialTheme.colors.paletteJ0.copy(alpha = 0.3f),
                )
            }

            is TransferTaskStatus.InProgress -> {
                // A percent of 0 draws an empty ring, with only the faint track showing. The
                // explicit cast repeats the type that this branch already matched.
                if ((task.status as TransferTaskStatus.InProgress).percent == 0) {
                    squareProgressIndicator(
                        progress = 0f,
                        modifier = Modifier
                            .size(35.dp)
                            .align(Alignment.Center),
                        strokeColor = ExtendedMaterialTheme.colors.paletteI0,
                        trackColor = ExtendedMaterialTheme.colors.paletteJ0.copy(alpha = 0.3f),
                    )
                } else {
                    // Percent is turned into a fraction for the indicator: 42 becomes 0.42f, and
                    // 100 becomes 1f, a full ring.
                    squareProgressIndicator(
                        progress = (task.status as TransferTaskStatus.InProgress).percent / 100f,
                        modifier = Modifier
                            .size(35.dp)
                            .align(Alignment.Center),
                        strokeColor = ExtendedMaterialTheme.colors.paletteI0,
                        trackColor = ExtendedMaterialTheme.colors.paletteJ0.copy(alpha = 0.3f),
                    )
                }
            }

            // A completed task draws no ring, so only the backdrop and the icon remain.
            TransferTaskStatus.Completed -> {
            }

            is TransferTaskStatus.Failed -> {
                // No trackColor is passed here, so the indicator's default is used; the ring is
                // full, so that colour is covered anyway.
                squareProgressIndicator(
                    progress = 1f,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.Center),
                    strokeColor = ExtendedMaterialTheme.colors.paletteLowerO0,
                )
            }

            TransferTaskStatus.Conflict -> {
                squareProgressIndicator(
                    progress = 1f,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.Center),
                    strokeColor = ExtendedMaterialTheme.colors.conflictTint,
                )
            }

            TransferTaskStatus.Canceled -> {
                squareProgressIndicator(
                    progress = 1f,
                    modifier = Modifier
                        .size(35.dp)
                        .align(Alignment.Center),
                    strokeColor = ExtendedMaterialTheme.colors.conflictTint,
                )
            }
        }
        // The path only decides which icon is shown. Downloads and uploads use remotePath, while
        // transfers use destinationPath. Because this when is an expression, it must cover every
        // task type, so a new SftpTransferTask subtype needs a branch here.
        val remotePath = when (task) {
            is SftpTransferTask.Download -> task.remotePath
            is SftpTransferTask.DownloadFolder -> task.remotePath
            is SftpTransferTask.Upload -> task.remotePath
            is SftpTransferTask.UploadFolder -> task.remotePath
            is SftpTransferTask.Transfer -> task.destinationPath
            is SftpTransferTask.TransferFolder -> task.destinationPath
        }
        // Only the three folder variants count as folders; FileIconProvider gets both the path and
        // this flag when it picks the icon.
        val isFolder = task is SftpTransferTask.DownloadFolder
                || task is SftpTransferTask.UploadFolder
                || task is SftpTransferTask.TransferFolder
        // The icon is drawn last so that it sits on top of the ring, white at 18dp in the centre
        // of the 35dp box.
        Icon(
            modifier = Modifier
                .size(18.dp),
            imageVector = FileIconProvider.fileIcon(
                filePath = remotePath,
                isFolder = isFolder,
            ),
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * Puts the task's title above an error line that appears only for failed tasks. The caller's
 * modifier, such as the row weight, sizes this column.
 */
@Composable
private fun TransferTaskTitleText(
    task: SftpTransferTask,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The title joins qualifiedName() and shortTitle() with one space. It is kept to a single
        // line, and a middle ellipsis keeps both the start and the end of a long name visible.
        Text(
            modifier = Modifier,
            text = task.qualifiedName().asString() + " " + task.shortTitle(),
            color = ExtendedMaterialTheme.colors.paletteLowerB,
            overflow = TextOverflow.MiddleEllipsis,
            maxLines = 1,
            style = ExtendedMaterialTheme.typography.titleMedium,
        )
        // The error text appears only for Failed tasks. It has no maxLines limit, so a long
        // message makes the column taller within the row's fixed 55dp height.
        if (task.status is TransferTaskStatus.Failed) {
            Text(
                text = (task.status as TransferTaskStatus.Failed).error,
                color = ExtendedMaterialTheme.colors.paletteLowerO0,
                style = ExtendedMaterialTheme.typography.bodySmall,
            )
        }
    }
}
