package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;

import java.util.List;

/**
 * The rows of the SSH_CONFIG_IDENTITY table as SshConfigIdentityDBModel.
 */
public class SshConfigIdentityDBAdapter extends DbAdapterAbstract<SshConfigIdentityDBModel>
        implements ConfigIdentityAdapterInterface<SshConfigIdentityDBModel> {

    public SshConfigIdentityDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SSH_CONFIG_IDENTITY);
    }

    @Override
    protected SshConfigIdentityDBModel createItemFromCursor(Cursor cursor) {
        return new SshConfigIdentityDBModel(cursor);
    }

    /** The identity link of the SSH config, or null. */
    public SshConfigIdentityDBModel findItemBySshConfigId(long id) {
        return first(listWhichNotDeleted(Column.SSH_CONFIG_ID, id));
    }

    /** The SSH configs that sign in with the identity. */
    public List<SshConfigIdentityDBModel> listItemsByIdentityId(long id) {
        return listWhichNotDeleted(Column.IDENTITY_ID, id);
    }

    @Override
    public SshConfigIdentityDBModel findModelByConfigId(long configId) {
        return findItemBySshConfigId(configId);
    }
}
