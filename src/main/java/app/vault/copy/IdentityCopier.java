/*
 * Copies an identity, optionally with its SSH key, into a target vault. copy clones the identity
 * with a " Copy" suffix and marks it shared for non-personal targets. It then either copies the
 * SSH key through the CopyFacade registry or keeps the original key id. Finally it clears the
 * MelsaLia mode when the credentials mode calls for it, and saves. cloneIdentity builds the
 * unsaved clone that copy starts from.
 */
package app.vault.copy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;

public final class IdentityCopier extends EntityCopier {

    private final DatabaseFacade graphHelper;
    private final String credentialsMode;
    /**
     * When true, copy gives the clone its own copied SSH key instead of pointing it at the
     * original key.
     */
    private final boolean linkSshKey;

    public IdentityCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode, boolean shouldLinkSshKey) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.graphHelper = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
        this.linkSshKey = shouldLinkSshKey;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public IdentityCopier(DatabaseFacade databaseFacade, String str, boolean linkKey, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 defaults linkKey to true.
        this((defaultsMask & 1) != 0 ? new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : databaseFacade, (defaultsMask & 2) != 0 ? "no_credentials_sharing" : str, (defaultsMask & 4) != 0 ? true : linkKey);
    }

    public IdentityCopier(DatabaseFacade entityGraphHelper) {
        // Mask 6 keeps the facade and defaults the other two arguments, giving
        // "no_credentials_sharing" with SSH key copying on; the false passed here is ignored.
        this(entityGraphHelper, null, false, 6, null);
    }

    public IdentityCopier() {
        // Mask 7 defaults all three arguments, including a newly built DatabaseFacade.
        this(null, null, false, 7, null);
    }

    /**
     * Returning early on a null id, a missing key or a null copy leaves the clone with the
     * original key id that cloneIdentity gave it.
     */
    private final void copySshKey(Long sshKeyId, IdentityDBModel identityDBModel, VaultKeyId vaultKeyId) {
        if (sshKeyId == null) {
            return;
        }
        SyncableModel sshKey = this.graphHelper.getSshKeyByLocalId(sshKeyId);
        if (sshKey == null) {
            return;
        }
        CopyFacade.Companion companion = CopyFacade.INSTANCE;
        // A key already copied in this pass is reused by id, so identities that share one key end
        // up sharing one copied key.
        Long num = companion.getCurrentRegistry().findCopy(sshKey.getIdInDatabase(), sshKey.getClass());
        if (num != null) {
            identityDBModel.setSshKeyId(num);
            return;
        }
        SyncableModel copy = new SshKeyCopier(this.graphHelper).copy(sshKey, vaultKeyId);
        if (copy == null) {
            return;
        }
        companion.getCurrentRegistry().register(sshKey, copy);
        identityDBModel.setSshKeyId(copy.getIdInDatabase());
    }

    /**
     * Mask bit 2 forces appendCopySuffix to true, so copy, which passes false with mask 2, always
     * gets the suffix.
     */
    public static IdentityDBModel cloneIdentity$default(IdentityCopier identityCopier, IdentityDBModel identityDBModel, boolean appendCopySuffix, int defaultsMask, Object obj) {
        if ((defaultsMask & 2) != 0) {
            appendCopySuffix = true;
        }
        return identityCopier.cloneIdentity(identityDBModel, appendCopySuffix);
    }

    /**
     * Acts only on identities, and only when the mode is not "no_credentials_sharing".
     */
    private final void clearMelsaLiaMode(SyncableModel syncableModel, String str) {
        if ((syncableModel instanceof IdentityDBModel) && !Intrinsics.areEqual(str, "no_credentials_sharing")) {
            ((IdentityDBModel) syncableModel).setMelsaLiaMode(null);
        }
    }

    @Override
    public IdentityDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (!(originalEntity instanceof IdentityDBModel)) {
            return null;
        }
        IdentityDBModel identityDBModel = (IdentityDBModel) originalEntity;
        IdentityDBModel cloneIdentityWithDefault = cloneIdentity$default(this, identityDBModel, false, 2, null);
        cloneIdentityWithDefault.setVaultKeyId(originalEntity.getVaultKeyId());
        // The shared flag comes from the kind of target vault, not from the original.
        cloneIdentityWithDefault.setShared(!VaultKeyUtils.isPersonal(targetVaultKeyId));
        if (this.linkSshKey) {
            copySshKey(identityDBModel.getSshKeyId(), cloneIdentityWithDefault, targetVaultKeyId);
        } else {
            cloneIdentityWithDefault.setSshKeyId(identityDBModel.getSshKeyId());
        }
        clearMelsaLiaMode(cloneIdentityWithDefault, this.credentialsMode);
        // Saved last so the key id and mode changes above are in the stored row.
        cloneIdentityWithDefault.setIdInDatabase(SaverFactory.INSTANCE.save(cloneIdentityWithDefault));
        return cloneIdentityWithDefault;
    }

    public final IdentityDBModel cloneIdentity(IdentityDBModel originalIdentity, boolean appendCopySuffix) {
        Intrinsics.checkNotNullParameter(originalIdentity, "originalIdentity");
        // Example: title "prod" becomes "prod Copy" with the suffix. Username, password, key ids,
        // visibility and MelsaLia mode are taken as they are; vault key id and shared flag are not
        // set here.
        return new IdentityDBModel(originalIdentity.getUsername(), originalIdentity.getPassword(), originalIdentity.getTitle() + (appendCopySuffix ? " Copy" : ""), originalIdentity.getSshKeyId(), originalIdentity.getBiometricKeyId(), originalIdentity.isVisible(), originalIdentity.getMelsaLiaMode());
    }
}
