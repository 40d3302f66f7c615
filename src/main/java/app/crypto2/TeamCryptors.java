/*
 * Groups one default FieldCryptor with a map of further FieldCryptors looked up by key id. Closing
 * and setting an error collector walk only the map's values, so the default cryptor is affected
 * only if it is also stored in the map. Equality, hash code and toString follow both fields, as
 * for a value type.
 */
package app.crypto2;

import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class TeamCryptors implements AutoCloseable {

    private final FieldCryptor defaultCryptor;
    /**
     * Raw map: getCryptor looks entries up with Long keys, and the loops cast each value to
     * FieldCryptor.
     */
    private final HashMap cryptors;

    public TeamCryptors(FieldCryptor fieldCryptor, HashMap cryptors) {
        Intrinsics.checkNotNullParameter(cryptors, "cryptors");
        this.defaultCryptor = fieldCryptor;
        this.cryptors = cryptors;
    }

    private final void closeAll() {
        for (Map.Entry entry : (Set<Map.Entry>) this.cryptors.entrySet()) {
            ((FieldCryptor) entry.getValue()).close();
        }
    }

    public final void setErrorCollector(CryptoErrorCollector cryptoErrorCollector) {
        Intrinsics.checkNotNullParameter(cryptoErrorCollector, "cryptoErrorCollector");

        for (Map.Entry entry : (Set<Map.Entry>) this.cryptors.entrySet()) {
            ((FieldCryptor) entry.getValue()).setErrorCollector(cryptoErrorCollector);
        }
    }

    @Override
    public void close() {
        closeAll();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TeamCryptors)) {
            return false;
        }

        TeamCryptors teamCryptors = (TeamCryptors) obj;
        if (!Intrinsics.areEqual(this.defaultCryptor, teamCryptors.defaultCryptor)) {
            return false;
        }

        return Intrinsics.areEqual(this.cryptors, teamCryptors.cryptors);
    }

    public final FieldCryptor getCryptor(Long keyId) {
        // A null key id returns null without touching the map.
        return keyId != null ? (FieldCryptor) this.cryptors.get(keyId) : null;
    }

    public final HashMap getCryptors() {
        // Returns the live map, so changes made by callers also show up in later lookups and in
        // close.
        return this.cryptors;
    }

    public final FieldCryptor getDefaultCryptor() {
        return this.defaultCryptor;
    }

    public int hashCode() {
        FieldCryptor fieldCryptor = this.defaultCryptor;
        // Standard 31-multiplier combination; a null default cryptor counts as 0.
        return ((fieldCryptor == null ? 0 : fieldCryptor.hashCode()) * 31) + this.cryptors.hashCode();
    }

    public String toString() {
        return "TeamCryptors(defaultCryptor=" + this.defaultCryptor + ", cryptors=" + this.cryptors + ")";
    }
}
