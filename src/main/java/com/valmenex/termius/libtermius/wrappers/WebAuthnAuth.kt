/*
 * Holds the five string values of one WebAuthn authentication request.
 */
package com.valmenex.termius.libtermius.wrappers

/**
 * Equality, hashCode and copy cover all five fields.
 */
data class WebAuthnAuth(
    val relyingPartyId: String,
    val keyHandle: String,
    val encodedChallenge: String,
    val keyTitle: String,
    val keyType: String,
)
