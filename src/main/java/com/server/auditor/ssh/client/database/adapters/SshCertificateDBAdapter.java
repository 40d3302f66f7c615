/*
 * Reads SSH_CERTIFICATE rows as SshCertificateDBModel objects, built one per cursor row by
 * createItemFromCursor, and finds those that belong to one SSH key.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;

import java.util.List;

/**
 * The rows of the SSH_CERTIFICATE table as SshCertificateDBModel.
 */
public class SshCertificateDBAdapter extends DbAdapterAbstract<SshCertificateDBModel> {

    public SshCertificateDBAdapter(SQLiteHelper helper) {
        super(helper, Table.SSH_CERTIFICATE);
    }

    @Override
    protected SshCertificateDBModel createItemFromCursor(Cursor cursor) {
        return new SshCertificateDBModel(cursor);
    }

    /** The certificates of the key. */
    public List<SshCertificateDBModel> getCertificatesBySshKeyId(long id) {
        // The key's local id is matched against the SSH_KEY_ID column of each certificate row.
        return listWhichNotDeleted(Column.SSH_KEY_ID, id);
    }
}
