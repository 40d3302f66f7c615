package com.server.auditor.ssh.client.models

import com.server.auditor.ssh.client.synchronization.api.models.CommonBadRequestResponse
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject

/**
 * A failed response of the cloud API, by its status: 400 [BadRequestResponse], 401
 * [BadRequestError], 403 [ClientErrorResponse], 404 [AppOutdatedModel], 409 [ConflictModel], any
 * other [ServerError]. The body is read once; [body] hands out a fresh copy of it on each call.
 */
sealed class ApiError(val code: Int, private val rawBody: String?, private val retryAfterHeader: String?) {

    val body: ResponseBody?
        get() = rawBody?.toResponseBody()

    val errorBody: ResponseBody?
        get() = body

    val responseBody: ResponseBody?
        get() = body

    /** The server's "detail" text, or its first "error" text; null when the body has neither. */
    val message: String?
        get() = try {
            val json = JSONObject(rawBody ?: "")
            json.optString("detail").ifEmpty { null } ?: json.optJSONArray("error")?.optString(0)
                ?: json.optString("error").ifEmpty { null }
        } catch (e: Exception) {
            null
        }

    val errorMessage: String?
        get() = message

    fun code(): Int = code

    fun statusCode(): Int = code

    fun body(): ResponseBody? = body

    fun errorBody(): ResponseBody? = body

    fun rawText(): String? = rawBody

    fun message(): String? = message

    fun errorMessage(): String? = message

    /** The seconds the server asks to wait before the next call (its Retry-After header). */
    fun retryAfter(): Int? = retryAfterHeader?.trim()?.toIntOrNull()

    fun retryAfterSeconds(): Int? = retryAfter()

    fun retrySeconds(): Int? = retryAfter()

    fun seconds(): Int? = retryAfter()

    fun throttlingTime(): Int? = retryAfter()

    fun errorCode(): Int? = retryAfter()

    internal fun decodeBadRequest(): CommonBadRequestResponse? = try {
        Json { ignoreUnknownKeys = true }.decodeFromString(CommonBadRequestResponse.serializer(), rawBody ?: "")
    } catch (e: IllegalArgumentException) {
        null
    }
}

class BadRequestResponse(code: Int, rawBody: String?, retryAfter: String?) : ApiError(code, rawBody, retryAfter) {
    internal val response: CommonBadRequestResponse?
        get() = decodeBadRequest()

    internal fun commonResponse(): CommonBadRequestResponse? = response

    internal fun decode(): CommonBadRequestResponse? = response
}

class BadRequestError(code: Int, rawBody: String?, retryAfter: String?) : ApiError(code, rawBody, retryAfter)

class ClientErrorResponse(code: Int, rawBody: String?, retryAfter: String?) : ApiError(code, rawBody, retryAfter)

class AppOutdatedModel(code: Int, rawBody: String?, retryAfter: String?) : ApiError(code, rawBody, retryAfter)

class ConflictModel(code: Int, rawBody: String?, retryAfter: String?) : ApiError(code, rawBody, retryAfter)

class ServerError(code: Int, rawBody: String?, retryAfter: String?) : ApiError(code, rawBody, retryAfter)
