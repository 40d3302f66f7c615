/*
 * Passes the funnel id to the key generator screen through a Bundle under the funnelId key, which
 * toBundle writes and fromBundle reads.
 */
package com.server.auditor.ssh.client.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/** The FIDO key generator's arguments: the funnel the generated key is reported under. */
class GenerateWebAuthnKeyArgs(val funnelId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("funnelId", funnelId)
    }

    class Builder(private val funnelId: String) {
        fun build(): GenerateWebAuthnKeyArgs = GenerateWebAuthnKeyArgs(funnelId)
    }

    companion object {
        /**
         * A bundle without funnelId makes fromBundle throw IllegalArgumentException instead of
         * returning args.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenerateWebAuthnKeyArgs =
            GenerateWebAuthnKeyArgs(requireNotNull(bundle.getString("funnelId")) { "Argument \"funnelId\" is missing" })
    }
}
