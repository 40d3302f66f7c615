package com.server.auditor.ssh.client.navigation.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.server.auditor.ssh.client.help.HelpMessage

/**
 * The transfer sheet's calls to the Java SquareProgressIndicator: the ring's progress (or a
 * running ring), its stroke and track colours; the stroke width and corners keep their defaults.
 */
@Composable
internal fun squareProgressIndicator(
    progress: Float = 0f,
    indeterminate: Boolean = false,
    modifier: Modifier = Modifier,
    strokeColor: Color,
    trackColor: Color = Color.Unspecified,
) {
    SquareProgressIndicator.squareProgressIndicator(
        progress, indeterminate, strokeColor.value.toLong(), trackColor.value.toLong(), 0f, 0f,
        modifier, currentComposer, 0, 16 or 32
    )
}

/** A transfer task's label as the sheet shows it. */
@Composable
internal fun HelpMessage.asString(): String = resolve(LocalContext.current)
