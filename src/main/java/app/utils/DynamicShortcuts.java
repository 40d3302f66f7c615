/*
 * Publishes launcher shortcuts for up to three hosts, ranked by use count, then most recent
 * update, then alias. updateDynamicShortcuts instead clears every dynamic shortcut when either
 * lock check reports disabled or the recent-connections store is enabled. Otherwise it builds one
 * shortcut per top host, whose intent carries the host id to MainActivity, and replaces the
 * existing set. Any exception thrown during the update is swallowed, leaving whatever shortcuts
 * were already published.
 */
package app.utils;

import app.changepassword.LockStateChecker;
import app.di.ServiceContainer;
import app.di.ServiceLocator;
import app.sync.HostPreloader;
import app.util3.SortComparators;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class DynamicShortcuts {

    private static List<Host> getTopHosts() {
        List<HostDBModel> models = ServiceContainer.getInstance().getHostDBAdapter().getItemListWhichNotDeleted();
        List<Host> hosts = new HostPreloader().convertHosts(models);

        Comparator<Host> aliasAscendingComparator = SortComparators.Companion.hostsByAliasAscending();
        Comparator<Host> updateDescendingComparator = SortComparators.Companion.hostsByUpdatedDescending();

        Collections.sort(hosts, (host1, host2) -> {
            // Compares host2 against host1 so higher use counts sort first; counts 9 and 4 put the
            // host with 9 ahead.
            int result = Integer.valueOf(host2.getUseCounter()).compareTo(Integer.valueOf(host1.getUseCounter()));
            if (result == 0) {
                // The descending comparator is applied as is.
                // The result is that newer updates come first among tied hosts.
                result = updateDescendingComparator.compare(host1, host2);
            }
            if (result == 0) {
                // Alias ascending is the last tie-break, giving a fixed order for hosts equal on
                // use count and update time.
                result = aliasAscendingComparator.compare(host1, host2);
            }

            return result;
        });

        int count = Math.min(3, hosts.size());
        // subList returns a view over the sorted list; fewer than three hosts yields all of them,
        // and no hosts yields an empty list.
        return hosts.subList(0, count);
    }

    public static void updateDynamicShortcuts(Context context) {
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager == null)
                return;

            if (LockStateChecker.isPinLockDisabled(context) || LockStateChecker.isScreenLockDisabled(context)|| ServiceLocator.instance.getRecentConnectionsStore().isEnabled()) {
                shortcutManager.removeAllDynamicShortcuts();
                return;
            }

            List<Host> topHosts = getTopHosts();
            List<ShortcutInfo> shortcuts = new ArrayList<>();

            for (Host host : topHosts) {
                Intent connectIntent = new Intent(
                        "android.intent.action.CONNECT_HOST", Uri.EMPTY, context, MainActivity.class);
                // The shortcut id is "id" plus the host id, so host 12 becomes id12, while this
                // extra carries the raw host id in the launch intent.
                connectIntent.putExtra("shortcut_connection_id", host.getId());

                ShortcutInfo shortcut = new ShortcutInfo.Builder(
                        context, "id" + host.getId())
                        .setShortLabel(host.getHeaderText())
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_new_host))
                        .setIntent(connectIntent)
                        .build();
                shortcuts.add(shortcut);
            }

            shortcutManager.removeAllDynamicShortcuts();
            shortcutManager.setDynamicShortcuts(shortcuts);
        } catch (Exception ignored) {
        }
    }
}
