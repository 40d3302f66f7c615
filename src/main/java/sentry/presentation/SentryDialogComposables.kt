package sentry.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The test event dialog's title, field label and button texts, made once. */
object SentryDialogComposables {
    val sendTestEventLabel: @Composable () -> Unit = { Text("Send Sentry test event") }

    val enterErrorMessage: @Composable () -> Unit = { Text("Enter error message") }

    val sendButton: @Composable RowScope.() -> Unit = { Text("Send") }

    val cancelButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
}
