package app.ssh

import androidx.compose.ui.platform.UriHandler

/**
 * Opens [uri] with this handler; a URI that no app can open is handed to [onError] instead of
 * failing the caller.
 */
fun UriHandler.openUri(uri: String, onError: ((Throwable) -> Unit)? = null) {
    try {
        openUri(uri)
    } catch (e: IllegalArgumentException) {
        onError?.invoke(e)
    }
}
