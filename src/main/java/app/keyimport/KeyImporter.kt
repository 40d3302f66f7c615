/*
 * Reads the text of a key file picked by content Uri and wraps it in an EditKeyData, or returns
 * null after showing a toast. importKey delegates to importKeyFromUri, which opens the stream on
 * the IO dispatcher and checks its reported size. It then reads the text through readStream and
 * builds the result in createKeyData, while showMessage switches to the main dispatcher for each
 * toast.
 */
package app.keyimport

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.logging.Logger2
import app.utils.getEmptyString
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KeyImporter {
    suspend fun importKey(context: Context, uri: Uri): EditKeyData? =
        importKeyFromUri(context, uri)

    private suspend fun importKeyFromUri(context: Context, uri: Uri): EditKeyData? =
        withContext(Dispatchers.IO) {
            // A FileNotFoundException shows a toast and returns null at once, while a null stream
            // from openInputStream falls to the final elvis branch, which shows the generic file
            // error.
            try {
                context.contentResolver.openInputStream(uri)
            } catch (e: FileNotFoundException) {
                showMessage(context, R.string.file_not_found_exception_message)
                return@withContext null
            }?.use { stream ->
                val available = stream.available()
                // available() only counts the bytes readable without blocking, so a report of 0
                // goes to the file error branch and 65537 is rejected, while 2000 is read in full.
                when {
                    // Files larger than 64 KiB are rejected
                    available > 65536 ->
                        showMessage(context, R.string.incorrect_file_size).let {
                            return@withContext null
                        }
                    available > 0 -> readStream(stream)
                    else -> showMessage(context, R.string.file_error).let {
                        return@withContext null
                    }
                }?.let { keyString ->
                    return@withContext createKeyData(keyString)
                } ?: return@withContext null
            } ?: let {
                return@withContext showMessage(context, R.string.file_error).let { null }
            }
        }

    private suspend fun readStream(stream: InputStream): String? =
        withContext(Dispatchers.IO) {
            // Read failures are logged and turned into null, which the caller returns with no
            // toast.
            return@withContext try {
                stream.bufferedReader().use {
                    it.readText()
                }
            } catch (ioException: IOException) {
                Logger2.logException(ioException)
                null
            }
        }

    private fun createKeyData(keyString: String): EditKeyData? {
        // Any exception while building the model is logged and yields null instead of propagating.
        return try {
            EditKeyData(
                SshKeyDBModel(
                    getEmptyString(),
                    getEmptyString(),
                    getEmptyString(),
                    getEmptyString()
                ),
                "import_certificate_action",
                keyString,
                0
            )
        } catch (exception: Exception) {
            Logger2.logException(exception)
            null
        }

    }

    private suspend fun showMessage(context: Context, resId: Int) {
        // The toast is shown from the main dispatcher, because the callers run on the IO
        // dispatcher.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_LONG).show()
        }
    }

    companion object
}
