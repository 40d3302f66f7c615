/*
 * Holds what is needed to open one connection: address and alias from the base class, the protocol
 * type, a properties object per protocol, and terminal and key state set while connecting. Colour
 * scheme, charset and font size are read through getActiveProperties, which picks one protocol's
 * properties by the stored type. getType and getUri derive the protocol when no type was stored.
 * The copy constructor gives a connection that can be changed without touching the original. In a
 * parcel only the id travels, and the receiver gets the saved host looked up by that id.
 */
package com.server.auditor.ssh.client.models.connections;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.models.properties.SerialProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A connection to open: its protocol and the saved host it was made from (null or 0 for a quick
 * connection that is not saved).
 */
public class Connection extends BaseConnection implements Parcelable {
    /**
     * May be null; getType then infers the protocol from which properties are set.
     */
    private ConnectionType type;
    private Long hostId;

    public ConnectionType getType() {
        // A connection given only protocol properties (a quick connect) takes its type from them:
        // both SSH and Telnet leave the choice to the user.
        if (type == null) {
            if (sshProperties != null && telnetProperties != null) return ConnectionType.both_ssh_telnet;
            if (sshProperties != null) return ConnectionType.ssh;
            if (telnetProperties != null) return ConnectionType.telnet;
            if (localProperties != null) return ConnectionType.local;
        }
        return type;
    }

    public void setType(ConnectionType type) {
        this.type = type;
    }

    public Long getHostId() {
        return hostId;
    }

    public void setHostId(Long hostId) {
        this.hostId = hostId;
    }

    private Long id;
    private String uuid;
    private TelnetProperties telnetProperties;
    private LocalProperties localProperties;
    private SerialProperties serialProperties;
    /**
     * Starts as none rather than null, so callers get a value before any OS is set.
     */
    private HostIconUtil.OsModelType osModelType = HostIconUtil.OsModelType.none;
    /**
     * A font size for this connection alone; when set, getFontSize returns it instead of the one
     * in the protocol properties.
     */
    private Integer fontSize;
    private Boolean backspaceType;
    private int countOfFailedMelsaLiaKeys;
    private boolean isMelsaLiaKeyConnection;
    private boolean isFido2MelsaLiaKeyUsed;
    private Avo.ConnectionOrigin connectionOrigin;

    public Connection() {
    }

    /**
     * A copy of another connection; its properties and identities are copied too, so changing
     * the copy leaves the original as it was.
     */
    public Connection(Connection connection) {
        alias = connection.alias;
        host = connection.host;
        // Copies getType(), not the field, so a copy stores an inferred type explicitly; a source
        // with no type and only SSH properties gives a copy of type ssh.
        type = connection.getType();
        hostId = connection.getHostId();
        id = connection.getId();
        uuid = connection.uuid;
        osModelType = connection.osModelType;
        fontSize = connection.fontSize;
        backspaceType = connection.backspaceType;
        countOfFailedMelsaLiaKeys = connection.countOfFailedMelsaLiaKeys;
        isMelsaLiaKeyConnection = connection.isMelsaLiaKeyConnection;
        isFido2MelsaLiaKeyUsed = connection.isFido2MelsaLiaKeyUsed;
        sshProperties = connection.sshProperties == null ? null : connection.sshProperties.copy();
        telnetProperties = connection.telnetProperties == null ? null : connection.telnetProperties.copy();
        localProperties = connection.localProperties == null ? null : connection.localProperties.copy();
        serialProperties = connection.serialProperties;
    }

    /**
     * Returns the same result as the copy constructor.
     */
    public Connection cloneConnection() {
        return new Connection(this);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Widens an int id to the Long field, so 7 becomes 7L.
     */
    public void setId(int id) {
        this.id = (long) id;
    }

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public TelnetProperties getTelnetProperties() {
        return telnetProperties;
    }

    public void setTelnetProperties(TelnetProperties telnetProperties) {
        this.telnetProperties = telnetProperties;
    }

    public LocalProperties getLocalProperties() {
        return localProperties;
    }

    public void setLocalProperties(LocalProperties localProperties) {
        this.localProperties = localProperties;
    }

    public SerialProperties getSerialProperties() {
        return serialProperties;
    }

    public void setSerialProperties(SerialProperties serialProperties) {
        this.serialProperties = serialProperties;
    }

    /**
     * The SSH properties, or empty ones that are not kept when the connection has none.
     */
    public SshProperties getSafeSshProperties() {
        return sshProperties != null ? sshProperties : new SshProperties();
    }

    /**
     * Unlike getSafeSshProperties, this keeps the new object, so later changes to it stay on the
     * connection.
     */
    public SshProperties getOrCreateSshPropertiesIfNotExist() {
        if (sshProperties == null) {
            sshProperties = new SshProperties();
        }
        return sshProperties;
    }

    /**
     * The Telnet properties, or empty ones that are not kept when the connection has none.
     */
    public TelnetProperties getSafeTelnetProperties() {
        return telnetProperties != null ? telnetProperties : new TelnetProperties();
    }

    /**
     * Sets the properties of one protocol; null clears them.
     */
    public void setConfig(ConnectionType type, ConnectionProperties properties) {
        // Types other than ssh, telnet and local are ignored, and the cast throws
        // ClassCastException if the properties don't match the type.
        if (type == ConnectionType.ssh) {
            sshProperties = (SshProperties) properties;
        } else if (type == ConnectionType.telnet) {
            telnetProperties = (TelnetProperties) properties;
        } else if (type == ConnectionType.local) {
            localProperties = (LocalProperties) properties;
        }
    }

    /**
     * The properties of the connection's own protocol, or null.
     */
    private ConnectionProperties getActiveProperties() {
        // Reads the field, not getType(). Telnet and local pick their own properties even when
        // those are null. Any other type, or none, takes the first that is set of SSH, Telnet and
        // local properties, so a null type with only Telnet properties yields the Telnet ones.
        if (type == ConnectionType.telnet) {
            return telnetProperties;
        }
        if (type == ConnectionType.local) {
            return localProperties;
        }
        if (sshProperties != null) {
            return sshProperties;
        }
        if (telnetProperties != null) {
            return telnetProperties;
        }
        return localProperties;
    }

    public String getColorScheme() {
        ConnectionProperties properties = getActiveProperties();
        return properties == null ? null : properties.getColorScheme();
    }

    /** Sets the colour scheme on the properties of the connection's protocol, when it has them. */
    public void setColorScheme(String colorScheme) {
        ConnectionProperties properties = getActiveProperties();
        if (properties != null) {
            properties.setColorScheme(colorScheme);
        }
    }

    public String getCharset() {
        ConnectionProperties properties = getActiveProperties();
        return properties == null ? null : properties.getCharset();
    }

    public Integer getFontSize() {
        if (fontSize != null) {
            return fontSize;
        }
        ConnectionProperties properties = getActiveProperties();
        return properties == null ? null : properties.getFontSize();
    }

    public void setFontSize(Integer fontSize) {
        this.fontSize = fontSize;
    }

    public Boolean getBackspaceType() {
        return backspaceType;
    }

    public void setBackspaceType(Boolean backspaceType) {
        this.backspaceType = backspaceType;
    }

    public HostIconUtil.OsModelType getOsModelType() {
        return osModelType;
    }

    public void setOsModelType(HostIconUtil.OsModelType osModelType) {
        this.osModelType = osModelType;
    }

    /**
     * The address as a URI: scheme of the protocol, user, host and port.
     */
    public URI getUri() {
        ConnectionType connectionType = getType();
        // Enum names become the scheme with underscores turned to hyphens, so both_ssh_telnet
        // gives "both-ssh-telnet"; with no type the scheme is "ssh".
        String scheme = connectionType == null ? "ssh" : connectionType.name().replace('_', '-');
        String user = null;
        Integer port = null;
        // Telnet takes user and port from its own properties; every other type, local included,
        // reads them from the SSH properties when those are set.
        if (connectionType == ConnectionType.telnet && telnetProperties != null) {
            user = telnetProperties.getUser();
            port = telnetProperties.getPort();
        } else if (sshProperties != null) {
            user = sshProperties.getUser();
            port = sshProperties.getPort();
        }
        try {
            return new URI(scheme, TextUtils.isEmpty(user) ? null : user, host == null ? "" : host,
                    port == null ? -1 : port, null, null, null);
        } catch (URISyntaxException e) {
            // A host that can't form a URI gives null, so callers must check the result.
            return null;
        }
    }

    public int getCountOfFailedMelsaLiaKeys() {
        return countOfFailedMelsaLiaKeys;
    }

    public void setCountOfFailedMelsaLiaKeys(int countOfFailedMelsaLiaKeys) {
        this.countOfFailedMelsaLiaKeys = countOfFailedMelsaLiaKeys;
    }

    public boolean isMelsaLiaKeyConnection() {
        return isMelsaLiaKeyConnection;
    }

    public void setIsMelsaLiaKeyConnection(boolean isMelsaLiaKeyConnection) {
        this.isMelsaLiaKeyConnection = isMelsaLiaKeyConnection;
    }

    public boolean isFido2MelsaLiaKeyUsed() {
        return isFido2MelsaLiaKeyUsed;
    }

    public void setIsFido2MelsaLiaKeyUsed(boolean isFido2MelsaLiaKeyUsed) {
        this.isFido2MelsaLiaKeyUsed = isFido2MelsaLiaKeyUsed;
    }

    /**
     * Where the user started this connection from, for analytics.
     */
    public Avo.ConnectionOrigin getConnectionOrigin() {
        return connectionOrigin;
    }

    public void setConnectionOrigin(Avo.ConnectionOrigin connectionOrigin) {
        this.connectionOrigin = connectionOrigin;
    }

    /** A saved host's connection parcels as its id and is read back from the database. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written; writeValue keeps a null id as null.
        dest.writeValue(getId());
    }

    public static final Parcelable.Creator<Connection> CREATOR = new Parcelable.Creator<Connection>() {
        @Override
        public Connection createFromParcel(Parcel in) {
            // The connection is rebuilt from the database by the parcelled id, so fields set only
            // on the sent object, such as the connection origin or the failed key count, don't
            // arrive.
            return ServiceContainer.getInstance().getHostMapper2()
                    .getHostById((Long) in.readValue(Long.class.getClassLoader()));
        }

        @Override
        public Connection[] newArray(int size) {
            return new Connection[size];
        }
    };
}
