package navigationutils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.util.UUID

/** Opens a web page in the browser; with no browser nothing opens. */
object BrowserLauncher {
    fun open(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // No browser on the device.
        }
    }
}

/** The team vault setup's analytics funnel: a new one for each opening. */
fun defaultTeamVaultOptions(): String = UUID.randomUUID().toString()
