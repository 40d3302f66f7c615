package importing

import android.content.Intent

/** Reads the certificate file picked for the key editor; null when nothing was picked or read. */
class CertificateFileImporter {
    suspend fun readCertificate(resultCode: Int, data: Intent?): String? = readText(resultCode, data)?.trim()
}
