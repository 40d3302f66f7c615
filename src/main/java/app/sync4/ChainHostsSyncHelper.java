/*
 * Keeps the chain-hosts record for one SSH config in step with the host list of a ChainingHost.
 * saveChainHosts encodes the host list to a string with ConnectionIdCodec and looks up any
 * existing record by SSH config id. It then creates, updates or deletes that record, each time
 * through the API adapter taken from ServiceContainer. Callers set the SSH config id on the
 * ChainingHost before calling saveChainHosts, because the lookup and the new record both use it.
 */
package app.sync4;

import android.text.TextUtils;

import app.di.ServiceContainer;
import app.utils.ConnectionIdCodec;

import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

public abstract class ChainHostsSyncHelper {

    /**
     * Posts a new record that links the SSH config id to the encoded host string, tagged with the
     * given vault key.
     */
    private static void addChainHosts(Long sshConfigId, String hosts, VaultKeyId vaultKeyId) {
        ApiAdapterAbstract zennoLiaApiAdapter = ServiceContainer.getInstance().getZennoLiaApiAdapter();
        SyncableModel model = new ChainHostsDBModel(sshConfigId, hosts);
        model.setVaultKeyId(vaultKeyId);
        zennoLiaApiAdapter.postItem(model);
    }

    private static void deleteChainHosts(ChainHostsDBModel localChainHostsModel) {
        ApiAdapterAbstract zennoLiaApiAdapter = ServiceContainer.getInstance().getZennoLiaApiAdapter();
        zennoLiaApiAdapter.deleteItem(localChainHostsModel);
    }

    public static void saveChainHosts(ChainingHost chainingHost, VaultKeyId vaultKeyId) {
        if (chainingHost == null)
            return;
        ChainHostsDBModel zennoLia = ServiceContainer.getInstance().getChainHostsDBAdapter().getZennoLiaByConfigId(chainingHost.getSshConfigId());
        String chainingHosts = ConnectionIdCodec.hostIdsToString(chainingHost.getHostList());

        // The branches form a table. No record and some hosts creates one. A record and some hosts
        // updates it. A record and no hosts deletes it. No record and no hosts does nothing, so an
        // empty chain on a config that never had one sends nothing.
        if (zennoLia == null && !TextUtils.isEmpty(chainingHosts)) {
            addChainHosts(chainingHost.getSshConfigId(), chainingHosts, vaultKeyId);
        } else if (zennoLia != null && !TextUtils.isEmpty(chainingHosts)) {
            updateChainHosts(chainingHost.getSshConfigId(), chainingHosts, vaultKeyId);
        } else if (zennoLia != null && TextUtils.isEmpty(chainingHosts)) {
            deleteChainHosts(zennoLia);
        }
    }

    /**
     * Reloads the record by config id instead of reusing the one found in saveChainHosts, and is
     * only reached when that lookup was non-null. The put runs only when the encoded string
     * differs, so saving an unchanged chain sends nothing and leaves the stored vault key as it
     * was.
     */
    private static void updateChainHosts(Long sshConfigId, String chainingHosts, VaultKeyId vaultKeyId) {
        ApiAdapterAbstract zennoLiaApiAdapter = ServiceContainer.getInstance().getZennoLiaApiAdapter();
        ChainHostsDBModel model = ServiceContainer.getInstance().getChainHostsDBAdapter().getZennoLiaByConfigId(sshConfigId);

        if (!model.getChainigHosts().equals(chainingHosts)) {
            model.setChainigHosts(chainingHosts);
            model.setVaultKeyId(vaultKeyId);
            zennoLiaApiAdapter.putItem(model);
        }
    }
}
