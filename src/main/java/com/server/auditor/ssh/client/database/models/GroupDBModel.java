/*
 * Carries one host group between the database and Android parcels. The cursor constructor and
 * toContentValues handle the database side, and the Parcel constructor and writeToParcel handle
 * parcels. Six fields are stored columns. The nested host count, the chosen parent model and the
 * SSH and Telnet settings objects live only in memory and are dropped by both the row and the
 * parcel. Each direction handles the SyncableModel fields first.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

/**
 * A group of hosts, which may sit in a parent group and carries settings its hosts inherit. A row of the group_t table.
 */
public class GroupDBModel extends SyncableModel {

    private String title;
    /**
     * Boxed, as are the two config ids, so a missing link stays null through cursor, parcel and
     * ContentValues.
     */
    private Long parentGroupId;
    private Long sshConfigId;
    private Long telnetConfigId;
    private String sharingMode;
    private String credentialsMode;
    /** Not stored: the number of hosts in this group and its subgroups, counted for the list. */
    private int countAllNestedHosts;
    /** Not stored: the parent group chosen for this group, which it moves under when saved. */
    private GroupDBModel parentGroupDBModel;

    /**
     * Leaves every field at its default: null references and a zero count.
     */
    public GroupDBModel() {
    }

    public GroupDBModel(String title) {
        this.title = title;
    }

    public GroupDBModel(Cursor cursor) {
        // The base class reads its own columns first, then the group's six stored columns follow.
        super(cursor);
        title = getString(cursor, Column.TITLE);
        parentGroupId = getLongOrNull(cursor, Column.PARENT_GROUP_ID);
        sshConfigId = getLongOrNull(cursor, Column.SSH_CONFIG_ID);
        telnetConfigId = getLongOrNull(cursor, Column.TELNET_CONFIG_ID);
        sharingMode = getString(cursor, Column.SHARING_MODE);
        credentialsMode = getString(cursor, Column.CREDENTIALS_MODE);
    }

    protected GroupDBModel(Parcel in) {
        // Reads in exactly the order writeToParcel writes. A mismatch would shift every later
        // field.
        super(in);
        title = in.readString();
        parentGroupId = (Long) in.readValue(Long.class.getClassLoader());
        sshConfigId = (Long) in.readValue(Long.class.getClassLoader());
        telnetConfigId = (Long) in.readValue(Long.class.getClassLoader());
        sharingMode = in.readString();
        credentialsMode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        // writeValue rather than writeLong, so a null id is written and read back as null.
        dest.writeValue(parentGroupId);
        dest.writeValue(sshConfigId);
        dest.writeValue(telnetConfigId);
        dest.writeString(sharingMode);
        // countAllNestedHosts, parentGroupDBModel, sshConfig and telnetConfig are not written, so
        // a group from createFromParcel has them at 0 or null.
        dest.writeString(credentialsMode);
    }

    public static final Parcelable.Creator<GroupDBModel> CREATOR = new Parcelable.Creator<GroupDBModel>() {
        @Override
        public GroupDBModel createFromParcel(Parcel in) {
            return new GroupDBModel(in);
        }

        @Override
        public GroupDBModel[] newArray(int size) {
            return new GroupDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // Puts the same six columns the cursor constructor reads, on top of the base class's
        // values.
        ContentValues values = super.toContentValues();
        values.put(Column.TITLE, title);
        values.put(Column.PARENT_GROUP_ID, parentGroupId);
        values.put(Column.SSH_CONFIG_ID, sshConfigId);
        values.put(Column.TELNET_CONFIG_ID, telnetConfigId);
        values.put(Column.SHARING_MODE, sharingMode);
        // sharingMode and credentialsMode are kept as plain strings. This model does not check
        // their values.
        values.put(Column.CREDENTIALS_MODE, credentialsMode);
        return values;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getParentGroupId() {
        return parentGroupId;
    }

    /**
     * Changes only the stored id. parentGroupDBModel is a separate field and is not kept in step
     * here.
     */
    public void setParentGroupId(Long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public GroupDBModel getParentGroupDBModel() {
        return parentGroupDBModel;
    }

    /**
     * toContentValues does not read this field, so setting it does not change parentGroupId by
     * itself.
     */
    public void setParentGroupDBModel(GroupDBModel parentGroupDBModel) {
        this.parentGroupDBModel = parentGroupDBModel;
    }

    public Long getSshConfigId() {
        return sshConfigId;
    }

    public void setSshConfigId(Long sshConfigId) {
        this.sshConfigId = sshConfigId;
    }

    public Long getTelnetConfigId() {
        return telnetConfigId;
    }

    public void setTelnetConfigId(Long telnetConfigId) {
        this.telnetConfigId = telnetConfigId;
    }

    public String getSharingMode() {
        return sharingMode;
    }

    public void setSharingMode(String sharingMode) {
        this.sharingMode = sharingMode;
    }

    public String getCredentialsMode() {
        return credentialsMode;
    }

    public void setCredentialsMode(String credentialsMode) {
        this.credentialsMode = credentialsMode;
    }

    public int getCountAllNestedHosts() {
        return countAllNestedHosts;
    }

    public void setCountAllNestedHosts(int countAllNestedHosts) {
        this.countAllNestedHosts = countAllNestedHosts;
    }

    /**
     * Neither field is in toContentValues or the parcel. They stay null unless set, and a group
     * that goes through a parcel comes back without them.
     */
    private SshProperties sshConfig;
    private TelnetProperties telnetConfig;

    /** The SSH settings the group editor gives the group to save, or null. */
    public SshProperties getSshConfig() {
        return sshConfig;
    }

    public void setSshConfig(SshProperties sshConfig) {
        this.sshConfig = sshConfig;
    }

    /** The Telnet settings the group editor gives the group to save, or null. */
    public TelnetProperties getTelnetConfig() {
        return telnetConfig;
    }

    public void setTelnetConfig(TelnetProperties telnetConfig) {
        this.telnetConfig = telnetConfig;
    }
}
