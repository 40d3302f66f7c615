/*
 * Holds the mutable settings for one SSH connection: host address, port, host id, credentials, the
 * selected key, WebAuthn data, and two lists of passkey records whose statuses change as
 * authentication proceeds. Each list is filled once through its init method, which ignores later
 * calls while the list is non-empty. After that, the list is queried by filters on status and key
 * pair type, or changed in place by the mark and update methods. Passphrase, private key and
 * public key are not stored in their own fields but read from the first passkey entry, with an
 * empty string when that entry or its value is missing.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import app.ui.AuthPasskeysData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.valmenex.termius.libtermius.wrappers.WebAuthnAuth;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.sshid.HardwareSshIdKeyData;
import com.server.auditor.ssh.client.sshid.KeyPairStatus;
import com.server.auditor.ssh.client.sshid.KeyPairType;
import com.server.auditor.ssh.client.sshid.SshIdAuthData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SshOptionsDataRepository {
    public static final int $stable = 8;

    /**
     * These defaults apply until updateHostAddress and updatePort are called; 22 is the standard
     * SSH port.
     */
    private String hostAddress = "";
    private int port = 22;
    /**
     * Stays null until setHostId is called, and that setter takes a primitive long, so once set it
     * cannot be cleared back to null.
     */
    private Long hostId;
    private boolean isMelsaLiaHardwareMode;
    private String password = "";
    private String username = "";

    /**
     * The origin address and port are stored exactly as given and may be null; unlike the port
     * field, the origin port is kept as a String.
     */
    private String originHostAddress;

    private String originPort;

    /**
     * Entry order matters, because the first entry alone supplies getPassphrase, getPrivateKey and
     * getPublicKey.
     */
    private final ArrayList<SshIdAuthData> passkeysData = new ArrayList();

    /**
     * getFidoPasskeysData returns this same instance, so status changes made by
     * markAllMelsaLiaFidoPasskeysAsSkipped and markHardwareKeyAsFailed are visible through any
     * reference a caller already holds.
     */
    private final ArrayList<HardwareSshIdKeyData> melsaLiaFidoKeysData = new ArrayList();

    private SshKeyDBModel selectedSshKeyModel;
    private boolean isWebAuthnKey;

    private WebAuthnAuth webAuthnAuth;

    /**
     * Counts entries whose status is FAILED; this count plus getCountOfNotFailedPasskeys always
     * equals the size of passkeysData.
     */
    public final int getCountOfFailedPasskeys() {
        List<SshIdAuthData> failedKeys = new ArrayList();
        for (SshIdAuthData keyData : this.passkeysData) {
            if (keyData.getKeyPairStatus() == KeyPairStatus.FAILED) {
                failedKeys.add(keyData);
            }
        }
        return failedKeys.size();
    }

    public final int getCountOfNotFailedPasskeys() {
        List<SshIdAuthData> notFailedKeys = new ArrayList();
        for (SshIdAuthData keyData : this.passkeysData) {
            if (keyData.getKeyPairStatus() != KeyPairStatus.FAILED) {
                notFailedKeys.add(keyData);
            }
        }
        return notFailedKeys.size();
    }

    /**
     * With requiredBiometric, only READY_TO_USE entries of type BIOMETRIC are kept; without it,
     * every READY_TO_USE entry is kept whatever its type. Each kept entry becomes an
     * AuthPasskeysData with its key pair and type, in list order. Example: entries (READY_TO_USE,
     * BIOMETRIC), (READY_TO_USE, another type) and (FAILED, BIOMETRIC) give one result for true
     * and two for false.
     */
    public final List<AuthPasskeysData> getDeviceBoundPasskeysReadyToConnect(boolean requiredBiometric) {
        List<AuthPasskeysData> list;
        if (requiredBiometric) {
            List<SshIdAuthData> arrayList = new ArrayList();
            Iterator<SshIdAuthData> it = this.passkeysData.iterator();
            while (it.hasNext()) {
                SshIdAuthData currentKey = it.next();
                if (currentKey.getKeyPairStatus() == KeyPairStatus.READY_TO_USE &&
                        currentKey.getKeyPairType() == KeyPairType.BIOMETRIC) {
                    arrayList.add(currentKey);
                }
            }
            // The output is presized from the filtered list; collectionSizeOrDefault uses the size
            // of a Collection and falls back to 10 only for other Iterables.
            List authPasskeysData = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(arrayList, 10)
            );
            Iterator keyIterator = arrayList.iterator();

            while(true) {
                if (!keyIterator.hasNext()) {
                    list = authPasskeysData;
                    break;
                }

                SshIdAuthData keyData = (SshIdAuthData)keyIterator.next();
                authPasskeysData.add(
                        new AuthPasskeysData(
                                keyData.getSshAuthKeyPair(),
                                keyData.getKeyPairType()
                        )
                );
            }
        } else {
            Collection readyKeys = new ArrayList();
            Iterator<SshIdAuthData> it = this.passkeysData.iterator();
            while (it.hasNext()) {
                SshIdAuthData currentKey = it.next();
                if (currentKey.getKeyPairStatus() == KeyPairStatus.READY_TO_USE) {
                    readyKeys.add(currentKey);
                }
            }

            // The non-biometric branch uses the same two steps as above: filter by status, then
            // map each kept entry to AuthPasskeysData.
            Iterable readyKeysList = (List)readyKeys;
            Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(readyKeysList, 10)));
            Iterator readyIterator = readyKeysList.iterator();

            while(readyIterator.hasNext()) {
                Object item = readyIterator.next();
                SshIdAuthData keyData = (SshIdAuthData)item;
                destination.add(
                        new AuthPasskeysData(
                                keyData.getSshAuthKeyPair(),
                                keyData.getKeyPairType()
                        )
                );
            }

            list = (List)destination;
        }

        return list;
    }

    public final List<HardwareSshIdKeyData> getFidoPasskeysData() {
        return melsaLiaFidoKeysData;
    }

    public final String getHostAddress() {
        return hostAddress;
    }

    public final Long getHostId() {
        return hostId;
    }

    public final String getOriginHostAddress() {
        return originHostAddress;
    }

    public final String getOriginPort() {
        return originPort;
    }

    /**
     * Returns the live list rather than a copy, so callers can reorder or change entries in place.
     */
    public final List<SshIdAuthData> getPasskeysData() {
        return passkeysData;
    }

    /**
     * Yields "" when the list is empty, when the first entry has no key pair, or when that key
     * pair's passphrase is null; entries after the first are never consulted.
     */
    public final String getPassphrase() {
        String it;
        SshIdAuthData fistKey = CollectionsKt.firstOrNull(passkeysData);
        if (fistKey != null) {
            SshAuthKeyPair keyPair = fistKey.getSshAuthKeyPair();
            if (keyPair != null && (it = keyPair.getPassphrase()) != null) {
                return it;
            }
        }
        return "";
    }

    public final String getPassword() {
        return password;
    }

    public final int getPort() {
        return port;
    }

    /**
     * Uses the same first-entry lookup and empty-string fallback as getPassphrase.
     */
    public final String getPrivateKey() {
        String it;
        SshIdAuthData fistKey = CollectionsKt.firstOrNull(passkeysData);
        if (fistKey != null) {
            SshAuthKeyPair keyPair = fistKey.getSshAuthKeyPair();
            if (keyPair != null && (it = keyPair.getPrivateKey()) != null) {
                return it;
            }
        }
        return "";
    }

    public final String getPublicKey() {
        String it;
        SshIdAuthData fistKey = CollectionsKt.firstOrNull(passkeysData);
        if (fistKey != null) {
            SshAuthKeyPair keyPair = fistKey.getSshAuthKeyPair();
            if (keyPair != null && (it = keyPair.getPublicKey()) != null) {
                return it;
            }
        }
        return "";
    }

    public final SshKeyDBModel getSelectedSshKey() {
        return selectedSshKeyModel;
    }

    public final String getUsername() {
        return username;
    }

    public final WebAuthnAuth getWebAuthnKey() {
        return webAuthnAuth;
    }

    /**
     * True when at least one passkey has type BIOMETRIC, whatever its status; the filter runs over
     * a copy of passkeysData.
     */
    public final boolean hasMelsaLiaBiometricPasskey() {
        ArrayList newArrayList = new ArrayList();
        newArrayList.addAll(this.passkeysData);
        Collection allKeys = (List)newArrayList;
        ArrayList biometricKeys = new ArrayList();
        Iterator keyIterator = allKeys.iterator();

        while(keyIterator.hasNext()) {
            Object element = keyIterator.next();
            SshIdAuthData it = (SshIdAuthData)element;
            if (it.getKeyPairType() == KeyPairType.BIOMETRIC) {
                biometricKeys.add(element);
            }
        }

        return !biometricKeys.isEmpty();
    }

    /**
     * The list is filled only while it is empty, so a later call leaves the existing entries in
     * place together with any statuses set on them. value must be non-null, or
     * checkNotNullParameter throws.
     */
    public final void initPasskeysList(List<SshIdAuthData> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (this.passkeysData.isEmpty()) {
            this.passkeysData.addAll(value);
        }

    }

    /**
     * Uses the same fill-once rule as initPasskeysList, applied to the FIDO key list.
     */
    public final void initMelsaLiaFidoPasskeysList(List<HardwareSshIdKeyData> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (this.melsaLiaFidoKeysData.isEmpty()) {
            this.melsaLiaFidoKeysData.addAll(value);
        }

    }

    /**
     * True if any passkey reports isMelsaLia, or failing that, if any FIDO key is present at all,
     * whatever its status.
     */
    public final boolean isConnectionViaMelsaLia() {
        Iterable keys = (Iterable)this.passkeysData;
        boolean viaMelsaLia = false;
        Iterator keyIterator = keys.iterator();

        // The loop stops at the first entry whose isMelsaLia is true.
        while(keyIterator.hasNext()) {
            Object element = keyIterator.next();
            if (((SshIdAuthData)element).isMelsaLia()) {
                viaMelsaLia = true;
                break;
            }
        }

        if (!viaMelsaLia) {
            viaMelsaLia = !this.melsaLiaFidoKeysData.isEmpty();
        }

        return viaMelsaLia;
    }

    /**
     * With no BIOMETRIC passkeys at all this returns true; otherwise it is true only when at least
     * one BIOMETRIC passkey has status FAILED. Example: a single BIOMETRIC entry that is
     * READY_TO_USE gives false, and an empty list gives true.
     */
    public final boolean isMelsaLiaBiometricFailed() {
        ArrayList newArrayList = new ArrayList();
        newArrayList.addAll(this.passkeysData);
        Collection allKeys = (List)newArrayList;
        ArrayList biometricKeys = new ArrayList();
        Iterator keyIterator = allKeys.iterator();

        while(keyIterator.hasNext()) {
            Object element = keyIterator.next();
            SshIdAuthData it = (SshIdAuthData)element;
            if (it.getKeyPairType() == KeyPairType.BIOMETRIC) {
                biometricKeys.add(element);
            }
        }

        List melsaLiaBiometricKeyDataList = (List)biometricKeys;
        // Having no biometric key is reported the same way as a failed one.
        if (melsaLiaBiometricKeyDataList.isEmpty()) {
            return true;
        }

        SshIdAuthData failedKey = null;
        Iterator biometricIterator = melsaLiaBiometricKeyDataList.iterator();
        while (biometricIterator.hasNext()) {
            SshIdAuthData keyData = (SshIdAuthData)biometricIterator.next();
            if (keyData.getKeyPairStatus() == KeyPairStatus.FAILED) {
                failedKey = keyData;
                break;
            }
        }
        return failedKey != null;
    }

    public final boolean isMelsaLiaHardwareMode() {
        return isMelsaLiaHardwareMode;
    }

    public final boolean isWebAuthnKey() {
        return isWebAuthnKey;
    }

    /**
     * Sets every FIDO key to SKIPPED regardless of its current status, including keys already
     * marked FAILED.
     */
    public final void markAllMelsaLiaFidoPasskeysAsSkipped() {
        Iterator keyIterator = this.melsaLiaFidoKeysData.iterator();

        while(keyIterator.hasNext()) {
            HardwareSshIdKeyData keyData = (HardwareSshIdKeyData)keyIterator.next();
            keyData.setStatus(KeyPairStatus.SKIPPED);
        }

    }

    /**
     * Only the first FIDO key whose id matches is marked; an id that matches nothing changes no
     * state.
     */
    public final void markHardwareKeyAsFailed(long id) {
        Iterator keyIterator = this.melsaLiaFidoKeysData.iterator();

        Object element;
        HardwareSshIdKeyData hardwareMelsaLiaKeyData;
        // The loop leaves element holding either the matching key or null once the iterator runs
        // out, and the null check below relies on that.
        do {
            if (!keyIterator.hasNext()) {
                element = null;
                break;
            }

            element = keyIterator.next();
            hardwareMelsaLiaKeyData = (HardwareSshIdKeyData)element;
        } while(hardwareMelsaLiaKeyData.getId() != id);

        hardwareMelsaLiaKeyData = (HardwareSshIdKeyData)element;
        if (hardwareMelsaLiaKeyData != null) {
            hardwareMelsaLiaKeyData.setStatus(KeyPairStatus.FAILED);
        }

    }

    public final void setHostId(long value) {
        hostId = value;
    }

    public final void setIsMelsaLiaHardwareMode(boolean isMelsaLiaHardwareMode) {
        this.isMelsaLiaHardwareMode = isMelsaLiaHardwareMode;
    }

    public final void setIsWebAuthnKey(boolean isWebAuthnKey) {
        this.isWebAuthnKey = isWebAuthnKey;
    }

    // The passphrase is read from the first passkey, so the value is not stored.
    public final void setPassphrase(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    /**
     * A null argument is stored as "", so getPassword never returns null.
     */
    public final void setPassword(String value) {
        if (value == null) {
            value = "";
        }

        password = value;
    }

    public final void setSelectedSshKey(SshKeyDBModel selectedSshKeyModel) {
        this.selectedSshKeyModel = selectedSshKeyModel;
    }

    /**
     * value must be non-null, or checkNotNullParameter throws.
     */
    public final void setUsername(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        username = value;
    }

    public final void updateHostAddress(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        hostAddress = value;
    }

    public final void updateOriginHostAddress(String originHostAddress) {
        this.originHostAddress = originHostAddress;
    }

    public final void updateOriginPort(String originPort) {
        this.originPort = originPort;
    }

    /**
     * Sets status on the first passkey whose key pair public key equals publicKey, compared with
     * Intrinsics.areEqual. When nothing matches, no state changes.
     */
    public final void updatePasskeyStatus(String publicKey, KeyPairStatus status) {
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(status, "status");
        Iterator keyIterator = this.passkeysData.iterator();

        Object element;
        SshIdAuthData it;
        do {
            if (!keyIterator.hasNext()) {
                element = null;
                break;
            }

            element = keyIterator.next();
            it = (SshIdAuthData)element;
        } while(!Intrinsics.areEqual(
                it.getSshAuthKeyPair().getPublicKey(),
                publicKey
        ));

        it = (SshIdAuthData)element;
        if (it != null) {
            it.setKeyPairStatus(status);
        }

    }

    public final void updatePort(int port) {
        this.port = port;
    }

    public final void updateWebAuthnKey(WebAuthnAuth value) {
        Intrinsics.checkNotNullParameter(value, "value");
        webAuthnAuth = value;
    }
}
