/*
 * Creates, updates and deletes hosts along with their SSH, Telnet and local configs, chain-host
 * entries, tag links and analytics events. Each config is saved first and its id placed on the
 * host database model, then the host is posted or put through the hosts API adapter, then its tags
 * are synced. updateHost compares the stored host with the edited one, per config type, to choose
 * delete, update or create. deleteHost removes configs, chain references and tag links before the
 * host record. All adapters come from ServiceContainer when the object is built, and the
 * package-private fields are shared with GroupSaver.
 */
package app.sync4;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import app.di.ServiceContainer;
import app.errors.HostNotFoundException;
import app.utils.ConnectionIdCodec;
import app.utils.DateUtils;
import app.vault.sharing.SharingFeatureFlags;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.HostType;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.api.adapters.HostsApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TagHostApiAdapter;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.SneakyThrows;

public class HostSaver {

    /**
     * Delegate that brings a host's tag links in line with a list of tags, built from the tag and
     * tag-host DB and API adapters.
     */
    private final TagSync tagsSyncHelper = new TagSync(
            ServiceContainer.getInstance().getTagDBAdapter(),
            ServiceContainer.getInstance().getTagApiAdapter(),
            ServiceContainer.getInstance().getTagHostDBAdapter(),
            ServiceContainer.getInstance().getTagHostApiAdapter());

    HostsDBAdapter hostsDbAdapter = ServiceContainer.getInstance().getHostsDBAdapter();
    GroupDBAdapter groupDbAdapter = ServiceContainer.getInstance().getGroupDBAdapter();

    private final HostsApiAdapter hostsApiAdapter = ServiceContainer.getInstance().getHostsApiAdapter();

    TagHostDBAdapter tagHostDbAdapter = ServiceContainer.getInstance().getTagHostDBAdapter();
    private final TagHostApiAdapter tagHostApiAdapter = ServiceContainer.getInstance().getTagHostApiAdapter();

    /**
     * createHost calls startFullSync on this helper after posting the host.
     */
    private SyncServiceHelper syncServiceHelper;

    public HostSaver(SyncServiceHelper syncServiceHelper) {
        this.syncServiceHelper = syncServiceHelper;
    }

    /**
     * Used by GroupSaver, and leaves syncServiceHelper unset.
     */
    HostSaver() {

    }

    /**
     * There are three cases. A stored local config that is now absent is deleted and the id
     * cleared. A stored config that is still present is updated and the returned id stored. With
     * no stored config, one is created only if properties exist, and otherwise the id is set to
     * null.
     */
    private void saveLocalConfig(HostDBModel oldHost, HostDBModel currentHost, Host host) {
        Long locaConfigId = null;
        if (oldHost.hasLocalConfig()) {
            if (host.getLocalProperties() == null) {
                LocalConfigStore.deleteLocalConfig(oldHost.getLocalConfigId());
                currentHost.setLocalConfigId(null);
            } else {
                locaConfigId = LocalConfigStore.updateLocalConfig(oldHost.getLocalConfigId(), host.getLocalProperties());
                currentHost.setLocalConfigId(locaConfigId);
            }
        } else {
            if (host.getLocalProperties() != null) {
                locaConfigId = LocalConfigStore.createLocalConfig(host.getLocalProperties());
            }
            currentHost.setLocalConfigId(locaConfigId);
        }
    }

    /**
     * Uses the same three cases as saveLocalConfig. The chain hosts are re-saved under the config
     * id after an update or create, and only when a ChainingHost is given.
     */
    private void saveSshConfig(HostDBModel oldHost, HostDBModel currentHost, Host host, ChainingHost chainingHost, boolean isSharingAllowed) {
        Long sshConfigId = null;
        if (oldHost.hasSshConfig()) {
            if (host.getSshProperties() == null) {
                SshConfigSync.deleteSshConfig(oldHost.getSshConfigId());
                currentHost.setSshConfigId(null);
            } else {
                sshConfigId = SshConfigSync.updateSshConfig(oldHost.getSshConfigId(), host.getSshProperties(), isSharingAllowed, host.getVaultKeyId());
                if (chainingHost != null) {
                    chainingHost.setSshConfigId(sshConfigId);
                    ChainHostsSyncHelper.saveChainHosts(chainingHost, host.getVaultKeyId());
                }
                currentHost.setSshConfigId(sshConfigId);
            }
        } else {
            if (host.getSshProperties() != null) {
                // For a new config, the flag is recomputed from the host's shared state and
                // credentials mode through SharingFeatureFlags, and the passed value is ignored.
                if (host.isShared() && SharingFeatureFlags.Companion.isSharingAllowed(host.getCredentialsMode()))
                    isSharingAllowed = true;
                else
                    isSharingAllowed = false;
                sshConfigId = SshConfigSync.createSshConfig(host.getSshProperties(), host.getVaultKeyId(), isSharingAllowed);
                if (chainingHost != null) {
                    chainingHost.setSshConfigId(sshConfigId);
                    ChainHostsSyncHelper.saveChainHosts(chainingHost, host.getVaultKeyId());
                }
            }
            currentHost.setSshConfigId(sshConfigId);
        }
    }

    /**
     * Uses the same three cases for Telnet. An update stores the id returned by
     * updateTelnetConfig, and a create recomputes the sharing flag as saveSshConfig does.
     */
    private void saveTelnetConfig(HostDBModel oldHost, HostDBModel currentHost, Host host, boolean isSharingAllowed) {
        Long telnetConfigId = null;
        if (oldHost.hasTelnetConfig()) {
            if (host.getTelnetProperties() == null) {
                TelnetIdentitySync.deleteTelnetConfig(oldHost.getTelnetConfigId());
                currentHost.setTelnetConfigId(null);
            } else {
                currentHost.setTelnetConfigId(TelnetIdentitySync.updateTelnetConfig(oldHost.getTelnetConfigId(), host.getTelnetProperties(), isSharingAllowed, host.getVaultKeyId()));
            }
        } else {
            if (host.getTelnetProperties() != null) {
                if (host.isShared() && SharingFeatureFlags.Companion.isSharingAllowed(host.getCredentialsMode())) {
                    isSharingAllowed = true;
                } else {
                    isSharingAllowed = false;
                }
                telnetConfigId = TelnetIdentitySync.saveTelnetConfig(host.getTelnetProperties(), host.getVaultKeyId(), isSharingAllowed);
            }
            currentHost.setTelnetConfigId(telnetConfigId);
        }
    }

    /**
     * Scans every chain record not marked deleted and decodes its id list. If the host appears, it
     * removes it and writes the re-encoded list back through the local DB adapter only, keyed by
     * SSH config id. For example, ids [3, 7, 9] with host 7 become [3, 9].
     */
    private void removeHostFromChains(long hostId) {
        for (ChainHostsDBModel zennoLia: ServiceContainer.getInstance().getChainHostsDBAdapter().getItemListWhichNotDeleted()) {
            final ArrayList<Long> ids = ConnectionIdCodec.stringToIds(zennoLia.getChainigHosts());
            if (ids.contains(hostId)) {
                // Long.valueOf makes this call ArrayList.remove(Object), which removes the value;
                // a plain long would widen to remove(int) and remove by index instead.
                ids.remove(Long.valueOf(hostId));
                zennoLia.setChainigHosts(ConnectionIdCodec.longIdsToString(ids));
                // The record is flagged with STATUS_UPDATED because it is edited locally rather
                // than sent through the API adapter.
                zennoLia.setStatus(SyncableModel.STATUS_UPDATED);
                ServiceContainer.getInstance().getChainHostsDBAdapter().editByConfigId(zennoLia.getSshConfigId(), zennoLia);
            }
        }
    }

    /**
     * True only when putItem returns exactly 1, and any other count counts as failure.
     */
    private boolean putHost(HostDBModel newHost) {
        return hostsApiAdapter.putItem(newHost) == 1;
    }

    private void syncHostTags(long hostRemoteId, List<TagDBModel> tags) {
        tagsSyncHelper.syncHostTags(hostRemoteId, tags);
    }

    /**
     * Copies the edited color schemes to the terminal connections open for this host, so they take
     * the new scheme. Each protocol is copied only when both the host and the connection have
     * properties for it.
     */
    private void updateConnectionColors(Host host, long hostId) {
        for (ActiveConnection connection : SessionManager.getInstance().getActiveTerminalConnection()) {
            if (connection.getHostId() != null && connection.getHostId().equals(hostId)) {
                if (host.getSshProperties() != null && connection.getSshProperties() != null)
                    connection.getSshProperties().setColorScheme(host.getSshProperties().getColorScheme());
                if (host.getTelnetProperties() != null && connection.getTelnetProperties() != null)
                    connection.getTelnetProperties().setColorScheme(host.getTelnetProperties().getColorScheme());
                if (host.getLocalProperties() != null && connection.getLocalProperties() != null)
                    connection.getLocalProperties().setColorScheme(host.getLocalProperties().getColorScheme());
            }
        }
    }

    /**
     * Stamps the interaction date and creates the SSH, local and Telnet configs from properties
     * that may be null. Chain hosts are saved only when an SSH config id exists. The model is then
     * built with all ids, posted, and its returned id used for tags. A full sync follows, and
     * analytics are tracked only for non-local hosts.
     */
    public int createHost(Host host,
            ChainingHost chainingHost,
            List<TagDBModel> tags,
            Avo.HostCreationOrigin method,
            Avo.HostCreationMethod type
    ) {
        String currentDate = DateUtils.formatDbDateTime(new Date());
        host.setInteractionDate(currentDate);
        String credentialsMode = host.getCredentialsMode();
        boolean isSharingAllowed = (host.isShared() && Objects.equals(credentialsMode, "credentials_sharing"));
        Long sshConfigId = SshConfigSync.createSshConfig(host.getSshProperties(), host.getVaultKeyId(), isSharingAllowed);
        Long localPropertiesId = LocalConfigStore.createLocalConfig(host.getLocalProperties());
        Long telnetConfigId = TelnetIdentitySync.saveTelnetConfig(host.getTelnetProperties(), host.getVaultKeyId(), isSharingAllowed);
        if (sshConfigId != null && chainingHost != null) {
            chainingHost.setSshConfigId(sshConfigId);
            ChainHostsSyncHelper.saveChainHosts(chainingHost, host.getVaultKeyId());
        }
        Long groupId = null;
        if (host.getGroup() != null) {
            groupId = host.getGroup().getIdInDatabase();
            // A group id of zero or less means the group is not yet stored, so it is added first.
            // For example, a new group with id 0 gets the id that add returns.
            if (groupId <= 0) {
                groupId = ServiceContainer.getInstance().getGroupDBAdapter().add(host.getGroup());
            }
        }

        final SyncableModel model = host.toDBModel(
                sshConfigId,
                telnetConfigId,
                localPropertiesId,
                groupId,
                host.getRecentConnectionDate(),
                host.getInteractionDate(),
                credentialsMode
        );
        model.setShared(host.isShared());
        model.setVaultKeyId(host.getVaultKeyId());
        // The id returned by the post is what tags are linked to and what this method returns.
        Long hostId = hostsApiAdapter.postItem(model);
        tagsSyncHelper.syncHostTags(hostId, tags);
        syncServiceHelper.startFullSync();
        if (!host.getHostType().equals(HostType.local)) {
            TermiusStorage termiusStorage = TermiusStorage.getInstance();
            boolean isAsymmetric = termiusStorage.isAsymmetric();
            boolean isEd25519Supported = termiusStorage.isEd25519Supported();
            boolean areKeysInstallable = termiusStorage.areKeysInstallable();
            AnalyticsTracker.getInstance()
                    .trackHostCreated(
                            host.isShared(),
                            isAsymmetric,
                            isEd25519Supported,
                            areKeysInstallable,
                            method,
                            type
                    );
        }
        // intValue narrows the long id to int, keeping only its low 32 bits.
        return hostId.intValue();
    }

    /**
     * Closes any SFTP session for the host before its records go. The stored host is loaded by
     * local id and its configs deleted, with chain references cleared only when it had an SSH
     * config. Every non-deleted tag link whose host id matches is deleted, and the host record
     * goes last.
     */
    public void deleteHost(long hostId) {
        SessionManager.getInstance().disconnectHostSftpSession(hostId);
        HostDBModel host = hostsDbAdapter.getItemByLocalId(hostId);

        if (host.getSshConfigId() != null) {
            SshConfigSync.deleteSshConfig(host.getSshConfigId());
            removeHostFromChains(hostId);
        }
        if (host.getLocalConfigId() != null)
            LocalConfigStore.deleteLocalConfig(host.getLocalConfigId());

        if (host.getTelnetConfigId() != null)
            TelnetIdentitySync.deleteTelnetConfig(host.getTelnetConfigId());

        // Loads all non-deleted tag-host links and filters them here by host id.
        List<TagHostDBModel> tagHostList = tagHostDbAdapter.getItemListWhichNotDeleted();
        for (TagHostDBModel item: tagHostList) {
            if (item.getHostId() == hostId)
                tagHostApiAdapter.deleteItem(item);
        }

        hostsApiAdapter.deleteItem(host);
    }

    // Moves the host to the given vault key only when its current key is not the default one and may be replaced.
    public HostDBModel applyVaultKey(HostDBModel o, VaultKeyId hostKeyId) {
        VaultKeyId hostId = o.getVaultKeyId();
        if (VaultKeyUtils.isDefault(hostId)) {
            return o;
        }
        if (!VaultKeyUtils.isReplaceable(hostId)) {
            return o;
        }
        o.setVaultKeyId(hostKeyId);
        return o;
    }

    /**
     * Collects the tags linked to this host through a raw where clause, which for host id 5 reads
     * "host_id=5 AND status!=2". It then runs updateHost with no ChainingHost, so chain hosts stay
     * as they are. The full sync comes from the container's helper and starts only when the update
     * succeeds.
     */
    public boolean refreshHostTags(Host hostModel) {
        List<TagHostDBModel> hostTags = ServiceContainer.getInstance().getTagHostDBAdapter().getItemList(String.format("%s=%s AND %s!=%s", "host_id", hostModel.getId(), "status", 2));
        List<TagDBModel> tags = new ArrayList<>();
        for (TagHostDBModel relation : hostTags) {
            tags.add(ServiceContainer.getInstance().getTagDBAdapter().getItemByLocalId(relation.getTagId()));
        }
        final boolean isUpdated = updateHost(hostModel, null, tags);
        if (isUpdated)
            ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
        return isUpdated;
    }

    /**
     * Lombok's SneakyThrows lets the checked HostNotFoundException leave this method without a
     * throws clause.
     */
    @SneakyThrows
    public boolean updateHost(Host host, ChainingHost chainingHost, List<TagDBModel> tags) {
        long localId = host.getId();
        HostDBModel oldHost = hostsDbAdapter.getItemByLocalId(localId);
        if (oldHost == null) {
            throw new HostNotFoundException("Old Host DB is not found");
        }
        // True only for a shared host whose mode is "credentials_sharing", and passed to the
        // update paths of the config savers.
        boolean isSharingAllowed = host.isShared() && "credentials_sharing".equals(host.getCredentialsMode());
        // Builds currentHost from the stored model, then stamps the interaction date with the
        // current time and sets the credentials mode. The vault key follows applyVaultKey's rules.
        HostDBModel currentHost = host.patchHostDBModel(oldHost);
        currentHost.setInteractionDate(DateUtils.formatDbDateTime(new Date()));
        currentHost.setCredentialsMode(host.getCredentialsMode());
        currentHost = applyVaultKey(currentHost, host.getVaultKeyId());

        // Only the configs matching the host type are saved. A local host touches only its local
        // config, a remote host touches its SSH and Telnet configs, and any other type saves no
        // configs.
        if (host.getHostType() == HostType.local) {
            saveLocalConfig(oldHost, currentHost, host);
        } else if (host.getHostType() == HostType.remote) {
            saveSshConfig(oldHost, currentHost, host, chainingHost, isSharingAllowed);
            saveTelnetConfig(oldHost, currentHost, host, isSharingAllowed);
        }
        // Open connections get the new colors before the put and whatever its result.
        updateConnectionColors(host, localId);
        boolean isSuccess = putHost(currentHost);
        // Tags are synced only after a successful put, keyed by the local id.
        if (isSuccess)
            syncHostTags(localId, tags);
        return isSuccess;
    }
}
