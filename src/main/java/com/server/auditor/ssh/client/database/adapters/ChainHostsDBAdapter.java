package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;
import java.util.List;
import com.server.auditor.ssh.client.database.models.SyncableModel;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;

/**
 * The rows of the CHAIN_HOSTS table as ChainHostsDBModel.
 */
public class ChainHostsDBAdapter extends DbAdapterAbstract<ChainHostsDBModel> {

    public ChainHostsDBAdapter(SQLiteHelper helper) {
        super(helper, Table.CHAIN_HOSTS);
    }

    @Override
    protected ChainHostsDBModel createItemFromCursor(Cursor cursor) {
        return new ChainHostsDBModel(cursor);
    }

    /** The jump chain of the SSH config, or null. */
    public ChainHostsDBModel getZennoLiaByConfigId(long id) {
        return first(listWhichNotDeleted(Column.SSH_CONFIG_ID, id));
    }

    /** The jump chains that go through the host (a chain holds its hosts' ids, each followed by a space). */
    public List<ChainHostsDBModel> getChainsWhichUsedHost(long hostId) {
        return query(Column.STATUS + " != " + SyncableModel.STATUS_DELETED + " AND (' ' || " + Column.CHAINING_HOSTS + ") LIKE ?",
                new String[]{"% " + hostId + " %"});
    }
    /**
     * The jump chain of the SSH config with its hosts read in their order, or null when the config
     * has no chain. Hosts that are gone are left out.
     */
    public com.server.auditor.ssh.client.models.ChainingHost getZennoLiaAppModelByConfigId(Long configId) {
        if (configId == null) {
            return null;
        }
        ChainHostsDBModel chain = getZennoLiaByConfigId(configId);
        if (chain == null) {
            return null;
        }
        List<com.server.auditor.ssh.client.models.Host> hosts = new java.util.ArrayList<>();
        String ids = chain.getChainigHosts() == null ? "" : chain.getChainigHosts();
        for (String id : ids.trim().split("\\s+")) {
            if (id.isEmpty()) {
                continue;
            }
            com.server.auditor.ssh.client.models.Host host = app.di.ServiceContainer.getInstance().getHostMapper2().getHostById(Long.parseLong(id));
            if (host != null) {
                hosts.add(host);
            }
        }
        return new com.server.auditor.ssh.client.models.ChainingHost(configId, hosts);
    }

    /** Writes the model over the chain row of the SSH config; returns the number of rows written. */
    public int editByConfigId(Long configId, ChainHostsDBModel item) {
        int count = getDatabase().update(getTableName(), item.toContentValues(), Column.SSH_CONFIG_ID + " = ?",
                new String[]{String.valueOf(configId)});
        notifyChanged();
        return count;
    }
}
