/*
 * Builds and posts the app's status bar notifications: a summary of active sessions, port forwards
 * and SFTP transfers, one notification per open terminal, one per running port forwarding rule,
 * and a logout message. The constructor registers three channels, main, terminals and logout, and
 * each builder is tied to one of those channel ids. Terminal and rule notifications get ids hashed
 * from strings made of their type and id, so the cancel methods can recompute the same id later
 * without storing it. Each call looks up NotificationManager afresh and does nothing when the
 * service is unavailable.
 */
package ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.utils.DrawableBitmapConverter;

import com.valmenex.terminal.transport.ssh.portforwarding.IPFRule;
import com.valmenex.termius.libtermius.wrappers.SessionStorageService;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.session.service.notification.NotificationType;
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity;

import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {

    /**
     * Fixed id used only by the logout notification; posting again with it replaces the previous
     * logout message instead of stacking a new one.
     */
    public static final int notificationId = 241075387;
    private static final String LOGOUT_CHANNEL = "logout_channel";
    private static final String MAIN_CHANNEL = "main_channel";
    private static final String TERMINALS_CHANNEL = "terminals_channel";
    /**
     * Source of system services, resources, strings and intent targets for every method; held for
     * the helper's lifetime.
     */
    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        // On API 26 and later a notification posted to a channel that does not exist is not shown,
        // so the channels are registered here before any builder can use them.
        createNotificationChannels();
    }

    private String getDisplayName(Connection connection) {
        String alias = connection.getAlias();
        // TextUtils.isEmpty treats null and an empty string alike, so a missing or blank alias
        // falls back to the host.
        return TextUtils.isEmpty(alias) ? connection.getHost() : alias;
    }

    private NotificationCompat.Builder createLogoutNotificationBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, LOGOUT_CHANNEL);
        builder.w(R.drawable.ic_statusbar);
        return builder;
    }

    private NotificationCompat.Builder createMainNotificationBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MAIN_CHANNEL);
        builder.w(R.drawable.ic_statusbar);
        return builder;
    }

    private int getRuleNotificationId(IPFRule ipfRule) {
        // Concatenates the rule type string and id, e.g. "Local Rule" with id 7 gives "Local
        // Rule7", then hashes it; the same type and id always map to the same notification id,
        // which cancelPortForwardingNotification relies on.
        return (ipfRule.getType() + ipfRule.getId()).hashCode();
    }

    private NotificationCompat.Builder createTerminalsNotificationBuilder() {
        NotificationCompat.Builder builder = createTerminalsChannelBuilder();
        // Tapping does not dismiss these notifications, since they track live terminals and rules;
        // PRIORITY_MIN is a default that both callers raise to PRIORITY_LOW, and public visibility
        // shows the full content on the lock screen.
        builder.setAutoCancel(false).setChannelId(TERMINALS_CHANNEL).setPriority(NotificationCompat.PRIORITY_MIN).setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        return builder;
    }

    private int getConnectionNotificationId(Connection connection, long id) {
        // Example: an ssh connection with id 5 hashes "ssh5"; showTerminalNotification and
        // cancelConnectionNotification must pass the same type and id, or the cancel targets a
        // different notification.
        return (connection.getType().name() + id).hashCode();
    }

    private NotificationCompat.Builder createTerminalsChannelBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, TERMINALS_CHANNEL);
        builder.w(R.drawable.ic_statusbar);
        return builder;
    }

    private void createNotificationChannels() {
        // Without the service there is nowhere to register channels, so construction skips this
        // step.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return;
        }
        List<NotificationChannel> channels = new ArrayList<>();
        NotificationChannel mainChannel = new NotificationChannel(MAIN_CHANNEL, "Shellvane main channel",
                NotificationManager.IMPORTANCE_NONE);
        mainChannel.setDescription("Shellvane main channel");
        mainChannel.enableLights(false);
        mainChannel.enableVibration(false);
        mainChannel.setShowBadge(false);
        // The importance given to the constructor is replaced by this call before registration, so
        // the main channel is registered as low importance.
        mainChannel.setImportance(NotificationManager.IMPORTANCE_LOW);

        NotificationChannel terminalsNonvibrateChannel = new NotificationChannel(TERMINALS_CHANNEL,
                "Shellvane terminals channel", NotificationManager.IMPORTANCE_NONE);
        terminalsNonvibrateChannel.setDescription("Shellvane terminals channel");
        terminalsNonvibrateChannel.enableLights(false);
        terminalsNonvibrateChannel.enableVibration(false);
        terminalsNonvibrateChannel.setShowBadge(true);
        terminalsNonvibrateChannel.setImportance(NotificationManager.IMPORTANCE_LOW);

        // Logout is the only channel registered with high importance, so the system can surface
        // its message more prominently than the ongoing status channels.
        NotificationChannel logoutNonvibrateChannel = new NotificationChannel(LOGOUT_CHANNEL, "Shellvane logout channel",
                NotificationManager.IMPORTANCE_HIGH);
        logoutNonvibrateChannel.setDescription("Shellvane logout channel");
        logoutNonvibrateChannel.enableLights(false);
        logoutNonvibrateChannel.enableVibration(false);
        logoutNonvibrateChannel.setShowBadge(true);
        logoutNonvibrateChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);

        channels.add(mainChannel);
        channels.add(terminalsNonvibrateChannel);
        channels.add(logoutNonvibrateChannel);

        // All three channels are registered in one call; their ids must match the constants the
        // builders pass.
        mNotificationManager.createNotificationChannels(channels);
    }

    private void postNotification(int id, NotificationCompat.Builder builder) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            // Posting with an id that is already showing replaces that notification rather than
            // adding another.
            mNotificationManager.notify(id, builder.b());
        }
    }

    public void cancelAllNotifications() {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
    }

    /**
     * Recomputes the id showTerminalNotification used, so pos must be the id passed there, widened
     * here to long, and the connection must report the same type.
     */
    public void cancelConnectionNotification(ActiveConnection activeConnection, int pos) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notId = getConnectionNotificationId(activeConnection, pos);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notId);
        }
    }

    /**
     * Cancels by recomputing the rule's hashed id, so the rule must report the same type and id it
     * had when shown.
     */
    public void cancelPortForwardingNotification(IPFRule rule) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(getRuleNotificationId(rule));
        }
    }

    /**
     * Builds the summary notification without posting it, so the caller decides when and under
     * which id to show it; counts of zero add no text.
     */
    public Notification buildMainNotification(NotificationType type, int activeSessionsSize, int runningSftpSessionSize,
                                              int connectedPortForwardingRulesSize) {
        Intent intent = new Intent(context, MainActivity.class);
        NotificationCompat.Builder b = createMainNotificationBuilder();
        String infoMessage = "";
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(b);
        bigTextStyle.setBigContentTitle(context.getString(R.string.app_name));
        // The tap action opens the first screen that has something to show: sessions first, then
        // port forwards, otherwise SFTP. Example: 0 sessions, 0 rules and 2 SFTP transfers opens
        // the SFTP view, and the text holds only the SFTP line.
        if (activeSessionsSize != 0) {
            String infoSessions = String.format(context.getString(R.string.current_connections_1d),
                    activeSessionsSize);
            bigTextStyle.bigText(infoSessions);
            infoMessage = infoSessions;
            intent.setAction("VIEW_CONNECTIONS");
        } else if (connectedPortForwardingRulesSize > 0) {
            intent.setAction("VIEW_PORT_FORWARDING");
        } else {
            intent.setAction("VIEW_SFTP");
        }
        // Lines are joined in the order sessions, port forwards, SFTP; a newline is added only
        // when earlier text exists, so the message never starts with a blank line.
        if (connectedPortForwardingRulesSize != 0) {
            String infoPFRules = String.format(context.getString(R.string.current_port_forwardings_1d),
                    connectedPortForwardingRulesSize);
            bigTextStyle.bigText(infoPFRules);
            if (!TextUtils.isEmpty(infoMessage)) {
                infoMessage += "\n";
            }
            infoMessage += infoPFRules;
        }
        if (runningSftpSessionSize != 0) {
            String infoSftps = String.format(context.getString(R.string.current_sftp_session_1d), runningSftpSessionSize);
            bigTextStyle.bigText(infoSftps);
            if (!TextUtils.isEmpty(infoMessage)) {
                infoMessage += "\n";
            }
            infoMessage += infoSftps;
        }
        // Each bigText call replaces the previous text, so this last call with the combined
        // message is what the expanded view shows.
        bigTextStyle.bigText(infoMessage);

        // API 31 and later require an explicit mutability flag on a PendingIntent, so immutable is
        // used there; older versions cancel any earlier intent with request code 0 and create a
        // fresh one.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_CANCEL_CURRENT;
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, flag);
        // NOTIFICATION_NONE sets no ticker; every other type supplies a string resource id for it.
        if (!type.equals(NotificationType.NOTIFICATION_NONE)) {
            b.setTicker(context.getString(type.getTickerTextId()));
        }
        b.h(contentIntent).setChannelId(MAIN_CHANNEL).setStyle(bigTextStyle).setPriority(NotificationCompat.PRIORITY_LOW)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notification_large)).setAutoCancel(true)
                .setContentText(infoMessage).setContentTitle(context.getString(R.string.app_name)).setOngoing(false);
        return b.b();
    }

    public void showLogoutNotification(String message) {
        // Posted directly under the fixed id rather than through postNotification; nothing is
        // shown when the service is unavailable.
        NotificationCompat.Builder builder = createLogoutNotificationBuilder();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder.setContentText(message).setContentTitle(context.getString(R.string.app_name));
        if (mNotificationManager != null) {
            mNotificationManager.notify(notificationId, builder.b());
        }
    }

    /**
     * Shows one ongoing notification for an open terminal, keyed by connection type and id, with a
     * tap action that reopens the terminal screen over its parent back stack and a Close action
     * that sends the id to SessionStorageService.
     */
    public void showTerminalNotification(Connection connection, long id, HostIconUtil.OsModelType osModel) {
        Intent intent = new Intent(context, TerminalActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(intent);
        // The id is carried twice: cast to int under parameter_history on this intent, and as a
        // long on the root intent below.
        intent.putExtra("parameter_history", (int) id);
        // Index 0 is the bottom of the built back stack; the action and the connection id are set
        // on that intent.
        Intent absoluteIntent = stackBuilder.editIntentAt(0);
        absoluteIntent.setAction("VIEW_CHOSEN_CONNECTIONS");
        absoluteIntent.putExtra("active_connection_item", id);
        int flagOne;
        int createFlag;
        // On API 31 and later both intents are immutable; before that, the tap intent updates the
        // extras of a matching existing intent and the close intent can fire only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flagOne = PendingIntent.FLAG_IMMUTABLE;
            createFlag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flagOne = PendingIntent.FLAG_UPDATE_CURRENT;
            createFlag = PendingIntent.FLAG_ONE_SHOT;
        }
        // The request code is the notification id plus one, while the close action below uses the
        // id itself, so the two PendingIntents for one connection get different request codes.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(getConnectionNotificationId(connection, id) + 1,
                flagOne);

        Intent closeIntent = new Intent(context, SessionStorageService.class);
        closeIntent.setAction("action_close_chosen_connection");
        closeIntent.putExtra("connection_close_item", id);
        // The secondary text defaults to the connection type name, e.g. "ssh"; SSH connections
        // with properties show the login user instead.
        String hostname = connection.getType().name();
        if (connection.getType() == ConnectionType.ssh && connection.getSshProperties() != null) {
            hostname = connection.getSshProperties().getUser();
        }
        // Starts from the default provider's drawable and switches to the OS-specific provider's
        // drawable only when it returns a different object.
        Drawable iconDrawable = HostIconUtil.DefaultMeltaRenProvider.getDrawable(context);
        if (HostIconUtil.getIconProvider(osModel).getDrawable(context) != iconDrawable) {
            iconDrawable = HostIconUtil.getIconProvider(osModel).getDrawable(context);
        }
        NotificationCompat.Builder builder = createTerminalsNotificationBuilder();
        // If no drawable or no bitmap can be produced, nothing is posted, so that terminal gets no
        // notification.
        if (iconDrawable != null) {
            Bitmap bitmap = DrawableBitmapConverter.toBitmap(iconDrawable);
            if (bitmap != null) {
                builder.h(pendingIntent).setContentTitle(getDisplayName(connection)).setContentText(hostname).setPriority(NotificationCompat.PRIORITY_LOW)
                        .setLargeIcon(bitmap).addAction(R.drawable.ic_notification_close,
                                context.getString(R.string.close),
                                PendingIntent.getService(context, getConnectionNotificationId(connection, id),
                                        closeIntent, createFlag));
                postNotification(getConnectionNotificationId(connection, id), builder);
            }
        }
    }

    /**
     * Shows one ongoing notification per running rule, with a tap action that opens the port
     * forwarding screen and a Close action that sends the rule id to SessionStorageService.
     */
    public void showPortForwardingNotification(IPFRule rule, Connection connection) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("VIEW_PORT_FORWARDING");
        int flag;
        int createFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
            createFlag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            // Before API 31 the tap intent carries no extra flags and the close intent can fire
            // only once.
            flag = 0;
            createFlag = PendingIntent.FLAG_ONE_SHOT;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, getRuleNotificationId(rule) + 1, intent,
                flag);

        Intent closeIntent = new Intent(context, SessionStorageService.class);
        closeIntent.setAction("action_close_port_forwarding_rule");
        // The rule id goes under the same extra key the terminal close intent uses; the action
        // string tells the two requests apart.
        closeIntent.putExtra("connection_close_item", rule.getId());
        String connectionName = connection.getAlias();
        if (TextUtils.isEmpty(connectionName)) {
            connectionName = connection.getHost();
        }
        int icon;
        // Any type other than the exact strings "Local Rule" and "Remote Rule" gets the dynamic
        // rule icon.
        if (rule.getType().equals("Local Rule")) {
            icon = R.drawable.ic_pf_local_rrect_active;
        } else if (rule.getType().equals("Remote Rule")) {
            icon = R.drawable.ic_pf_remote_rrect_active;
        } else {
            icon = R.drawable.ic_pf_dynamic_rrect_active;
        }
        String infoPFRules = PFRulesDBAdapter.makeDescriptionString(rule.getType(), rule.getLocalPort(),
                rule.getHost(), rule.getRemotePort(), connectionName);
        NotificationCompat.Builder builder = createTerminalsNotificationBuilder();
        builder.h(pendingIntent)
                .setContentTitle(context.getString(R.string.pf_rule_notification_title) + connectionName)
                .setContentText(infoPFRules).setPriority(NotificationCompat.PRIORITY_LOW)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon))
                .addAction(R.drawable.ic_notification_close, context.getString(R.string.close),
                        PendingIntent.getService(context, getRuleNotificationId(rule), closeIntent, createFlag));
        // Posted under the same hashed id that cancelPortForwardingNotification recomputes, so
        // showing a rule again replaces its existing notification.
        postNotification(getRuleNotificationId(rule), builder);
    }
}
