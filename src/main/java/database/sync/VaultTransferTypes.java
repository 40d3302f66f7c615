/*
 * Labels a move between two vault keys with a transfer type string by comparing each side with the
 * personal vault key.
 */
package database.sync;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

public abstract class VaultTransferTypes {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Comparisons use Pair equality, so they rely on VaultKeyId's equals; the checks run in
         * order, and each later one assumes the earlier ones failed.
         */
        public final String resolveTransferType(VaultKeyId initialVaultKeyId, VaultKeyId targetVaultKeyId) {
            Intrinsics.checkNotNullParameter(initialVaultKeyId, "initialVaultKeyId");
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            Pair<VaultKeyId, VaultKeyId> vaultKeyPair = new Pair<>(initialVaultKeyId, targetVaultKeyId);
            if (Intrinsics.areEqual(vaultKeyPair, new Pair<>(VaultKeyId.Companion.getPersonalVaultKeyId(), VaultKeyId.Companion.getPersonalVaultKeyId()))) {
                return "Unknown";
            }
            // Matches whenever the source is personal, since the target is compared with itself;
            // the first check has already ruled out a personal target. Likewise, the last line
            // yields FromSharedToPersonal whenever the target is personal.
            if (Intrinsics.areEqual(vaultKeyPair, new Pair<>(VaultKeyId.Companion.getPersonalVaultKeyId(), targetVaultKeyId))) {
                return "FromPersonalToShared";
            }
            return Intrinsics.areEqual(vaultKeyPair, new Pair<>(initialVaultKeyId, VaultKeyId.Companion.getPersonalVaultKeyId())) ? "FromSharedToPersonal" : "FromSharedToShared";
        }
    }

}
