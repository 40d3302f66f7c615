package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;
import java.util.List;
import com.server.auditor.ssh.client.database.Column;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;

/**
 * The rows of the SSH.CONFIG table as SshRemoteConfigDBModel.
 */
public class SshConfigDBAdapter extends DbAdapterAbstract<SshRemoteConfigDBModel> {

    public SshConfigDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SSH.CONFIG);
    }

    @Override
    protected SshRemoteConfigDBModel createItemFromCursor(Cursor cursor) {
        return new SshRemoteConfigDBModel(cursor);
    }

    /** The SSH config that goes through the proxy, or null. */
    public SshRemoteConfigDBModel getItemByProxyId(long id) {
        return first(listWhichNotDeleted(Column.PROXY_ID, id));
    }

    /** The SSH configs that run the snippet when they connect. */
    public List<SshRemoteConfigDBModel> getItemsByStartupSnippetId(long id) {
        return listWhichNotDeleted(Column.START_UP_SNIPPET_ID, id);
    }
}
