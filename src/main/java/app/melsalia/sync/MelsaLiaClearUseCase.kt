/*
 * Clears MelsaLia state in two ordered steps: it first resets the mode, then deletes all data in
 * the local database cache. The first step that fails is returned as a result carrying a short
 * error message, so other errors are not rethrown.
 */
package app.melsalia.sync

import app.cache.DatabaseCache
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.ui.sshid.domain.ClearingStep
import java.sql.SQLException
import java.util.concurrent.CancellationException

class MelsaLiaClearUseCase(
    private val resetMelsaLiaModeToNullUseCase: ResetMelsaLiaModeToNullUseCase = ResetMelsaLiaModeToNullUseCase(),
    private val clearLocalMelsaLiaDataRepository: DatabaseCache = DatabaseCache.companion.getInstance(TermiusApplication.getTermiusAppContext())
) {

    suspend fun clearMelsaLiaData(): ClearingResult {
        // Each failing step is reported as a structured error; cancellation is propagated.
        try {
            resetMelsaLiaModeToNullUseCase()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            return ClearingResult.Failure(ClearingStep.RESET_MELSALIA_MODE, describeError(throwable))
        }

        // This step runs only if the reset succeeded, so a failed reset returns before any table
        // is cleared.
        try {
            clearLocalMelsaLiaDataRepository.deleteAll()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            return ClearingResult.Failure(ClearingStep.CLEAR_TABLES, describeError(throwable))
        }

        return ClearingResult.Success.INSTANCE
    }

    /**
     * SQL errors are reported with their numeric code only, and any other error is reduced to its
     * class's simple name, so the exception's message text is not included.
     */
    private fun describeError(throwable: Throwable): String = when (throwable) {
        is SQLException -> "There was a SQL Exception. The error code is ${extractErrorCode(throwable.message)}"
        else -> throwable::class.java.simpleName
    }

    private fun extractErrorCode(message: String?): String {
        if (message == null) {
            return "unknown"
        }
        // Takes the first run of digits after "code ". For example, a message containing "code 19"
        // yields "19", and no match yields "unknown".
        val matchResult = """code (\d+)""".toRegex().find(message)
        return matchResult?.groupValues?.get(1) ?: "unknown"
    }

    companion object
}
