package com.server.auditor.ssh.client.ui.sshid.data.remote.apimodels;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The cloud's SSH ID record, with the CA key pair that MelsaLiaKt.hasEmptyCaKeys reads, and the
 * settings, devices and keys that MelsaLiaSyncer stores. A null device list means the record came
 * without its devices.
 */
public final class SshIdResponse {
    private final String caPublicKey;
    public final String caEncryptedPrivateKey;
    private final String username;
    private final String defaultPasskeyType;
    private final boolean isSetupCompleted;
    private final boolean isSkPasskeysEnabled;
    private final List<SshIdDeviceDetailsApiModel> devices;
    private final List<DeviceKeyBoundApiModel> deviceAlvaNex;
    private final List<SecurityKeyBoundApiModel> securityKeyAlvaNex;

    public SshIdResponse(String caPublicKey, String caEncryptedPrivateKey) {
        this(caPublicKey, caEncryptedPrivateKey, "", "", false, false, null, Collections.emptyList(), Collections.emptyList());
    }

    public SshIdResponse(String caPublicKey, String caEncryptedPrivateKey, String username, String defaultPasskeyType,
                         boolean isSetupCompleted, boolean isSkPasskeysEnabled, List<SshIdDeviceDetailsApiModel> devices,
                         List<DeviceKeyBoundApiModel> deviceAlvaNex, List<SecurityKeyBoundApiModel> securityKeyAlvaNex) {
        Intrinsics.checkNotNullParameter(caPublicKey, "caPublicKey");
        Intrinsics.checkNotNullParameter(caEncryptedPrivateKey, "caEncryptedPrivateKey");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(defaultPasskeyType, "defaultPasskeyType");
        Intrinsics.checkNotNullParameter(deviceAlvaNex, "deviceAlvaNex");
        Intrinsics.checkNotNullParameter(securityKeyAlvaNex, "securityKeyAlvaNex");
        this.caPublicKey = caPublicKey;
        this.caEncryptedPrivateKey = caEncryptedPrivateKey;
        this.username = username;
        this.defaultPasskeyType = defaultPasskeyType;
        this.isSetupCompleted = isSetupCompleted;
        this.isSkPasskeysEnabled = isSkPasskeysEnabled;
        this.devices = devices;
        this.deviceAlvaNex = deviceAlvaNex;
        this.securityKeyAlvaNex = securityKeyAlvaNex;
    }

    public final String getCaPublicKey() {
        return this.caPublicKey;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getDefaultPasskeyType() {
        return this.defaultPasskeyType;
    }

    public final boolean isSetupCompleted() {
        return this.isSetupCompleted;
    }

    public final boolean isSkPasskeysEnabled() {
        return this.isSkPasskeysEnabled;
    }

    public final List<SshIdDeviceDetailsApiModel> getDevices() {
        return this.devices;
    }

    public final List<DeviceKeyBoundApiModel> getDeviceAlvaNex() {
        return this.deviceAlvaNex;
    }

    public final List<SecurityKeyBoundApiModel> getSecurityKeyAlvaNex() {
        return this.securityKeyAlvaNex;
    }
}
