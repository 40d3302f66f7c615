/*
 * An immutable value holding an optional host chain session id and a connection type. Equality,
 * hash code and the string form are all built from both fields, so two instances with equal fields
 * behave as the same key.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.server.auditor.ssh.client.fragments.connection.TypeOfConnect;

import kotlin.jvm.internal.Intrinsics;

public final class HostChainStartOverData {

    /**
     * May be null; equals and hashCode both handle a null id.
     */
    private final Long hostChainSessionId;

    private final TypeOfConnect typeOfConnection;

    public HostChainStartOverData(Long hostChainSessionId, @NonNull TypeOfConnect typeOfConnection) {
        this.hostChainSessionId = hostChainSessionId;
        this.typeOfConnection = typeOfConnection;
    }

    public Long getHostChainSessionId() {
        return hostChainSessionId;
    }

    @NonNull
    public TypeOfConnect getTypeOfConnection() {
        return typeOfConnection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HostChainStartOverData)) return false;

        HostChainStartOverData that = (HostChainStartOverData) o;

        // areEqual treats two null ids as equal and a null id as unequal to any non-null id.
        if (!Intrinsics.areEqual(hostChainSessionId, that.hostChainSessionId)) return false;
        return typeOfConnection == that.typeOfConnection;
    }

    @Override
    public int hashCode() {
        // A null id hashes as 0. For id 5, Long.hashCode gives 5, so the result is 31 × 5 = 155
        // plus the type's hash.
        int result = hostChainSessionId == null ? 0 : hostChainSessionId.hashCode();
        result = 31 * result + typeOfConnection.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "HostChainStartOverData(hostChainSessionId=" + hostChainSessionId + ", typeOfConnection=" + typeOfConnection + ")";
    }
}
