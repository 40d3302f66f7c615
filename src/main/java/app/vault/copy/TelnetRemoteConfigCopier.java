/*
 * Duplicates a Telnet remote config and then recreates the link from that config to its identity.
 * copy saves the new config first and derives a transfer type from the source and target vault key
 * ids. Based on that transfer type and the credentials mode fixed at construction, it either
 * copies the identity through IdentityCopier and writes a shared or personal link via
 * TelnetConfigIdentityCopier, or falls back to copyPersonalConfigIdentity. Visible identities go
 * through the current CopyFacade registry: one already copied is reused by id, and a new copy is
 * registered, so several configs pointing at one identity share one copy. Hidden identities are
 * copied each time and never registered.
 */
package app.vault.copy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;
import database.sync.VaultTransferTypes;

/**
 * Entity copier for Telnet remote config records.
 * Copies the config itself and then its identity link, handled per
 * transfer type and credentials sharing mode, delegating identity copying to
 * IdentityCopier when needed.
 *
 * Strategy:
 *   1. Clone the TelnetRemoteConfigDBModel itself under the target vault key id.
 *   2. Resolve the associated config identity link (via DatabaseFacade).
 *   3. Resolve the underlying IdentityDBModel from that link.
 *   4. Dispatch identity handling per transfer type and sharing mode.
 *   5. Create the new link entity (TelnetConfigIdentityDBModel or
 *      SharedTelnetConfigIdentityDBModel) pointing to the new config.
 *
 * The entity graph for Telnet: TelnetRemoteConfigDBModel → (TelnetConfigIdentityDBModel
 *   | SharedTelnetConfigIdentityDBModel) → IdentityDBModel
 */
public final class TelnetRemoteConfigCopier extends EntityCopier {

    /**
     * Looks up the source config's links and identities. It is handed to each IdentityCopier built
     * in copy, while copyPersonalConfigIdentity builds its own without it.
     */
    private final DatabaseFacade entityGraphHelper;
    /**
     * Compared in copy against "credentials_sharing", "multikey" and "no_credentials_sharing". Any
     * other value makes copy save the config alone, with no link.
     */
    private final String targetCredentialsMode;

    public TelnetRemoteConfigCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        this.entityGraphHelper = entityGraphHelper;
        this.targetCredentialsMode = targetCredentialsMode;
    }

    // Default-arguments constructor: bit 1 builds a facade with its defaults, bit 2 takes no credentials sharing.
    public TelnetRemoteConfigCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode, int mask, DefaultConstructorMarker marker) {
        // For example, mask 3 gives a fresh DatabaseFacade and "no_credentials_sharing" whatever
        // was passed. Mask 2 keeps the given facade but still switches to no credentials sharing.
        // The marker is never read.
        this((mask & 1) != 0 ? new DatabaseFacade() : entityGraphHelper, (mask & 2) != 0 ? "no_credentials_sharing" : targetCredentialsMode);
    }

    /**
     * Equivalent to mask 3: it uses its own facade and no credentials sharing, so copy only ever
     * takes the copyPersonalConfigIdentity path.
     */
    public TelnetRemoteConfigCopier() {
        this(new DatabaseFacade(), "no_credentials_sharing");
    }

    /**
     * The config copy is saved before any link work starts. It is returned even when a link or
     * identity lookup fails midway, so the result alone does not show whether a link was written.
     */
    @Override
    public TelnetRemoteConfigDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        // Any other entity type gives null, and nothing is saved.
        if (!(originalEntity instanceof TelnetRemoteConfigDBModel)) {
            return null;
        }
        TelnetRemoteConfigDBModel originalConfig = (TelnetRemoteConfigDBModel) originalEntity;

        // Read from the source up front so that the transfer type reflects where the config came
        // from.
        VaultKeyId originalVaultKeyId = originalEntity.getVaultKeyId();
        String credentialsMode = targetCredentialsMode;

        // The source id is kept because the link lookups below use it. The copy's id, known only
        // after the save, becomes the new links' telnetConfigId.
        long originalConfigId = originalConfig.getIdInDatabase();
        // Field-by-field clone. identityId is copied unchanged, so the new config keeps the
        // source's value even when a new identity is made below.
        TelnetRemoteConfigDBModel copiedConfig = new TelnetRemoteConfigDBModel(
                originalConfig.getFontSize(),
                originalConfig.getPort(),
                originalConfig.isIsCursorBlink(),
                originalConfig.getIdentityId(),
                originalConfig.getColorScheme(),
                originalConfig.getCharset());
        // The copy takes targetVaultKeyId, like the identities and shared links copied below.
        copiedConfig.setVaultKeyId(targetVaultKeyId);
        copiedConfig.setIdInDatabase(SaverFactory.Companion.save(copiedConfig));
        long copiedConfigId = copiedConfig.getIdInDatabase();
        // The source and target keys decide the transfer type. Only the three names matched below
        // lead to link copying.
        String transferType = VaultTransferTypes.Companion.resolveTransferType(originalVaultKeyId, targetVaultKeyId);

        switch (transferType) {
            // Worked case with credentials sharing: source config 7 is saved as 12, its link
            // points at identity 3, and the registry already maps 3 to 20. A shared link is then
            // saved with telnetConfigId 12 and identityId 20.
            case "FromPersonalToShared":
                switch (credentialsMode) {
                    case "credentials_sharing": {
                        TelnetConfigIdentityDBModel originalConfigIdentity = entityGraphHelper.findTelnetConfigIdentityByTelnetConfigId(originalConfigId);
                        // A config with no link, or a link whose identity is missing, still
                        // returns the saved config copy.
                        if (originalConfigIdentity == null) return copiedConfig;

                        IdentityDBModel originalIdentity = entityGraphHelper.getIdentityByLocalId(originalConfigIdentity.getIdentityId());
                        if (originalIdentity == null) return copiedConfig;

                        if (originalIdentity.isVisible()) {
                            // findCopy looks up the identity's id and class in the current
                            // registry. A non-null result is the row id of a copy made earlier,
                            // which is reused instead of copying the identity again.
                            Long existingCopyIdentityId = CopyFacade.getCurrentRegistry().findCopy(originalIdentity.getIdInDatabase(), originalIdentity.getClass());

                            if (existingCopyIdentityId != null) {
                                // toSharedTelnetConfigIdentity saves a link that still holds the
                                // source ids. The two setters and the second save are needed to
                                // point it at the new config and the reused identity.
                                SharedTelnetConfigIdentityDBModel copyConfigIdentity = new TelnetConfigIdentityCopier().toSharedTelnetConfigIdentity(originalConfigIdentity, targetVaultKeyId);
                                if (copyConfigIdentity != null) {
                                    copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                                    copyConfigIdentity.setIdentityId(existingCopyIdentityId);
                                    SaverFactory.Companion.save(copyConfigIdentity);
                                }
                            } else {
                                IdentityCopier identityCopier = new IdentityCopier(entityGraphHelper);
                                SyncableModel copyIdentity = identityCopier.copy(originalIdentity, targetVaultKeyId);
                                // If IdentityCopier returns nothing, the config is returned
                                // without any link.
                                if (copyIdentity == null) return copiedConfig;

                                // The key id is set and the identity saved again before it is
                                // registered. Later configs that find it in the registry therefore
                                // link to a copy that already carries the target key.
                                copyIdentity.setVaultKeyId(targetVaultKeyId);
                                SaverFactory.Companion.save(copyIdentity);
                                CopyFacade.getCurrentRegistry().register(originalIdentity, copyIdentity);

                                SharedTelnetConfigIdentityDBModel copyConfigIdentity = new TelnetConfigIdentityCopier().toSharedTelnetConfigIdentity(originalConfigIdentity, targetVaultKeyId);
                                if (copyConfigIdentity != null) {
                                    copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                                    copyConfigIdentity.setIdentityId(copyIdentity.getIdInDatabase());
                                    SaverFactory.Companion.save(copyConfigIdentity);
                                }
                            }
                        } else {
                            // Non-visible identity: copy it and the link, without registry.
                            IdentityCopier identityCopier = new IdentityCopier(entityGraphHelper);
                            SyncableModel copyIdentity = identityCopier.copy(originalIdentity, targetVaultKeyId);
                            if (copyIdentity == null) return copiedConfig;

                            copyIdentity.setVaultKeyId(targetVaultKeyId);
                            SaverFactory.Companion.save(copyIdentity);

                            SharedTelnetConfigIdentityDBModel copyConfigIdentity = new TelnetConfigIdentityCopier().toSharedTelnetConfigIdentity(originalConfigIdentity, targetVaultKeyId);
                            if (copyConfigIdentity != null) {
                                copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                                copyConfigIdentity.setIdentityId(copyIdentity.getIdInDatabase());
                                SaverFactory.Companion.save(copyConfigIdentity);
                            }
                        }
                        break;
                    }
                    // Both modes share the personal-link path, which never creates a shared link,
                    // even for a shared target.
                    case "multikey":
                    case "no_credentials_sharing":
                        copyPersonalConfigIdentity(originalConfigId, copiedConfigId, targetVaultKeyId);
                        break;
                    // Unknown modes copy no link.
                    default:
                        break;
                }
                break;

            case "FromSharedToShared":
                switch (credentialsMode) {
                    case "credentials_sharing": {
                        // Here the link is looked up as a shared one, using the source config's
                        // id.
                        SharedTelnetConfigIdentityDBModel originalConfigIdentity = entityGraphHelper.findSharedTelnetConfigIdentityById(originalConfigId);
                        if (originalConfigIdentity == null) return copiedConfig;

                        IdentityDBModel originalIdentity = entityGraphHelper.getIdentityByLocalId(originalConfigIdentity.getIdentityId());
                        if (originalIdentity == null) return copiedConfig;

                        if (originalIdentity.isVisible()) {
                            // As in the personal-to-shared branch, a visible identity already
                            // copied in this run is reused through the registry.
                            Long existingCopyIdentityId = CopyFacade.getCurrentRegistry().findCopy(originalIdentity.getIdInDatabase(), originalIdentity.getClass());
                            // Both the found and the newly made cases end in one link step. The
                            // fresh copy's id is stored in existingCopyIdentityId so the code
                            // below serves either case.
                            if (existingCopyIdentityId == null) {
                                IdentityCopier identityCopier = new IdentityCopier(entityGraphHelper);

                                SyncableModel copyIdentity = identityCopier.copy(originalIdentity, targetVaultKeyId);
                                if (copyIdentity == null) return copiedConfig;
                                copyIdentity.setVaultKeyId(targetVaultKeyId);
                                SaverFactory.Companion.save(copyIdentity);

                                CopyFacade.getCurrentRegistry().register(originalIdentity, copyIdentity);
                                existingCopyIdentityId = copyIdentity.getIdInDatabase();
                            }

                            // copySharedTelnetConfigIdentity is used because the source link is
                            // already shared. It returns null for anything else, and then no link
                            // is written.
                            SharedTelnetConfigIdentityDBModel copyConfigIdentity = new TelnetConfigIdentityCopier().copySharedTelnetConfigIdentity(originalConfigIdentity, targetVaultKeyId);
                            if (copyConfigIdentity != null) {
                                copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                                copyConfigIdentity.setIdentityId(existingCopyIdentityId);
                                SaverFactory.Companion.save(copyConfigIdentity);
                            }
                        } else {
                            // A hidden identity is never looked up in or added to the registry, so
                            // each config that uses it gets a separate copy.
                            IdentityCopier identityCopier = new IdentityCopier(entityGraphHelper);

                            SyncableModel copyIdentity = identityCopier.copy(originalIdentity, targetVaultKeyId);
                            if (copyIdentity == null) return copiedConfig;
                            copyIdentity.setVaultKeyId(targetVaultKeyId);
                            SaverFactory.Companion.save(copyIdentity);

                            SharedTelnetConfigIdentityDBModel copyConfigIdentity = new TelnetConfigIdentityCopier().copySharedTelnetConfigIdentity(originalConfigIdentity, targetVaultKeyId);
                            if (copyConfigIdentity != null) {
                                copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                                copyConfigIdentity.setIdentityId(copyIdentity.getIdInDatabase());
                                SaverFactory.Companion.save(copyConfigIdentity);
                            }
                        }
                        break;
                    }
                    case "multikey":
                    case "no_credentials_sharing":
                        copyPersonalConfigIdentity(originalConfigId, copiedConfigId, targetVaultKeyId);
                        break;
                    default:
                        break;
                }
                break;

            case "FromSharedToPersonal":
                switch (credentialsMode) {
                    case "credentials_sharing": {
                        SharedTelnetConfigIdentityDBModel originalConfigIdentity = entityGraphHelper.findSharedTelnetConfigIdentityById(originalConfigId);
                        if (originalConfigIdentity == null) return copiedConfig;

                        IdentityDBModel sharedIdentity = entityGraphHelper.getIdentityByLocalId(originalConfigIdentity.getIdentityId());
                        if (sharedIdentity == null) return copiedConfig;

                        if (sharedIdentity.isVisible()) {
                            Long existingCopyIdentityId = CopyFacade.getCurrentRegistry().findCopy(sharedIdentity.getIdInDatabase(), sharedIdentity.getClass());

                            if (existingCopyIdentityId != null) {
                                TelnetConfigIdentityCopier configIdentityCopier = new TelnetConfigIdentityCopier();
                                // toTelnetConfigIdentity gives a personal link with no vault key
                                // id and never returns null, so it is re-pointed without a null
                                // check.
                                TelnetConfigIdentityDBModel copyConfigIdentity = configIdentityCopier.toTelnetConfigIdentity(originalConfigIdentity);
                                copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                                copyConfigIdentity.setIdentityId(existingCopyIdentityId);
                                SaverFactory.Companion.save(copyConfigIdentity);
                            } else {
                                IdentityCopier identityCopier = new IdentityCopier(entityGraphHelper);
                                // Here the copy comes straight from IdentityCopier, with no extra
                                // key-id step or save. When it is null, no link is written and the
                                // config stays unlinked.
                                SyncableModel copyIdentity = identityCopier.copy(sharedIdentity, targetVaultKeyId);
                                if (copyIdentity != null) {
                                    CopyFacade.getCurrentRegistry().register(sharedIdentity, copyIdentity);

                                    long copiedIdentityId = copyIdentity.getIdInDatabase();

                                    TelnetConfigIdentityCopier configIdentityCopier = new TelnetConfigIdentityCopier();
                                    TelnetConfigIdentityDBModel copyConfigIdentity = configIdentityCopier.toTelnetConfigIdentity(originalConfigIdentity);
                                    copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                                    copyConfigIdentity.setIdentityId(copiedIdentityId);
                                    SaverFactory.Companion.save(copyConfigIdentity);
                                }
                            }
                        } else {
                            // Same hidden-identity rule as above, ending in a personal link.
                            IdentityCopier identityCopier = new IdentityCopier(entityGraphHelper);
                            SyncableModel copyIdentity = identityCopier.copy(sharedIdentity, targetVaultKeyId);
                            if (copyIdentity != null) {
                                TelnetConfigIdentityCopier configIdentityCopier = new TelnetConfigIdentityCopier();
                                TelnetConfigIdentityDBModel copyConfigIdentity = configIdentityCopier.toTelnetConfigIdentity(originalConfigIdentity);
                                copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                                copyConfigIdentity.setIdentityId(copyIdentity.getIdInDatabase());
                                SaverFactory.Companion.save(copyConfigIdentity);
                            }
                        }
                        break;
                    }
                    case "multikey":
                    case "no_credentials_sharing":
                        copyPersonalConfigIdentity(originalConfigId, copiedConfigId, targetVaultKeyId);
                        break;
                    default:
                        break;
                }
                break;

            // Any other transfer type leaves the config copy without a link.
            default:
                break;
        }

        return copiedConfig;
    }

    // Copies the personal config identity link of the original config, reusing an already
    // copied visible identity or copying a hidden one.
    private void copyPersonalConfigIdentity(long originalConfigId, long copiedConfigId, VaultKeyId targetVaultKeyId) {
        // Always starts from the source's personal link, even when called from the shared-source
        // branches. If none is found, nothing happens.
        TelnetConfigIdentityDBModel originalConfigIdentity = entityGraphHelper.findTelnetConfigIdentityByTelnetConfigId(originalConfigId);
        if (originalConfigIdentity == null) return;

        IdentityDBModel originalIdentity = entityGraphHelper.getIdentityByLocalId(originalConfigIdentity.getIdentityId());
        if (originalIdentity != null) {
            long copiedIdentityId;
            if (originalIdentity.isVisible()) {
                Long existingCopyIdentityId = CopyFacade.getCurrentRegistry().findCopy(originalIdentity.getIdInDatabase(), originalIdentity.getClass());
                // A visible identity with no registered copy is not copied, so the new link points
                // at the source identity itself. For example, an unregistered identity 3 gives
                // identityId 3, while a registered copy 20 gives 20.
                copiedIdentityId = existingCopyIdentityId != null ? existingCopyIdentityId : originalIdentity.getIdInDatabase();
            } else {
                // A hidden identity is cloned with cloneIdentity and saved, and its returned row
                // id becomes the link's identityId. The clone is not registered.
                IdentityCopier identityCopier = new IdentityCopier();
                SyncableModel copyIdentity = identityCopier.cloneIdentity(originalIdentity, false);
                copyIdentity.setIdInDatabase(SaverFactory.Companion.save(copyIdentity));
                copiedIdentityId = copyIdentity.getIdInDatabase();
            }

            // copy ignores targetVaultKeyId, so this personal link gets no key id even for a
            // shared target. copy saves it once, and it is saved again after re-pointing.
            TelnetConfigIdentityDBModel copyConfigIdentity = new TelnetConfigIdentityCopier().copy(originalConfigIdentity, targetVaultKeyId);
            if (copyConfigIdentity != null) {
                copyConfigIdentity.setTelnetConfigId(copiedConfigId);
                copyConfigIdentity.setIdentityId(copiedIdentityId);
                SaverFactory.Companion.save(copyConfigIdentity);
            }
        }
    }

    /**
     * Clones the config only: no vault key id is set, no link or identity is copied, and the
     * registry is not touched.
     */
    public final TelnetRemoteConfigDBModel copyTelnetRemoteConfig(TelnetRemoteConfigDBModel originalTelnetConfig) {
        TelnetRemoteConfigDBModel copiedConfig = new TelnetRemoteConfigDBModel(
                originalTelnetConfig.getFontSize(),
                originalTelnetConfig.getPort(),
                originalTelnetConfig.isIsCursorBlink(),
                originalTelnetConfig.getIdentityId(),
                originalTelnetConfig.getColorScheme(),
                originalTelnetConfig.getCharset());
        copiedConfig.setIdInDatabase(SaverFactory.Companion.save(copiedConfig));
        return copiedConfig;
    }
}
