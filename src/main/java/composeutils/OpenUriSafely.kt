package composeutils

import androidx.compose.ui.platform.UriHandler
import app.ssh.openUri

/** Opens the address; one that no app can open is left alone. */
fun UriHandler.openUriSafely(uri: String) = openUri(uri) {}
