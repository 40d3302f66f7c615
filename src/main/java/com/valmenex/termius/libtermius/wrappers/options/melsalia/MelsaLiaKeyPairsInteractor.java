/*
 * Builds the SSH ID auth data lists used for connecting, from two sources. Local passkeys are
 * filtered by the identity's mode and sorted so that keys of the preferred type come first.
 * Hardware passkeys are converted as they are, and selector data and signing data are passed
 * straight through. Each call builds new SshIdAuthData objects with fresh random ids, so the same
 * key gets a different id on every call. The only shared state is the three repositories.
 */
package com.valmenex.termius.libtermius.wrappers.options.melsalia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData;
import com.server.auditor.ssh.client.sshid.KeyPairStatus;
import com.server.auditor.ssh.client.sshid.KeyPairType;
import com.server.auditor.ssh.client.sshid.SshIdAuthData;
import com.server.auditor.ssh.client.ui.sshid.data.local.HardwarePasskeyFullData;
import com.server.auditor.ssh.client.ui.sshid.data.local.LocalPasskeyFullData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.cache.MelsaLiaKeyRepository;
import app.cache.MelsaLiaRepository;
import app.cache.MelsaLiaRepository2;

import app.utils.ColorDefaults;

import kotlin.collections.CollectionsKt;

import keytype.SshKeyType;

public final class MelsaLiaKeyPairsInteractor {
    private final MelsaLiaRepository localAlvaNexDaoRepository;
    private final MelsaLiaKeyRepository hardwareAlvaNexDaoRepository;
    private final MelsaLiaRepository2 melsaLiaDaoRepository;

    public MelsaLiaKeyPairsInteractor() {
        this(null, null, null, 7, null);
    }

    public MelsaLiaKeyPairsInteractor(MelsaLiaRepository localAlvaNexDaoRepository, MelsaLiaKeyRepository hardwareAlvaNexDaoRepository, MelsaLiaRepository2 melsaLiaDaoRepository) {
        Intrinsics.checkNotNullParameter(localAlvaNexDaoRepository, "localAlvaNexDaoRepository");
        Intrinsics.checkNotNullParameter(hardwareAlvaNexDaoRepository, "hardwareAlvaNexDaoRepository");
        Intrinsics.checkNotNullParameter(melsaLiaDaoRepository, "melsaLiaDaoRepository");
        this.localAlvaNexDaoRepository = localAlvaNexDaoRepository;
        this.hardwareAlvaNexDaoRepository = hardwareAlvaNexDaoRepository;
        this.melsaLiaDaoRepository = melsaLiaDaoRepository;
    }

    // Uses the default repositories for the arguments whose bit is set in the mask
    public MelsaLiaKeyPairsInteractor(MelsaLiaRepository localAlvaNexDaoRepository, MelsaLiaKeyRepository hardwareAlvaNexDaoRepository, MelsaLiaRepository2 melsaLiaDaoRepository, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask 7 sets all three bits, so the no-argument constructor takes every repository
        // from its companion getInstance with default arguments.
        this((mask & 1) != 0 ? MelsaLiaRepository.Companion.getInstance$default(MelsaLiaRepository.Companion, null, 1, null) : localAlvaNexDaoRepository, (mask & 2) != 0 ? MelsaLiaKeyRepository.Companion.getInstance$default(MelsaLiaKeyRepository.Companion, null, 1, null) : hardwareAlvaNexDaoRepository, (mask & 4) != 0 ? MelsaLiaRepository2.Companion.getInstance$default(MelsaLiaRepository2.Companion, null, 1, null) : melsaLiaDaoRepository);
    }

    private final List<SshIdAuthData> collectHardwareAlvaNex() {
        List<HardwarePasskeyFullData> passkeys = this.hardwareAlvaNexDaoRepository.getPasskeys();
        // The capacity hint is the list size when the source is a collection, and 10 otherwise.
        ArrayList hardwareKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(passkeys, 10));
        Iterator<HardwarePasskeyFullData> it = passkeys.iterator();
        while (it.hasNext()) {
            HardwarePasskeyFullData hardwarePasskeyFullData = it.next();
            // Only the public key is taken from the hardware record; the private key and
            // passphrase are left as empty strings.
            SshAuthKeyPair sshAuthKeyPair = new SshAuthKeyPair(hardwarePasskeyFullData.getSshAuthKeyPair().getPublicKey(), "", "");
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            // Every hardware entry gets the DsaKeyType info value as its key type; the type is not
            // read from the record.
            String keyType = SshKeyType.DsaKeyType.Info.getValue();
            // Hardware entries are never sorted, so they keep the repository order.
            hardwareKeys.add(new SshIdAuthData(sshAuthKeyPair, KeyPairType.HARDWARE, uuid, keyType, KeyPairStatus.READY_TO_USE, true));
        }
        return hardwareKeys;
    }

    private final List<HardwareSshIdKeyData> collectHardwareAlvaNexForSelector() {
        return this.hardwareAlvaNexDaoRepository.getHardwareKeys();
    }

    private final List<SshIdAuthData> collectLocalAlvaNex(String melsaLiaModeOfIdentity) {
        boolean isDefaultMode = false;
        // In "default" mode every local passkey is kept. Any other mode keeps only passkeys whose
        // type equals the mode string exactly.
        if (Intrinsics.areEqual(melsaLiaModeOfIdentity, "default")) {
            isDefaultMode = true;
        }
        Iterable<LocalPasskeyFullData> passkeys = this.localAlvaNexDaoRepository.getPasskeys();
        ArrayList matchingPasskeys = new ArrayList();
        for (Object passkey : passkeys) {
            if (isDefaultMode || Intrinsics.areEqual(melsaLiaModeOfIdentity, ((LocalPasskeyFullData) passkey).getType())) {
                matchingPasskeys.add(passkey);
            }
        }
        ArrayList localKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingPasskeys, 10));
        Iterator it = matchingPasskeys.iterator();
        while (it.hasNext()) {
            LocalPasskeyFullData localPasskeyFullData = (LocalPasskeyFullData) it.next();
            // All local keys share the passphrase from ColorDefaults.getKeyPassphrase.
            SshAuthKeyPair sshAuthKeyPair = new SshAuthKeyPair(localPasskeyFullData.getSshAuthKeyPair().getPublicKey(), localPasskeyFullData.getSshAuthKeyPair().getPrivateKey(), ColorDefaults.getKeyPassphrase());
            CharSequence biometricAlias = localPasskeyFullData.getBiometricAlias();
            // A null or empty alias gives SOFTWARE, and any other alias gives BIOMETRIC.
            KeyPairType keyPairType = (biometricAlias != null && biometricAlias.length() != 0) ? KeyPairType.BIOMETRIC : KeyPairType.SOFTWARE;
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            localKeys.add(new SshIdAuthData(sshAuthKeyPair, keyPairType, uuid, localPasskeyFullData.getType(), KeyPairStatus.READY_TO_USE, true));
        }
        return sortKeysAccordingToMelsaLiaMode(localKeys, melsaLiaModeOfIdentity);
    }

    private final List<SshIdAuthData> sortKeysAccordingToMelsaLiaMode(List<SshIdAuthData> authData, String melsaLiaModeOfIdentity) {
        String melsaLiaValue;
        if (Intrinsics.areEqual(melsaLiaModeOfIdentity, "default")) {
            // In "default" mode the stored value from the repository decides which key type goes
            // first. Otherwise the mode string itself goes first.
            melsaLiaValue = this.melsaLiaDaoRepository.getMelsaLiaValue();
        } else {
            melsaLiaValue = melsaLiaModeOfIdentity;
        }
        // The mode's own key type sorts first. A type absent from the list sorts after all listed
        // types. A stored SSH ID value equal to a fixed type keeps its first position.
        List keyTypesOrder = CollectionsKt.listOf(new String[]{melsaLiaValue, SshKeyType.DsaKeyType.Info.getValue(), SshKeyType.Ed25519Key.Info.getValue(), SshKeyType.EcdsaKey.Info.getValue(), SshKeyType.EcdsaKeyType.Info.getValue()});
        // For example, with mode M the ranks are M→0, Dsa→1, Ed25519→2, Ecdsa→3, EcdsaKeyType→4,
        // and any other type sorts last. The sort is stable, so keys of the same type keep their
        // repository order. A new list is returned.
        return CollectionsKt.sortedWith(authData, new KeyTypeOrderComparator(keyTypesOrder));
    }

    /**
     * The key id is passed to the hardware repository unchanged.
     */
    public final FidoKeyDataForSigning getFidoKeyDataForSigning(long keyId) {
        return this.hardwareAlvaNexDaoRepository.getFidoKeyData(keyId);
    }

    public final List<SshIdAuthData> getHardwareKeys() {
        return collectHardwareAlvaNex();
    }

    public final List<HardwareSshIdKeyData> getHardwareKeysForSelector() {
        return collectHardwareAlvaNexForSelector();
    }

    /**
     * The mode must be non-null; "default" means all local keys, and any other value means keys of
     * that type only.
     */
    public final List<SshIdAuthData> getMelsaLiaAuthKeyPairs(String melsaLiaModeOfIdentity) {
        Intrinsics.checkNotNullParameter(melsaLiaModeOfIdentity, "melsaLiaModeOfIdentity");
        return collectLocalAlvaNex(melsaLiaModeOfIdentity);
    }
}
