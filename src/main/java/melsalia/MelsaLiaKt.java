/*
 * Tells whether a response lacks usable CA key material: true when the public key or the encrypted
 * private key is empty or only whitespace.
 */
package melsalia;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels.SshIdResponse;

import kotlin.text.StringsKt;

public abstract class MelsaLiaKt {
    public static final boolean hasEmptyCaKeys(SshIdResponse melsaLiaResponse) {
        Intrinsics.checkNotNullParameter(melsaLiaResponse, "<this>");
        return StringsKt.isBlank(melsaLiaResponse.getCaPublicKey()) || StringsKt.isBlank(melsaLiaResponse.caEncryptedPrivateKey);
    }
}
