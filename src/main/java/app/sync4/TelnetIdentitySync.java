/*
 * Keeps a Telnet config and its login identity in step when a config is created, edited or
 * removed. Changes are written through the API adapters' postItem, putItem and deleteItem, while
 * current state is read through the DB adapters. A config is tied to its identity by either a
 * private link record or a shared link record that carries a vault key. On update, the existing
 * link state (none, only private, or a shared one) and the isShared flag pick one of six paths,
 * each of which replaces, rewrites or removes the link. Visible identities are linked as they are
 * and never deleted here, while hidden ones are deleted once unlinked.
 */
package app.sync4;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedTelnetConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TelnetConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedTelnetConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import java.util.Objects;

import app.di.ServiceContainer;
import app.utils.SharedIdentityHelper;

/**
 * Utility class responsible for persisting and syncing Telnet configuration identities.
 * It handles creation, update, deletion, and synchronization logic between
 * local databases, API adapters, and shared credentials.
 */
public abstract class TelnetIdentitySync {

    /**
     * The adapter fields are resolved from ServiceContainer once, when the class is initialised,
     * so the container must be ready before any method of this class is first used.
     */
    private static final IdentityApiAdapter identityApiAdapter =
            ServiceContainer.getInstance().getIdentityApiAdapter();
    private static final IdentityDBAdapter identityDBAdapter =
            ServiceContainer.getInstance().getIdentityDBAdapter();
    private static final TelnetConfigIdentityApiAdapter telnetConfigApiAdapter =
            ServiceContainer.getInstance().getTelnetConfigIdentityApiAdapter();
    private static final SharedTelnetConfigIdentityApiAdapter
            sharedTelnetConfigApiAdapter =
            ServiceContainer.getInstance().getSharedTelnetConfigIdentityApiAdapter();
    private static final SharedTelnetConfigIdentityDBAdapter
            sharedTelnetConfigDBAdapter =
            ServiceContainer.getInstance().getSharedTelnetConfigIdentityDBAdapter();
    private static final TelnetConfigIdentityDBAdapter
            telnetConfigDBAdapter =
            ServiceContainer.getInstance().getTelnetConfigIdentityDBAdapter();

    /**
     * Saves a new Telnet configuration and its linked identity.
     * <p>
     * This method persists the identity, creates a remote Telnet configuration,
     * and links it either as a private or shared identity depending on the {@code isShared} flag.
     *
     * @param telnetProperties Telnet configuration data.
     * @param vaultKeyId       Vault key ID of the configuration.
     * @param isShared         Whether the identity should be shared.
     * @return The ID of the newly created Telnet configuration, or {@code null} if {@code telnetProperties} is null.
     */
    public static Long saveTelnetConfig(
            TelnetProperties telnetProperties, VaultKeyId vaultKeyId, boolean isShared) {
        if (telnetProperties == null) return null;
        Identity identity = telnetProperties.getIdentity();
        // Only a hidden identity headed for a shared config takes the config's vault key. A
        // visible identity keeps its own key, and a private save leaves the key untouched.
        if (isPersistableIdentity(identity) && isShared) identity.setVaultKeyId(vaultKeyId);

        // The saved id is written back onto the properties' identity so that later code sees the
        // stored record. A null id leaves the identity unchanged and skips linking below.
        Long identityId = IdentityStore.actions.saveIdentity(identity);
        if (telnetProperties.getIdentity() != null && identityId != null) {
            telnetProperties.getIdentity().setId(identityId);
        }

        TelnetRemoteConfigDBModel dBModel = telnetProperties.toDBModel();
        // The config model never carries the identity id itself; the relation lives only in the
        // separate link record created below.
        dBModel.setIdentityId(null);
        // The shared flag follows the vault alone: any non-personal vault marks the config shared,
        // whatever isShared says.
        dBModel.setShared(!VaultKeyUtils.isPersonalVault(vaultKeyId));
        dBModel.setVaultKeyId(vaultKeyId);
        // The config is posted before any link is made, because its returned id becomes the config
        // side of the link.
        Long telnetConfigId =
                ServiceContainer.getInstance().getTelnetConfigApiAdapter().postItem(dBModel);

        if (identityId != null) {
            if (isShared) linkSharedIdentity(telnetConfigId, identityId, vaultKeyId);
            else linkPrivateIdentity(telnetConfigId, identityId);
        }
        return telnetConfigId;
    }

    /**
     * Converts an {@link Identity} object to a local {@link IdentityDBModel}.
     *
     * @param identity Identity object to convert.
     * @return {@link IdentityDBModel} representation of the identity.
     */
    private static IdentityDBModel toIdentityDBModel(Identity identity) {
        // No id is copied, so posting the result creates a new identity record rather than
        // updating the source one.
        IdentityDBModel model = new IdentityDBModel(
                identity.getUsername(),
                identity.getPassword(),
                identity.getTitle(),
                identity.isVisible()
        );
        model.setVaultKeyId(identity.getVaultKeyId());
        return model;
    }

    /**
     * Moves a config from a shared link to a private one. The old identity is found by the
     * incoming identity's id or, when that id is not stored, through the shared link. A personal,
     * non-shared copy is then posted and linked privately. After that, a hidden old identity is
     * deleted and the shared link is removed; the private link is posted before the shared link is
     * deleted.
     */
    private static void uploadPrivateIdentity(Identity identity, long telnetConfigId) {
        SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentityModel =
                sharedTelnetConfigDBAdapter.findItemBySharedTelnetConfigId(telnetConfigId);

        IdentityDBModel existingIdentity = identityDBAdapter.getItemByLocalId(identity.getId());
        if (existingIdentity == null && sharedTelnetConfigIdentityModel != null) {
            existingIdentity = identityDBAdapter.getItemByLocalId(sharedTelnetConfigIdentityModel.getIdentityId());
        }

        IdentityDBModel newIdentity = TelnetIdentitySync.toIdentityDBModel(identity);
        newIdentity.setShared(false);
        newIdentity.setVaultKeyId(VaultKeyId.Companion.personal());
        Long identityId = identityApiAdapter.postItem(newIdentity);

        if (existingIdentity != null && !existingIdentity.isVisible()) {
            identityApiAdapter.deleteItem(existingIdentity);
        }

        TelnetIdentitySync.linkPrivateIdentity(telnetConfigId, identityId);
        if (sharedTelnetConfigIdentityModel != null) {
            sharedTelnetConfigApiAdapter.deleteItem(sharedTelnetConfigIdentityModel);
        }
    }

    /**
     * A visible identity is linked by its own id. A hidden one is copied into a new record and the
     * copy is linked.
     */
    private static void linkOrCreateIdentity(Identity identity, long telnetConfigId) {
        if (identity.isVisible()) {
            linkPrivateIdentity(telnetConfigId, identity.getId());
        } else {
            IdentityDBModel identityDBModel = TelnetIdentitySync.toIdentityDBModel(identity);
            Long identityId = identityApiAdapter.postItem(identityDBModel);
            TelnetIdentitySync.linkPrivateIdentity(telnetConfigId, identityId);
        }
    }

    /**
     * Turns a private link into a shared one. The record to reuse is found by the incoming id or
     * through the private link. Its username and password are overwritten, it is marked shared in
     * the given vault and put, it is linked through a new shared link, and the private link is
     * deleted. If neither lookup finds a record, nothing changes and the private link stays.
     */
    private static void updateSharedIdentity(Identity identity, long telnetConfigId, VaultKeyId vaultKeyId) {
        TelnetConfigIdentityDBModel telnetConfigIdentityModel =
                telnetConfigDBAdapter.findItemByTelnetConfigId(telnetConfigId);

        IdentityDBModel existingIdentity = identityDBAdapter.getItemByLocalId(identity.getId());
        if (existingIdentity == null && telnetConfigIdentityModel != null) {
            long identityId = telnetConfigIdentityModel.getIdentityId();
            existingIdentity = identityDBAdapter.getItemByLocalId(identityId);
        }

        if (existingIdentity != null) {
            existingIdentity.setUsername(identity.getUsername());
            existingIdentity.setPassword(identity.getPassword());
            existingIdentity.setShared(true);
            existingIdentity.setVaultKeyId(vaultKeyId);
            identityApiAdapter.putItem(existingIdentity);
            long identityId = existingIdentity.getIdInDatabase();
            linkSharedIdentity(telnetConfigId, identityId, vaultKeyId);

            if (telnetConfigIdentityModel != null) {
                telnetConfigApiAdapter.deleteItem(telnetConfigIdentityModel);
            }
        }
    }

    private static void createSharedIdentity(Identity identity, long telnetConfigId, VaultKeyId vaultKeyId) {
        if (identity.isVisible()) {
            // A visible identity is linked as it is, and the link takes the config's vaultKeyId.
            linkSharedIdentity(telnetConfigId, identity.getId(),  vaultKeyId);
        } else {
            // A hidden identity is copied into the target vault and flagged shared before posting,
            // so the identity and its link carry the same vault key.
            IdentityDBModel identityDBModel = TelnetIdentitySync.toIdentityDBModel(identity);
            identityDBModel.setVaultKeyId(vaultKeyId);
            identityDBModel.setShared(true);

            Long identityId = identityApiAdapter.postItem(identityDBModel);
            linkSharedIdentity(telnetConfigId, identityId, vaultKeyId);
        }
    }

    /**
     * Removes a config by local id, deleting its links and any hidden identities before the config
     * itself; an unknown id does nothing. The private side's identity is removed through
     * IdentityStore, the shared side's through the identity API adapter.
     */
    public static void deleteTelnetConfig(long id) {
        TelnetRemoteConfigDBModel telnetRemoteConfigDBModel =
                ServiceContainer.getInstance().getTelnetConfigDBAdapter().getItemByLocalId(id);
        if (telnetRemoteConfigDBModel != null) {
            Long identityId = TelnetIdentitySync.removeTelnetConfigIdentity(telnetRemoteConfigDBModel);
            if (identityId != null) {
                IdentityDBModel identityDBModel = ServiceContainer.getInstance().getIdentityDBAdapter().getItemByLocalId(identityId);
                if (identityDBModel != null && !identityDBModel.isVisible()) {
                    // Delete only hidden identities
                    IdentityStore.actions.deleteIdentity(identityId);
                }
            }

            // The shared link is found through SharedIdentityHelper and is deleted before its
            // hidden identity.
            SharedTelnetConfigIdentityDBModel sharedIdentityModel =
                    SharedIdentityHelper.instance.findByTelnetConfigId(telnetRemoteConfigDBModel.getIdInDatabase());
            if (sharedIdentityModel != null) {
                ApiAdapterAbstract
                        sharedTelnetIdentityApiAdapter = ServiceContainer.getInstance().getSharedTelnetConfigIdentityApiAdapter();
                sharedTelnetIdentityApiAdapter.deleteItem(sharedIdentityModel);
                IdentityDBModel sharedIdentity =
                        identityDBAdapter.getItemByLocalId(sharedIdentityModel.getIdentityId());
                if (sharedIdentity != null && !sharedIdentity.isVisible()) {
                    identityApiAdapter.deleteItem(sharedIdentity);
                }
            }
            // The config record goes last, after both link records.
            ServiceContainer.getInstance().getTelnetConfigApiAdapter().deleteItem(telnetRemoteConfigDBModel);
        }
    }

    /**
     * Deletes the config's private link record, if there is one, and returns the identity id it
     * pointed to so that the caller can decide whether to delete that identity. Returns null when
     * there is no private link.
     */
    private static Long removeTelnetConfigIdentity(TelnetRemoteConfigDBModel telnetRemoteConfigDBModel) {
        ApiAdapterAbstract
                apiAdapter = ServiceContainer.getInstance().getTelnetConfigIdentityApiAdapter();
        TelnetConfigIdentityDBAdapter telnetConfigIdentityDBAdapter =
                ServiceContainer.getInstance().getTelnetConfigIdentityDBAdapter();
        TelnetConfigIdentityDBModel configIdentityDBModel =
                telnetConfigIdentityDBAdapter.findItemByTelnetConfigId(telnetRemoteConfigDBModel.getIdInDatabase());
        if (configIdentityDBModel != null) {
            Long identityId = configIdentityDBModel.getIdentityId();
            apiAdapter.deleteItem(configIdentityDBModel);
            return identityId;
        }
        return null;
    }

    /**
     * Uses one lookup per link table. Together with hasOnlyPrivateLink, this splits configs into
     * three states; the third state, where a shared link exists, is what both sync methods reach
     * in their final branch.
     */
    private static boolean hasNoIdentityLink(long telnetConfigId) {
        TelnetConfigIdentityDBModel privateLink = telnetConfigDBAdapter.findItemByTelnetConfigId(telnetConfigId);
        SharedTelnetConfigIdentityDBModel sharedLink = sharedTelnetConfigDBAdapter.findItemBySharedTelnetConfigId(telnetConfigId);
        return privateLink == null && sharedLink == null;
    }

    private static boolean hasOnlyPrivateLink(long telnetConfigId) {
        TelnetConfigIdentityDBModel privateLink = telnetConfigDBAdapter.findItemByTelnetConfigId(telnetConfigId);
        SharedTelnetConfigIdentityDBModel sharedLink = sharedTelnetConfigDBAdapter.findItemBySharedTelnetConfigId(telnetConfigId);
        return privateLink != null && sharedLink == null;
    }

    /**
     * Copies only charset, colour scheme, font size, cursor blink and port onto the stored model
     * and returns the same instance. Identity and vault fields are left to the caller.
     */
    private static TelnetRemoteConfigDBModel applyTelnetProperties(TelnetRemoteConfigDBModel dbModel,
                                              TelnetProperties remoteProps) {
        dbModel.setCharset(remoteProps.getCharset());
        dbModel.setColorScheme(remoteProps.getColorScheme());
        dbModel.setFontSize(remoteProps.getFontSize());
        dbModel.setIsCursorBlink(remoteProps.isCursorBlink());
        dbModel.setPort(remoteProps.getPort());
        return dbModel;
    }

    private static void saveRemoteConfig(TelnetRemoteConfigDBModel remoteProps) {
        ServiceContainer.getInstance().getTelnetConfigApiAdapter().putItem(remoteProps);
    }

    /**
     * A non-null hidden identity is the kind that saveTelnetConfig stamps with the config's vault
     * key when sharing.
     */
    private static boolean isPersistableIdentity(Identity identity) {
        return identity != null && !identity.isVisible();
    }

    /**
     * Deletes the private link and then, if its identity is hidden, that identity too. The value
     * -1 marks that no link was found, so no identity lookup is made.
     */
    private static void removePrivateIdentity(long telnetConfigId) {
        TelnetConfigIdentityDBModel telnetConfigIdentity =
                telnetConfigDBAdapter.findItemByTelnetConfigId(telnetConfigId);

        long identityId = -1;
        if (telnetConfigIdentity != null) {
            identityId = telnetConfigIdentity.getIdentityId();
            telnetConfigApiAdapter.deleteItem(telnetConfigIdentity);
        }

        if (identityId != -1) {
            IdentityDBModel identity =
                    identityDBAdapter.getItemByLocalId(identityId);
            if (identity != null && !identity.isVisible()) {
                identityApiAdapter.deleteItem(identity);
            }
        }
    }

    /**
     * Works like removePrivateIdentity but on the shared link table.
     */
    private static void removeSharedIdentity(long telnetConfigId) {
        SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentity =
                sharedTelnetConfigDBAdapter.findItemBySharedTelnetConfigId(telnetConfigId);

        long identityId = -1;
        if (sharedTelnetConfigIdentity != null) {
            identityId = sharedTelnetConfigIdentity.getIdentityId();
            sharedTelnetConfigApiAdapter.deleteItem(sharedTelnetConfigIdentity);
        }

        if (identityId != -1) {
            IdentityDBModel identity =
                    identityDBAdapter.getItemByLocalId(identityId);
            if (identity != null && !identity.isVisible()) {
                identityApiAdapter.deleteItem(identity);
            }
        }
    }

    /**
     * Posts a new private link record pairing config and identity; it does not look for an
     * existing one.
     */
    private static void linkPrivateIdentity(Long configId, Long identityId) {
        TelnetConfigIdentityDBModel sync = new TelnetConfigIdentityDBModel(configId, identityId);
        telnetConfigApiAdapter.postItem(sync);
    }

    /**
     * Posts a new shared link record, which also records the vault key.
     */
    private static void linkSharedIdentity(Long configId, Long identityId, VaultKeyId vaultKeyId) {
        SharedTelnetConfigIdentityDBModel sync = new SharedTelnetConfigIdentityDBModel(configId, identityId);
        sync.setVaultKeyId(vaultKeyId);
        sharedTelnetConfigApiAdapter.postItem(sync);
    }

    /**
     * Updates an existing Telnet configuration and its linked identity.
     * <p>
     * The identity can either remain private or become shared based on {@code isShared}.
     * The logic adapts depending on whether the previous configuration had a private,
     * shared, or no linked identity.
     *
     * @param telnetConfigId   ID of the Telnet configuration to update.
     * @param telnetProperties Updated Telnet configuration data.
     * @param isShared         Whether the identity should be shared.
     * @param vaultKeyId       Vault key ID of the configuration.
     * @return The ID of the updated Telnet configuration.
     */
    public static long updateTelnetConfig(long telnetConfigId,
                                          TelnetProperties telnetProperties,
                                          boolean isShared,
                                          VaultKeyId vaultKeyId) {
        // The stored config is loaded by local id and given the new terminal settings and vault.
        // The identity is synced before the config is put.
        TelnetRemoteConfigDBModel dbModel =
                ServiceContainer.getInstance().getTelnetConfigDBAdapter().getItemByLocalId(telnetConfigId);
        dbModel = applyTelnetProperties(dbModel, telnetProperties);
        dbModel.setIdOnServer(dbModel.getIdOnServer());
        // As on save, sharing is derived from the vault, while isShared only chooses the identity
        // path.
        dbModel.setShared(!VaultKeyUtils.isPersonalVault(vaultKeyId));
        dbModel.setVaultKeyId(vaultKeyId);
        long id = dbModel.getIdInDatabase();
        Identity newIdentity = telnetProperties.getIdentity();
        // Example: a config that had only a private link and is now saved with isShared true and a
        // non-null identity goes through syncSharedIdentity to updateSharedIdentity, which
        // converts the private link to a shared one.
        if (isShared) {
            syncSharedIdentity(telnetConfigId, id, newIdentity, vaultKeyId);
        } else {
            syncPrivateIdentity(telnetConfigId, id, newIdentity);
        }
        saveRemoteConfig(dbModel);
        return dbModel.getIdInDatabase();
    }

    /**
     * Link state is read by telnetConfigId, while every change uses newId, the stored model's
     * database id. With no link, the identity is linked or created. With only a private link, it
     * is removed or updated in place. With a shared link, it is removed or moved to a private
     * link. A null identity with no link changes nothing.
     */
    private static void syncPrivateIdentity(long telnetConfigId, long newId, Identity newIdentity) {
        if (hasNoIdentityLink(telnetConfigId)) {
            if(newIdentity != null) {
                linkOrCreateIdentity(newIdentity, newId);
            }
        } else if (hasOnlyPrivateLink(telnetConfigId)) {
            if (newIdentity == null) {
                removePrivateIdentity(newId);
            } else {
                TelnetIdentitySync.updatePrivateIdentity(newIdentity, newId);
            }
        } else {
            if (newIdentity == null) {
                removeSharedIdentity(newId);
            } else {
                uploadPrivateIdentity(newIdentity, newId);
            }
        }
    }

    /**
     * Handles the same three states for a shared target. No link leads to a new shared link, an
     * only-private link is converted or removed, and an existing shared link has its identity
     * updated.
     */
    private static void syncSharedIdentity(long telnetConfigId, long newId, Identity newIdentity, VaultKeyId vaultKeyId) {
        if (hasNoIdentityLink(telnetConfigId)) {
            if(newIdentity != null) {
                createSharedIdentity(newIdentity, newId, vaultKeyId);
            }
        } else if (hasOnlyPrivateLink(telnetConfigId)) {
            if (newIdentity == null) {
                removePrivateIdentity(newId);
            } else {
                TelnetIdentitySync.updateSharedIdentity(newIdentity, newId, vaultKeyId);
            }
        } else {
            if (newIdentity == null) {
                removeSharedIdentity(newId);
            } else {
                // The vault key is stamped before the update so that a hidden identity copied
                // there carries the config's vault.
                newIdentity.setVaultKeyId(vaultKeyId);
                TelnetIdentitySync.updateSharedIdentityLink(newIdentity, newId);
            }
        }
    }

    /**
     * Updates the identity behind a private link. When the identity is stored and visible, it
     * replaces the link's old identity, which is deleted if hidden. When it is stored and hidden,
     * it is put only if its username or password differs; Objects.equals treats two nulls as
     * equal. When it is not stored, a copy is posted, the old hidden identity is deleted and the
     * link is pointed at the copy.
     */
    private static void updatePrivateIdentity(Identity identity, long newId) {
        long identityId = identity.getId();
        IdentityDBModel identityDBModel = identityDBAdapter.getItemByLocalId(identityId);
        if (identityDBModel != null) {
            TelnetConfigIdentityDBModel sync =
                    telnetConfigDBAdapter.findItemByTelnetConfigId(newId);
            if (identity.isVisible()) {
                if(sync != null) {
                    IdentityDBModel oldPersistableIdentity =
                            identityDBAdapter.getItemByLocalId(sync.getIdentityId());
                    if (oldPersistableIdentity != null && !oldPersistableIdentity.isVisible()) {
                        identityApiAdapter.deleteItem(oldPersistableIdentity);
                    }
                }
            } else {
                if (!Objects.equals(identity.getUsername(), identityDBModel.getUsername()) ||
                        !Objects.equals(identity.getPassword(), identityDBModel.getPassword())) {
                    identityDBModel.setUsername(identity.getUsername());
                    identityDBModel.setPassword(identity.getPassword());
                    identityApiAdapter.putItem(identityDBModel);
                }
            }

            // The link is pointed at the stored identity only when a private link exists.
            if (sync != null) {
                sync.setIdentityId(identityId);
                telnetConfigApiAdapter.putItem(sync);
            }
        } else {
            IdentityDBModel newIdentity = toIdentityDBModel(identity);
            Long identityDBModelId = identityApiAdapter.postItem(newIdentity);
            TelnetConfigIdentityDBModel currentSync =
                    telnetConfigDBAdapter.findItemByTelnetConfigId(newId);
            if (currentSync != null) {
                IdentityDBModel oldPersistableIdentity =
                        identityDBAdapter.getItemByLocalId(currentSync.getIdentityId());
                if (oldPersistableIdentity != null && !oldPersistableIdentity.isVisible()) {
                    identityApiAdapter.deleteItem(oldPersistableIdentity);
                }
                currentSync.setIdentityId(identityDBModelId);
                telnetConfigApiAdapter.putItem(currentSync);
            }
        }
    }

    /**
     * Shared counterpart of updatePrivateIdentity. A stored identity has its changed credentials
     * put and the shared link pointed at it. An unstored identity is copied as shared, the old
     * hidden identity is deleted, and the link is pointed at the copy.
     */
    private static void updateSharedIdentityLink(Identity identity, long telnetConfigId) {
        long identityId = identity.getId();
        IdentityDBModel identityDBModel = identityDBAdapter.getItemByLocalId(identityId);
        if (identityDBModel != null) {
            if (!identity.isVisible()) {
                if (!Objects.equals(identity.getUsername(), identityDBModel.getUsername()) ||
                        !Objects.equals(identity.getPassword(), identityDBModel.getPassword())) {
                    identityDBModel.setUsername(identity.getUsername());
                    identityDBModel.setPassword(identity.getPassword());
                    identityApiAdapter.putItem(identityDBModel);
                }
            }

            SharedTelnetConfigIdentityDBModel currentSync
                    = sharedTelnetConfigDBAdapter.findItemBySharedTelnetConfigId(telnetConfigId);
            if (currentSync != null) {
                currentSync.setIdentityId(identityId);
                sharedTelnetConfigApiAdapter.putItem(currentSync);
            }
        } else {
            IdentityDBModel newIdentity = toIdentityDBModel(identity);
            // The copy inherits, through toIdentityDBModel, the vault key stamped by
            // syncSharedIdentity, and is marked shared here.
            newIdentity.setShared(true);
            long identityDBModelId = identityApiAdapter.postItem(newIdentity);
            SharedTelnetConfigIdentityDBModel currentSync =
                    sharedTelnetConfigDBAdapter.findItemBySharedTelnetConfigId(telnetConfigId);
            if (currentSync != null) {
                IdentityDBModel oldPersistableIdentity =
                        identityDBAdapter.getItemByLocalId(currentSync.getIdentityId());
                if (oldPersistableIdentity != null && !oldPersistableIdentity.isVisible()) {
                    identityApiAdapter.deleteItem(oldPersistableIdentity);
                }
                currentSync.setIdentityId(identityDBModelId);
                sharedTelnetConfigApiAdapter.putItem(currentSync);
            }
        }
    }
}
