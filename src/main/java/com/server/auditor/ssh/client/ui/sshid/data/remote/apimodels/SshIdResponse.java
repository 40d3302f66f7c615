package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels;

import kotlin.jvm.internal.Intrinsics;

/**
 * The cloud's SSH ID record, with the CA key pair that MelsaLiaKt.hasEmptyCaKeys reads.
 */
public final class SshIdResponse {
    private final String caPublicKey;
    public final String caEncryptedPrivateKey;

    public SshIdResponse(String caPublicKey, String caEncryptedPrivateKey) {
        Intrinsics.checkNotNullParameter(caPublicKey, "caPublicKey");
        Intrinsics.checkNotNullParameter(caEncryptedPrivateKey, "caEncryptedPrivateKey");
        this.caPublicKey = caPublicKey;
        this.caEncryptedPrivateKey = caEncryptedPrivateKey;
    }

    public final String getCaPublicKey() {
        return this.caPublicKey;
    }
}
