/*
 * Runs one SRP exchange with the account service to get a security token, and reads the outcome in
 * two ways. obtain connects a SecurityTokenClient with the given token, answers the service's
 * challenge from an SrpClientSession, and turns the first callback that reports into an
 * ObtainResult. obtainSecurityToken and obtainToken then map that result onto the migration's
 * outcomes and the check's outcomes. Each call of obtain builds and releases its own session,
 * client and queue, so calls share no state.
 */
package app.auth.detect

import android.util.Base64
import app.login.grpc.SecurityTokenClient
import app.sync2.SrpClientSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A security token for the signed-in account: the password proves the account again over the
 * account service's SRP exchange (SecurityTokenClient, named by the API key's token), and the
 * service answers the token the account's REST changes take.
 */
class ObtainSecurityTokenInteractor(
    private val ioDispatcher: CoroutineDispatcher,
    private val target: String = "grpc.vendor.example:443"
) {

    /**
     * This class is not sealed, so every when over it needs an else branch. obtain only ever
     * produces Success, KeyMismatch, ServerFailure, Failure, OutdatedApp, Rejected, InvalidToken,
     * Unknown, Throttled, NetworkError and Expired; the remaining classes come only from
     * obtainSecurityToken.
     */
    abstract class ObtainResult {
        data class Success(val token: String) : ObtainResult()
        data object Expired : ObtainResult()
        data object Rejected : ObtainResult()
        data object KeyMismatch : ObtainResult()
        data object InvalidToken : ObtainResult()
        data object ServerFailure : ObtainResult()
        data class Failure(val message: String) : ObtainResult()
        data object Unknown : ObtainResult()
        data object OutdatedApp : ObtainResult()
        data object Throttled : ObtainResult()
        data object NetworkError : ObtainResult()
        // The vault encryption migration's reading of the same exchange (obtainSecurityToken).
        data class TokenReceived(val token: String) : ObtainResult()
        data class Warning(val message: String) : ObtainResult()
        data object NoMigrationNeeded : ObtainResult()
        data object ThrottledLater : ObtainResult()
        data object LockedOut : ObtainResult()
        data class Failed(val message: String) : ObtainResult()
    }

    /** The security token check's reading of the exchange (obtainToken). */
    sealed class Result {
        data class Success(val token: String) : Result()
        data class InvalidPassword(val password: String?) : Result()
        data object NetworkError : Result()
        data object MinimalVersionError : Result()
        data object Blocked : Result()
        data object Rejected : Result()
        data class Failed(val message: String) : Result()
        data object Expired : Result()
        data object Unverified : Result()
        data object Unavailable : Result()
        data object Unknown : Result()
    }

    /** [obtain] for the migration: a token, a throttle, a refusal (locked out) or the service's message. */
    suspend fun obtainSecurityToken(password: ByteArray, token: String): ObtainResult =
        when (val result = obtain(password, token)) {
            is ObtainResult.Success -> ObtainResult.TokenReceived(result.token)
            // Any outcome without its own branch here, such as KeyMismatch, NetworkError or
            // Expired, falls through to Unknown.
            ObtainResult.Throttled -> ObtainResult.ThrottledLater
            ObtainResult.Rejected -> ObtainResult.LockedOut
            is ObtainResult.Failure -> ObtainResult.Failed(result.message)
            else -> ObtainResult.Unknown
        }

    /** [obtain] for the security token check: a key that does not match is a wrong password. */
    suspend fun obtainToken(password: ByteArray, token: String): Result =
        when (val result = obtain(password, token)) {
            is ObtainResult.Success -> Result.Success(result.token)
            // Every outcome that obtain can produce has its own branch here except Unknown, which
            // the else keeps as Unknown. The password carried by InvalidPassword is always null on
            // this path.
            ObtainResult.KeyMismatch -> Result.InvalidPassword(null)
            ObtainResult.NetworkError -> Result.NetworkError
            ObtainResult.OutdatedApp -> Result.MinimalVersionError
            ObtainResult.Throttled -> Result.Blocked
            ObtainResult.Rejected -> Result.Rejected
            is ObtainResult.Failure -> Result.Failed(result.message)
            ObtainResult.Expired -> Result.Expired
            ObtainResult.InvalidToken -> Result.Unverified
            ObtainResult.ServerFailure -> Result.Unavailable
            else -> Result.Unknown
        }

    /** The password as the SRP sessions read it (the UTF-8 bytes of its hex digits). */
    suspend fun obtain(password: ByteArray, token: String): ObtainResult = withContext(ioDispatcher) {
        // The callbacks fill this queue from the client's side. obtain takes only the first entry,
        // so any later callbacks from the same exchange are dropped.
        val answers = LinkedBlockingQueue<ObtainResult>()
        val srp = SrpClientSession()
        val client = SecurityTokenClient()
        client.connect(target, token, object : SecurityTokenClient.SecurityTokenCallback {
            override fun onInitialResponse(publicData: String, salt: String, identifier: String) {
                // The salt arrives base64-encoded. Both SRP steps must succeed before the client's
                // public value and proof are sent. If either step fails, the outcome is
                // KeyMismatch and no final request goes out.
                if (srp.configure(identifier, password, Base64.decode(salt, Base64.DEFAULT)) && srp.agreeServerPublicValue(publicData)) {
                    client.sendFinalRequest(srp.getPublicValue(), srp.generateProof())
                } else answers.add(ObtainResult.KeyMismatch)
            }
            override fun onFinalResponse(proof: String, token: String) {
                // The token counts only if the service's proof checks out against this session.
                // Otherwise the outcome is the same KeyMismatch that a wrong password gives.
                answers.add(if (srp.validateServerProof(proof)) ObtainResult.Success(token) else ObtainResult.KeyMismatch)
            }
            // The client reports the service's error codes through these callbacks, after onServerError.
            override fun onStart() { answers.add(ObtainResult.KeyMismatch) }
            override fun onFinish() { answers.add(ObtainResult.ServerFailure) }
            override fun onResult(message: String) { answers.add(ObtainResult.Failure(message)) }
            override fun onStatus(message: String) { answers.add(ObtainResult.OutdatedApp) }
            override fun onWarning(message: String) { answers.add(ObtainResult.Rejected) }
            override fun onError(message: String) { answers.add(ObtainResult.InvalidToken) }
            override fun onUnexpectedResponse() { answers.add(ObtainResult.Unknown) }
            override fun onErrorMessage(message: String) { answers.add(ObtainResult.Failure(message)) }
            override fun onUnrecognizedError(errorMessage: String) { answers.add(ObtainResult.Unknown) }
            // This callback adds nothing to the queue. If no other callback follows it, the wait
            // below ends in Expired.
            override fun onServerError(code: String, message: String) {}
            override fun onUnknownError() { answers.add(ObtainResult.Unknown) }
            override fun onThrottled() { answers.add(ObtainResult.Throttled) }
            override fun onServiceUnavailable() { answers.add(ObtainResult.ServerFailure) }
            override fun onException(exception: Exception) { answers.add(ObtainResult.NetworkError) }
        })
        // The opening request is sent only after connect has registered the callback.
        client.sendEmptyRequest()
        // This blocks a thread of ioDispatcher for up to 30 seconds. If no answer arrives in that
        // time, the result is Expired.
        val result = answers.poll(30, TimeUnit.SECONDS) ?: ObtainResult.Expired
        // The client and the SRP session are released once a result is taken, whichever result it
        // is.
        client.cancel()
        srp.dispose()
        result
    }
}
