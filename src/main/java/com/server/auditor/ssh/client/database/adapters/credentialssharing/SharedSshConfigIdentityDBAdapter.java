/*
 * Looks up rows of SHARED_SSH_CONFIG_IDENTITY, which tie SSH configs to identities. It finds one
 * link by config id, the live links of an identity, or all of an identity's links including
 * deleted ones. It answers ConfigIdentityAdapterInterface by config id, so it can be used wherever
 * the local link adapters are.
 */
package com.server.auditor.ssh.client.database.adapters.credentialssharing;

import com.server.auditor.ssh.client.database.adapters.ConfigIdentityAdapterInterface;
import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;

import java.util.List;

/**
 * The rows of the SHARED_SSH_CONFIG_IDENTITY table as SharedSshConfigIdentityDBModel.
 */
public class SharedSshConfigIdentityDBAdapter extends DbAdapterAbstract<SharedSshConfigIdentityDBModel>
        implements ConfigIdentityAdapterInterface<SharedSshConfigIdentityDBModel> {

    public SharedSshConfigIdentityDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SHARED_SSH_CONFIG_IDENTITY);
    }

    @Override
    protected SharedSshConfigIdentityDBModel createItemFromCursor(Cursor cursor) {
        return new SharedSshConfigIdentityDBModel(cursor);
    }

    /** The shared identity link of the SSH config, or null. */
    public SharedSshConfigIdentityDBModel findItemBySharedSshConfigId(long id) {
        // The config id is matched against SSH_CONFIG_ID, the same column the local SSH link table
        // uses. Only one match is returned through first.
        return first(listWhichNotDeleted(Column.SSH_CONFIG_ID, id));
    }

    /** The shared links to the identity. */
    public List<SharedSshConfigIdentityDBModel> listItemsByIdentityId(long id) {
        return listWhichNotDeleted(Column.IDENTITY_ID, id);
    }

    /** Every shared link to the identity, deleted ones too. */
    public List<SharedSshConfigIdentityDBModel> listAllKindItemsByIdentityId(long id) {
        // Calls query directly with a bound argument instead of listWhichNotDeleted, so no
        // deleted-status filter is added here. The id is turned to text for the selection
        // argument, for example "42" for id 42.
        return query(Column.IDENTITY_ID + " = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public SharedSshConfigIdentityDBModel findModelByConfigId(long configId) {
        return findItemBySharedSshConfigId(configId);
    }
}
