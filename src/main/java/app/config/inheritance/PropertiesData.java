/*
 * Wraps one ConnectionRemoteProperties and answers whether all of its inheritable settings are
 * valid. isValid chooses the checks by runtime type: SSH properties must pass the common checks
 * and the SSH-only checks, while Telnet properties need only the common ones. The common check
 * covers charset, color scheme, port and identity, and the identity check looks inside the
 * identity value. Equality and hashing delegate to the wrapped properties.
 */
package app.config.inheritance;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.Authentication;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.InheritableProperty;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;

public final class PropertiesData {
    public static final Companion Companion = new Companion(null);
    private final ConnectionRemoteProperties properties;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public PropertiesData(ConnectionRemoteProperties connectionRemoteProperties) {
        Intrinsics.checkNotNullParameter(connectionRemoteProperties, "properties");
        this.properties = connectionRemoteProperties;
    }

    public final ConnectionRemoteProperties getProperties() {
        return this.properties;
    }

    /**
     * Each && short-circuits, so the first invalid property ends the check, and
     * isIdentityDataValid runs only when charset, color scheme and port are all valid.
     */
    public final boolean isCommonDataValid() {
        return this.properties.getCharsetData().isValid() && this.properties.getColorSchemeData().isValid() && this.properties.getPortInheritanceData().isValid() && isIdentityDataValid();
    }

    /**
     * True only if the identity property itself is valid and its value is non-null, with username,
     * password, SSH key and melsaLiaMode data each present and valid; a null value or any null
     * sub-property yields false rather than throwing.
     */
    public final boolean isIdentityDataValid() {
        InheritableProperty usernameData;
        InheritableProperty passwordData;
        InheritableProperty sshKeyData;
        InheritableProperty melsaLiaModeData;
        if (this.properties.getIdentityData().isValid()) {
            Identity identity = this.properties.getIdentityData().getValue();
            // Each level re-reads getIdentityData().getValue() and null-checks it again, so a
            // missing value at any step falls through to the final return false.
            if (identity != null && (usernameData = identity.getUsernameData()) != null && usernameData.isValid()) {
                Authentication authentication = this.properties.getIdentityData().getValue();
                if (authentication != null && (passwordData = authentication.getPasswordData()) != null && passwordData.isValid()) {
                    Authentication authentication2 = this.properties.getIdentityData().getValue();
                    if (authentication2 != null && (sshKeyData = authentication2.getSshKeyData()) != null && sshKeyData.isValid()) {
                        Identity identity2 = this.properties.getIdentityData().getValue();
                        if (identity2 != null && (melsaLiaModeData = identity2.getMelsaLiaModeData()) != null && melsaLiaModeData.isValid()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the SSH properties from its parameter rather than from the field; isValid passes the
     * wrapped field cast to SshProperties. The startup snippet, proxy, environment variables,
     * agent forwarding and mosh server command must all be valid.
     */
    public final boolean isSshDataValid(SshProperties sshProperties) {
        Intrinsics.checkNotNullParameter(sshProperties, "properties");
        return sshProperties.getStartupSnippetData().isValid() && sshProperties.getProxyData().isValid() && sshProperties.getEnvironmentVariablesData().isValid() && sshProperties.getUseAgentForwardingData().isValid() && sshProperties.getMoshServerCommandData().isValid();
    }

    public final boolean isValid() {
        ConnectionRemoteProperties connectionRemoteProperties = this.properties;
        // Only these two subclasses are handled. Any other ConnectionRemoteProperties makes
        // isValid throw IllegalArgumentException, so callers must not wrap other kinds.
        if (connectionRemoteProperties instanceof SshProperties) {
            return isCommonDataValid() && isSshDataValid((SshProperties) this.properties);
        }
        if (connectionRemoteProperties instanceof TelnetProperties) {
            return isCommonDataValid();
        }
        throw new IllegalArgumentException("Unsupported properties data class");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertiesData)) {
            return false;
        }
        return Intrinsics.areEqual(this.properties, ((PropertiesData) obj).properties);
    }

    @Override
    public int hashCode() {
        return this.properties.hashCode();
    }

    @Override
    public String toString() {
        return "PropertiesData(properties=" + this.properties + ")";
    }
}
