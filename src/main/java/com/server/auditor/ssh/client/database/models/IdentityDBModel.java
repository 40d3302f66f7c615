/*
 * Holds one identity row and moves it between three forms: a database Cursor read, ContentValues
 * for writing, and an Android Parcel for passing between components. Each form handles the
 * SyncableModel part first, through the super call, and then the seven identity fields in one
 * fixed order. convertToIdentity turns the row into the UI-level Identity. It finds the stored key
 * for the chosen key id through the service container's key adapter.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * An identity: user name, password and key to sign in with. A row of the identity table.
 */
public class IdentityDBModel extends SyncableModel {

    private String username;
    private String password;
    private String title;
    /**
     * Nullable local ids of keys, where null means no key of that kind; when both key ids are set,
     * convertToIdentity uses the biometric one.
     */
    private Long sshKeyId;
    private Long biometricKeyId;
    private boolean visible;
    private String melsaLiaMode;

    /**
     * Leaves both key ids and melsaLiaMode null, so toContentValues puts nulls into those columns.
     */
    public IdentityDBModel(String username, String password, String title, boolean visible) {
        this.username = username;
        this.password = password;
        this.title = title;
        this.visible = visible;
    }

    public IdentityDBModel(String username, String password, String title, Long sshKeyId, Long biometricKeyId, boolean visible, String melsaLiaMode) {
        this.username = username;
        this.password = password;
        this.title = title;
        this.sshKeyId = sshKeyId;
        this.biometricKeyId = biometricKeyId;
        this.visible = visible;
        this.melsaLiaMode = melsaLiaMode;
    }

    public IdentityDBModel(Cursor cursor) {
        super(cursor);
        username = getString(cursor, Column.USERNAME);
        password = getString(cursor, Column.PASSWORD);
        title = getString(cursor, Column.TITLE);
        // Both key ids are read as nullable Longs, which is why these fields are boxed rather than
        // primitive long.
        sshKeyId = getLongOrNull(cursor, Column.SSH_KEY_ID);
        biometricKeyId = getLongOrNull(cursor, Column.BIOMETRIC_KEY_ID);
        visible = getBoolean(cursor, Column.IS_VISIBLE);
        melsaLiaMode = getString(cursor, Column.SSH_ID_MODE);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, after the super part; adding a
     * field means changing both places the same way, or every later field gets a shifted value.
     */
    protected IdentityDBModel(Parcel in) {
        super(in);
        username = in.readString();
        password = in.readString();
        title = in.readString();
        // readValue paired with writeValue lets a null Long come back as null, which readLong and
        // writeLong could not carry.
        sshKeyId = (Long) in.readValue(Long.class.getClassLoader());
        biometricKeyId = (Long) in.readValue(Long.class.getClassLoader());
        // visible travels as an int written as 1 for true and 0 for false; any nonzero value reads
        // back as true.
        visible = in.readInt() != 0;
        melsaLiaMode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(title);
        dest.writeValue(sshKeyId);
        dest.writeValue(biometricKeyId);
        dest.writeInt(visible ? 1 : 0);
        dest.writeString(melsaLiaMode);
    }

    public static final Parcelable.Creator<IdentityDBModel> CREATOR = new Parcelable.Creator<IdentityDBModel>() {
        @Override
        public IdentityDBModel createFromParcel(Parcel in) {
            return new IdentityDBModel(in);
        }

        @Override
        public IdentityDBModel[] newArray(int size) {
            return new IdentityDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // Starts from the base class values so the synced columns go into the same write as the
        // identity columns.
        ContentValues values = super.toContentValues();
        values.put(Column.USERNAME, username);
        values.put(Column.PASSWORD, password);
        values.put(Column.TITLE, title);
        values.put(Column.SSH_KEY_ID, sshKeyId);
        values.put(Column.BIOMETRIC_KEY_ID, biometricKeyId);
        values.put(Column.IS_VISIBLE, visible);
        // melsaLiaMode is stored under Column.SSH_ID_MODE.
        values.put(Column.SSH_ID_MODE, melsaLiaMode);
        return values;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getSshKeyId() {
        return sshKeyId;
    }

    public void setSshKeyId(Long sshKeyId) {
        this.sshKeyId = sshKeyId;
    }

    public Long getBiometricKeyId() {
        return biometricKeyId;
    }

    public void setBiometricKeyId(Long biometricKeyId) {
        this.biometricKeyId = biometricKeyId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getMelsaLiaMode() {
        return melsaLiaMode;
    }

    public void setMelsaLiaMode(String melsaLiaMode) {
        this.melsaLiaMode = melsaLiaMode;
    }

    /** The identity this row stands for, with the key it names (its biometric key first). */
    public com.server.auditor.ssh.client.models.Identity convertToIdentity() {
        // Picks the biometric key if there is one, otherwise the SSH key: biometricKeyId 7 with
        // sshKeyId 3 looks up 7, null with 3 looks up 3, and both null skips the lookup and passes
        // a null key.
        Long keyId = biometricKeyId != null ? biometricKeyId : sshKeyId;
        SshKeyDBModel key = keyId == null ? null
                : app.di.ServiceContainer.getInstance().getSshKeyDBAdapter().getItemByLocalId(keyId);
        // Carries the local row id and the vault key id from the base class into the Identity
        // along with the fields of this row.
        return new com.server.auditor.ssh.client.models.Identity(title, username, password, key,
                getIdInDatabase(), visible, getVaultKeyId(), melsaLiaMode);
    }
}
