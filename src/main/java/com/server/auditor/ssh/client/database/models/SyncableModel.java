package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.crypto2.LegacyCryptor;
import app.identity2.ContentValuesMapper;
import app.identity2.SyncRecord;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A row of a local table that is synced with the cloud. Besides its own columns each such row has
 * a local id, the id the server gave it (-1 until it has one), a sync status, the time of its last
 * change, whether it is shared and the vault key that encrypts it.
 * <p>
 * Status 0: in step with the server; 1: changed here, to be sent; 2: deleted here, to be sent.
 * Models are parcelable, so that screens can hand them on; each subclass has its CREATOR.
 */
public abstract class SyncableModel implements SyncRecord, ContentValuesMapper, IVaultKeyIdHolder, Parcelable {

    public static final int STATUS_SYNCED = 0;
    public static final int STATUS_UPDATED = 1;
    public static final int STATUS_DELETED = 2;

    private long idInDatabase;
    private long idOnServer = -1;
    private int status = STATUS_UPDATED;
    private String updatedAtTime;
    private boolean shared;
    private VaultKeyId vaultKeyId = VaultKeyId.getPersonalVaultKeyId();

    protected SyncableModel() {
    }

    /**
     * Reads the common columns of the cursor's current row.
     */
    protected SyncableModel(Cursor cursor) {
        idInDatabase = getLong(cursor, Column.ID);
        idOnServer = getLong(cursor, Column.ID_ON_SERVER);
        status = getInt(cursor, Column.STATUS);
        updatedAtTime = getString(cursor, Column.UPDATED_AT);
        shared = getBoolean(cursor, Column.IS_SHARED);
        vaultKeyId = new VaultKeyId(getLongOrNull(cursor, Column.ENCRYPTED_WITH));
    }

    protected SyncableModel(Parcel in) {
        idInDatabase = in.readLong();
        idOnServer = in.readLong();
        status = in.readInt();
        updatedAtTime = in.readString();
        shared = in.readInt() != 0;
        vaultKeyId = new VaultKeyId((Long) in.readValue(Long.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(idInDatabase);
        dest.writeLong(idOnServer);
        dest.writeInt(status);
        dest.writeString(updatedAtTime);
        dest.writeInt(shared ? 1 : 0);
        dest.writeValue(vaultKeyId == null ? null : vaultKeyId.getId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The row's columns, without the local id: the common ones here, the model's own in the
     * subclasses.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(Column.ID_ON_SERVER, idOnServer);
        values.put(Column.STATUS, status);
        values.put(Column.UPDATED_AT, updatedAtTime);
        values.put(Column.IS_SHARED, shared);
        values.put(Column.ENCRYPTED_WITH, vaultKeyId == null ? null : vaultKeyId.getId());
        return values;
    }

    /**
     * The row's columns as the model holds them: the tables keep no column in another form.
     */
    @Override
    public ContentValues toContentValues(LegacyCryptor cryptor) {
        return toContentValues();
    }

    @Override
    public long getIdInDatabase() {
        return idInDatabase;
    }

    @Override
    public void setIdInDatabase(long idInDatabase) {
        this.idInDatabase = idInDatabase;
    }

    @Override
    public long getIdOnServer() {
        return idOnServer;
    }

    public void setIdOnServer(long idOnServer) {
        this.idOnServer = idOnServer;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdatedAtTime() {
        return updatedAtTime;
    }

    public void setUpdatedAtTime(String updatedAtTime) {
        this.updatedAtTime = updatedAtTime;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    @Override
    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    @Override
    public void setVaultKeyId(VaultKeyId vaultKeyId) {
        this.vaultKeyId = vaultKeyId;
    }

    protected static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    protected static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    protected static Long getLongOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    protected static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    protected static Integer getIntOrNull(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    protected static boolean getBoolean(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }
}
