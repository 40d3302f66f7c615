package app.keyimport

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.valmenex.termius.libtermius.Keygen
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.Logger2
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

class KeyImporter2 {

    companion object {
        private const val IMPORT_KEY_ACTION = "import_key_action"
        private const val MAX_AVAILABLE_BYTES = 65536
        private const val NOT_FILE_BYTE = 0
    }

    /**
     * Reads text content from the given [inputStream] on a background thread.
     *
     * The reader wrapping [inputStream] is closed when reading ends, which also closes the stream.
     * Returns null if a read error occurs.
     */
    private suspend fun readTextFromStream(
        inputStream: InputStream,
    ): String? = withContext(Dispatchers.IO) {
        try {
            // Content is always decoded as UTF-8, whatever the file's actual encoding.
            BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192)
                .use { reader -> reader.readText() }
        } catch (ioException: IOException) {
            Logger2.logException(ioException)
            null
        }
    }

    /**
     * Builds [EditKeyData] from raw private key [fileContent].
     *
     * Handles:
     *  - Validation of private key format
     *  - Encrypted or invalid keys are imported without a public key
     *  - PuTTY key format → public key via [Keygen.generateSshKeyFromPuttyKey]
     *  - Other keys → public key via [Keygen.generatePublicFromPrivate]
     *
     * Returns null on any failure.
     */
    private fun buildKeyData(fileContent: String, fileName: String): EditKeyData? {
        return try {
            val publicKey: String

            // A public key is derived only when the format validates and the key is not encrypted;
            // otherwise the private text is still stored and the public key stays empty.
            if (Keygen.validatePrivateKeyFormat(fileContent) &&
                !Keygen.checkPrivateKeyEncrypted(fileContent)
            ) {
                if (Keygen.checkPrivateKeyIsPuttyKey(fileContent)) {
                    val puttyPrivKey = Keygen.generateSshKeyFromPuttyKey(
                        fileContent,
                        null,
                        Keygen.checkPuttyKeyIsEncrypted(fileContent),
                    )
                    // A null result from the PuTTY conversion leaves the public key empty rather
                    // than failing the import.
                    publicKey = puttyPrivKey?.publicKey ?: ""
                } else {
                    publicKey = Keygen.generatePublicFromPrivate(fileContent, "") ?: ""
                }
            } else {
                publicKey = ""
            }

            EditKeyData(
                SshKeyDBModel(
                    fileName,
                    "",
                    fileContent,
                    publicKey,
                ),
                IMPORT_KEY_ACTION,
                "",
                0,
            )
        } catch (ex: Exception) {
            Logger2.logException(ex)
            null
        }
    }

    /**
     * Orchestrates the full import flow from a URI:
     *  1. Read file path from URI
     *  2. Open input stream via [android.content.ContentResolver]
     *  3. Guard against empty or oversized files
     *  4. Read content on background thread, closing the stream afterwards
     *  5. Build the key data via [buildKeyData]
     */
    private suspend fun importFromUri(context: Context, uri: Uri): EditKeyData? =
        withContext(Dispatchers.IO) {
            // A URI with no path yields an empty file name, and the import still goes ahead.
            val fileName = uri.path ?: ""

            val inputStream = try {
                context.contentResolver.openInputStream(uri)
            } catch (fileNotFound: FileNotFoundException) {
                showMessage(context, R.string.file_not_found_exception_message)
                // Failures are shown to the user as a toast and end in null, so callers only see
                // success or null.
                return@withContext null
            }
            if (inputStream == null) {
                showMessage(context, R.string.file_error)
                return@withContext null
            }

            // The stream is closed here even though readTextFromStream also closes it through its
            // reader; closing twice is harmless for standard streams.
            inputStream.use { stream ->
                val availableBytes = stream.available()
                when {
                    // Sizes above 65536 available bytes are rejected before any read, so the whole
                    // text is never held in memory for oversized files.
                    availableBytes > MAX_AVAILABLE_BYTES -> {
                        showMessage(context, R.string.incorrect_file_size)
                        null
                    }
                    // Zero available bytes falls through to the error branch, so an empty stream
                    // is reported as a file error instead of being read; available() is only an
                    // estimate, so a stream that reports 0 but still has data is rejected too.
                    availableBytes > NOT_FILE_BYTE -> {
                        val rawContent = readTextFromStream(stream)
                        rawContent?.let {
                            buildKeyData(it, fileName)
                        }
                    }
                    else -> {
                        showMessage(context, R.string.file_error)
                        null
                    }
                }
            }
        }

    /**
     * Toasts must be shown on the main thread, and this is called from IO-dispatched code.
     */
    private suspend fun showMessage(context: Context, messageId: Int) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, context.getString(messageId), Toast.LENGTH_LONG).show()
        }
    }

    suspend fun importKey(context: Context, uri: Uri): EditKeyData? {
        return importFromUri(context, uri)
    }
}
