/*
 * Copies an SSH remote config into a target vault and rebuilds the records around it: its proxy,
 * startup snippet, chain hosts and identity link. copy first copies the settings and proxy and
 * saves the new config to obtain its row id. It then creates child records that point at that id.
 * A per-run copy registry from CopyFacade lets records reached from several configs, such as a
 * snippet or a visible identity, be copied once and reused. The identity link is copied according
 * to the transfer direction between the source and target vault keys and the credentials mode
 * given at construction.
 */
package app.vault.copy;

import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;
import database.sync.VaultTransferTypes;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SshRemoteConfigCopier extends EntityCopier {
    /**
     * Source of every lookup of the original graph; it is also handed to the chain-host, proxy and
     * identity copiers.
     */
    private final DatabaseFacade graphHelper;
    /**
     * Credentials mode string that selects the identity-copy strategy in dispatchIdentityCopy; it
     * is also passed to the chain-host, snippet and identity copiers.
     */
    private final String credentialsMode;

    public SshRemoteConfigCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        this.graphHelper = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
    }

    /**
     * Kotlin default-argument constructor: bit 1 of mask substitutes a DatabaseFacade built with
     * defaults, and bit 2 substitutes the mode "no_credentials_sharing".
     */
    public /* synthetic */ SshRemoteConfigCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : entityGraphHelper, (mask & 2) != 0 ? "no_credentials_sharing" : targetCredentialsMode);
    }

    /**
     * Looks up chain hosts by the original config's id and points the copy at the new config's row
     * id. The new config must already be saved, or that id is not yet set. No chain hosts, or a
     * null copy, leaves nothing to save.
     */
    private final void copyChainHosts(Long originalConfigId, SshRemoteConfigDBModel sshRemoteConfig, VaultKeyId vaultKeyId) {
        ChainHostsDBModel zennoLiaByConfigId = this.graphHelper.getZennoLiaByConfigId(originalConfigId);
        if (zennoLiaByConfigId != null) {
            ChainHostsDBModel copy = new ChainHostsCopier(this.graphHelper, this.credentialsMode).copy((SyncableModel) zennoLiaByConfigId, vaultKeyId);
            if (copy != null) {
                copy.setSshConfigId(Long.valueOf(sshRemoteConfig.getIdInDatabase()));
                SaverFactory.Companion.save(copy);
            }
        }
    }

    /**
     * Runs before the config's first save, so the proxy id is part of that save. A null proxyId,
     * or a proxy that is not found, leaves the new config's proxy id untouched. A found proxy
     * whose copy returns null sets the proxy id to null.
     */
    private final void copyProxy(Long proxyId, SshRemoteConfigDBModel sshRemoteConfig, VaultKeyId vaultKeyId) {
        Long copiedProxyId = null;
        ProxyDBModel proxyByLocalId = proxyId != null ? this.graphHelper.getProxyByLocalId(proxyId) : null;
        if (proxyByLocalId != null) {
            SyncableModel copy = new ProxyCopier(this.graphHelper).copy((SyncableModel) proxyByLocalId, vaultKeyId);
            if (copy != null) {
                copiedProxyId = Long.valueOf(copy.getIdInDatabase());
            }
            sshRemoteConfig.setProxyId(copiedProxyId);
        }
    }

    /**
     * The registry is checked first, so a snippet already copied in this run is reused rather than
     * copied again. For example, two configs sharing snippet 7 both end up pointing at the one
     * copy. The config is saved again here because it was already saved before this call.
     */
    private final void copyStartupSnippet(Long startupSnippetId, SshRemoteConfigDBModel sshRemoteConfig, VaultKeyId vaultKeyId) {
        if (startupSnippetId != null) {
            Long copiedSnippetId = CopyFacade.INSTANCE.getCurrentRegistry().findCopy(startupSnippetId, SnippetDBModel.class);
            if (copiedSnippetId != null) {
                sshRemoteConfig.setStartupSnippetId(copiedSnippetId);
                SaverFactory.Companion.save(sshRemoteConfig);
                return;
            }
            SnippetDBModel snippetByLocalId = this.graphHelper.getSnippetByLocalId(startupSnippetId);
            if (snippetByLocalId != null) {
                // The first argument is left to its default through mask 1; only the credentials
                // mode is passed.
                SyncableModel copy = new SnippetCopier(null, this.credentialsMode, 1, null).copy((SyncableModel) snippetByLocalId, vaultKeyId);
                if (copy != null) {
                    // Registering the new copy lets later configs in the same run find it through
                    // the lookup above.
                    CopyFacade.INSTANCE.getCurrentRegistry().register(snippetByLocalId, copy);
                    sshRemoteConfig.setStartupSnippetId(Long.valueOf(copy.getIdInDatabase()));
                    SaverFactory.Companion.save(sshRemoteConfig);
                }
            }
        }
    }

    /**
     * The link is looked up by the original config's id. The copied link goes to the new config,
     * and its identity target depends on visibility. A visible identity is not copied here. A
     * hidden identity is cloned and saved on every call and is not registered, so it is never
     * shared between configs.
     */
    private final void copyIdentityLinkPlain(long sshConfigIdentityId, long newSshConfigId, VaultKeyId vaultKeyId) {
        SshConfigIdentityDBModel findSshConfigIdentityBySshConfigId = this.graphHelper.findSshConfigIdentityBySshConfigId(sshConfigIdentityId);
        if (findSshConfigIdentityBySshConfigId != null) {
            IdentityDBModel identityByLocalId = this.graphHelper.getIdentityByLocalId(Long.valueOf(findSshConfigIdentityBySshConfigId.getIdentityId()));
            if (identityByLocalId != null) {
                long idInDatabase;
                if (identityByLocalId.isVisible()) {
                    // A visible identity is linked to its earlier copy, or else to itself.
                    Long copiedIdentityId = CopyFacade.INSTANCE.getCurrentRegistry().findCopy(Long.valueOf(identityByLocalId.getIdInDatabase()), identityByLocalId.getClass());
                    idInDatabase = copiedIdentityId != null ? copiedIdentityId.longValue() : identityByLocalId.getIdInDatabase();
                } else {
                    // Mask 7 leaves all three IdentityCopier constructor arguments at their
                    // defaults, and mask 2 leaves the second cloneIdentity argument at its
                    // default.
                    SyncableModel clonedIdentity = IdentityCopier.cloneIdentity$default(new IdentityCopier(null, null, false, 7, null), identityByLocalId, false, 2, null);
                    clonedIdentity.setIdInDatabase(SaverFactory.Companion.save(clonedIdentity));
                    idInDatabase = clonedIdentity.getIdInDatabase();
                }
                // SshConfigIdentityCopier.copy already saves the link once. Its config id and
                // identity id are then overwritten and it is saved a second time so the row points
                // at the new config and the chosen identity.
                SshConfigIdentityDBModel copy = new SshConfigIdentityCopier().copy((SyncableModel) findSshConfigIdentityBySshConfigId, vaultKeyId);
                if (copy != null) {
                    copy.setSshConfigId(newSshConfigId);
                    copy.setIdentityId(idInDatabase);
                    SaverFactory.Companion.save(copy);
                }
            }
        }
    }

    /**
     * Runs the same steps as copyIdentityLinkPlain. Visible identities reuse a registered copy or
     * the original identity, hidden ones are cloned per call, and the copied link is repointed and
     * saved again.
     */
    private final void copyIdentityLinkFromShared(long sshConfigIdentityId, long newSshConfigId, VaultKeyId vaultKeyId) {
        SshConfigIdentityDBModel findSshConfigIdentityBySshConfigId = this.graphHelper.findSshConfigIdentityBySshConfigId(sshConfigIdentityId);
        if (findSshConfigIdentityBySshConfigId != null) {
            IdentityDBModel identityByLocalId = this.graphHelper.getIdentityByLocalId(Long.valueOf(findSshConfigIdentityBySshConfigId.getIdentityId()));
            if (identityByLocalId != null) {
                long idInDatabase;
                if (identityByLocalId.isVisible()) {
                    Long copiedIdentityId = CopyFacade.INSTANCE.getCurrentRegistry().findCopy(Long.valueOf(identityByLocalId.getIdInDatabase()), identityByLocalId.getClass());
                    idInDatabase = copiedIdentityId != null ? copiedIdentityId.longValue() : identityByLocalId.getIdInDatabase();
                } else {
                    SyncableModel clonedIdentity = IdentityCopier.cloneIdentity$default(new IdentityCopier(null, null, false, 7, null), identityByLocalId, false, 2, null);
                    clonedIdentity.setIdInDatabase(SaverFactory.Companion.save(clonedIdentity));
                    idInDatabase = clonedIdentity.getIdInDatabase();
                }
                SshConfigIdentityDBModel copy = new SshConfigIdentityCopier().copy((SyncableModel) findSshConfigIdentityBySshConfigId, vaultKeyId);
                if (copy != null) {
                    copy.setSshConfigId(newSshConfigId);
                    copy.setIdentityId(idInDatabase);
                    SaverFactory.Companion.save(copy);
                }
            }
        }
    }

    /**
     * Produces a shared link carrying the target vault key, and copies the identity itself into
     * the target vault with the given mode. A visible identity is copied at most once per run
     * through the registry. A hidden one is copied on every call and never registered.
     */
    private final void copyIdentityWithSharing(long sshConfigIdentityId, long newSshConfigId, VaultKeyId vaultKeyId, String mode) {
        SshConfigIdentityDBModel findSshConfigIdentityBySshConfigId = this.graphHelper.findSshConfigIdentityBySshConfigId(sshConfigIdentityId);
        if (findSshConfigIdentityBySshConfigId != null) {
            IdentityDBModel identityByLocalId = this.graphHelper.getIdentityByLocalId(Long.valueOf(findSshConfigIdentityBySshConfigId.getIdentityId()));
            if (identityByLocalId != null) {
                if (identityByLocalId.isVisible()) {
                    CopyFacade.Companion companion = CopyFacade.INSTANCE;
                    Long copiedIdentityId = companion.getCurrentRegistry().findCopy(Long.valueOf(identityByLocalId.getIdInDatabase()), identityByLocalId.getClass());
                    // A registered copy from earlier in the run is reused, so no second identity
                    // copy is made.
                    if (copiedIdentityId != null) {
                        SharedSshConfigIdentityDBModel copy3 = new SshConfigIdentityCopier().toSharedIdentityLink(findSshConfigIdentityBySshConfigId, vaultKeyId);
                        copy3.setSshConfigId(newSshConfigId);
                        copy3.setIdentityId(copiedIdentityId.longValue());
                        SaverFactory.Companion.save(copy3);
                        return;
                    }
                    // Mask 4 leaves only the third constructor argument at its default. A null
                    // copy ends the method without creating any link.
                    SyncableModel copy4 = new IdentityCopier(this.graphHelper, mode, false, 4, null).copy((SyncableModel) identityByLocalId, vaultKeyId);
                    if (copy4 != null) {
                        copy4.setVaultKeyId(vaultKeyId);
                        SaverFactory.Companion companion2 = SaverFactory.Companion;
                        companion2.save(copy4);
                        // Registration happens after the save so the registry maps the original to
                        // a copy that is already stored.
                        companion.getCurrentRegistry().register(identityByLocalId, copy4);
                        SharedSshConfigIdentityDBModel copy2 = new SshConfigIdentityCopier().toSharedIdentityLink(findSshConfigIdentityBySshConfigId, vaultKeyId);
                        copy2.setSshConfigId(newSshConfigId);
                        copy2.setIdentityId(copy4.getIdInDatabase());
                        companion2.save(copy2);
                        return;
                    }
                    return;
                }
                // A hidden identity takes the same copy-save-link path, but without registration,
                // so each config gets its own copy.
                SyncableModel copy5 = new IdentityCopier(this.graphHelper, mode, false, 4, null).copy((SyncableModel) identityByLocalId, vaultKeyId);
                if (copy5 != null) {
                    copy5.setVaultKeyId(vaultKeyId);
                    SaverFactory.Companion companion3 = SaverFactory.Companion;
                    companion3.save(copy5);
                    SharedSshConfigIdentityDBModel copy = new SshConfigIdentityCopier().toSharedIdentityLink(findSshConfigIdentityBySshConfigId, vaultKeyId);
                    copy.setSshConfigId(newSshConfigId);
                    copy.setIdentityId(copy5.getIdInDatabase());
                    companion3.save(copy);
                }
            }
        }
    }

    /**
     * A visible identity is copied at most once per run through the registry; a hidden one is
     * copied on every call.
     */
    private final void copySharedIdentityToShared(long sharedSshConfigIdentityId, long newSshConfigId, VaultKeyId vaultKeyId) {
        SharedSshConfigIdentityDBModel findSharedSshConfigIdentityById = this.graphHelper.findSharedSshConfigIdentityById(sharedSshConfigIdentityId);
        if (findSharedSshConfigIdentityById != null) {
            IdentityDBModel identityByLocalId = this.graphHelper.getIdentityByLocalId(Long.valueOf(findSharedSshConfigIdentityById.getIdentityId()));
            if (identityByLocalId != null) {
                // A hidden identity skips the registry lookup and gets null, so it always falls
                // through to a fresh copy below.
                Long copiedIdentityId = identityByLocalId.isVisible() ? CopyFacade.INSTANCE.getCurrentRegistry().findCopy(Long.valueOf(identityByLocalId.getIdInDatabase()), identityByLocalId.getClass()) : null;
                if (copiedIdentityId != null) {
                    SharedSshConfigIdentityDBModel reusedLink = new SshConfigIdentityCopier().copySharedIdentityLink(findSharedSshConfigIdentityById, vaultKeyId);
                    reusedLink.setSshConfigId(newSshConfigId);
                    reusedLink.setIdentityId(copiedIdentityId.longValue());
                    SaverFactory.Companion.save(reusedLink);
                    return;
                }
                // Mask 6 leaves the second and third constructor arguments at their defaults, so
                // the configured credentials mode is not passed here.
                SyncableModel copy = new IdentityCopier(this.graphHelper, null, false, 6, null).copy((SyncableModel) identityByLocalId, vaultKeyId);
                if (copy != null) {
                    copy.setVaultKeyId(vaultKeyId);
                    SaverFactory.Companion companion = SaverFactory.Companion;
                    companion.save(copy);
                    if (identityByLocalId.isVisible()) {
                        CopyFacade.INSTANCE.getCurrentRegistry().register(identityByLocalId, copy);
                    }
                    // The new shared link is built from the found shared link with the target
                    // vault key. It is then repointed to the new config and the copied identity
                    // and saved again.
                    SharedSshConfigIdentityDBModel copySharedIdentityLink = new SshConfigIdentityCopier().copySharedIdentityLink(findSharedSshConfigIdentityById, vaultKeyId);
                    copySharedIdentityLink.setSshConfigId(newSshConfigId);
                    copySharedIdentityLink.setIdentityId(copy.getIdInDatabase());
                    companion.save(copySharedIdentityLink);
                }
            }
        }
    }

    /**
     * Turns a shared link into a personal link with no vault key while still copying the identity
     * into the target vault. A visible identity reuses or registers a copy through the registry. A
     * hidden one is copied on every call without registration. A null identity copy creates no
     * link.
     */
    private final void copySharedIdentityToPersonal(long sharedSshConfigIdentityId, long newSshConfigId, VaultKeyId vaultKeyId) {
        SshConfigIdentityDBModel personalLink;
        SharedSshConfigIdentityDBModel findSharedSshConfigIdentityById = this.graphHelper.findSharedSshConfigIdentityById(sharedSshConfigIdentityId);
        if (findSharedSshConfigIdentityById != null) {
            IdentityDBModel identityByLocalId = this.graphHelper.getIdentityByLocalId(Long.valueOf(findSharedSshConfigIdentityById.getIdentityId()));
            if (identityByLocalId != null) {
                if (identityByLocalId.isVisible()) {
                    CopyFacade.Companion companion = CopyFacade.INSTANCE;
                    Long copiedIdentityId = companion.getCurrentRegistry().findCopy(Long.valueOf(identityByLocalId.getIdInDatabase()), identityByLocalId.getClass());
                    if (copiedIdentityId != null) {
                        // The personal link is saved inside toPersonalIdentityLink. It is saved
                        // again here after its config id and identity id are replaced.
                        personalLink = new SshConfigIdentityCopier().toPersonalIdentityLink(findSharedSshConfigIdentityById);
                        personalLink.setSshConfigId(newSshConfigId);
                        personalLink.setIdentityId(copiedIdentityId.longValue());
                        SaverFactory.Companion.save(personalLink);
                        return;
                    }
                    SyncableModel copy = new IdentityCopier(this.graphHelper, null, false, 6, null).copy((SyncableModel) identityByLocalId, vaultKeyId);
                    if (copy != null) {
                        companion.getCurrentRegistry().register(identityByLocalId, copy);
                        personalLink = new SshConfigIdentityCopier().toPersonalIdentityLink(findSharedSshConfigIdentityById);
                        personalLink.setSshConfigId(newSshConfigId);
                        personalLink.setIdentityId(copy.getIdInDatabase());
                        SaverFactory.Companion.save(personalLink);
                        return;
                    }
                    return;
                }
                // A hidden identity is copied on every call and not registered, matching the
                // hidden-identity handling of the other identity methods.
                SyncableModel copy2 = new IdentityCopier(this.graphHelper, null, false, 6, null).copy((SyncableModel) identityByLocalId, vaultKeyId);
                if (copy2 != null) {
                    personalLink = new SshConfigIdentityCopier().toPersonalIdentityLink(findSharedSshConfigIdentityById);
                    personalLink.setSshConfigId(newSshConfigId);
                    personalLink.setIdentityId(copy2.getIdInDatabase());
                    SaverFactory.Companion.save(personalLink);
                }
            }
        }
    }

    // Chooses how the identity link is copied from the transfer direction and the credentials mode.
    private final void dispatchIdentityCopy(long sshConfigIdentityId, long newSshConfigId, VaultKeyId sourceVaultKeyId, VaultKeyId targetVaultKeyId, String mode) {
        // Only the resolved transfer type uses sourceVaultKeyId; each chosen method receives
        // targetVaultKeyId alone.
        String transferType = VaultTransferTypes.Companion.resolveTransferType(sourceVaultKeyId, targetVaultKeyId);
        int hashCode = transferType.hashCode();
        // Each hash comparison only narrows the case, and the equals call that follows confirms
        // it. A transfer type other than the three named here, or a mode other than "multikey",
        // "no_credentials_sharing" or "credentials_sharing", returns without creating any identity
        // link.
        if (hashCode != -1325729782) {
            if (hashCode != -109877073) {
                // Personal to shared: "multikey" and "no_credentials_sharing" both use
                // copyIdentityLinkPlain. "credentials_sharing" copies the identity and makes a
                // shared link through copyIdentityWithSharing.
                if (hashCode == 817423626 && transferType.equals("FromPersonalToShared")) {
                    int hashCode2 = mode.hashCode();
                    if (hashCode2 != -648741223) {
                        if (hashCode2 != 304885531) {
                            if (hashCode2 == 653824646 && mode.equals("multikey")) {
                                copyIdentityLinkPlain(sshConfigIdentityId, newSshConfigId, targetVaultKeyId);
                                return;
                            }
                            return;
                        }
                        if (mode.equals("no_credentials_sharing")) {
                            copyIdentityLinkPlain(sshConfigIdentityId, newSshConfigId, targetVaultKeyId);
                            return;
                        }
                        return;
                    }
                    if (mode.equals("credentials_sharing")) {
                        copyIdentityWithSharing(sshConfigIdentityId, newSshConfigId, targetVaultKeyId, mode);
                        return;
                    }
                    return;
                }
                return;
            }
            // Shared to shared: "multikey" uses copyIdentityLinkPlain, "no_credentials_sharing"
            // uses copyIdentityLinkFromShared, and "credentials_sharing" uses
            // copySharedIdentityToShared.
            if (transferType.equals("FromSharedToShared")) {
                int hashCode3 = mode.hashCode();
                if (hashCode3 != -648741223) {
                    if (hashCode3 != 304885531) {
                        if (hashCode3 == 653824646 && mode.equals("multikey")) {
                            copyIdentityLinkPlain(sshConfigIdentityId, newSshConfigId, targetVaultKeyId);
                            return;
                        }
                        return;
                    }
                    if (mode.equals("no_credentials_sharing")) {
                        copyIdentityLinkFromShared(sshConfigIdentityId, newSshConfigId, targetVaultKeyId);
                        return;
                    }
                    return;
                }
                if (mode.equals("credentials_sharing")) {
                    copySharedIdentityToShared(sshConfigIdentityId, newSshConfigId, targetVaultKeyId);
                    return;
                }
                return;
            }
            return;
        }
        // Shared to personal: "multikey" and "no_credentials_sharing" both use
        // copyIdentityLinkFromShared. "credentials_sharing" turns the shared link into a personal
        // one through copySharedIdentityToPersonal.
        if (transferType.equals("FromSharedToPersonal")) {
            int hashCode4 = mode.hashCode();
            if (hashCode4 != -648741223) {
                if (hashCode4 != 304885531) {
                    if (hashCode4 == 653824646 && mode.equals("multikey")) {
                        copyIdentityLinkFromShared(sshConfigIdentityId, newSshConfigId, targetVaultKeyId);
                        return;
                    }
                    return;
                }
                if (mode.equals("no_credentials_sharing")) {
                    copyIdentityLinkFromShared(sshConfigIdentityId, newSshConfigId, targetVaultKeyId);
                    return;
                }
                return;
            }
            if (mode.equals("credentials_sharing")) {
                copySharedIdentityToPersonal(sshConfigIdentityId, newSshConfigId, targetVaultKeyId);
            }
        }
    }

    @Override // app.vault.copy.EntityCopier
    public SshRemoteConfigDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        // Any other model type yields null, and nothing is copied or saved.
        if (!(originalEntity instanceof SshRemoteConfigDBModel)) {
            return null;
        }
        // The new config starts empty and takes eleven settings from the original. Its row id,
        // snippet, chain hosts and identity link are filled in by the steps below.
        SshRemoteConfigDBModel sshRemoteConfigDBModel = new SshRemoteConfigDBModel();
        SshRemoteConfigDBModel sshRemoteConfigDBModel2 = (SshRemoteConfigDBModel) originalEntity;
        sshRemoteConfigDBModel.setUseMosh(sshRemoteConfigDBModel2.isUseMosh());
        sshRemoteConfigDBModel.setUseAgentForwarding(sshRemoteConfigDBModel2.isUseAgentForwarding());
        sshRemoteConfigDBModel.setMoshServerCommand(sshRemoteConfigDBModel2.getMoshServerCommand());
        sshRemoteConfigDBModel.setEnvironmentVariables(sshRemoteConfigDBModel2.getEnvironmentVariables());
        sshRemoteConfigDBModel.setPort(sshRemoteConfigDBModel2.getPort());
        sshRemoteConfigDBModel.setUseSshKey(sshRemoteConfigDBModel2.isUseSshKey());
        sshRemoteConfigDBModel.setKeepAlivePackages(sshRemoteConfigDBModel2.getKeepAlivePackages());
        sshRemoteConfigDBModel.setIsPortForwarding(sshRemoteConfigDBModel2.isIsPortForwarding());
        sshRemoteConfigDBModel.setIsCursorBlink(sshRemoteConfigDBModel2.isIsCursorBlink());
        sshRemoteConfigDBModel.setColorScheme(sshRemoteConfigDBModel2.getColorScheme());
        sshRemoteConfigDBModel.setCharset(sshRemoteConfigDBModel2.getCharset());
        // The new config takes the original's vault key, not targetVaultKeyId; the target key is
        // only passed on to the child copies.
        sshRemoteConfigDBModel.setVaultKeyId(originalEntity.getVaultKeyId());
        copyProxy(sshRemoteConfigDBModel2.getProxyId(), sshRemoteConfigDBModel, targetVaultKeyId);
        // Saving here gives the new config its row id. The snippet, chain hosts and identity link
        // all point at that id, so these calls must follow the save.
        sshRemoteConfigDBModel.setIdInDatabase(SaverFactory.Companion.save(sshRemoteConfigDBModel));
        // A found snippet makes copyStartupSnippet save this config again with the new snippet id.
        copyStartupSnippet(sshRemoteConfigDBModel2.getStartupSnippetId(), sshRemoteConfigDBModel, targetVaultKeyId);
        copyChainHosts(Long.valueOf(sshRemoteConfigDBModel2.getIdInDatabase()), sshRemoteConfigDBModel, targetVaultKeyId);
        long idInDatabase = sshRemoteConfigDBModel2.getIdInDatabase();
        long idInDatabase2 = sshRemoteConfigDBModel.getIdInDatabase();
        VaultKeyId vaultKeyId = originalEntity.getVaultKeyId();
        // The original config's id locates its existing identity link, and the new config's id
        // becomes the link's target.
        dispatchIdentityCopy(idInDatabase, idInDatabase2, vaultKeyId, targetVaultKeyId, this.credentialsMode);
        return sshRemoteConfigDBModel;
    }

    /**
     * Copies the same eleven settings as copy and saves the result. It sets no vault key and
     * copies no proxy, snippet, chain hosts or identity link, so the new config stands alone.
     */
    public final SshRemoteConfigDBModel copyStandalone(SshRemoteConfigDBModel originalSshConfig) {
        SshRemoteConfigDBModel sshRemoteConfigDBModel = new SshRemoteConfigDBModel();
        sshRemoteConfigDBModel.setUseMosh(originalSshConfig.isUseMosh());
        sshRemoteConfigDBModel.setUseAgentForwarding(originalSshConfig.isUseAgentForwarding());
        sshRemoteConfigDBModel.setMoshServerCommand(originalSshConfig.getMoshServerCommand());
        sshRemoteConfigDBModel.setEnvironmentVariables(originalSshConfig.getEnvironmentVariables());
        sshRemoteConfigDBModel.setPort(originalSshConfig.getPort());
        sshRemoteConfigDBModel.setUseSshKey(originalSshConfig.isUseSshKey());
        sshRemoteConfigDBModel.setKeepAlivePackages(originalSshConfig.getKeepAlivePackages());
        sshRemoteConfigDBModel.setIsPortForwarding(originalSshConfig.isIsPortForwarding());
        sshRemoteConfigDBModel.setIsCursorBlink(originalSshConfig.isIsCursorBlink());
        sshRemoteConfigDBModel.setColorScheme(originalSshConfig.getColorScheme());
        sshRemoteConfigDBModel.setCharset(originalSshConfig.getCharset());
        // The returned row id is stored so the caller gets a config that already knows its
        // database row.
        sshRemoteConfigDBModel.setIdInDatabase(SaverFactory.Companion.save(sshRemoteConfigDBModel));
        return sshRemoteConfigDBModel;
    }
}
