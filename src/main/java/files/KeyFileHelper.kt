package files

import android.content.ContentResolver
import android.net.Uri
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.ExceptionLogger

/** Writes a key's public key to a file the user chose; the callback is told whether it was written. */
class KeyFileHelper(
    private val dispatcher: CoroutineDispatcher,
    private val contentResolver: ContentResolver,
    private val logger: ExceptionLogger
) {
    suspend fun exportPublicKey(model: SshKeyDBModel, uri: Uri, onResult: (Boolean) -> Unit) {
        val exported = withContext(dispatcher) {
            try {
                contentResolver.openOutputStream(uri)?.use { it.write(model.publicKey.orEmpty().toByteArray()) } != null
            } catch (e: Exception) {
                logger.log(e)
                false
            }
        }
        onResult(exported)
    }
}
