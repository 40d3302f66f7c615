/*
 * Carries one Telnet config row between three forms: a database Cursor (the cursor constructor), a
 * Parcel (the parcel constructor paired with writeToParcel and CREATOR), and ContentValues for
 * writes (toContentValues). Each path handles the base SyncableModel fields first through super,
 * then the six Telnet fields in one fixed order, so Parcel reads and writes must keep the same
 * sequence.
 */
package com.server.auditor.ssh.client.database.models.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * The Telnet settings of a host or group. A row of the telnet_config table.
 */
public class TelnetRemoteConfigDBModel extends SyncableModel {

    /**
     * fontSize, port and identityId are boxed, so they can be null. The strings can be null too,
     * while isCursorBlink is a primitive and always has a value.
     */
    private Integer fontSize;
    private Integer port;
    private boolean isCursorBlink;
    private Long identityId;
    private String colorScheme;
    private String charset;

    /**
     * Leaves every field null and isCursorBlink false until setters fill them.
     */
    public TelnetRemoteConfigDBModel() {
    }

    public TelnetRemoteConfigDBModel(Integer fontSize, Integer port, boolean isCursorBlink, Long identityId, String colorScheme, String charset) {
        this.fontSize = fontSize;
        this.port = port;
        this.isCursorBlink = isCursorBlink;
        this.identityId = identityId;
        this.colorScheme = colorScheme;
        this.charset = charset;
    }

    /**
     * super(cursor) reads the shared sync columns before the Telnet columns are read by name.
     */
    public TelnetRemoteConfigDBModel(Cursor cursor) {
        super(cursor);
        fontSize = getIntOrNull(cursor, Column.FONT_SIZE);
        port = getIntOrNull(cursor, Column.PORT);
        isCursorBlink = getBoolean(cursor, Column.IS_CUSROS_BLINK);
        identityId = getLongOrNull(cursor, Column.IDENTITY_ID);
        colorScheme = getString(cursor, Column.COLOR_SCHEME);
        charset = getString(cursor, Column.CHARSET);
    }

    protected TelnetRemoteConfigDBModel(Parcel in) {
        super(in);
        // Parcel.readValue gives back the null that writeValue wrote for an unset field, so the
        // boxed fields return as null rather than zero.
        fontSize = (Integer) in.readValue(Integer.class.getClassLoader());
        port = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any nonzero int reads as true, which matches the 1 or 0 that writeToParcel writes.
        isCursorBlink = in.readInt() != 0;
        identityId = (Long) in.readValue(Long.class.getClassLoader());
        colorScheme = in.readString();
        charset = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the parcel constructor calls super(in) before reading
        // these six; swapping the order would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeValue(fontSize);
        dest.writeValue(port);
        dest.writeInt(isCursorBlink ? 1 : 0);
        dest.writeValue(identityId);
        dest.writeString(colorScheme);
        dest.writeString(charset);
    }

    /**
     * Android rebuilds a parcelled model through this public static CREATOR field;
     * createFromParcel runs the protected parcel constructor.
     */
    public static final Parcelable.Creator<TelnetRemoteConfigDBModel> CREATOR = new Parcelable.Creator<TelnetRemoteConfigDBModel>() {
        @Override
        public TelnetRemoteConfigDBModel createFromParcel(Parcel in) {
            return new TelnetRemoteConfigDBModel(in);
        }

        @Override
        public TelnetRemoteConfigDBModel[] newArray(int size) {
            return new TelnetRemoteConfigDBModel[size];
        }
    };

    @Override
    public ContentValues toContentValues() {
        // Starts from the base class's values, so one row write carries both the sync columns and
        // the Telnet columns.
        ContentValues values = super.toContentValues();
        values.put(Column.FONT_SIZE, fontSize);
        values.put(Column.PORT, port);
        values.put(Column.IS_CUSROS_BLINK, isCursorBlink);
        values.put(Column.IDENTITY_ID, identityId);
        values.put(Column.COLOR_SCHEME, colorScheme);
        values.put(Column.CHARSET, charset);
        return values;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public boolean isIsCursorBlink() {
        return isCursorBlink;
    }

    public void setIsCursorBlink(boolean isCursorBlink) {
        this.isCursorBlink = isCursorBlink;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(String colorScheme) {
        this.colorScheme = colorScheme;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
