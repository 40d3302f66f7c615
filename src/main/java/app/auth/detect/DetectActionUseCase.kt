/*
 * Turns a code into the user's next authentication step by asking a DetectActionRepository and
 * translating its reply into a DetectActionResult. detect makes one repository call and passes a
 * SignUpResponse to mapAction, which reads its type string. Every other reply goes to mapResult,
 * which handles throttling and errors, and any unmatched case ends as Empty.
 */
package app.auth.detect

import app.auth.detect.DetectActionUseCase.DetectActionResult.Empty
import app.auth.detect.DetectActionUseCase.DetectActionResult.Failed
import app.auth.detect.DetectActionUseCase.DetectActionResult.RequiredSignIn
import app.auth.detect.DetectActionUseCase.DetectActionResult.RequiredSignUp
import app.auth.detect.DetectActionUseCase.DetectActionResult.Throttled
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository.DetectActionResponse
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository.DetectActionResponse.EmptyResponse
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository.DetectActionResponse.FailedResponse
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository.DetectActionResponse.SignUpResponse
import com.server.auditor.ssh.client.repositories.auth.DetectActionRepository.DetectActionResponse.ThrottledResponse
import kotlinx.coroutines.coroutineScope

class DetectActionUseCase(
    private val firebaseDetectActionRepository: DetectActionRepository
) {

    companion object {}

    suspend fun detect(code: String): DetectActionResult {
        return coroutineScope {
            val response = firebaseDetectActionRepository.detectAction(code)

            // Only SignUpResponse carries the type string, so it is split off before mapResult,
            // whose else branch would otherwise turn it into Empty.
            if (response is SignUpResponse) {
                mapAction(response)
            } else {
                mapResult(response)
            }
        }
    }

    /**
     * An EmptyResponse becomes Failed, not Empty, with its error object turned into a string; any
     * response type not listed here yields Empty.
     */
    private fun mapResult(response: DetectActionResponse): DetectActionResult {
        return when (response) {
            is ThrottledResponse -> Throttled(response.secondsRemaining)
            is EmptyResponse     -> Failed(response.error.toString())
            is FailedResponse    -> Failed(response.errorMessage)
            else                 -> Empty
        }
    }

    // Maps the action type reported by the server to the step the user has to take.
    private fun mapAction(response: SignUpResponse): DetectActionResult {
        // Matching is exact, so "link" gives RequiredSignIn(isLinked = true), while "Link" or any
        // unknown type gives Empty.
        return when (response.type) {
            "sign-up" -> RequiredSignUp
            "sign-in" -> RequiredSignIn(isLinked = false)
            "link"    -> RequiredSignIn(isLinked = true)
            else      -> Empty
        }
    }

    sealed class DetectActionResult {
        data class RequiredSignIn(val isLinked: Boolean) : DetectActionResult()

        object RequiredSignUp : DetectActionResult()

        object Empty : DetectActionResult()

        data class Failed(val errorMessage: String) : DetectActionResult()

        /**
         * secondsRemaining is copied unchanged from ThrottledResponse.
         */
        data class Throttled(val secondsRemaining: Int) : DetectActionResult()
    }
}
