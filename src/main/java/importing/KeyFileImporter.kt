package importing

import android.app.Activity
import android.content.Intent
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the private key file picked for the key editor; null when nothing was picked or read. */
class KeyFileImporter {
    suspend fun readPrivateKey(resultCode: Int, data: Intent?): String? = readText(resultCode, data)
}

internal suspend fun readText(resultCode: Int, data: Intent?): String? {
    val uri = data?.data ?: return null
    if (resultCode != Activity.RESULT_OK) return null
    return withContext(Dispatchers.IO) {
        TermiusApplication.getAppContext().contentResolver.openInputStream(uri)?.use {
            it.readBytes().toString(Charsets.UTF_8)
        }
    }
}
