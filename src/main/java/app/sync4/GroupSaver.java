/*
 * Creates, updates and deletes host groups along with their SSH and Telnet configs and SSH chain
 * hosts, and extends HostSaver so group deletion can reuse its host deletion. createGroup and
 * updateGroup save the config records first and write the resulting ids onto the group model
 * before posting or putting the group, so the group refers to configs that already exist. Deletion
 * walks the group tree depth-first, removing hosts, subgroups and configs before the group itself,
 * then starts a full sync and notifies the fragment callback. When the set contains shared groups,
 * a dialog asks for confirmation first.
 */
package app.sync4;

import android.content.Context;
import android.content.DialogInterface;

import app.utils.CredentialsModeResolver;
import app.di.ServiceContainer;
import app.vault.sharing.SharingFeatureFlags;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.fragments.hostngroups.HostGroupsFragment;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.api.adapters.GroupApiAdapter;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import java.util.List;
import java.util.Objects;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialogs.AlertDialogBuilder;

public class GroupSaver extends HostSaver {

    /**
     * Told the parent group id after groups are deleted or changed, so the caller can refresh that
     * level of the list.
     */
    private HostGroupsFragment.GroupActionCallback listener;
    /**
     * Kept here because the no-argument HostSaver constructor used by this class does not set the
     * superclass's own sync helper.
     */
    private SyncServiceHelper syncServiceHelper2;
    private final Context context;
    private final GroupDBAdapter groupDbAdapter2;
    private final GroupApiAdapter groupApiAdapter;

    private final CredentialsModeResolver credentialsHelper = new CredentialsModeResolver();

    /**
     * Implicitly runs HostSaver's no-argument constructor and fills only the context and adapters;
     * the public constructor adds the listener and sync helper.
     */
    private GroupSaver(Context context) {
        this.context = context;
        this.groupDbAdapter2 = ServiceContainer.getInstance().getGroupDBAdapter();
        this.groupApiAdapter = ServiceContainer.getInstance().getGroupApiAdapter();
    }

    public GroupSaver(Context context, HostGroupsFragment.GroupActionCallback actionCallback, SyncServiceHelper syncServiceHelper) {
        this(context);
        listener = actionCallback;
        syncServiceHelper2 = syncServiceHelper;
    }

    /**
     * There are three cases. An old config with none now deletes the old one and clears the id. An
     * old config with a new one updates it under the same id and refreshes the chain. No old
     * config but a new one creates it. With neither, the id stays null.
     */
    private void saveSshConfig(GroupDBModel oldModel, GroupDBModel currentGroup, ChainingHost chainingHost, boolean isSharingAllowed) {
        Long sshConfigId = null;
        if (oldModel.getSshConfigId() != null) {
            if (currentGroup.getSshConfig() == null) {
                currentGroup.setSshConfigId(null);
                SshConfigSync.deleteSshConfig(oldModel.getSshConfigId());
            } else {
                // The passed sharing flag is used here as is; only the create branch below
                // recomputes it.
                sshConfigId = SshConfigSync.updateSshConfig(oldModel.getSshConfigId(), currentGroup.getSshConfig(), isSharingAllowed, currentGroup.getVaultKeyId());
                if (chainingHost != null) {
                    chainingHost.setSshConfigId(sshConfigId);
                    ChainHostsSyncHelper.saveChainHosts(chainingHost, currentGroup.getVaultKeyId());
                }
                currentGroup.setSshConfigId(sshConfigId);
            }
        } else if (currentGroup.getSshConfig() != null) {
            // The flag is recomputed from the group's own shared state and the credentials mode
            // resolved by CredentialsModeResolver, checked through SharingFeatureFlags, so the
            // value passed in is ignored for new configs.
            if (currentGroup.isShared() && SharingFeatureFlags.Companion.isSharingAllowed(credentialsHelper.groupCredentialsMode(currentGroup))) {
                isSharingAllowed = true;
            } else {
                isSharingAllowed = false;
            }

            sshConfigId = SshConfigSync.createSshConfig(currentGroup.getSshConfig(), currentGroup.getVaultKeyId(), isSharingAllowed);

            if (chainingHost != null) {
                chainingHost.setSshConfigId(sshConfigId);
                ChainHostsSyncHelper.saveChainHosts(chainingHost, currentGroup.getVaultKeyId());
            }
        }

        // Runs after every branch, so a deleted config or a group without an SSH config ends with
        // a null id, and an update or create ends with the returned id.
        currentGroup.setSshConfigId(sshConfigId);
    }

    /**
     * Follows the same three cases as saveSshConfig. The update branch stores the returned id and
     * returns early, while the other branches reach the final assignment, which writes null after
     * a delete or when no config exists.
     */
    private void saveTelnetConfig(GroupDBModel oldModel, GroupDBModel currentGroup, boolean isSharingAllowed) {
        Long telnetConfigId = null;

        if (oldModel.getTelnetConfigId() != null) {
            if (currentGroup.getTelnetConfig() == null) {
                currentGroup.setTelnetConfigId(null);
                TelnetIdentitySync.deleteTelnetConfig(oldModel.getTelnetConfigId());
            } else {
                telnetConfigId = TelnetIdentitySync.updateTelnetConfig(
                        oldModel.getTelnetConfigId(),
                        currentGroup.getTelnetConfig(),
                        isSharingAllowed,
                        currentGroup.getVaultKeyId()

                );
                currentGroup.setTelnetConfigId(telnetConfigId);
                return;
            }
        } else if (currentGroup.getTelnetConfig() != null) {
            if (currentGroup.isShared() && SharingFeatureFlags.Companion.isSharingAllowed(credentialsHelper.groupCredentialsMode(currentGroup))) {
                isSharingAllowed = true;
            } else {
                isSharingAllowed = false;
            }
            telnetConfigId = TelnetIdentitySync.saveTelnetConfig(currentGroup.getTelnetConfig(), currentGroup.getVaultKeyId(), isSharingAllowed);
        }

        currentGroup.setTelnetConfigId(telnetConfigId);
    }

    /**
     * Works depth-first. It first deletes this group's hosts through the inherited deleteHost,
     * which also drops their configs, chain references and tag links. Then it recurses into
     * subgroups, removes the group's own SSH and Telnet configs, and deletes the group record
     * last, after everything inside it.
     */
    private void deleteGroupRecursive(GroupDBModel group) {
        for (HostDBModel host : hostsDbAdapter.getItemsListByGroupId(group.getIdInDatabase()))
            deleteHost(host.getIdInDatabase());
        for (GroupDBModel subGroup : groupDbAdapter2.getItemsListByGroupId(group.getIdInDatabase()))
            deleteGroupRecursive(subGroup);
        if (group.getSshConfigId() != null)
            SshConfigSync.deleteSshConfig(group.getSshConfigId());
        if (group.getTelnetConfigId() != null)
            TelnetIdentitySync.deleteTelnetConfig(group.getTelnetConfigId());
        groupApiAdapter.deleteItem(group);
    }

    /**
     * The value i is the pressed button. The positive button deletes every listed group, starts a
     * full sync and notifies the listener. Because that case has no break, it then falls into
     * default, so the dialog is cancelled and dismissed on either button.
     */
    private void onDeleteConfirmed(List<GroupDBModel> list, Long parentGroupId, DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                for (GroupDBModel group : list) {
                    AnalyticsTracker.getInstance().trackGroupDeleted(
                            group.getIdOnServer(),
                            group.isShared(),
                            TermiusStorage.getInstance().isAsymmetric(),
                            TermiusStorage.getInstance().isEd25519Supported(),
                            TermiusStorage.getInstance().areKeysInstallable());
                    deleteGroupRecursive(group);
                }
                syncServiceHelper2.startFullSync();
                listener.onGroupsUpdated(parentGroupId);
            default:
                dialogInterface.cancel();
                dialogInterface.dismiss();
                break;
        }
    }

    private void putGroup(GroupDBModel group) {
        groupApiAdapter.putItem(group);
    }

    /**
     * The configs are created from properties that may be null, all with one sharing flag. Chain
     * hosts are saved only when an SSH config id came back. The ids are set on the group before
     * postItem, whose returned id is the result.
     */
    long createGroup(GroupDBModel group, ChainingHost chainingHost) {
        SshProperties sshConfig = group.getSshConfig();
        TelnetProperties telnetConfig = group.getTelnetConfig();
        Long sshConfigId;
        String credentialsMode = group.getCredentialsMode();

        // A shared group whose mode is "credentials_sharing" gives true, while a shared group with
        // any other mode, or an unshared one, gives false.
        boolean isSharingAllowed = group.isShared() && Objects.equals(credentialsMode, "credentials_sharing");
        sshConfigId = SshConfigSync.createSshConfig(sshConfig, group.getVaultKeyId(), isSharingAllowed);
        Long telnetConfigId = TelnetIdentitySync.saveTelnetConfig(telnetConfig, group.getVaultKeyId(), isSharingAllowed);

        if (sshConfigId != null && chainingHost != null) {
            chainingHost.setSshConfigId(sshConfigId);
            ChainHostsSyncHelper.saveChainHosts(chainingHost, group.getVaultKeyId());
        }
        group.setSshConfigId(sshConfigId);
        group.setTelnetConfigId(telnetConfigId);

        return groupApiAdapter.postItem(group);
    }

    /**
     * isContainsShared decides whether to confirm. Both dialog buttons route to onDeleteConfirmed,
     * which acts only on the positive one.
     */
    public void deleteGroups(List<GroupDBModel> models, Long parentGroupId, boolean isContainsShared) {
        if (isContainsShared) {
            new AlertDialogBuilder(new MaterialAlertDialogBuilder(context))
                    .getBuilder()
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> onDeleteConfirmed(models, parentGroupId, dialogInterface, i))
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> onDeleteConfirmed(models, parentGroupId, dialogInterface, i))
                    .create()
                    .show();
        } else {
            // These are the same steps as the positive dialog branch, run at once without asking.
            for (GroupDBModel group : models) {
                AnalyticsTracker.getInstance().trackGroupDeleted(
                        group.getIdOnServer(),
                        group.isShared(),
                        TermiusStorage.getInstance().isAsymmetric(),
                        TermiusStorage.getInstance().isEd25519Supported(),
                        TermiusStorage.getInstance().areKeysInstallable());
                deleteGroupRecursive(group);
            }
            syncServiceHelper2.startFullSync();
            listener.onGroupsUpdated(parentGroupId);
        }
    }

    // Moves the group to the given vault key only when its current key is not the default one and may be replaced.
    public GroupDBModel applyVaultKey(GroupDBModel o, VaultKeyId hostKeyId) {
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
     * The listener is notified only when set, but the full sync always starts.
     */
    public void onGroupsChanged(Long parentGroupId) {
        if (listener != null)
            listener.onGroupsUpdated(parentGroupId);
        syncServiceHelper2.startFullSync();
    }

    /**
     * Loads the stored copy by local id and carries its server id and update time onto the edited
     * model, so the put addresses the same server record. The old model's vault key is applied
     * under applyVaultKey's rules. Configs are saved before putGroup so the group carries their
     * current ids. Returns the local id.
     */
    Long updateGroup(GroupDBModel model, ChainingHost chainingHost) {
        long oldGroupId = model.getIdInDatabase();
        GroupDBModel oldModel = this.groupDbAdapter2.getItemByLocalId(oldGroupId);
        boolean wasShared = oldModel.isShared();
        model.setIdOnServer(oldModel.getIdOnServer());
        model.setUpdatedAtTime(oldModel.getUpdatedAtTime());
        GroupDBModel currentGroup = applyVaultKey(model, oldModel.getVaultKeyId());

        // This flag reaches the update paths of saveSshConfig and saveTelnetConfig, while their
        // create paths compute their own.
        boolean isSharingAllowed = currentGroup.isShared() && "credentials_sharing".equals(currentGroup.getCredentialsMode());

        saveSshConfig(oldModel, currentGroup, chainingHost, isSharingAllowed);
        saveTelnetConfig(oldModel, currentGroup, isSharingAllowed);
        putGroup(currentGroup);

        return currentGroup.getIdInDatabase();
    }
}
