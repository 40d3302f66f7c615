/*
 * Immutable value that pairs an SSH authentication key pair with its key type. Equality, hashing
 * and printing are all based on both fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.server.auditor.ssh.client.sshid.KeyPairType;

public final class AuthPasskeysData {
    private final KeyPairType keyType;
    private final SshAuthKeyPair sshAuthKeyPair;

    /**
     * Both arguments are checked for null, and a null argument throws before any field is set.
     */
    public AuthPasskeysData(SshAuthKeyPair sshAuthKeyPair, KeyPairType keyType) {
        Intrinsics.checkNotNullParameter(sshAuthKeyPair, "sshAuthKeyPair");
        Intrinsics.checkNotNullParameter(keyType, "keyType");
        this.sshAuthKeyPair = sshAuthKeyPair;
        this.keyType = keyType;
    }

    public final KeyPairType getKeyType() {
        return this.keyType;
    }

    public final SshAuthKeyPair getSshAuthKeyPair() {
        return this.sshAuthKeyPair;
    }

    /**
     * The hash is the key pair hash times 31 plus the key type hash. This agrees with equals,
     * which compares the key pair by equals and the key type by reference.
     */
    public int hashCode() {
        return (this.sshAuthKeyPair.hashCode() * 31) + this.keyType.hashCode();
    }

    public String toString() {
        return "AuthPasskeysData(sshAuthKeyPair=" + this.sshAuthKeyPair + ", keyType=" + this.keyType + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthPasskeysData)) {
            return false;
        }
        AuthPasskeysData authPasskeysData = (AuthPasskeysData) other;
        return Intrinsics.areEqual(this.sshAuthKeyPair, authPasskeysData.sshAuthKeyPair) && this.keyType == authPasskeysData.keyType;
    }
}
