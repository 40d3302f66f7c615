/*
 * Starts and stops port forwarding sessions for saved rules. startPortForwarding queues a rule in
 * NewConnectionFlowQueue, and the queue's callback startRuleSession skips rules already running,
 * loads the rule and its host, and hands them to requestWifiCheck. The connectivity result goes to
 * promptAndConnect, which either offers the Wi-Fi settings and cancels all queued rules, or
 * connects through SessionManager. As an IdListener, onIdsChanged treats each given id as a rule
 * to remove: it closes the rule's session, deletes the rule through the API adapter, and then
 * starts a full sync. The Callback, when set, is told of updates and receives user messages.
 */
package app.portforwarding.ui;

import android.content.Context;

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.synchronization.api.adapters.PFApiAdapter;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import hostconfig.HostConfigurator;

import app.di.ServiceContainer;

import dialogs.AlertDialogBuilder;

import kotlin.Unit;

import app.identity2.IdListener;

import java.util.UUID;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.utils.MainThreadDispatcherKt;

public abstract class PortForwardingManager implements IdListener {

    /**
     * Optional: every call site checks it for null first.
     */
    public interface Callback {
        void onUpdated();

        void showMessage(String message);
    }

    private final Context context;
    private final Callback listener;
    private final PFRulesDBAdapter rulesDbAdapter;
    private final PFApiAdapter apiAdapter;

    public PortForwardingManager(Context context, Callback callback, PFRulesDBAdapter rulesDbAdapter){
        listener = callback;
        this.context = context;
        this.rulesDbAdapter = rulesDbAdapter;
        // The API adapter comes from the shared service container, not from the constructor.
        apiAdapter = ServiceContainer.getInstance().getPFApiAdapter();
    }

    @Override
    public void onIdChanged(long id) {
        // do nothing
    }

    @Override
    public void onIdsChanged(long[] ids, boolean isSynced) {
        // For each id, the session is disconnected before the rule is deleted through the API
        // adapter. An empty array still triggers onUpdated and the sync.
        for (long id : ids) {
            SessionManager.getInstance().disconnectPFSession(id);
            RuleDBModel ruleDBModel = rulesDbAdapter.getItemByLocalId(id);
            apiAdapter.deleteItem(ruleDBModel);
        }

        if (listener != null) {
            listener.onUpdated();
        }
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

    public void requestWifiCheck(Host host, IPFRule rule, long ruleModelId) {
        // The connectivity result arrives later in a callback, and nothing connects until
        // promptAndConnect runs.
        MainThreadDispatcherKt.checkConnectivity(isConnected -> promptAndConnect(host, rule, ruleModelId, isConnected));
    }

    public void startPortForwarding(com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem connection, long ruleModelId) {
        // The session starts only when the queue runs the callback; onUpdated fires right after
        // queuing, not after the session starts.
        NewConnectionFlowQueue.INSTANCE.startPortForwarding(ruleModelId, connection.getHostId(), () -> startRuleSession(ruleModelId));
        if (listener != null) {
            listener.onUpdated();
        }
    }

    /**
     * param is the rule model id passed through from startRuleSession.
     */
    private Unit promptAndConnect(Host host, IPFRule rule, long param, Boolean isInternetConnected){
        if(!isInternetConnected) {
            MaterialAlertDialogBuilder dialogContext = new MaterialAlertDialogBuilder(context);
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(dialogContext);
            // only the "yes" action opens the wifi settings
            WifiSettingsClickListener buttonsClickListener = new WifiSettingsClickListener(this);
            dialogBuilder.getBuilder()
                    .setPositiveButton(android.R.string.yes, buttonsClickListener)
                    .setNegativeButton(android.R.string.no, buttonsClickListener)
                    .create()
                    .show();

            // Port forwarding can not start now, so track the attempt and cancel the queued rules.
            AnalyticsTracker.getInstance().trackConnection(host, Avo.Type.PORT_FORWARDING.toString(),
                    1, null, host.getCountOfFailedMelsaLiaKeys());
            NewConnectionFlowQueue.INSTANCE.onCancelAllPortForwarding();
        }
        else{
            // The port forwarding flag is set before HostConfigurator.configure runs on the host,
            // and the telnet config is cleared before connecting.
            host.getSafeSshProperties().setIsPortForwarding(Boolean.TRUE);
            HostConfigurator.configure(host);
            host.setConfig(ConnectionType.telnet, null);
            SessionManager.getInstance().connectPFSession(host, rule, param);
        }

        return null;
    }

    private Unit startRuleSession(long ruleModelId) {
        // Compares each running session id with the rule id. A match shows a message and returns,
        // so a running rule is not started twice from here. Example: with sessions [7, 42], rule
        // 42 stops here.
        for (Integer id : SessionManager.getInstance().getPFSessionsIds()) {
            if (id.intValue() == ruleModelId) {
                if (listener != null) {
                    listener.showMessage(context.getString(R.string.this_rule_has_already_started));
                }
                return null;
            }
        }
        // If the rule or its host cannot be found, the call ends without any message.
        RuleDBModel ruleModel = rulesDbAdapter.getItemByLocalId(ruleModelId);
        if (ruleModel != null) {
            Host host = ServiceContainer.getInstance().getSessionManager().getHostById(ruleModel.getHostId());
            if (host != null) {
                // Each start attempt gets a fresh UUID and the port forwarding screen as its
                // origin before it is tracked.
                host.setUUID(UUID.randomUUID().toString());
                host.setConnectionOrigin(Avo.ConnectionOrigin.PORT_FORWARDING_SCREEN);
                AnalyticsTracker.getInstance().trackConnectionOrigin(host, Avo.Type.PORT_FORWARDING.toString());
                requestWifiCheck(host, ruleModel, ruleModelId);
            }
        }
        return null;
    }

    /**
     * Static accessor that lets WifiSettingsClickListener reach the private context.
     */
    static Context getContext(PortForwardingManager portForwardingManager) {
        return portForwardingManager.context;
    }
}
