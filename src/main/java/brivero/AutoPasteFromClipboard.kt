/*
 * Feeds clipboard text into a code field through onCodeChange, checking the clipboard each time
 * the lifecycle owner resumes (after a one-second delay) and each time the primary clip changes.
 * Both triggers call the lambda through rememberUpdatedState, so they see the latest parameters.
 * Text is only sent when auto-fill is off and the text differs from both currentCode and
 * lastPasted. Each effect removes its observer or listener when disposed.
 */
package brivero

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AutoPasteFromClipboard(
    isAutoFillEnabled: Boolean,
    currentCode: String,
    lastPasted: String?,
    onCodeChange: (String) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()

    val clipboardManager = remember {
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    // Only the first clip item is read; coerceToText turns non-text items into text, and a null
    // result is ignored.
    val checkClipboard = {
        val clip = clipboardManager.primaryClip
        if (clip != null) {
            val item = clip.getItemAt(0)
            val text = item?.coerceToText(context)?.toString()

            if (text != null && !isAutoFillEnabled && text != currentCode && text != lastPasted) {
                onCodeChange(text)
            }
        }
    }

    // The observer and listener are registered once, so they read .value at call time to run the
    // lambda from the latest composition instead of one holding stale currentCode and lastPasted.
    val latestCheckClipboard = rememberUpdatedState(checkClipboard)

    // Check on resume
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The job runs in the composition's scope, so it is cancelled if this composable
                // leaves before the delay ends.
                coroutineScope.launch {
                    delay(1000)
                    latestCheckClipboard.value()
                }
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        // When lifecycleOwner changes, the effect restarts and the old observer is removed here
        // first.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Check clipboard changes
    DisposableEffect(clipboardManager) {
        val clipListener = ClipboardManager.OnPrimaryClipChangedListener {
            latestCheckClipboard.value()
        }
        clipboardManager.addPrimaryClipChangedListener(clipListener)

        onDispose {
            clipboardManager.removePrimaryClipChangedListener(clipListener)
        }
    }
}
