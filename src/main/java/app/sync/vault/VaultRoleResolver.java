/*
 * Turns one storage flag into a role label: "Editor" when vault credential sharing editing is
 * allowed for all members, otherwise "Member".
 */
package app.sync.vault;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.server.auditor.ssh.client.app.TermiusStorage;

public final class VaultRoleResolver {

    private final TermiusStorage termiusStorage;

    public VaultRoleResolver() {
        // Mask 1 makes the marker constructor use TermiusStorage.getInstance(), so this form never
        // keeps the null argument.
        this(null, 1, null);
    }

    public VaultRoleResolver(TermiusStorage termiusStorage) {
        this.termiusStorage = termiusStorage;
    }

    // Bit 0 of the mask selects the shared storage instance instead of the given one.
    public VaultRoleResolver(TermiusStorage termiusStorage, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? TermiusStorage.getInstance() : termiusStorage);
    }

    public final String roleName() {
        return this.termiusStorage.canVaultsCredentialsSharingEditingForAllMembers() ? "Editor" : "Member";
    }
}
