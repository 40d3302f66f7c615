/*
 * Handles identity change callbacks for keychain screens. For a batch of local ids, it skips
 * entries equal to -1 and deletes each remaining identity, then starts one full sync. Deletion
 * goes through the API adapter in onIdsChanged, or through the identity store in
 * syncLocalIdentities, which first reports each identity to a KeychainItemListener. For a single
 * id, it loads the identity through the mapper and hands it to the subclass through
 * onIdentityLoaded.
 */
package keychain;

import app.di.ServiceContainer;
import app.identity2.IdListener;
import app.sync.IdentityMapper;
import app.sync4.IdentityStore;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.synchronization.api.adapters.IdentityApiAdapter;
import com.server.auditor.ssh.client.utils.analytics.Avo;

public abstract class BaseIdentityListener implements IdListener {
    private final IdentityMapper identityRepository;
    private final IdentityApiAdapter identityApiAdapter;
    private final IdentityDBAdapter identityDbAdapter;

    protected BaseIdentityListener(IdentityApiAdapter identityApiAdapter,
                                   IdentityMapper identityRepository,
                                   IdentityDBAdapter identityDbAdapter) {
        this.identityRepository = identityRepository;
        this.identityApiAdapter = identityApiAdapter;
        this.identityDbAdapter = identityDbAdapter;
    }

    /**
     * Reports nothing when no row exists for the id. Otherwise the location is CLOUD when the
     * sync-identities preference is on (true if the key was never set) and LOCAL when it is off.
     * The lookup goes through the ServiceContainer adapter rather than the injected one.
     */
    private void notifyIdentitySynced(final Long id, final KeychainItemListener listener) {
        final IdentityDBModel identity = ServiceContainer.getInstance().getIdentityDBAdapter().getItemByLocalId(id);
        if (identity != null) {
            final boolean areIdentitiesSynced = TermiusStorage.getInstance().getSharedPreferences().getBoolean(TermiusApplication.getAppContext().getString(R.string.settings_key_sync_identities), true);
            listener.onKeychainItemChosen(areIdentitiesSynced ? Avo.KeychainItemLocation.CLOUD : Avo.KeychainItemLocation.LOCAL, Avo.KeychainItem.IDENTITY);
        }
    }

    @Override
    public void onIdsChanged(long[] ids, boolean isFullSync) {
        for (long id : ids) {
            if (id != -1) {
                // The row is looked up before the delete call so that the API adapter receives the
                // full model rather than just the id.
                final IdentityDBModel itemByLocalId = identityDbAdapter.getItemByLocalId(id);
                identityApiAdapter.deleteItem(itemByLocalId);
            }
        }
        // Runs once after the loop, even when ids is empty or holds only -1 entries.
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

    @Override
    public void onIdChanged(long deviceId) {
        // Subclasses get the result of the mapper lookup directly, so they must handle whatever it
        // returns for an unknown id.
        onIdentityLoaded(identityRepository.getIdentityByLocalId(deviceId));
    }

    public abstract void onIdentityLoaded(Identity identity);

    /**
     * Each id is reported to the listener before its deletion is requested, so the row lookup in
     * notifyIdentitySynced happens ahead of the delete call.
     */
    void syncLocalIdentities(long[] ids, KeychainItemListener listener) {
        for (long id : ids) {
            if (id != -1) {
                notifyIdentitySynced(id, listener);
                IdentityStore.actions.deleteIdentity(id);
            }
        }
        // As in onIdsChanged, one full sync follows the whole batch rather than one per id.
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }
}
