package sshkeys

import android.content.ContentResolver
import android.net.Uri
import app.crashreport.Logger2
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Writes a key's public key to the file the user picked (the key editor's export to a file), off
 * the main thread; the callback hears whether it was written.
 */
class CertificateFileReader(
    private val ioDispatcher: CoroutineDispatcher,
    private val contentResolver: ContentResolver,
    @Suppress("unused") private val logger: Logger2
) {

    interface Callback {
        fun onFailure()
        fun onSuccess()
    }

    suspend fun readKeyFile(sshKeyDBModel: SshKeyDBModel, uri: Uri, callback: Callback) {
        val written = withContext(ioDispatcher) {
            try {
                val stream = contentResolver.openOutputStream(uri) ?: return@withContext false
                stream.use { it.write(sshKeyDBModel.publicKey.orEmpty().toByteArray()) }
                true
            } catch (e: Exception) {
                Logger2.logException(e, "export of the public key failed")
                false
            }
        }
        if (written) callback.onSuccess() else callback.onFailure()
    }
}
