/*
 * Immutable pair of enterprise id and non-null name, with value equality on both.
 */
package app.accountsync;

import kotlin.jvm.internal.Intrinsics;

public final class EnterpriseResponse {
    private final int id;
    private final String name;

    public EnterpriseResponse(int id, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnterpriseResponse)) {
            return false;
        }
        EnterpriseResponse other = (EnterpriseResponse) obj;
        return this.id == other.id && Intrinsics.areEqual(this.name, other.name);
    }

    /**
     * Integer.hashCode returns the id itself, so id 5 with name "a" hashes to 5*31+97 = 252.
     */
    public int hashCode() {
        return (Integer.hashCode(this.id) * 31) + this.name.hashCode();
    }

    public String toString() {
        return "EnterpriseResponseGrpc(id=" + this.id + ", name=" + this.name + ")";
    }
}
