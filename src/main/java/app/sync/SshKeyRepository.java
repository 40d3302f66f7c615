/*
 * Serves SSH key data. Single keys and the key list come from local storage, each list item is
 * marked by whether certificates exist for it, and updated keys are sent to the server through the
 * API adapter. Each method returns its result directly without using the continuation it receives.
 */
package app.sync;

import com.server.auditor.ssh.client.database.adapters.SshCertificateDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.SshKeyApiAdapter;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.keygen2.SshKeyItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SshKeyRepository {

    private final SshKeyDBAdapter sshKeyDBAdapter;
    private final SshKeyApiAdapter sshKeyApiAdapter;
    private final SshCertificateDBAdapter sshCertificateDBAdapter;

    public SshKeyRepository(
            SshKeyDBAdapter sshKeyDBAdapter,
            SshKeyApiAdapter sshKeyApiAdapter,
            SshCertificateDBAdapter sshCertificateDBAdapter
    ) {
        Intrinsics.checkNotNullParameter(sshKeyDBAdapter, "sshKeyDBAdapter");
        Intrinsics.checkNotNullParameter(sshKeyApiAdapter, "sshKeyApiAdapter");
        Intrinsics.checkNotNullParameter(sshCertificateDBAdapter, "sshCertificateDBAdapter");

        this.sshKeyDBAdapter = sshKeyDBAdapter;
        this.sshKeyApiAdapter = sshKeyApiAdapter;
        this.sshCertificateDBAdapter = sshCertificateDBAdapter;
    }

    public final Object getKeyByLocalId(long j, Continuation<? super SshKeyDBModel> continuation) {
        return this.sshKeyDBAdapter.getItemByLocalId(Long.valueOf(j));
    }

    public final Object getStorageKeysWithCertificateFlag(Continuation<? super List<SshKeyItem>> continuation) {
        // One certificate query runs per key, so this makes one list query plus one query for each
        // listed key.
        List<SshKeyItem> storageKeysItemListView = this.sshKeyDBAdapter.getStorageKeysItemListView();
        for (SshKeyItem sshKeyItem : storageKeysItemListView) {
            // The selected flag is reused to mean that certificates exist: a key with two
            // certificates gets true, and a key with none gets false. The items are changed in
            // place, and the same list is returned.
            sshKeyItem.setSelected(!this.sshCertificateDBAdapter.getCertificatesBySshKeyId(sshKeyItem.getId()).isEmpty());
        }
        Intrinsics.checkNotNull(storageKeysItemListView);
        return storageKeysItemListView;
    }

    public final Object putKey(SshKeyDBModel sshKeyDBModel, Continuation<? super Unit> continuation) {
        this.sshKeyApiAdapter.putItem(sshKeyDBModel);
        return Unit.INSTANCE;
    }
}
