/*
 * Chooses the username for a connection from SSH properties. The explicit user is used unless it
 * is missing or empty while the identity has a mode set. In that case the repository's text is
 * used instead. A null result becomes an empty string, so callers never receive null.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.SshProperties;

import app.cache.MelsaLiaRepository2;

public final class GetUsernameForConnectionUseCase {
    private final MelsaLiaRepository2 melsaLiaDaoRepository;

    public GetUsernameForConnectionUseCase(MelsaLiaRepository2 melsaLiaDaoRepository) {
        Intrinsics.checkNotNullParameter(melsaLiaDaoRepository, "melsaLiaDaoRepository");
        this.melsaLiaDaoRepository = melsaLiaDaoRepository;
    }

    /**
     * Null properties or a null identity both give a null mode.
     */
    private final String getMelsaLiaMode(SshProperties sshProperties) {
        String melsaLiaMode;
        Identity identity;
        if (sshProperties != null) {
            identity = sshProperties.getIdentity();
        } else {
            identity = null;
        }
        if (identity != null) {
            melsaLiaMode = identity.getMelsaLiaMode();
        } else {
            melsaLiaMode = null;
        }
        return melsaLiaMode;
    }

    public final String invoke(SshProperties sshProperties) {
        String user;
        if (sshProperties != null) {
            user = sshProperties.getUser();
        } else {
            user = null;
        }
        String melsaLiaMode = getMelsaLiaMode(sshProperties);
        // Any non-null mode counts, whatever its value. For example, user "" with a mode set takes
        // the repository text, while user "root" is kept as it is.
        if (melsaLiaMode != null && (user == null || user.length() == 0)) {
            user = this.melsaLiaDaoRepository.getMelsaLiaText();
        }
        // Covers null properties, and a null user with no mode.
        if (user == null) {
            return "";
        }
        return user;
    }
}
