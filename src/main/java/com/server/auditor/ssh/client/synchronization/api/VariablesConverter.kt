package com.server.auditor.ssh.client.synchronization.api

/**
 * The account settings' values between the form this device stores and the form the cloud keeps:
 * the colour scheme is kept by its name on both sides.
 */
object VariablesConverter {

    fun deconvertToAPIColorScheme(clientColorScheme: String?): String? = clientColorScheme

    fun convertToClientColorScheme(apiColorScheme: String?): String? = apiColorScheme
}
