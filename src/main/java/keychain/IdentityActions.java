package keychain;

import app.sync4.IdentityStore;

import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;
import com.server.auditor.ssh.client.utils.analytics.Avo;

/**
 * The keychain list's identity rows: an opened row's identity is read and handed to
 * {@link #onIdentityLoaded}; deleted rows are unlinked from the hosts and deleted (through
 * {@link IdentityStore}, which deletes through the identity API adapter), then synced.
 */
public abstract class IdentityActions {
    private final SyncServiceHelper syncServiceHelper;
    private final IdentityDBAdapter identityDBAdapter;

    public IdentityActions(IdentityApiAdapter identityApiAdapter, SyncServiceHelper syncServiceHelper,
                           IdentityDBAdapter identityDBAdapter) {
        this.syncServiceHelper = syncServiceHelper;
        this.identityDBAdapter = identityDBAdapter;
    }

    public abstract void onIdentityLoaded(Identity identity);

    /** An id with no stored identity opens nothing. */
    public void onIdChanged(int id) {
        IdentityDBModel model = identityDBAdapter.getItemByLocalId(id);
        if (model != null) {
            onIdentityLoaded(model.convertToIdentity());
        }
    }

    /**
     * Deletes the identities of the given local ids (-1 marks a slot to skip), tells the listener
     * of each, then starts a sync when any was deleted.
     */
    public void syncLocalIdentities(long[] localIds, KeychainItemListener listener) {
        boolean deleted = false;
        for (long id : localIds) {
            if (id == -1) {
                continue;
            }
            IdentityDBModel model = identityDBAdapter.getItemByLocalId(id);
            if (model == null) {
                continue;
            }
            IdentityStore.actions.deleteIdentity(id);
            deleted = true;
            listener.onKeychainItemChosen(model.isShared() ? Avo.KeychainItemLocation.CLOUD : Avo.KeychainItemLocation.LOCAL,
                    Avo.KeychainItem.IDENTITY);
        }
        if (deleted) {
            syncServiceHelper.startFullSync();
        }
    }
}
