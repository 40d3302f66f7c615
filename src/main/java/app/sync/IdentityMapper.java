/*
 * Builds Identity objects from stored identity rows and attaches the SSH key each row points to.
 * getIdentityByLocalId fetches one row and its key by local id. getVisibleIdentities loads the
 * non-deleted identities and keys once, keeps the visible identities and matches each one to a key
 * by scanning the key list. When a row's biometric key is not found, neither method falls back to
 * the plain SSH key, and the identity gets no key.
 */
package app.sync;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.Identity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class IdentityMapper {

    private final IdentityDBAdapter identityDBAdapter;
    private final SshKeyDBAdapter sshKeyDBAdapter;

    public IdentityMapper(
            IdentityDBAdapter identityDBAdapter,
            SshKeyDBAdapter sshKeyDBAdapter
    ) {
        Intrinsics.checkNotNullParameter(identityDBAdapter, "identityDBAdapter");
        Intrinsics.checkNotNullParameter(sshKeyDBAdapter, "sshKeyDBAdapter");

        this.identityDBAdapter = identityDBAdapter;
        this.sshKeyDBAdapter = sshKeyDBAdapter;
    }

    /**
     * Returns null when no identity row has this local id; otherwise the result keeps the row's
     * own visibility flag, so hidden identities are returned too.
     */
    public final Identity getIdentityByLocalId(long j) {
        IdentityDBModel itemByLocalId = this.identityDBAdapter.getItemByLocalId(Long.valueOf(j));
        if (itemByLocalId == null) {
            return null;
        }

        Long biometricKeyId = itemByLocalId.getBiometricKeyId();
        Long sshKeyId = itemByLocalId.getSshKeyId();
        SshKeyDBModel itemByLocalId2 = null;
        // The biometric key takes precedence over the regular SSH key
        if (biometricKeyId != null) {
            // If this lookup finds nothing, the key stays null even when sshKeyId is set:
            // biometricKeyId 7 with no key 7 and sshKeyId 3 yields an identity with no key.
            itemByLocalId2 = this.sshKeyDBAdapter.getItemByLocalId(biometricKeyId);
        } else {
            if (sshKeyId != null) {
                itemByLocalId2 = this.sshKeyDBAdapter.getItemByLocalId(sshKeyId);
            }
        }

        Identity identity = new Identity(
                itemByLocalId.getTitle(),
                itemByLocalId.getUsername(),
                itemByLocalId.getPassword(),
                itemByLocalId2,
                itemByLocalId.getIdInDatabase(),
                itemByLocalId.isVisible(),
                itemByLocalId.getVaultKeyId(),
                itemByLocalId.getMelsaLiaMode()
        );

        // The shared flag is not a constructor argument, so it has to be copied separately or it
        // would stay at whatever Identity sets by itself.
        identity.setShared(itemByLocalId.isShared());
        return identity;
    }


    /**
     * Identities come back in the adapter's list order; if no identity is stored, or none is
     * visible, the result is an empty list.
     */
    public final List<Identity> getVisibleIdentities() {
        List<Identity> toReturn = new ArrayList<>();
        List<IdentityDBModel> itemListWhichNotDeleted = this.identityDBAdapter.getItemListWhichNotDeleted();
        Intrinsics.checkNotNullExpressionValue(itemListWhichNotDeleted, "getItemListWhichNotDeleted(...)");
        Iterable notDeletedIdentities = itemListWhichNotDeleted;

        Collection visibleIdentities = new ArrayList<>();
        for (Object element : notDeletedIdentities) {
            IdentityDBModel it = (IdentityDBModel) element;

            if (it.isVisible()) {
                visibleIdentities.add(element);
            }
        }

        List<IdentityDBModel> dbIdentities = (List) visibleIdentities;
        // The key list is loaded once and scanned linearly for each identity, so the cost grows
        // with identities times keys; only non-deleted keys can match, so an identity that points
        // at a deleted key gets no key.
        List<SshKeyDBModel> itemListWhichNotDeleted2 = this.sshKeyDBAdapter.getItemListWhichNotDeleted();

        for (IdentityDBModel dbModel: dbIdentities) {
            Long biometricKeyId = dbModel.getBiometricKeyId();
            Long sshKeyId = dbModel.getSshKeyId();
            // The key list is only checked for null inside the loop, so this check can fail only
            // when at least one visible identity exists.
            Intrinsics.checkNotNull(itemListWhichNotDeleted2);
            Iterator<SshKeyDBModel> it = itemListWhichNotDeleted2.iterator();
            SshKeyDBModel sshKeyDBModel = null;
            // Key matching the biometric key, or the SSH key when no biometric key is set
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SshKeyDBModel next = it.next();
                long idInDatabase = next.getIdInDatabase();
                // The SSH key id is only tested when no biometric key id is set, so the
                // biometric key takes precedence as in getIdentityByLocalId.
                if (biometricKeyId != null && idInDatabase == biometricKeyId.longValue()) {
                    sshKeyDBModel = next;
                    break;
                }
                long idInDatabase2 = next.getIdInDatabase();
                if (biometricKeyId == null && sshKeyId != null && idInDatabase2 == sshKeyId.longValue()) {
                    sshKeyDBModel = next;
                    break;
                }
            }
            // Visibility is passed as true because the filter above lets only visible rows
            // through.
            Identity identityCandidate = new Identity(
                    dbModel.getTitle(),
                    dbModel.getUsername(),
                    dbModel.getPassword(),
                    sshKeyDBModel,
                    dbModel.getIdInDatabase(),
                    true,
                    dbModel.getVaultKeyId(),
                    dbModel.getMelsaLiaMode()
            );
            identityCandidate.setShared(dbModel.isShared());
            toReturn.add(identityCandidate);
        }

        return toReturn;
    }
}
