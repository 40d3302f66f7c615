/*
 * Holds a certificate's material and the id of the key it belongs to. It moves them between a
 * Cursor, ContentValues and a Parcel, after the SyncableModel part.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * A certificate of an SSH key. A row of the certificate table.
 */
public class SshCertificateDBModel extends SyncableModel {

    private String material;
    /**
     * Nullable local id of the key, stored under Column.SSH_KEY_ID, the same column name that
     * identities use for their key.
     */
    private Long keyId;

    public SshCertificateDBModel(String material, Long keyId, boolean shared) {
        this.material = material;
        this.keyId = keyId;
        // The shared flag is kept in the base class, not in a field here.
        setShared(shared);
    }

    public SshCertificateDBModel(Cursor cursor) {
        super(cursor);
        material = getString(cursor, Column.CERTIFICATE_MATERIAL);
        keyId = getLongOrNull(cursor, Column.SSH_KEY_ID);
    }

    /**
     * Reads material and then keyId, the order writeToParcel writes them; readValue keeps a null
     * keyId null.
     */
    protected SshCertificateDBModel(Parcel in) {
        super(in);
        material = in.readString();
        keyId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(material);
        dest.writeValue(keyId);
    }

    public static final Parcelable.Creator<SshCertificateDBModel> CREATOR = new Parcelable.Creator<SshCertificateDBModel>() {
        @Override
        public SshCertificateDBModel createFromParcel(Parcel in) {
            return new SshCertificateDBModel(in);
        }

        @Override
        public SshCertificateDBModel[] newArray(int size) {
            return new SshCertificateDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        values.put(Column.CERTIFICATE_MATERIAL, material);
        values.put(Column.SSH_KEY_ID, keyId);
        return values;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }
}
