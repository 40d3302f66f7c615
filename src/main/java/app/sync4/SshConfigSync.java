/*
 * Creates, updates and deletes SSH config records and keeps each config's identity, proxy and
 * startup snippet references in step, writing mostly through API adapters. A config's identity is
 * tied to it by one of two link records: a local link, or a shared link that carries a vault key.
 * updateSshConfig sorts the existing link state into no link, local link only, or a shared link
 * present, then sends the work to a helper that creates, edits, moves or deletes the link on the
 * shared or local path chosen by isShared. Visible identities are linked by their own id, while
 * hidden ones are copied into a fresh record for the config, and the delete paths remove a hidden
 * identity together with its link. The adapter fields are fetched once from ServiceContainer when
 * the class is first initialised.
 */
package app.sync4;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.credentialssharing.SharedSshConfigIdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.credentialssharing.SharedSshConfigIdentityApiAdapter;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

/**
 * Used only through its static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class SshConfigSync {

    /**
     * Adapters shared by the helpers below: the API adapters post, put and delete records, while
     * the DB adapters serve lookups and, in two helpers, direct adds; deleteSshConfig and
     * deleteIdentityLink fetch their own adapters from ServiceContainer instead.
     */
    private static final IdentityApiAdapter identityApiAdapter = ServiceContainer.getInstance().getIdentityApiAdapter();
    private static final IdentityDBAdapter identityDbAdapter = ServiceContainer.getInstance().getIdentityDBAdapter();
    private static final SshConfigIdentityApiAdapter sshConfigIdentityApiAdapter = ServiceContainer.getInstance().getSshConfigIdentityApiAdapter();
    private static final SharedSshConfigIdentityApiAdapter sharedSshConfigIdentityApiAdapter = ServiceContainer.getInstance().getSharedSshConfigIdentityApiAdapter();
    private static final SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDbAdapter = ServiceContainer.getInstance().getSharedSshConfigIdentityDBAdapter();
    private static final SshConfigIdentityDBAdapter sshConfigIdentityDbAdapter = ServiceContainer.getInstance().getSshConfigIdentityDBAdapter();

    /**
     * Proxy and identity are saved before the config is posted so that their ids exist when the
     * config model and the identity link are built; the result is the id the config post returns.
     * isShared picks the kind of link, while vaultKeyId alone decides the config's shared flag.
     */
    public static Long createSshConfig(SshProperties sshProperties, VaultKeyId vaultKeyId, boolean isShared) {
        if (sshProperties == null) {
            return null;
        }
        Identity identity = sshProperties.getIdentity();
        Long identityId;

        // A hidden identity on a shared config takes the config's vault key before it is saved, so
        // the saved record sits in the same vault; visible identities keep their own key.
        if (isPrivateIdentity(identity) && isShared) {
            identity.setVaultKeyId(vaultKeyId);
        }

        // The proxy is created in the config's vault; a null id from createProxy leaves the
        // caller's proxy object unchanged.
        Long proxyId = ProxyStore.actions.createProxy(sshProperties.getProxy(), vaultKeyId);
        if (sshProperties.getProxy() != null && proxyId != null) {
            // Keep the caller's properties in step with the saved proxy
            sshProperties.getProxy().setId(proxyId);
        }
        // saveIdentity may return null, and then no link is created below.
        identityId = IdentityStore.actions.saveIdentity(identity);
        // Keep the caller's properties in step with the saved identity
        if (sshProperties.getIdentity() != null && identityId != null) {
            sshProperties.getIdentity().setId(identityId);
        }
        SshRemoteConfigDBModel sshRemoteConfigDBModel = sshProperties.toDBModel();
        // The identity is tied to the config through the separate link record made below, not
        // through a field on the config model.
        sshRemoteConfigDBModel.setIdentityId(null);
        // A personal vault key gives shared = false and any other key gives true, whatever
        // isShared says.
        sshRemoteConfigDBModel.setShared(!VaultKeyUtils.isPersonalVault(vaultKeyId));
        sshRemoteConfigDBModel.setVaultKeyId(vaultKeyId);

        // The returned id is the config id both link kinds are built on.
        Long sshConfigId =
                ServiceContainer.getInstance().getSshConfigApiAdapter().postItem(sshRemoteConfigDBModel);

        if (identityId != null) {
            if (isShared) {
                createSharedIdentityLink(sshConfigId, identityId, vaultKeyId);
            } else {
                createSshConfigIdentityLink(sshConfigId, identityId);
            }
        }
        return sshConfigId;
    }

    /**
     * Copies the identity's fields into a new DB model without an id or shared flag, which callers
     * set as needed. A key with a biometric alias goes into the biometricKeyId slot, any other key
     * into sshKeyId, and a null key leaves both slots unset.
     */
    private static IdentityDBModel toIdentityDbModel(Identity identity) {
        IdentityDBModel identityDBModel = new IdentityDBModel(identity.getUsername(), identity.getPassword(),
                identity.getTitle(), identity.isVisible());
        identityDBModel.setVaultKeyId(identity.getVaultKeyId());
        identityDBModel.setMelsaLiaMode(identity.getMelsaLiaMode());
        SshKeyDBModel sshKey = identity.getSshKey();
        if (sshKey != null) {
            if (sshKey.getBiometricAlias() != null) {
                identityDBModel.setBiometricKeyId(sshKey.getIdInDatabase());
            } else {
                identityDBModel.setSshKeyId(sshKey.getIdInDatabase());
            }
        }
        return identityDBModel;
    }

    // Moves the config's identity from a shared link to a local link.
    private static void linkLocalIdentity(Identity identity, long configId) {
        SharedSshConfigIdentityDBModel sharedConfigIdentity =
                sharedSshConfigIdentityDbAdapter.findItemBySharedSshConfigId(configId);
        // Prefers the record carrying the identity's own id and falls back to the identity that
        // the shared link points at.
        IdentityDBModel existingIdentity = identityDbAdapter.getItemByLocalId(identity.getId());

        if (existingIdentity == null && sharedConfigIdentity != null) {
            existingIdentity = identityDbAdapter.getItemByLocalId(sharedConfigIdentity.getIdentityId());
        }

        // A new non-shared copy in the default vault is always posted; the old record is not
        // reused for the local link.
        IdentityDBModel identityDBModel = toIdentityDbModel(identity);
        identityDBModel.setShared(false);
        identityDBModel.setVaultKeyId(VaultKeyId.Companion.getDefault());

        long newIdentityId = identityApiAdapter.postItem(identityDBModel);

        // A visible old record is kept; only a hidden one is deleted once the copy exists.
        if (existingIdentity != null && !existingIdentity.isVisible()) {
            identityApiAdapter.deleteItem(existingIdentity);
        }

        SshConfigIdentityDBModel configIdentity = new SshConfigIdentityDBModel(configId, newIdentityId);
        // The local link is added straight through the DB adapter, not posted through the API as
        // createSshConfigIdentityLink does.
        sshConfigIdentityDbAdapter.add(configIdentity);

        // The shared link is dropped only after the local link has been added.
        if (sharedConfigIdentity != null) {
            sharedSshConfigIdentityApiAdapter.deleteItem(sharedConfigIdentity);
        }
    }

    /**
     * A visible identity is linked by its own id; a hidden one is first copied into a new record,
     * and the link points at the copy.
     */
    private static void linkIdentityToConfig(Identity identity, long configId) {
        if (identity.isVisible()) {
            createSshConfigIdentityLink(configId, identity.getId());
        } else {
            IdentityDBModel identityDBModel = toIdentityDbModel(identity);
            long newIdentityId = identityApiAdapter.postItem(identityDBModel);
            createSshConfigIdentityLink(configId, newIdentityId);
        }
    }

    // Moves the config's identity from a local link to a shared link.
    private static void shareIdentityWithConfig(Identity identity, long configId, VaultKeyId vaultKeyId) {
        SshConfigIdentityDBModel sshConfigIdentity =
                sshConfigIdentityDbAdapter.findItemBySshConfigId(configId);
        // Same lookup order as linkLocalIdentity: the identity's own id first, then the identity
        // on the local link.
        IdentityDBModel existingIdentity = identityDbAdapter.getItemByLocalId(identity.getId());

        if (existingIdentity == null && sshConfigIdentity != null) {
            existingIdentity = identityDbAdapter.getItemByLocalId(sshConfigIdentity.getIdentityId());
        }

        // If neither lookup finds a record, nothing changes: no shared link is created and the
        // local link stays.
        if (existingIdentity != null) {
            existingIdentity.setUsername(identity.getUsername());
            existingIdentity.setPassword(identity.getPassword());
            // The biometric slot is cleared and any key goes into sshKeyId; for a key with a
            // biometric alias and id 8, the result is sshKeyId 8 and biometricKeyId null.
            existingIdentity.setBiometricKeyId(null);
            if (identity.getSshKey() == null) {
                existingIdentity.setSshKeyId(null);
            } else {
                existingIdentity.setSshKeyId(identity.getSshKey().getIdInDatabase());
            }
            existingIdentity.setShared(true);
            existingIdentity.setVaultKeyId(vaultKeyId);
            // The record is put before its id is read for the new shared link.
            identityApiAdapter.putItem(existingIdentity);

            long identityId = existingIdentity.getIdInDatabase();

            SyncableModel sharedConfigIdentity = new SharedSshConfigIdentityDBModel(configId, identityId);
            sharedConfigIdentity.setVaultKeyId(vaultKeyId);
            // The shared link is added through the DB adapter with the config's vault key, and
            // only then is the local link deleted through the API.
            sharedSshConfigIdentityDbAdapter.add(sharedConfigIdentity);

            if (sshConfigIdentity != null) {
                sshConfigIdentityApiAdapter.deleteItem(sshConfigIdentity);
            }
        }
    }

    private static void linkSharedIdentity(Identity identity, long configId, VaultKeyId vaultKeyId) {
        if (identity.isVisible()) {
            // A visible identity is linked as it is, and the link takes the config's vaultKeyId.
            createSharedIdentityLink(configId, identity.getId(), vaultKeyId);
        } else {
            // The hidden identity's copy takes the config's vault key and the shared flag, so the
            // record and its link share one vault.
            SyncableModel identityDBModel = toIdentityDbModel(identity);
            identityDBModel.setVaultKeyId(vaultKeyId);
            identityDBModel.setShared(true);
            long newIdentityId = identityApiAdapter.postItem(identityDBModel);
            createSharedIdentityLink(configId, newIdentityId, vaultKeyId);
        }
    }

    /**
     * An unknown local id does nothing. Otherwise the proxy goes first, then the identity link and
     * any hidden identity behind it, then a matching chain hosts record, and the config itself
     * last.
     */
    public static void deleteSshConfig(long sshConfigLocalId) {
        SshRemoteConfigDBModel sshConfig = ServiceContainer.getInstance().getSshConfigDBAdapter().getItemByLocalId(sshConfigLocalId);
        if (sshConfig != null) {
            if (sshConfig.getProxyId() != null) {
                ProxyStore.actions.deleteProxy(sshConfig.getProxyId());
            }
            // deleteIdentityLink returns the id of the identity the removed link pointed at, or
            // null, and that id is then used to delete the identity if it is hidden.
            Long identityId = deleteIdentityLink(sshConfig);
            if (identityId != null) {
                IdentityDBModel identity = ServiceContainer.getInstance().getIdentityDBAdapter().getItemByLocalId(identityId);
                if (identity != null && !identity.isVisible()) {
                    IdentityStore.actions.deleteIdentity(identity.getIdInDatabase());
                }
            }

            ApiAdapterAbstract zennoLiaApiAdapter = ServiceContainer.getInstance().getZennoLiaApiAdapter();
            // The chain hosts record is found by the config's local id and deleted only when one
            // exists.
            ChainHostsDBModel chainHostsDBModel = ServiceContainer.getInstance().getChainHostsDBAdapter().getZennoLiaByConfigId(sshConfig.getIdInDatabase());
            if (chainHostsDBModel != null) {
                zennoLiaApiAdapter.deleteItem(chainHostsDBModel);
            }
            ServiceContainer.getInstance().getSshConfigApiAdapter().deleteItem(sshConfig);
        }
    }

    /**
     * The local link is checked first and the shared link only when there is no local one, so at
     * most one link is removed per call; the result is that link's identity id, or null when
     * neither exists.
     */
    private static Long deleteIdentityLink(SshRemoteConfigDBModel sshConfig) {
        ApiAdapterAbstract identityLinkApiAdapter = ServiceContainer.getInstance().getSshConfigIdentityApiAdapter();
        SshConfigIdentityDBAdapter sshConfigIdentityDBAdapter = ServiceContainer.getInstance().getSshConfigIdentityDBAdapter();
        SshConfigIdentityDBModel sshConfigIdentityDBModel =
                sshConfigIdentityDBAdapter.findItemBySshConfigId(sshConfig.getIdInDatabase());
        if (sshConfigIdentityDBModel != null) {
            Long identityId = sshConfigIdentityDBModel.getIdentityId();
            identityLinkApiAdapter.deleteItem(sshConfigIdentityDBModel);
            return identityId;
        } else {
            identityLinkApiAdapter = ServiceContainer.getInstance().getSharedSshConfigIdentityApiAdapter();
            SharedSshConfigIdentityDBAdapter sharedSshConfigIdentityDBAdapter =
                    ServiceContainer.getInstance().getSharedSshConfigIdentityDBAdapter();
            SharedSshConfigIdentityDBModel sharedSshConfigIdentityDBModel =
                    sharedSshConfigIdentityDBAdapter.findItemBySharedSshConfigId(sshConfig.getIdInDatabase());
            if (sharedSshConfigIdentityDBModel != null) {
                Long identityId = sharedSshConfigIdentityDBModel.getIdentityId();
                identityLinkApiAdapter.deleteItem(sharedSshConfigIdentityDBModel);
                return identityId;
            }
        }
        return null;
    }

    /**
     * True only when the config has neither a local nor a shared identity link.
     */
    private static boolean hasNoIdentityLink(long localId) {
        SshConfigIdentityDBModel sshConfigIdentity =
                sshConfigIdentityDbAdapter.findItemBySshConfigId(localId);
        SharedSshConfigIdentityDBModel sharedConfigIdentity =
                sharedSshConfigIdentityDbAdapter.findItemBySharedSshConfigId(localId);
        return sshConfigIdentity == null && sharedConfigIdentity == null;
    }

    /**
     * True when there is a local link and no shared link; together with hasNoIdentityLink this
     * leaves one remaining case, a shared link being present.
     */
    private static boolean hasLocalIdentityOnly(long localId) {
        SshConfigIdentityDBModel sshConfigIdentity =
                sshConfigIdentityDbAdapter.findItemBySshConfigId(localId);
        SharedSshConfigIdentityDBModel sharedConfigIdentity =
                sharedSshConfigIdentityDbAdapter.findItemBySharedSshConfigId(localId);
        return sshConfigIdentity != null && sharedConfigIdentity == null;
    }

    /**
     * Hidden means non-null and not visible; null counts as not private.
     */
    private static boolean isPrivateIdentity(Identity identity) {
        return identity != null && !identity.isVisible();
    }

    /**
     * Called from syncSharedIdentity after the identity has taken the config's vault key, so a new
     * record built below lands in that vault.
     */
    private static void updateSharedIdentity(Identity identity, long sshConfigId) {
        long identityId = identity.getId();
        IdentityDBModel existingIdentity = identityDbAdapter.getItemByLocalId(identityId);

        if (existingIdentity != null) {
            // Only a hidden identity's fields are overwritten; a visible one is not edited here,
            // only linked.
            if (!identity.isVisible()) {
                existingIdentity.setUsername(identity.getUsername());
                existingIdentity.setPassword(identity.getPassword());
                // With a key, only sshKeyId is set and biometricKeyId is left as it was; without a
                // key, both slots are cleared.
                if (identity.getSshKey() != null) {
                    existingIdentity.setSshKeyId(identity.getSshKey().getIdInDatabase());
                } else {
                    existingIdentity.setSshKeyId(null);
                    existingIdentity.setBiometricKeyId(null);
                }
                identityApiAdapter.putItem(existingIdentity);
            }
            // The shared link is pointed at the identity's id, whether or not that identity was
            // edited.
            SharedSshConfigIdentityDBModel sharedConfigIdentity =
                    sharedSshConfigIdentityDbAdapter.findItemBySharedSshConfigId(sshConfigId);
            if (sharedConfigIdentity != null) {
                sharedConfigIdentity.setIdentityId(identityId);
                sharedSshConfigIdentityApiAdapter.putItem(sharedConfigIdentity);
            }
        } else {
            // No record has this id, so a new shared copy is posted, and its vault key comes from
            // the identity.
            IdentityDBModel identityDBModel = toIdentityDbModel(identity);
            identityDBModel.setShared(true);

            long newIdentityId = identityApiAdapter.postItem(identityDBModel);

            SharedSshConfigIdentityDBModel sharedConfigIdentity =
                    sharedSshConfigIdentityDbAdapter.findItemBySharedSshConfigId(sshConfigId);
            if (sharedConfigIdentity != null) {
                // The old identity on the link is deleted if hidden, and then the link is pointed
                // at the new copy.
                IdentityDBModel oldIdentity = identityDbAdapter.getItemByLocalId(sharedConfigIdentity.getIdentityId());
                if (oldIdentity != null && !oldIdentity.isVisible()) {
                    identityApiAdapter.deleteItem(oldIdentity);
                }

                sharedConfigIdentity.setIdentityId(newIdentityId);
                sharedSshConfigIdentityApiAdapter.putItem(sharedConfigIdentity);
            }
        }
    }

    /**
     * Copies connection and terminal settings onto the given model in place and returns that same
     * model; identity, proxy and startup snippet are handled separately by updateSshConfig.
     */
    private static SshRemoteConfigDBModel copyPropertiesToModel(SshRemoteConfigDBModel model, SshProperties properties) {
        model.setCharset(properties.getCharset());
        model.setColorScheme(properties.getColorScheme());
        model.setFontSize(properties.getFontSize());
        model.setIsCursorBlink(properties.isCursorBlink());
        model.setIsPortForwarding(properties.isIsPortForwarding());
        model.setPort(properties.getPort());
        model.setKeepAlivePackages(properties.getKeepAlivePackages());
        model.setStrictCheckHostKey(properties.isStrictCheckHostKey());
        model.setTimeout(properties.getTimeout());
        model.setUseSshKey(properties.isUseSshKey());
        model.setUseMosh(properties.isUseMosh());
        model.setUseAgentForwarding(properties.isUseAgentForwarding());
        model.setEnvironmentVariables(properties.getEnvironmentVariables());
        model.setMoshServerCommand(properties.getMoshServerCommand());

        return model;
    }

    /**
     * Writes the whole config model back through a single put.
     */
    private static void saveSshConfig(SshRemoteConfigDBModel sshRemoteConfigDBModel) {
        ApiAdapterAbstract configApiAdapter = ServiceContainer.getInstance().getSshConfigApiAdapter();
        configApiAdapter.putItem(sshRemoteConfigDBModel);
    }

    /**
     * -1 marks "no link found". For example, a link to identity 15 is deleted, then identity 15 is
     * deleted if hidden; with no link, nothing happens.
     */
    private static void deleteLocalIdentityLink(long sshConfigId) {
        long identityId = -1;
        SshConfigIdentityDBModel sshConfigIdentity =
                sshConfigIdentityDbAdapter.findItemBySshConfigId(sshConfigId);
        if (sshConfigIdentity != null) {
            identityId = sshConfigIdentity.getIdentityId();
            sshConfigIdentityApiAdapter.deleteItem(sshConfigIdentity);
        }
        if (identityId != -1) {
            IdentityDBModel identity = identityDbAdapter.getItemByLocalId(identityId);
            if (identity != null && !identity.isVisible()) {
                identityApiAdapter.deleteItem(identity);
            }
        }
    }

    /**
     * Same steps as deleteLocalIdentityLink, applied to the shared link.
     */
    private static void deleteSharedIdentityLink(long sshConfigId) {
        long identityId = -1;
        SharedSshConfigIdentityDBModel sharedConfigIdentity =
                sharedSshConfigIdentityDbAdapter.findItemBySharedSshConfigId(sshConfigId);
        if (sharedConfigIdentity != null) {
            identityId = sharedConfigIdentity.getIdentityId();
            sharedSshConfigIdentityApiAdapter.deleteItem(sharedConfigIdentity);
        }
        if (identityId != -1) {
            IdentityDBModel identity = identityDbAdapter.getItemByLocalId(identityId);
            if (identity != null && !identity.isVisible()) {
                identityApiAdapter.deleteItem(identity);
            }
        }
    }

    /**
     * Both ids are unboxed, so a null argument throws NullPointerException.
     */
    private static void createSshConfigIdentityLink(final Long idConfig, final Long idIdentity) {
        SshConfigIdentityDBModel sshConfigIdentityDBModel =
                new SshConfigIdentityDBModel(idConfig.longValue(), idIdentity.longValue());
        sshConfigIdentityApiAdapter.postItem(sshConfigIdentityDBModel);
    }

    /**
     * The shared link carries the vault key given by the caller.
     */
    private static void createSharedIdentityLink(final Long idConfig, final Long idIdentity, VaultKeyId vaultKeyId) {
        SyncableModel sharedSshConfigIdentityDBModel =
                new SharedSshConfigIdentityDBModel(idConfig.longValue(), idIdentity.longValue());
        sharedSshConfigIdentityDBModel.setVaultKeyId(vaultKeyId);
        sharedSshConfigIdentityApiAdapter.postItem(sharedSshConfigIdentityDBModel);
    }

    /**
     * Loads the stored config, applies the new settings, syncs the identity link on the path
     * chosen by isShared, updates proxy and snippet ids on the model, and then saves it once; the
     * stored config must exist, because the loaded model is used without a null check.
     */
    public static long updateSshConfig(long idInDb, SshProperties sshConfig, boolean isShared, VaultKeyId vaultKeyId) {
        SshRemoteConfigDBModel sshRemoteConfigDBModel = ServiceContainer.getInstance().getSshConfigDBAdapter().getItemByLocalId(idInDb);
        sshRemoteConfigDBModel = copyPropertiesToModel(sshRemoteConfigDBModel, sshConfig);
        sshRemoteConfigDBModel.setIdOnServer(sshRemoteConfigDBModel.getIdOnServer());
        // The shared flag and vault are set from vaultKeyId in the same way as in createSshConfig.
        sshRemoteConfigDBModel.setShared(!VaultKeyUtils.isPersonalVault(vaultKeyId));
        sshRemoteConfigDBModel.setVaultKeyId(vaultKeyId);

        long sshConfigId = sshRemoteConfigDBModel.getIdInDatabase();
        Identity identity = sshConfig.getIdentity();

        // Identity changes are written through their own link and identity adapters, apart from
        // the config save below.
        if (isShared) {
            syncSharedIdentity(idInDb, sshConfigId, identity, vaultKeyId);
        } else {
            syncLocalIdentity(idInDb, sshConfigId, identity);
        }
        // updateProxy sets proxyId on the model, so it has to run before the save at the end for
        // the new id to be stored.
        updateProxy(sshConfig, sshRemoteConfigDBModel, vaultKeyId);

        // Cases: with stored snippet 7 and new snippet 9, the id becomes 9; with a null new
        // snippet, it is cleared; with no stored snippet, it takes the new id; with 7 and 7, it is
        // left unchanged.
        if (sshConfig.getStartupSnippet() != null && sshRemoteConfigDBModel.getStartupSnippetId() != null &&
                sshConfig.getStartupSnippet().getId() != sshRemoteConfigDBModel.getStartupSnippetId().longValue()) {
            sshRemoteConfigDBModel.setStartupSnippetId(sshConfig.getStartupSnippet().getId());
        } else if (sshConfig.getStartupSnippet() == null) {
            sshRemoteConfigDBModel.setStartupSnippetId(null);
        } else if (sshRemoteConfigDBModel.getStartupSnippetId() == null) {
            sshRemoteConfigDBModel.setStartupSnippetId(sshConfig.getStartupSnippet().getId());
        }

        // A single put after every field has been set.
        saveSshConfig(sshRemoteConfigDBModel);
        return sshRemoteConfigDBModel.getIdInDatabase();
    }

    /**
     * No link: link the identity if there is one. Local link only: delete it when the identity is
     * null, otherwise update it. Shared link present: delete it when the identity is null,
     * otherwise move the identity onto a local link.
     */
    private static void syncLocalIdentity(long localId, long sshConfigId, Identity identity) {
        if (hasNoIdentityLink(localId)) {
            if (identity != null) {
                linkIdentityToConfig(identity, sshConfigId);
            }
            return;
        }

        if (hasLocalIdentityOnly(localId)) {
            if (identity == null) {
                deleteLocalIdentityLink(sshConfigId);
            } else {
                updateLinkedIdentity(identity, sshConfigId);
            }
            return;
        }

        if (identity == null) {
            deleteSharedIdentityLink(sshConfigId);
        } else {
            linkLocalIdentity(identity, sshConfigId);
        }
    }

    /**
     * Mirrors syncLocalIdentity for shared configs. A missing link is created as shared, a local
     * link is deleted or moved to a shared one, and an existing shared link is deleted or updated.
     */
    private static void syncSharedIdentity(long localId, long sshConfigId, Identity identity, VaultKeyId vaultKeyId) {
        if (hasNoIdentityLink(localId)) {
            if (identity != null) {
                linkSharedIdentity(identity, sshConfigId, vaultKeyId);
            }
            return;
        }

        if (hasLocalIdentityOnly(localId)) {
            if (identity == null) {
                deleteLocalIdentityLink(sshConfigId);
            } else {
                shareIdentityWithConfig(identity, sshConfigId, vaultKeyId);
            }
            return;
        }

        if (identity == null) {
            deleteSharedIdentityLink(sshConfigId);
        } else {
            // The vault key is set on the identity so that any record updateSharedIdentity builds
            // from it lands in the config's vault.
            identity.setVaultKeyId(vaultKeyId);
            updateSharedIdentity(identity, sshConfigId);
        }
    }

    /**
     * Updates the identity behind a config's local link and points the link at it, or at a new
     * copy when no record has the identity's id.
     */
    private static void updateLinkedIdentity(Identity identity, long sshConfigId) {
        long identityId = identity.getId();
        IdentityDBModel existingIdentity = identityDbAdapter.getItemByLocalId(identityId);

        if (existingIdentity != null) {
            SshConfigIdentityDBModel configIdentity = sshConfigIdentityDbAdapter.findItemBySshConfigId(sshConfigId);
            if (!identity.isVisible()) {
                existingIdentity.setUsername(identity.getUsername());
                existingIdentity.setPassword(identity.getPassword());
                existingIdentity.setMelsaLiaMode(identity.getMelsaLiaMode());

                // A non-null MelsaLiaMode clears both key slots. Otherwise a key with a biometric
                // alias fills only the biometric slot, any other key fills only sshKeyId, and no
                // key clears both.
                if (identity.getMelsaLiaMode() != null) {
                    existingIdentity.setSshKeyId(null);
                    existingIdentity.setBiometricKeyId(null);
                } else if (identity.getSshKey() != null) {
                    SshKeyDBModel key = identity.getSshKey();
                    if (key.getBiometricAlias() != null) {
                        existingIdentity.setBiometricKeyId(key.getIdInDatabase());
                        existingIdentity.setSshKeyId(null);
                    } else {
                        existingIdentity.setSshKeyId(key.getIdInDatabase());
                        existingIdentity.setBiometricKeyId(null);
                    }
                } else {
                    existingIdentity.setSshKeyId(null);
                    existingIdentity.setBiometricKeyId(null);
                }
                identityApiAdapter.putItem(existingIdentity);
            } else if (configIdentity != null) {
                IdentityDBModel oldIdentity = identityDbAdapter.getItemByLocalId(configIdentity.getIdentityId());
                if (oldIdentity != null && !oldIdentity.isVisible()) {
                    identityApiAdapter.deleteItem(oldIdentity);
                }
            }

            // The link is put with the identity's id, which repoints it when a different identity
            // was linked before.
            if (configIdentity != null) {
                configIdentity.setIdentityId(identityId);
                sshConfigIdentityApiAdapter.putItem(configIdentity);
            }
        } else {
            // No record has this id, so a copy is posted, any hidden identity on the old link is
            // deleted, and the link is pointed at the copy.
            IdentityDBModel identityDBModel = toIdentityDbModel(identity);
            long newIdentityId = identityApiAdapter.postItem(identityDBModel);
            SshConfigIdentityDBModel configIdentity = sshConfigIdentityDbAdapter.findItemBySshConfigId(sshConfigId);
            if (configIdentity != null) {
                IdentityDBModel oldIdentity = identityDbAdapter.getItemByLocalId(configIdentity.getIdentityId());
                if (oldIdentity != null && !oldIdentity.isVisible()) {
                    identityApiAdapter.deleteItem(oldIdentity);
                }
                configIdentity.setIdentityId(newIdentityId);
                sshConfigIdentityApiAdapter.putItem(configIdentity);
            }
        }
    }

    /**
     * With a proxy and a stored proxy id, the incoming proxy is forced onto the stored id and
     * updated: stored 12 with incoming 30 updates proxy 12. With a proxy but no stored id, one is
     * created. With no proxy, the stored one is deleted. The model's proxyId takes whatever id the
     * store call returns.
     */
    private static void updateProxy(SshProperties sshConfig, SshRemoteConfigDBModel sshRemoteConfigDBModel, VaultKeyId vaultKeyId) {

        if (sshConfig.getProxy() != null) {
            if (sshRemoteConfigDBModel.getProxyId() != null) {
                if (sshRemoteConfigDBModel.getProxyId().longValue() != sshConfig.getProxy().getId()) {
                    // Update the proxy stored on the config rather than creating another one
                    sshConfig.getProxy().setId(sshRemoteConfigDBModel.getProxyId());
                }
                sshRemoteConfigDBModel.setProxyId(ProxyStore.actions.updateProxy(sshConfig.getProxy(), vaultKeyId));
            } else {
                sshRemoteConfigDBModel.setProxyId(ProxyStore.actions.createProxy(sshConfig.getProxy(), vaultKeyId));
            }
        } else {
            if (sshRemoteConfigDBModel.getProxyId() != null) {
                ProxyStore.actions.deleteProxy(sshRemoteConfigDBModel.getProxyId());
            }
            // Cleared even when there was no stored proxy, so the model ends with no proxy
            // reference.
            sshRemoteConfigDBModel.setProxyId(null);
        }
    }
}
