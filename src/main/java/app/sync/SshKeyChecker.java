/*
 * Answers whether any non-deleted ssh key has a biometric alias, reading keys from a database
 * adapter that defaults to the service container's.
 */
package app.sync;

import app.di.ServiceContainer;
import kotlin.collections.CollectionsKt;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;
import java.util.List;

public final class SshKeyChecker {
    private final SshKeyDBAdapter sshKeyDBAdapter;

    public SshKeyChecker(SshKeyDBAdapter sshKeyDBAdapter) {
        this.sshKeyDBAdapter = sshKeyDBAdapter;
    }

    // Default-argument form: bit 0 of the mask selects the shared adapter.
    public SshKeyChecker(SshKeyDBAdapter sshKeyDBAdapter, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? ServiceContainer.getInstance().getSshKeyDBAdapter() : sshKeyDBAdapter);
    }

    public SshKeyChecker() {
        // Mask 1 sets bit 0, so the null adapter argument is replaced by ServiceContainer's
        // adapter.
        this(null, 1, null);
    }

    public final boolean hasBiometricKeys() {
        List<SshKeyDBModel> sshKeysWithoutDeleted = this.sshKeyDBAdapter.getItemListWhichNotDeleted();
        if (sshKeysWithoutDeleted.isEmpty()) {
            return false;
        }
        int count = 0;
        Iterator<SshKeyDBModel> iterator = sshKeysWithoutDeleted.iterator();
        while (iterator.hasNext()) {
            SshKeyDBModel sshKey = iterator.next();
            // Counts keys with a non-null biometric alias, the negative check guarding int
            // overflow of the count. E.g. three keys with an alias on one give count 1 and true;
            // an empty list already returned false above.
            if (sshKey.getBiometricAlias() != null && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        return count > 0;
    }
}
