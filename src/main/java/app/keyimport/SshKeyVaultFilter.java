/*
 * Selects the stored SSH key items that belong to one vault. filterKeysByVault loads every key
 * item from the database adapter on each call and keeps those whose vault key id equals the
 * target, so the result reflects current storage rather than a cached list.
 */
package app.keyimport;

import kotlin.jvm.internal.Intrinsics;

import app.keygen2.SshKeyItem;

import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SshKeyVaultFilter {
    private final SshKeyDBAdapter sshKeyDbAdapter;

    public SshKeyVaultFilter(SshKeyDBAdapter sshKeyDbAdapter) {
        Intrinsics.checkNotNullParameter(sshKeyDbAdapter, "sshKeyDbAdapter");
        this.sshKeyDbAdapter = sshKeyDbAdapter;
    }

    public final List filterKeysByVault(VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        List<SshKeyItem> storageKeysItemListView = this.sshKeyDbAdapter.getStorageKeysItemListView();
        Intrinsics.checkNotNullExpressionValue(storageKeysItemListView, "getStorageKeysItemListView(...)");
        // Matches keep the adapter's order, and if nothing matches an empty list is returned.
        ArrayList matchingKeys = new ArrayList();
        Iterator<SshKeyItem> it = storageKeysItemListView.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // areEqual compares with equals and tolerates a null vault key id, which never matches
            // the non-null target.
            if (Intrinsics.areEqual(((SshKeyItem) next).getVaultKeyId(), targetVaultKeyId)) {
                matchingKeys.add(next);
            }
        }
        return matchingKeys;
    }
}
