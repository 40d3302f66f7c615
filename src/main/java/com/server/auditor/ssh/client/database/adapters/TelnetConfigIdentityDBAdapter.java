/*
 * Looks up the links between Telnet configs and identities in TELNET_CONFIG_IDENTITY from either
 * side: one link by config, or all links by identity. Through ConfigIdentityAdapterInterface,
 * findModelByConfigId lets code that handles SSH and Telnet links alike reach the Telnet lookup.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;

import java.util.List;

/**
 * The rows of the TELNET_CONFIG_IDENTITY table as TelnetConfigIdentityDBModel.
 */
public class TelnetConfigIdentityDBAdapter extends DbAdapterAbstract<TelnetConfigIdentityDBModel>
        implements ConfigIdentityAdapterInterface<TelnetConfigIdentityDBModel> {

    public TelnetConfigIdentityDBAdapter(SQLiteHelper helper) {
        super(helper, Table.TELNET_CONFIG_IDENTITY);
    }

    @Override
    protected TelnetConfigIdentityDBModel createItemFromCursor(Cursor cursor) {
        return new TelnetConfigIdentityDBModel(cursor);
    }

    /** The identity link of the Telnet config, or null. */
    public TelnetConfigIdentityDBModel findItemByTelnetConfigId(long id) {
        // Only one link is returned even if several rows match the config id. Which one depends on
        // the order of the list the base query gives.
        return first(listWhichNotDeleted(Column.TELNET_CONFIG_ID, id));
    }

    /** The Telnet configs that sign in with the identity. */
    public List<TelnetConfigIdentityDBModel> listItemsByIdentityId(long id) {
        return listWhichNotDeleted(Column.IDENTITY_ID, id);
    }

    @Override
    public TelnetConfigIdentityDBModel findModelByConfigId(long configId) {
        // Delegates, so the interface method and the named method give the same row.
        return findItemByTelnetConfigId(configId);
    }
}
