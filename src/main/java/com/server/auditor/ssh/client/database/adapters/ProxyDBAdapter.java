package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;

import java.util.List;

/**
 * The rows of the PROXY table as ProxyDBModel.
 */
public class ProxyDBAdapter extends DbAdapterAbstract<ProxyDBModel> {

    public ProxyDBAdapter(SQLiteHelper helper) {
        super(helper, Table.PROXY);
    }

    @Override
    protected ProxyDBModel createItemFromCursor(Cursor cursor) {
        return new ProxyDBModel(cursor);
    }

    /** The proxies that sign in with the identity. */
    public List<ProxyDBModel> getProxiesByIdentityId(long id) {
        return listWhichNotDeleted(Column.IDENTITY_ID, id);
    }
}
