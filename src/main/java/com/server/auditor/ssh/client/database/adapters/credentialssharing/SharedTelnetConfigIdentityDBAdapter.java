/*
 * Looks up rows of SHARED_TELNET_CONFIG_IDENTITY, which tie Telnet configs to identities, in the
 * same three ways as the shared SSH adapter: one link by config id, live links by identity, or
 * every link of an identity. findModelByConfigId lets it stand in wherever a
 * ConfigIdentityAdapterInterface is expected.
 */
package com.server.auditor.ssh.client.database.adapters.credentialssharing;

import com.server.auditor.ssh.client.database.adapters.ConfigIdentityAdapterInterface;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;

import java.util.List;

/**
 * The rows of the SHARED_TELNET_CONFIG_IDENTITY table as SharedTelnetConfigIdentityDBModel.
 */
public class SharedTelnetConfigIdentityDBAdapter extends DbAdapterAbstract<SharedTelnetConfigIdentityDBModel>
        implements ConfigIdentityAdapterInterface<SharedTelnetConfigIdentityDBModel> {

    public SharedTelnetConfigIdentityDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SHARED_TELNET_CONFIG_IDENTITY);
    }

    @Override
    protected SharedTelnetConfigIdentityDBModel createItemFromCursor(Cursor cursor) {
        return new SharedTelnetConfigIdentityDBModel(cursor);
    }

    /** The shared identity link of the Telnet config, or null. */
    public SharedTelnetConfigIdentityDBModel findItemBySharedTelnetConfigId(long id) {
        // Several matching rows still yield one model, the one first picks from the list.
        return first(listWhichNotDeleted(Column.TELNET_CONFIG_ID, id));
    }

    /** The shared links to the identity. */
    public List<SharedTelnetConfigIdentityDBModel> listItemsByIdentityId(long id) {
        return listWhichNotDeleted(Column.IDENTITY_ID, id);
    }

    /** Every shared link to the identity, deleted ones too. */
    public List<SharedTelnetConfigIdentityDBModel> listAllKindItemsByIdentityId(long id) {
        // Skips listWhichNotDeleted and calls query with the id as a bound text argument, for
        // example "7" for id 7, so no deleted-status filter is added.
        return query(Column.IDENTITY_ID + " = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public SharedTelnetConfigIdentityDBModel findModelByConfigId(long configId) {
        return findItemBySharedTelnetConfigId(configId);
    }
}
