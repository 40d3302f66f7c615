/*
 * Checks whether the locally stored biometric passkey can still be used, and marks the matching
 * entry in the caller's list as FAILED when it cannot. The check takes the first local passkey
 * that has a biometric alias and asks the key store whether that alias still exists. The entry is
 * matched by public key. The same list is returned with the entry changed in place; it is not a
 * copy.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.sshid.KeyPairStatus;
import com.server.auditor.ssh.client.sshid.SshIdAuthData;
import com.server.auditor.ssh.client.ui.sshid.data.local.LocalPasskeyFullData;

import java.security.KeyStore;
import java.util.Iterator;
import java.util.List;

import app.cache.MelsaLiaRepository;

public final class HandleInvalidMelsaLiaBiometricKeyUseCase {
    private final KeyStore keyStore;
    private final MelsaLiaRepository localDevicesDaoRepository;

    public HandleInvalidMelsaLiaBiometricKeyUseCase(KeyStore keyStore, MelsaLiaRepository localDevicesDaoRepository) {
        Intrinsics.checkNotNullParameter(keyStore, "keyStore");
        Intrinsics.checkNotNullParameter(localDevicesDaoRepository, "localDevicesDaoRepository");
        this.keyStore = keyStore;
        this.localDevicesDaoRepository = localDevicesDaoRepository;
    }

    public final KeyStore getKeyStore() {
        return this.keyStore;
    }

    public final List<SshIdAuthData> invoke(List<SshIdAuthData> passkeys) {
        Object biometricPasskey;
        Object matchingPasskey = null;
        Intrinsics.checkNotNullParameter(passkeys, "passkeys");
        try {
            List<LocalPasskeyFullData> localPasskeys = this.localDevicesDaoRepository.getPasskeys();
            Iterator<LocalPasskeyFullData> it = localPasskeys.iterator();
            while (true) {
                if (!it.hasNext()) {
                    biometricPasskey = null;
                    break;
                }
                biometricPasskey = it.next();
                // Only the first local passkey with a non-null alias is checked; any later
                // biometric passkeys are ignored.
                if (((LocalPasskeyFullData) biometricPasskey).getBiometricAlias() != null) {
                    break;
                }
            }
            LocalPasskeyFullData localPasskeyFullData = (LocalPasskeyFullData) biometricPasskey;
            if (localPasskeyFullData != null) {
                // The biometric key is no longer usable once its alias is gone from the key store
                if (localPasskeyFullData.getBiometricAlias() != null && !this.keyStore.containsAlias(localPasskeyFullData.getBiometricAlias())) {
                    Iterator<SshIdAuthData> passkeyIterator = passkeys.iterator();
                    while (true) {
                        if (!passkeyIterator.hasNext()) {
                            break;
                        }
                        SshIdAuthData next = passkeyIterator.next();
                        // Matching compares public keys for equality, and the first equal entry
                        // wins. If no entry matches, nothing is changed.
                        if (Intrinsics.areEqual(next.getSshAuthKeyPair().getPublicKey(), localPasskeyFullData.getSshAuthKeyPair().getPublicKey())) {
                            matchingPasskey = next;
                            break;
                        }
                    }
                    SshIdAuthData melsaLiaAuthData = (SshIdAuthData) matchingPasskey;
                    if (melsaLiaAuthData != null) {
                        // The status is set on the caller's own object, so anyone holding that
                        // list or entry sees the change.
                        melsaLiaAuthData.setKeyPairStatus(KeyPairStatus.FAILED);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Exceptions from the repository or from containsAlias pass through unchanged, even
            // checked ones, without a throws clause.
            throw rethrow(throwable);
        }
        return passkeys;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
