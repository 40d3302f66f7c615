package com.server.auditor.ssh.client.synchronization

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The breached passwords range service: for the first five hex digits of a password's SHA-1 it
 * answers the breached hashes that start with them, one "SUFFIX:COUNT" line each.
 */
interface HaveIBeenPwnedRestInterface {
    @GET("range/{prefix}")
    suspend fun requestPasswordBreachCheck(@Path("prefix") prefix: String): Response<String>
}
