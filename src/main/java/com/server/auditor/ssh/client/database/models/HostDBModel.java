/*
 * Carries one host between the database and Android parcels. The cursor constructor and
 * toContentValues handle the database side, and the Parcel constructor and writeToParcel handle
 * parcels, with the SyncableModel fields first in each direction. All thirteen fields travel both
 * ways, so a parceled host keeps everything its row has. The three config ids are tested by
 * hasSshConfig, hasTelnetConfig and hasLocalConfig.
 */
package com.server.auditor.ssh.client.database.models;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;

/**
 * A host: its address and title, its group and its SSH, Telnet or local settings. A row of the hosts table.
 */
public class HostDBModel extends SyncableModel {

    private String title;
    private String address;
    /**
     * Boxed ids, so a host with no group, or no config of a kind, keeps null through cursor,
     * parcel and ContentValues.
     */
    private Long groupId;
    private Long sshConfigId;
    private Long telnetConfigId;
    private Long localConfigId;
    /**
     * Stored in the OS_NAME column despite the field's name.
     */
    private String osModelType;
    private String backspaceType;
    /**
     * Both dates are kept as strings exactly as the column holds them. This class never parses
     * them.
     */
    private String interactionDate;
    private String recentConnectionDate;
    /**
     * A plain int, so unlike the ids it has no null state. It is parceled with writeInt.
     */
    private int useCounter;
    private String sharingMode;
    private String credentialsMode;

    /**
     * Every reference field starts null and useCounter at 0, so all three has...Config methods
     * return false.
     */
    public HostDBModel() {
    }

    public HostDBModel(Cursor cursor) {
        // The base class reads its columns first, and the host's thirteen columns follow, each by
        // its Column name.
        super(cursor);
        title = getString(cursor, Column.TITLE);
        address = getString(cursor, Column.ADDRESS);
        groupId = getLongOrNull(cursor, Column.GROUP_ID);
        sshConfigId = getLongOrNull(cursor, Column.SSH_CONFIG_ID);
        telnetConfigId = getLongOrNull(cursor, Column.TELNET_CONFIG_ID);
        localConfigId = getLongOrNull(cursor, Column.LOCAL_CONFIG_ID);
        osModelType = getString(cursor, Column.OS_NAME);
        backspaceType = getString(cursor, Column.BACKSPACE_TYPE);
        interactionDate = getString(cursor, Column.INTERACTION_DATE);
        recentConnectionDate = getString(cursor, Column.RECENT_CONNECTION_DATE);
        useCounter = getInt(cursor, Column.USE_COUNTER);
        sharingMode = getString(cursor, Column.SHARING_MODE);
        credentialsMode = getString(cursor, Column.CREDENTIALS_MODE);
    }

    protected HostDBModel(Parcel in) {
        // Reads in exactly the order writeToParcel writes. Adding a field means adding it at the
        // same spot in both.
        super(in);
        title = in.readString();
        address = in.readString();
        // readValue pairs with writeValue below and gives back null for an id that was null.
        groupId = (Long) in.readValue(Long.class.getClassLoader());
        sshConfigId = (Long) in.readValue(Long.class.getClassLoader());
        telnetConfigId = (Long) in.readValue(Long.class.getClassLoader());
        localConfigId = (Long) in.readValue(Long.class.getClassLoader());
        osModelType = in.readString();
        backspaceType = in.readString();
        interactionDate = in.readString();
        recentConnectionDate = in.readString();
        // readInt pairs with writeInt. This slot sits between the dates and sharingMode in both
        // methods.
        useCounter = in.readInt();
        sharingMode = in.readString();
        credentialsMode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, since the Parcel constructor calls super(in) before reading the
        // host's own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeValue(groupId);
        dest.writeValue(sshConfigId);
        dest.writeValue(telnetConfigId);
        dest.writeValue(localConfigId);
        dest.writeString(osModelType);
        dest.writeString(backspaceType);
        dest.writeString(interactionDate);
        dest.writeString(recentConnectionDate);
        dest.writeInt(useCounter);
        dest.writeString(sharingMode);
        dest.writeString(credentialsMode);
    }

    public static final Parcelable.Creator<HostDBModel> CREATOR = new Parcelable.Creator<HostDBModel>() {
        @Override
        public HostDBModel createFromParcel(Parcel in) {
            return new HostDBModel(in);
        }

        @Override
        public HostDBModel[] newArray(int size) {
            return new HostDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // Starts from the base class's values and adds the thirteen host columns. A null id is put
        // as null.
        ContentValues values = super.toContentValues();
        values.put(Column.TITLE, title);
        values.put(Column.ADDRESS, address);
        values.put(Column.GROUP_ID, groupId);
        values.put(Column.SSH_CONFIG_ID, sshConfigId);
        values.put(Column.TELNET_CONFIG_ID, telnetConfigId);
        values.put(Column.LOCAL_CONFIG_ID, localConfigId);
        values.put(Column.OS_NAME, osModelType);
        values.put(Column.BACKSPACE_TYPE, backspaceType);
        values.put(Column.INTERACTION_DATE, interactionDate);
        values.put(Column.RECENT_CONNECTION_DATE, recentConnectionDate);
        // The counter is written as it is. This model never changes it, and callers set it with
        // setUseCounter.
        values.put(Column.USE_COUNTER, useCounter);
        values.put(Column.SHARING_MODE, sharingMode);
        values.put(Column.CREDENTIALS_MODE, credentialsMode);
        return values;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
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

    public Long getLocalConfigId() {
        return localConfigId;
    }

    /**
     * A non-null local id makes hasLocalConfig true. Nothing here clears the SSH or Telnet ids, so
     * more than one has...Config method can be true at once.
     */
    public void setLocalConfigId(Long localConfigId) {
        this.localConfigId = localConfigId;
    }

    public String getOsModelType() {
        return osModelType;
    }

    public void setOsModelType(String osModelType) {
        this.osModelType = osModelType;
    }

    public String getBackspaceType() {
        return backspaceType;
    }

    public void setBackspaceType(String backspaceType) {
        this.backspaceType = backspaceType;
    }

    public String getInteractionDate() {
        return interactionDate;
    }

    public void setInteractionDate(String interactionDate) {
        this.interactionDate = interactionDate;
    }

    public String getRecentConnectionDate() {
        return recentConnectionDate;
    }

    public void setRecentConnectionDate(String recentConnectionDate) {
        this.recentConnectionDate = recentConnectionDate;
    }

    public int getUseCounter() {
        return useCounter;
    }

    public void setUseCounter(int useCounter) {
        this.useCounter = useCounter;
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

    /** Whether the host opens a local terminal (it has local settings). */
    public boolean hasLocalConfig() {
        return localConfigId != null;
    }

    /**
     * True whenever sshConfigId is set, whatever the other two ids hold.
     */
    public boolean hasSshConfig() {
        return sshConfigId != null;
    }

    /**
     * Tests only telnetConfigId. For a host with SSH id 5 and a null Telnet id, hasSshConfig is
     * true and this is false.
     */
    public boolean hasTelnetConfig() {
        return telnetConfigId != null;
    }
}
