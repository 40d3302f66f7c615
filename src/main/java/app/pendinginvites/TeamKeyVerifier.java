/*
 * Checks whether the key pair and secret held in local storage match the team owner public key
 * reported by the server. On a match it returns them bundled as PersonalVaultKeyData, and
 * otherwise it returns null. The storage is injected, or taken from its shared instance by the
 * no-argument and defaulting constructors, and is only read here.
 */
package app.pendinginvites;

import com.server.auditor.ssh.client.app.TermiusStorage;

import app.crypto2.TeamKeyManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.crashreport.Logger2;

import app.vault.sharing.PersonalVaultKeyData;

public final class TeamKeyVerifier {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_FLAGS = 8;
    private final TermiusStorage termiusStorage;

    public /* synthetic */ TeamKeyVerifier(TermiusStorage termiusStorage, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask bit with value 1 swaps in the shared storage instance in place of the given
        // one.
        this((i & 1) != 0 ? TermiusStorage.getInstance() : termiusStorage);
    }

    public TeamKeyVerifier(TermiusStorage termiusStorage) {
        this.termiusStorage = termiusStorage;
    }

    public TeamKeyVerifier() {
        this(TermiusStorage.getInstance());
    }

    /**
     * Reads all three stored keys first, and a missing one logs and returns null before any
     * comparison. Otherwise the stored public key is encoded by TeamKeyManager, trimmed of
     * surrounding whitespace and compared as a string, so a null server value never matches.
     */
    public final PersonalVaultKeyData validateTeamOwnerKey(String publicKeyFromServer) {
        byte[] publicKey = this.termiusStorage.getPublicKey();
        byte[] privateKey = this.termiusStorage.getPrivateKey();
        byte[] secretKey = this.termiusStorage.getSecretKey();
        if (publicKey == null || privateKey == null || secretKey == null) {
            Logger2.INSTANCE.log("Public Team Owner key does not exist in storage");
            return null;
        } else if (Intrinsics.areEqual(publicKeyFromServer, StringsKt.trim(TeamKeyManager.Companion.encodeKey(publicKey)).toString())) {
            // the stored public key matches the one sent by the server
            return new PersonalVaultKeyData(publicKey, privateKey, secretKey);
        } else {
            Logger2.INSTANCE.log("Public Team Owner key is not correct");
            return null;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
