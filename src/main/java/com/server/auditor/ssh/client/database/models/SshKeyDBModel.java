/*
 * Maps one SSH key record between a cursor row, ContentValues and a Parcel, adding seven nullable
 * strings to the shared sync fields of SyncableModel. Each path handles the superclass fields
 * first and then the key's own fields in one fixed order: label, passphrase, private key, public
 * key, key type, biometric alias, datetime. The superclass's toContentValues(LegacyCryptor)
 * returns these same values, so the strings reach the table as the model holds them. The shorter
 * constructors leave the fields they don't take as null, which is written as a NULL column.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * An SSH key pair; a key kept in the Android keystore has a biometric alias and no private key here. A row of the ssh_key table.
 */
public class SshKeyDBModel extends SyncableModel {

    private String label;
    private String passphrase;
    private String privateKey;
    private String publicKey;
    private String keyType;
    private String biometricAlias;
    private String datetime;

    /**
     * Leaves key type, biometric alias and datetime null. Like the other public constructors, it
     * starts with no server id (-1) and status 1, so the key is sent on the next sync.
     */
    public SshKeyDBModel(String label, String passphrase, String privateKey, String publicKey) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    public SshKeyDBModel(String label, String passphrase, String privateKey, String publicKey, String keyType, String datetime) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.keyType = keyType;
        this.datetime = datetime;
    }

    /**
     * Only this constructor and setBiometricAlias fill the biometric alias. The other two
     * constructors leave it null.
     */
    public SshKeyDBModel(String label, String passphrase, String privateKey, String publicKey, String keyType, String biometricAlias, String datetime) {
        this.label = label;
        this.passphrase = passphrase;
        this.privateKey = privateKey;
        this.publicKey = publicKey;
        this.keyType = keyType;
        this.biometricAlias = biometricAlias;
        this.datetime = datetime;
    }

    /**
     * The cursor must be on a row and hold every column read here, including the common ones, or
     * getColumnIndexOrThrow throws. The label is looked up by the literal name "label" rather than
     * a Column constant.
     */
    public SshKeyDBModel(Cursor cursor) {
        super(cursor);
        label = getString(cursor, "label");
        passphrase = getString(cursor, Column.PASS_PHRASE);
        privateKey = getString(cursor, Column.KEY_PRIVATE);
        publicKey = getString(cursor, Column.KEY_PUBLIC);
        keyType = getString(cursor, Column.KEY_TYPE);
        biometricAlias = getString(cursor, Column.BIOMETRIC_ALIAS);
        datetime = getString(cursor, Column.DATETIME);
    }

    protected SshKeyDBModel(Parcel in) {
        super(in);
        // Seven readString calls in the exact order writeToParcel writes them. Swapping two would
        // put one field's text into another, for example the passphrase into the label, without
        // any error.
        label = in.readString();
        passphrase = in.readString();
        privateKey = in.readString();
        publicKey = in.readString();
        keyType = in.readString();
        biometricAlias = in.readString();
        datetime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order must match the Parcel constructor, after the superclass fields.
        dest.writeString(label);
        dest.writeString(passphrase);
        dest.writeString(privateKey);
        dest.writeString(publicKey);
        dest.writeString(keyType);
        dest.writeString(biometricAlias);
        dest.writeString(datetime);
    }

    public static final Parcelable.Creator<SshKeyDBModel> CREATOR = new Parcelable.Creator<SshKeyDBModel>() {
        @Override
        public SshKeyDBModel createFromParcel(Parcel in) {
            return new SshKeyDBModel(in);
        }

        @Override
        public SshKeyDBModel[] newArray(int size) {
            return new SshKeyDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        ContentValues values = super.toContentValues();
        // Same literal column name the cursor constructor reads, so the two must change together.
        values.put("label", label);
        values.put(Column.PASS_PHRASE, passphrase);
        values.put(Column.KEY_PRIVATE, privateKey);
        values.put(Column.KEY_PUBLIC, publicKey);
        values.put(Column.KEY_TYPE, keyType);
        values.put(Column.BIOMETRIC_ALIAS, biometricAlias);
        values.put(Column.DATETIME, datetime);
        return values;
    }

    public String getLabel() {
        return label;
    }

    /** The key as a row names it (the SSH config editor's key row): its label. */
    @Override
    public String toString() {
        // A key whose label is null yields null here, not an empty string.
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getBiometricAlias() {
        return biometricAlias;
    }

    public void setBiometricAlias(String biometricAlias) {
        this.biometricAlias = biometricAlias;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
