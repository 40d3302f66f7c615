/*
 * Routes known-host actions to a caller-supplied Callback. The single removals are only forwarded
 * to that listener. deleteHostsByIds looks up each local record and hands it to the API adapter,
 * then notifies the listener and starts a full sync. Both adapters come from the ServiceContainer
 * singleton in the constructor, so that container must be ready before an instance is built.
 */
package app.knownhosts;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.adapters.KnownHostsDBAdapter;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.synchronization.api.adapters.KnownHostsApiAdapter;

public class KnownHostsActions {
    private final KnownHostsActions.Callback listener;
    private KnownHostsDBAdapter dbAdapter;
    private KnownHostsApiAdapter apiAdapter;

    public KnownHostsActions(KnownHostsActions.Callback listener) {
        this.listener = listener;

        dbAdapter = ServiceContainer.getInstance().getKnownHostsDBAdapter();
        apiAdapter = ServiceContainer.getInstance().getKnownHostsApiAdapter();
    }

    public void removeByName(String name) {
        listener.onNameRemoved(name);
    }

    public void removeHost(KnownHost knownHost) {
        listener.onHostRemoved(knownHost);
    }


    /**
     * onDeleteFinished fires before the full sync starts, so it means every record was handed to
     * the API adapter, not that syncing ran; an empty array still triggers both calls.
     */
    public void deleteHostsByIds(long[] hostsIds) {
        for (long hostId : hostsIds) {
            KnownHostsDBModel dbModel = dbAdapter
                    .getItemByLocalId(hostId);
            apiAdapter.deleteItem(dbModel);
        }
        listener.onDeleteFinished();
        ServiceContainer.getInstance().getSyncServiceHelper()
                .startFullSync();

    }


    public interface Callback {
        void onNameRemoved(String name);

        void onHostRemoved(KnownHost host);

        void onDeleteFinished();
    }
}
