package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;
import java.util.List;
import com.server.auditor.ssh.client.database.Column;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.HostDBModel;

/**
 * The rows of the HOSTS table as HostDBModel.
 */
public class HostsDBAdapter extends DbAdapterAbstract<HostDBModel> {

    public HostsDBAdapter(SQLiteHelper helper) {
        super(helper, Table.HOSTS);
    }

    @Override
    protected HostDBModel createItemFromCursor(Cursor cursor) {
        return new HostDBModel(cursor);
    }

    /** The hosts that sit in the group. */
    public List<HostDBModel> getItemsListByGroupId(long id) {
        return listWhichNotDeleted(Column.GROUP_ID, id);
    }

    /** The host whose SSH config is the one given, or null. */
    public HostDBModel getItemBySshConfigId(long id) {
        return first(listWhichNotDeleted(Column.SSH_CONFIG_ID, id));
    }

    /** The host whose Telnet config is the one given, or null. */
    public HostDBModel getItemByTelnetConfigId(long id) {
        return first(listWhichNotDeleted(Column.TELNET_CONFIG_ID, id));
    }
}
