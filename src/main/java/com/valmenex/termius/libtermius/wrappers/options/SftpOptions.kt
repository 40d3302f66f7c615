/*
 * Passes the outcome of opening an SFTP channel straight to the owning client, and turns SFTP
 * status codes into user-facing texts. onReady and onError forward their arguments unchanged, and
 * a disconnect is ignored here.
 */
package com.valmenex.termius.libtermius.wrappers.options

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.valmenex.termius.libtermius.SshClient
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient

/**
 * The SFTP channel of a client: hands the opened channel, or its failure, back to the client.
 */
class SftpOptions(private val client: LibTermiusSshClient) : SshClient.ISftpOptions {

    override fun onReady(sftp: Sftp) {
        client.onSftpReady(sftp)
    }

    override fun onError(errorCode: Int, libErrorCode: Int, message: String?) {
        client.onError(errorCode, libErrorCode, message)
    }

    override fun onDisconnect() {
    }

    companion object {
        private const val SFTP_OK = 0
        private const val SFTP_NO_SUCH_FILE = 2
        private const val SFTP_CONNECTION_LOST = 7

        /**
         * The message of an SFTP status code.
         */
        @JvmStatic
        fun getErrorByCode(code: Int): String {
            // Only the three listed codes have their own text. For example, 2 gives the
            // no-such-file text, while any other code, such as 3 or -1, falls back to the
            // unknown-error text.
            val resId = when (code) {
                SFTP_OK -> R.string.sftp_error_ok
                SFTP_NO_SUCH_FILE -> R.string.sftp_error_no_such_file
                SFTP_CONNECTION_LOST -> R.string.sftp_error_connection_lost
                else -> R.string.sftp_error_unknown_error
            }
            // Looks the text up through the application context at each call, so it follows the
            // device's current language.
            return TermiusApplication.getTermiusAppContext().getString(resId)
        }
    }
}
