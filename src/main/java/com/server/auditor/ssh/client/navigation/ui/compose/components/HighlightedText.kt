package com.server.auditor.ssh.client.navigation.ui.compose.components

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

/** The text with each highlight (a pair of start and end offsets) drawn in the given style. */
@Composable
fun rememberHighlightedText(text: String, highlights: List<*>, style: SpanStyle): AnnotatedString =
    remember(text, highlights, style) {
        buildAnnotatedString {
            append(text)
            for (highlight in highlights) {
                val (start, end) = highlight as Pair<*, *>
                addStyle(style, start as Int, end as Int)
            }
        }
    }

/** The overscroll effect of a list that scrolls along the orientation. */
@Composable
fun rememberDirectionalOverscrollEffect(orientation: Orientation): OverscrollEffect =
    IOSOverscrollEffectKt.rememberIOSOverScrollEffect(orientation, null, null, currentComposer, 0, 6)
