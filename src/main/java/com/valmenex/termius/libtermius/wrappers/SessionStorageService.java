/*
 * Android service that keeps SSH terminal, SFTP and port-forwarding sessions alive while it is
 * bound or in the foreground, and tears them all down when destroyed. onCreate registers a network
 * callback whose loss events close the sessions tied to that network. It also starts a
 * self-rescheduling runnable on mHandler that reports active sessions every minute until destroy.
 * Clients bind and reach the instance through the binder; the last unbind with no sessions
 * schedules stopSelf ten seconds later, which a new bind cancels. updateNotification moves the
 * service into or out of the foreground depending on whether SessionManager still has sessions,
 * tracked by the shared isForegroundServiceStarted flag.
 */
package com.valmenex.termius.libtermius.wrappers;

import app.di.ServiceLocator;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import sessiontype.SessionType;

import com.valmenex.termius.libtermius.wrappers.sftp.modern.SftpFileTransferServiceRunner;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;

import app.session3.SessionRegistry;
import ui.notifications.NotificationHelper;
import app.crashreport.Logger2;

import timber.log.Timber;

public class SessionStorageService extends Service {

    public static final String ACTION_CLOSE_CHOSEN_CONNECTION = "action_close_chosen_connection";
    public static final String ACTION_CLOSE_PF_RULE = "action_close_port_forwarding_rule";
    public static final String EXTRA_CONNECTION_ID_CLOSE = "connection_close_item";
    /**
     * Static, so it is shared by every instance and readable in the package; onCreate resets it to
     * false and updateNotification sets it true only after startForeground succeeds.
     */
    static boolean isForegroundServiceStarted = true;
    /**
     * Interval in milliseconds between session analytics reports: 60 * 1000 = 60000, one minute.
     */
    private static final long LOGS_RUNNABLE_DELAY = 60 * 1000;

    private final SessionStorageServiceBinder mBinder = new SessionStorageServiceBinder();

    //Service Variables
    private Handler mHandler;
    /**
     * Delayed stopSelf posted by onUnbind, kept so that onBind, onCreate and a later onUnbind can
     * remove it from mHandler.
     */
    private Runnable pendingStop = null;
    /**
     * String form of the last network reported available, or empty once that network is lost.
     */
    private String availableNetwork = "";

    // for connection monitoring
    private ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    // sessions logging
    private final SessionLogAnalyticsInteractor sessionLogAnalyticsInteractor =
            ServiceLocator.INSTANCE.getSessionLogAnalyticsInteractor();

    private Runnable logsRunnable;

    /**
     * Checked by logsRunnable so it stops reposting itself once onDestroy has run.
     */
    private boolean isServiceDestroyed = false;

    /**
     * On a fresh instance pendingStop is null, which is why onCreate can call this before mHandler
     * exists.
     */
    void cancelPendingStop() {
        if (pendingStop != null) {
            mHandler.removeCallbacks(pendingStop);
            pendingStop = null;
            Timber.d("SessionManager: SessionStorageService cancelPendingStop");
        }
    }

    /**
     * Returns -1 when the extra is missing, which onStartCommand treats as no session to close.
     */
    protected long getExtraId(Intent intent) {
        return intent.getLongExtra(EXTRA_CONNECTION_ID_CLOSE, -1);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A client bound again within the stop delay, so the scheduled stopSelf must not fire.
        if (pendingStop != null) {
            mHandler.removeCallbacks(pendingStop);
            pendingStop = null;
            Timber.d("SessionManager: SessionStorageService onBind cancel stop");
        }

        Timber.d("SessionManager: SessionStorageService onBind");
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        cancelPendingStop();
        isServiceDestroyed = false;
        isForegroundServiceStarted = false;
        // Handler bound to the creating thread's looper; pendingStop and logsRunnable both run on
        // it.
        mHandler = new Handler();
        mConnectivityManager = (ConnectivityManager) TermiusApplication.G().getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Timber.d("---NetworkCallback onAvailable network %s", network);
                // When several networks come up, the last one wins; onLost clears it only if the
                // lost network matches.
                availableNetwork = network.toString();
                super.onAvailable(network);
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                Timber.d("---NetworkCallback onLosing network %s; maxMsToLive %d", network, maxMsToLive);
                super.onLosing(network, maxMsToLive);
            }

            @Override
            public void onLost(Network network) {
                Timber.d("---NetworkCallback onLost network %s", network);
                if (availableNetwork.equals(network.toString())) {
                    availableNetwork = "";
                }
                // Runs for every lost network, not only the stored one, so sessions tied to any
                // lost network are closed.
                onLostNetwork(network.toString());
                super.onLost(network);
            }
        };
        NetworkRequest mNetworkRequest;

        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        mNetworkRequest = builder.build();
        mConnectivityManager.registerNetworkCallback(mNetworkRequest, mNetworkCallback);

        Timber.d("SessionManager: SessionStorageService onCreate()");

        logsRunnable = new Runnable() {
            @Override
            public void run() {
                SessionRegistry sessionRegistry = SessionRegistry.INSTANCE;
                // Skips the report when no session holders are registered, but the runnable still
                // reposts itself.
                if (sessionRegistry.getHolderCount() != 0) {
                    sessionLogAnalyticsInteractor.handleActiveSessions(sessionRegistry.getHolderList());
                }
                if (!isServiceDestroyed) {
                    mHandler.postDelayed(this, LOGS_RUNNABLE_DELAY);
                }

            }
        };
        mHandler.post(logsRunnable);

    }

    @Override
    public void onDestroy() {
        // Set first so that a logsRunnable already running does not repost after removeCallbacks
        // below.
        isServiceDestroyed = true;
        mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        super.onDestroy();
        // Called while sessions are still registered, so if any exist the destroy-type
        // notification is built from the current counts before everything is disconnected.
        updateNotification(NotificationType.NOTIFICATION_DESTROY_SERVICE);
        SftpFileTransferServiceRunner.cancel();

        SessionManager instance = SessionManager.getInstance();
        // In-flight transfers are failed with the service-terminated message before the SFTP
        // sessions are disconnected below.
        instance.sftpTaskManager.failInFlightTasks(
                getString(R.string.sftp_transfer_notification_service_terminated)
        );
        instance.terminalSessionHelper.disconnectAllTerminalSessions();
        instance.sftpSessionHelper.disconnectAllSftpSessions("");
        instance.portForwardingSessionHelper.disconnectAllPFRules("");
        instance.clearSessionStorageServiceBinder();
        isForegroundServiceStarted = false;
        mHandler.removeCallbacks(logsRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent or one with no action only logs and returns.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if (ACTION_CLOSE_CHOSEN_CONNECTION.equals(intent.getAction())) {
                long extraId = getExtraId(intent);
                if (extraId != -1) {
                    // The long id is narrowed to int; an extra of 7 closes terminal session 7,
                    // while -1 or a missing extra closes nothing.
                    disconnectSession(SessionType.Terminal, (int) extraId);
                }
            } else if (ACTION_CLOSE_PF_RULE.equals(intent.getAction())) {
                long extraId = getExtraId(intent);
                if (extraId != -1) {
                    disconnectSession(SessionType.Background, (int) extraId);
                }
            }
        }

        Timber.d("SessionManager: SessionStorageService onStartCommand");
        // With START_NOT_STICKY, Android does not recreate the service after killing its process
        // unless new start intents are pending.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // A stop is scheduled only when SessionManager reports no sessions; with sessions the
        // service stays up.
        if (!SessionManager.getInstance().isSessionsExisted()) {
            Timber.d("SessionManager: SessionStorageService onUnbind pending stop");
            if (pendingStop != null) {
                mHandler.removeCallbacks(pendingStop);
            }
            pendingStop = () -> {
                Timber.d("SessionManager: SessionStorageService onUnbind stopSelf");
                stopSelf();
            };
            // Ten-second grace period (10 * 1000 ms) in which onBind can cancel the stop.
            mHandler.postDelayed(pendingStop, 10 * 1000);
        }
        return super.onUnbind(intent);
    }

    /**
     * Routes a close request by type: Terminal to the terminal helper, Background to the
     * port-forwarding helper, FileSystem to the SFTP helper; other types do nothing.
     */
    private void disconnectSession(SessionType sessionType, int sessionId) {
        switch (sessionType) {
            case Terminal:
                SessionManager.getInstance().
                        terminalSessionHelper.
                        disconnectTerminalSession(sessionId);
                break;
            case Background:
                SessionManager.getInstance().
                        portForwardingSessionHelper.
                        disconnectPortForwardingSession(sessionId);
                break;
            case FileSystem:
                SessionManager.getInstance().
                        sftpSessionHelper.
                        disconnectSftpSession(sessionId, true);
                break;
            default:
        }
    }


    /**
     * Passes the lost network's string form to each helper so they can close the terminal, SFTP
     * and port-forwarding sessions that match it.
     */
    private void onLostNetwork(String networkName) {
        SessionManager.getInstance().
                terminalSessionHelper.
                closeAllRemoteTerminalSessions(networkName);
        SessionManager.getInstance().
                sftpSessionHelper.
                disconnectAllSftpSessions(networkName);
        SessionManager.getInstance().
                portForwardingSessionHelper.
                disconnectAllPFRules(networkName);
    }

    /**
     * Local binder: getService returns the service instance itself, so bound clients call its
     * public methods directly in the same process.
     */
    public class SessionStorageServiceBinder extends Binder {
        public SessionStorageService getService() {
            return SessionStorageService.this;
        }
    }


    public String getAvailableNetwork() {
        return availableNetwork;
    }

    public void startSftpFileTransfer() {
        SftpFileTransferServiceRunner.start(this);
    }

    /**
     * Clears the shared flag so the next updateNotification with sessions calls startForeground
     * again.
     */
    public void stopForegroundService() {
        isForegroundServiceStarted = false;
        stopForeground(true);
        SessionManager.getInstance().getNotificationHelper().cancelAllNotifications();
    }

    /**
     * Update service notification.
     * <b>Updates service foreground state.</b>
     * */
    public void updateNotification(NotificationType notificationType) {
        // With sessions, builds the main notification from the current terminal, SFTP and
        // port-forwarding counts; without them, leaves the foreground and cancels notifications.
        if (SessionManager.getInstance().isSessionsExisted()) {
            NotificationHelper notificationHelper = SessionManager
                    .getInstance()
                    .getNotificationHelper();
            SessionRegistry sessionRegistry = SessionRegistry.INSTANCE;
            int sshConnections = sessionRegistry.getHolderCount();
            int fsSessions = sessionRegistry.getSftpHolderCount();
            int pfrules = sessionRegistry.getPortForwardingSessionCount();
            Notification notification = notificationHelper.buildMainNotification(notificationType,
                    sshConnections,
                    fsSessions,
                    pfrules);
            // Already in the foreground, so the notification is only reposted under the same id to
            // refresh its counts.
            if (isForegroundServiceStarted) {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(NotificationHelper.notificationId, notification);
                return;
            }
            // On API 31 and later startForeground can throw
            // ForegroundServiceStartNotAllowedException; the flag then stays false so the next
            // call tries again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    startForeground(NotificationHelper.notificationId, notification);
                    isForegroundServiceStarted = true;
                } catch (ForegroundServiceStartNotAllowedException e) {
                    // if service isn't allowed to start a foreground service
                    isForegroundServiceStarted = false;
                }
            } else {
                try {
                    startForeground(NotificationHelper.notificationId, notification);
                    isForegroundServiceStarted = true;
                } catch (Exception e) {
                    // if service isn't allowed to start a foreground service
                    isForegroundServiceStarted = false;
                }
            }
        } else {
            // stopForeground can throw; the exception is logged and notifications are still
            // cancelled.
            try {
                isForegroundServiceStarted = false;
                stopForeground(true);
            } catch (Exception e) {
                Logger2.INSTANCE.logException(e);
            }
            SessionManager.getInstance().getNotificationHelper().cancelAllNotifications();
        }
    }
}
