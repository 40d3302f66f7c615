package com.server.auditor.ssh.client.keymanager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The certificate paste screen; its result is the pasted certificate. */
class CertificatePasteScreen {
    @Parcelize
    data class PasteCertificateResultData(val certificate: String) : Parcelable
}
