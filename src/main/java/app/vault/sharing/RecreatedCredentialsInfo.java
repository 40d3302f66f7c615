/*
 * Result of CredentialsRecreator.recreate. It holds the list that recreate fills with (old id, new
 * id) identity pairs, and the new id of the first recreated SSH key, or null when none was
 * recreated. Equality, hashing and text cover both fields.
 */
package app.vault.sharing;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecreatedCredentialsInfo {
    private final List recreatedIdentitiesId;
    private final Long recreatedSshKeyId;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecreatedCredentialsInfo)) {
            return false;
        }
        RecreatedCredentialsInfo recreatedCredentialsInfo = (RecreatedCredentialsInfo) obj;
        return Intrinsics.areEqual(this.recreatedIdentitiesId, recreatedCredentialsInfo.recreatedIdentitiesId) && Intrinsics.areEqual(this.recreatedSshKeyId, recreatedCredentialsInfo.recreatedSshKeyId);
    }

    /**
     * Example: a list hash h and a null key id give h*31+0. A null key id adds 0 rather than
     * failing, while the list is never null because the constructor checks it.
     */
    public int hashCode() {
        int hashCode = this.recreatedIdentitiesId.hashCode() * 31;
        Long l = this.recreatedSshKeyId;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    public String toString() {
        List list = this.recreatedIdentitiesId;
        Long l = this.recreatedSshKeyId;
        return "RecreatedCredentialsInfo(recreatedIdentitiesId=" + list + ", recreatedSshKeyId=" + l + ")";
    }

    public RecreatedCredentialsInfo(List recreatedIdentitiesId, Long recreatedSshKeyId) {
        Intrinsics.checkNotNullParameter(recreatedIdentitiesId, "recreatedIdentitiesId");
        this.recreatedIdentitiesId = recreatedIdentitiesId;
        this.recreatedSshKeyId = recreatedSshKeyId;
    }

    public final List getRecreatedIdentitiesId() {
        return this.recreatedIdentitiesId;
    }

    public final Long getRecreatedSshKeyId() {
        return this.recreatedSshKeyId;
    }
}
