/*
 * Turns the client's callback-based SFTP channel request into a suspending call that resolves to
 * one of three outcomes, set by whichever callback fires first.
 */
package app.instantupload

import com.valmenex.termius.libtermius.SshClient
import com.valmenex.termius.libtermius.sftp.Sftp
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SftpOpener {
    suspend fun openSftp(client: LibTermiusSshClient): OpenResult = suspendCancellableCoroutine { cont ->
        val resumed = AtomicBoolean(false)
        // The flag is created per call, so each request resumes its own continuation at most once.
        client.sftp(SftpCallback(resumed, cont))
    }

    sealed interface OpenResult {
        data class Success(
            val sftp: Sftp,
        ) : OpenResult

        data object FailedOpenChannel : OpenResult

        data object UnexpectedDisconnect : OpenResult
    }

    // Only the first callback to arrive resumes the continuation.
    private class SftpCallback(
        private val resumed: AtomicBoolean,
        private val continuation: CancellableContinuation<OpenResult>,
    ) : SshClient.ISftpOptions {
        override fun onDisconnect() {
            // getAndSet claims the resume atomically; resuming a continuation twice would throw
            // IllegalStateException.
            if (resumed.getAndSet(true)) return

            continuation.resume(OpenResult.UnexpectedDisconnect)
        }

        /**
         * The code, sub-code and message are dropped, so every error maps to the same result.
         */
        override fun onError(
            code: Int,
            subCode: Int,
            message: String,
        ) {
            if (resumed.getAndSet(true)) return

            continuation.resume(OpenResult.FailedOpenChannel)
        }

        override fun onReady(fs: Sftp) {
            if (resumed.getAndSet(true)) return

            continuation.resume(OpenResult.Success(fs))
        }
    }
}
