/*
 * Copies a group together with its telnet and SSH configs, its nested groups and its hosts. copy
 * marks the group visited in the shared CopyFacade state, builds a new group with " Copy" appended
 * to the title, and copies both configs onto it. It then saves the group to get an id and only
 * afterwards recurses into child groups and child hosts, which need that id as their parent. Child
 * groups reuse this copier's copy and child hosts go to a new HostCopier; hosts already visited in
 * the run are found through the current registry and moved under the new group instead. Each
 * copied child is saved again once its parent id is set.
 */
package app.vault.copy;

import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;
import database.sync.VaultTransferTypes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class GroupCopier extends EntityCopier {
    private final DatabaseFacade graphHelper;
    private final String credentialsMode;

    public GroupCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.graphHelper = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
    }

    /**
     * A child group already visited in this run makes copy return null and is skipped, so a group
     * reached twice is not copied twice.
     */
    private final void copyChildGroups(long originalGroupId, long copiedGroupId, VaultKeyId targetVaultKeyId) {
        List originalChildGroups = this.graphHelper.listGroupsByGroupId(originalGroupId);
        Iterator groupIterator = originalChildGroups.iterator();

        while(groupIterator.hasNext()) {
            GroupDBModel originalChildGroup = (GroupDBModel)groupIterator.next();
            GroupDBModel copiedChildGroup = this.copy((SyncableModel)originalChildGroup, targetVaultKeyId);
            if (copiedChildGroup != null) {
                // The recursive copy saved the child before its parent was known, so the parent id
                // is set here and the child is saved a second time.
                copiedChildGroup.setParentGroupId(copiedGroupId);
                SaverFactory.Companion.save((SyncableModel)copiedChildGroup);
            }
        }

    }

    private final void copyChildHosts(long originalGroupId, long copiedGroupId, VaultKeyId targetVaultKeyId) {
        List originalChildHosts = this.graphHelper.listHostsByGroupId(originalGroupId);
        Iterator hostIterator = originalChildHosts.iterator();

        while(hostIterator.hasNext()) {
            HostDBModel originalChildHost = (HostDBModel)hostIterator.next();
            // Hosts already copied in this run are only moved into the copied group
            if (CopyFacade.companion.isVisited((SyncableModel)originalChildHost)) {
                this.moveHostToGroup(originalChildHost, copiedGroupId);
            } else {
                this.copyHost(originalChildHost, copiedGroupId, targetVaultKeyId);
            }
        }

    }

    private final void copyHost(HostDBModel host, long groupId, VaultKeyId targetVaultKeyId) {
        // A new HostCopier is built for each host, sharing this copier's database facade and
        // credentials mode.
        HostDBModel copiedHost = (HostDBModel)((new HostCopier(this.graphHelper, this.credentialsMode)).copy(host, targetVaultKeyId));
        if (copiedHost != null) {
            copiedHost.setGroupId(groupId);
            SaverFactory.Companion.save((SyncableModel)copiedHost);
        }
    }

    /**
     * The credentials mode for the config copy depends on the transfer type resolved from the
     * copied group's vault key to the target. For FromSharedToPersonal it is the original group's
     * mode, or no_credentials_sharing when that is null. Otherwise it is the copied group's own
     * mode, falling back to this copier's mode. Nothing happens when the group had no SSH config
     * or its id no longer resolves.
     */
    private final void copySshConfig(String credentialsMode, Long previousSshConfigId, GroupDBModel copiedGroup, VaultKeyId targetVaultKeyId) {
        String actualCredentialsMode;
        if (previousSshConfigId != null) {
            VaultTransferTypes.Companion transferTypes = VaultTransferTypes.Companion;
            VaultKeyId copiedVaultKeyId = copiedGroup.getVaultKeyId();
            Intrinsics.checkNotNullExpressionValue(copiedVaultKeyId, "<get-vaultKeyId>(...)");
            if (Intrinsics.areEqual(transferTypes.resolveTransferType(copiedVaultKeyId, targetVaultKeyId), "FromSharedToPersonal")) {
                actualCredentialsMode = credentialsMode != null ? credentialsMode : "no_credentials_sharing";
            } else {
                actualCredentialsMode = copiedGroup.getCredentialsMode();
                if (actualCredentialsMode == null) {
                    actualCredentialsMode = this.credentialsMode;
                }
            }

            SshRemoteConfigDBModel previousSshConfig = this.graphHelper.getSshConfigByLocalId(previousSshConfigId.longValue());
            if (previousSshConfig != null) {
                SshRemoteConfigCopier sshConfigCopier = new SshRemoteConfigCopier((DatabaseFacade)null, actualCredentialsMode, 1, (DefaultConstructorMarker)null);
                SyncableModel copiedGroupSshConfig = sshConfigCopier.copy((SyncableModel)previousSshConfig, targetVaultKeyId);
                // A config copy that returns null leaves the copied group with no SSH config id
                // rather than the original one.
                copiedGroup.setSshConfigId(copiedGroupSshConfig != null ? copiedGroupSshConfig.getIdInDatabase() : null);
            }
        }

    }

    /**
     * Mirrors copySshConfig for the telnet config, using the same choice of credentials mode.
     */
    private final void copyTelnetConfig(String credentialsMode, Long previousTelnetConfigId, GroupDBModel copiedGroup, VaultKeyId targetVaultKeyId) {
        String actualCredentialsMode;
        if (previousTelnetConfigId != null) {
            VaultTransferTypes.Companion transferTypes = VaultTransferTypes.Companion;
            VaultKeyId copiedVaultKeyId = copiedGroup.getVaultKeyId();
            Intrinsics.checkNotNullExpressionValue(copiedVaultKeyId, "<get-vaultKeyId>(...)");
            if (Intrinsics.areEqual(transferTypes.resolveTransferType(copiedVaultKeyId, targetVaultKeyId), "FromSharedToPersonal")) {
                actualCredentialsMode = credentialsMode != null ? credentialsMode : "no_credentials_sharing";
            } else {
                actualCredentialsMode = copiedGroup.getCredentialsMode();
                if (actualCredentialsMode == null) {
                    actualCredentialsMode = this.credentialsMode;
                }
            }

            TelnetRemoteConfigDBModel previousTelnetConfig = this.graphHelper.getTelnetConfigByLocalId(previousTelnetConfigId.longValue());
            if (previousTelnetConfig != null) {
                TelnetRemoteConfigCopier telnetConfigCopier = new TelnetRemoteConfigCopier((DatabaseFacade)null, actualCredentialsMode, 1, (DefaultConstructorMarker)null);
                SyncableModel copiedGroupTelnetConfig = telnetConfigCopier.copy((SyncableModel)previousTelnetConfig, targetVaultKeyId);
                copiedGroup.setTelnetConfigId(copiedGroupTelnetConfig != null ? copiedGroupTelnetConfig.getIdInDatabase() : null);
            }
        }

    }

    /**
     * Looks up the copy under HostWithTagsModel, so only hosts registered under that class are
     * found. It returns null when none was registered or when the copy has since been deleted.
     */
    private final HostDBModel findHostWithTags(HostDBModel model) {
        CopyRegistry registry = CopyFacade.companion.getCurrentRegistry();
        long originalId = model.getIdInDatabase();
        Class entityClass = HostWithTagsModel.class;
        Long copiedHostId = registry.findCopy(originalId, entityClass);
        if (copiedHostId != null) {
            long thisId = copiedHostId;
            return this.graphHelper.getHostByLocalId(thisId);
        } else {
            return null;
        }
    }

    /**
     * When no registered copy is found, the host is left in whatever group it already has.
     */
    private final void moveHostToGroup(HostDBModel model, long groupId) {
        HostDBModel copiedHost = this.findHostWithTags(model);
        if (copiedHost != null) {
            copiedHost.setGroupId(groupId);
            SaverFactory.Companion.save((SyncableModel)copiedHost);
        }

    }

    @Override
    public GroupDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (originalEntity instanceof GroupDBModel) {
            CopyFacade.Companion copyFacade = CopyFacade.companion;
            // A group already visited in this run yields null, so null from this method means
            // either already copied or not a group.
            if (copyFacade.isVisited(originalEntity)) {
                return null;
            }

            copyFacade.markVisited(originalEntity);
            GroupDBModel originalGroup = (GroupDBModel)originalEntity;
            GroupDBModel copiedGroup = new GroupDBModel(originalGroup.getTitle() + " Copy");
            copiedGroup.setVaultKeyId(originalEntity.getVaultKeyId());
            // The original credentials mode is carried over only when the target vault is not
            // local.
            if (originalGroup.getCredentialsMode() != null && !VaultKeyUtils.isLocalVault(targetVaultKeyId)) {
                copiedGroup.setCredentialsMode(originalGroup.getCredentialsMode());
            }
            this.copyTelnetConfig(originalGroup.getCredentialsMode(), originalGroup.getTelnetConfigId(), copiedGroup, targetVaultKeyId);
            this.copySshConfig(originalGroup.getCredentialsMode(), originalGroup.getSshConfigId(), copiedGroup, targetVaultKeyId);
            // This save must come before the child copies, since child groups and hosts take this
            // id as their parent.
            copiedGroup.setIdInDatabase(SaverFactory.Companion.save((SyncableModel)copiedGroup));
            this.copyChildGroups(originalGroup.getIdInDatabase(), copiedGroup.getIdInDatabase(), targetVaultKeyId);
            this.copyChildHosts(originalGroup.getIdInDatabase(), copiedGroup.getIdInDatabase(), targetVaultKeyId);
            return copiedGroup;
        } else {
            return null;
        }
    }
}
