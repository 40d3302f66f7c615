/*
 * Every entry point here, both the object's aliases and the Response extensions, goes through map,
 * which picks the ApiError subclass from the status code.
 */
package com.server.auditor.ssh.client.models

import retrofit2.Response

/**
 * Turns a failed response of the cloud API into its [ApiError], reading the error body once.
 */
object ErrorMapper {

    @JvmStatic
    fun map(response: Response<*>): ApiError {
        // string() consumes the error body, so it is read once here and the text is kept in the
        // ApiError; a response with no body gives null.
        val body = response.errorBody()?.string()
        val retryAfter = response.headers()["Retry-After"]
        return when (response.code()) {
            400 -> BadRequestResponse(400, body, retryAfter)
            401 -> BadRequestError(401, body, retryAfter)
            403 -> ClientErrorResponse(403, body, retryAfter)
            404 -> AppOutdatedModel(404, body, retryAfter)
            409 -> ConflictModel(409, body, retryAfter)
            // 487 maps to the same class as 403. Any other status, such as 500 or 429, falls to
            // ServerError with its code kept.
            487 -> ClientErrorResponse(487, body, retryAfter)
            else -> ServerError(response.code(), body, retryAfter)
        }
    }

    @JvmStatic
    fun fromResponse(response: Response<*>): ApiError = map(response)

    @JvmStatic
    fun mapError(response: Response<*>): ApiError = map(response)

    @JvmStatic
    fun toApiError(response: Response<*>): ApiError = map(response)

    @JvmStatic
    fun mapResponse(response: Response<*>): ApiError = map(response)
}

fun Response<*>.toError(): ApiError = ErrorMapper.map(this)

fun Response<*>.toApiError(): ApiError = ErrorMapper.map(this)

fun Response<*>.mapWithoutLogoutControl(): ApiError = ErrorMapper.map(this)
