/*
 * Copies a host into a target vault along with the records it depends on. copy accepts only a host
 * that has no local config and has not yet been visited in the current CopyFacade pass. It saves a
 * renamed HostWithTagsModel to get a database id and registers it against the original. It then
 * copies the Telnet and SSH configs through their own copiers, attaches tag titles and saves
 * again. duplicateHost is a lighter path that saves a renamed host with a few display fields and
 * nothing linked.
 */
package app.vault.copy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;
import database.sync.VaultTransferTypes;

import java.util.List;

public final class HostCopier extends EntityCopier {

    /**
     * Used for config and tag lookups, and handed to every config copier this class creates.
     */
    private final DatabaseFacade graphHelper;
    /**
     * Fallback credentials mode for config copies when the new host carries none.
     */
    private final String credentialsMode;

    public HostCopier(DatabaseFacade entityGraphHelper, String targetCredentialsMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetCredentialsMode, "targetCredentialsMode");
        this.graphHelper = entityGraphHelper;
        this.credentialsMode = targetCredentialsMode;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public HostCopier(DatabaseFacade databaseFacade, String str, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 keeps the given facade and uses "no_credentials_sharing"; mask 3
        // also swaps in a newly built DatabaseFacade.
        this((defaultsMask & 1) != 0 ? new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : databaseFacade, (defaultsMask & 2) != 0 ? "no_credentials_sharing" : str);
    }

    /**
     * str is the original host's credentials mode and hostDBModel is the new copy, whose vault key
     * id still equals the original's here, so the transfer type compares the source and target
     * vaults. On "FromSharedToPersonal" the original mode is passed on, or
     * "no_credentials_sharing" if it has none; otherwise the copy's own mode wins, then this
     * copier's mode. Example: a copy into a personal vault has a null mode (see copy), so unless
     * it is a shared-to-personal move, this.credentialsMode is used.
     */
    private final void copySshConfig(String str, Long sshConfigId, HostDBModel hostDBModel, VaultKeyId vaultKeyId) {
        String credentialsMode;
        if (sshConfigId == null) {
            return;
        }
        VaultTransferTypes.Companion companion = VaultTransferTypes.Companion;
        VaultKeyId sourceVaultKeyId = hostDBModel.getVaultKeyId();
        Intrinsics.checkNotNullExpressionValue(sourceVaultKeyId, "<get-vaultKeyId>(...)");
        if (Intrinsics.areEqual(companion.resolveTransferType(sourceVaultKeyId, vaultKeyId), "FromSharedToPersonal")) {
            credentialsMode = str == null ? "no_credentials_sharing" : str;
        } else {
            credentialsMode = hostDBModel.getCredentialsMode();
            if (credentialsMode == null) {
                credentialsMode = this.credentialsMode;
            }
        }
        SshRemoteConfigDBModel sshConfig = this.graphHelper.getSshConfigByLocalId(sshConfigId);
        // If the id matches no stored config, the copy's SSH config id is not touched; if the
        // config copier returns null, the id is set to null.
        if (sshConfig != null) {
            SshRemoteConfigCopier sshRemoteConfigCopier = new SshRemoteConfigCopier(this.graphHelper, credentialsMode);
            SyncableModel copy = sshRemoteConfigCopier.copy(sshConfig, vaultKeyId);
            hostDBModel.setSshConfigId(copy != null ? Long.valueOf(copy.getIdInDatabase()) : null);
        }
    }

    /**
     * Uses the same mode rule as copySshConfig, applied to the Telnet config.
     */
    private final void copyTelnetConfig(String str, Long telnetConfigId, HostDBModel hostDBModel, VaultKeyId vaultKeyId) {
        String credentialsMode;
        if (telnetConfigId == null) {
            return;
        }
        VaultTransferTypes.Companion companion = VaultTransferTypes.Companion;
        VaultKeyId sourceVaultKeyId = hostDBModel.getVaultKeyId();
        Intrinsics.checkNotNullExpressionValue(sourceVaultKeyId, "<get-vaultKeyId>(...)");
        if (Intrinsics.areEqual(companion.resolveTransferType(sourceVaultKeyId, vaultKeyId), "FromSharedToPersonal")) {
            credentialsMode = str == null ? "no_credentials_sharing" : str;
        } else {
            credentialsMode = hostDBModel.getCredentialsMode();
            if (credentialsMode == null) {
                credentialsMode = this.credentialsMode;
            }
        }
        TelnetRemoteConfigDBModel telnetConfig = this.graphHelper.getTelnetConfigByLocalId(telnetConfigId);
        if (telnetConfig != null) {
            TelnetRemoteConfigCopier telnetRemoteConfigCopier = new TelnetRemoteConfigCopier(this.graphHelper, credentialsMode);
            SyncableModel copy = telnetRemoteConfigCopier.copy(telnetConfig, vaultKeyId);
            hostDBModel.setTelnetConfigId(copy != null ? Long.valueOf(copy.getIdInDatabase()) : null);
        }
    }

    /**
     * Tags are read by the original host's local id and attached to the copy as titles.
     */
    private final List loadTags(long hostId) {
        return this.graphHelper.getTagTitlesByHostId(hostId);
    }

    @Override
    public HostWithTagsModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (!(originalEntity instanceof HostDBModel)) {
            return null;
        }
        HostDBModel hostDBModel = (HostDBModel) originalEntity;
        if (hostDBModel.hasLocalConfig()) {
            return null;
        }
        CopyFacade.Companion companion = CopyFacade.INSTANCE;
        // Marking before any nested copy means a host reached again in the same pass yields null
        // instead of a second copy.
        if (companion.isVisited(originalEntity)) {
            return null;
        }
        companion.markVisited(originalEntity);
        String title = hostDBModel.getTitle();
        Intrinsics.checkNotNull(title);
        if (title.length() == 0) {
            title = null;
        }
        if (title == null) {
            title = hostDBModel.getAddress();
        }
        HostWithTagsModel hostWithTagsModel = new HostWithTagsModel(title + " Copy", hostDBModel.getAddress());
        hostWithTagsModel.setVaultKeyId(originalEntity.getVaultKeyId());
        // The credentials mode is carried over only into non-personal targets, so personal copies
        // start with none.
        if (hostDBModel.getCredentialsMode() != null && !VaultKeyUtils.isPersonal(targetVaultKeyId)) {
            hostWithTagsModel.setCredentialsMode(hostDBModel.getCredentialsMode());
        }
        hostWithTagsModel.setBackspaceType(hostDBModel.getBackspaceType());
        hostWithTagsModel.setOsModelType(hostDBModel.getOsModelType());
        SaverFactory.Companion companion2 = SaverFactory.INSTANCE;
        // The first save yields the database id needed to register the copy before its configs are
        // copied.
        hostWithTagsModel.setIdInDatabase(companion2.save(hostWithTagsModel));
        companion.getCurrentRegistry().register(originalEntity, hostWithTagsModel);
        copyTelnetConfig(hostDBModel.getCredentialsMode(), hostDBModel.getTelnetConfigId(), hostWithTagsModel, targetVaultKeyId);
        copySshConfig(hostDBModel.getCredentialsMode(), hostDBModel.getSshConfigId(), hostWithTagsModel, targetVaultKeyId);
        hostWithTagsModel.setTags(loadTags(hostDBModel.getIdInDatabase()));
        // The second save stores the config ids and tags set after the first save.
        companion2.save(hostWithTagsModel);
        return hostWithTagsModel;
    }

    /**
     * Uses the same title rule as copy, but copies only backspace type and OS model type. No vault
     * key, credentials mode, configs or tags are copied, and no visited or registry bookkeeping
     * happens.
     */
    public final HostWithTagsModel duplicateHost(HostWithTagsModel originalHost) {
        Intrinsics.checkNotNullParameter(originalHost, "originalHost");
        String title = originalHost.getTitle();
        Intrinsics.checkNotNull(title);
        if (title.length() == 0) {
            title = null;
        }
        if (title == null) {
            title = originalHost.getAddress();
        }
        HostWithTagsModel hostWithTagsModel = new HostWithTagsModel(title + " Copy", originalHost.getAddress());
        hostWithTagsModel.setBackspaceType(originalHost.getBackspaceType());
        hostWithTagsModel.setOsModelType(originalHost.getOsModelType());
        hostWithTagsModel.setIdInDatabase(SaverFactory.INSTANCE.save(hostWithTagsModel));
        return hostWithTagsModel;
    }
}
