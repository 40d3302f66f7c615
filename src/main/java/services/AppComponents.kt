/*
 * Builds a clipboard helper over the system clipboard service, which it takes from the application
 * context.
 */
package services

import android.content.ClipboardManager
import android.content.Context
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.help.ClipBoardRepository
import keychain.ClipboardHelper

object AppComponents {
    /**
     * JvmStatic lets Java call this as a static method; each call makes a new helper and
     * repository.
     */
    @JvmStatic
    fun provideClipboardHelper() = ClipboardHelper(
        ClipBoardRepository(
            TermiusApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        )
    )
}
