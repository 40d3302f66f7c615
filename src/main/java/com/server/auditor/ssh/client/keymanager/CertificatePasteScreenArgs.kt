package com.server.auditor.ssh.client.keymanager

import android.os.Bundle
import androidx.navigation.NavArgs

/** The paste screen's argument: the text it opens with. */
data class CertificatePasteScreenArgs(val certificate: String) : NavArgs {

    /**
     * Uses the same "certificate" key that fromBundle reads.
     */
    fun toBundle(): Bundle = Bundle().apply { putString("certificate", certificate) }

    class Builder(private val certificate: String) {
        fun build() = CertificatePasteScreenArgs(certificate)
    }

    companion object {
        /**
         * A missing key gives an empty text instead of failing.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertificatePasteScreenArgs = CertificatePasteScreenArgs(bundle.getString("certificate") ?: "")
    }
}
