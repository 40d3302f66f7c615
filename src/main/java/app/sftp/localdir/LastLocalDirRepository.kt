/*
 * Persists the last picked document-tree directory as a URI string in app preferences and restores
 * it as a DocumentFile. A stored value that no longer resolves to an existing directory is removed
 * during loading.
 */
package app.sftp.localdir

import android.net.Uri
import androidx.core.content.edit
import androidx.documentfile.provider.DocumentFile
import app.di.AppPreferences
import com.server.auditor.ssh.client.app.TermiusApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Stores last picked local directory
 */
class LastLocalDirRepository(
    private val insensitiveKeyValueRepository: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun saveLastLocalDir(uri: DocumentFile?) {
        if (uri == null) {
            // Null removes the key instead of storing a value, so a later load finds no string and
            // skips the IO work.
            insensitiveKeyValueRepository.edit { remove(LAST_LOCAL_DIR_URI) }
        } else {
            insensitiveKeyValueRepository.edit { putString(LAST_LOCAL_DIR_URI, uri.uri.toString()) }
        }
    }

    suspend fun loadLastLocalDir(): DocumentFile? {
        val localDirUriString = insensitiveKeyValueRepository.getString(LAST_LOCAL_DIR_URI, null)

        // Resolve the stored directory and check that it still exists on the IO dispatcher
        val documentFile = localDirUriString?.let { uriString ->
            withContext(ioDispatcher) {
                val uri = Uri.parse(uriString)
                // The stored tree URI is dropped when fromTreeUri gives null or the directory
                // reports that it no longer exists.
                DocumentFile.fromTreeUri(TermiusApplication.getAppContext(), uri)?.takeIf { it.exists() }
            }
        }

        // Clears the preference only when a string was stored but failed to resolve, so an absent
        // key causes no write.
        if (documentFile == null && localDirUriString != null) {
            saveLastLocalDir(null)
        }

        return documentFile
    }

    companion object {
        private const val LAST_LOCAL_DIR_URI = "new_sftp_last_local_dir_uri"
    }
}
