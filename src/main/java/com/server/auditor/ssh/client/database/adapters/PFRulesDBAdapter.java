/*
 * Reads port forwarding rules through the base adapter and turns them into list items. For each
 * rule that is not deleted it looks up the host by the rule's host id and builds a one-line
 * description. It also builds an ssh URI from the host's address, picks an icon type, and takes
 * the connection settings from the session manager. The caller's activeIds decide which items are
 * marked active.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.RuleDBModel;

import java.util.List;

/**
 * The rows of the PORT_FORWARDING table as RuleDBModel.
 */
public class PFRulesDBAdapter extends DbAdapterAbstract<RuleDBModel> {

    public PFRulesDBAdapter(SQLiteHelper helper) {
        super(helper, Table.PORT_FORWARDING);
    }

    @Override
    protected RuleDBModel createItemFromCursor(Cursor cursor) {
        return new RuleDBModel(cursor);
    }

    /** The port forwarding rules of the host. */
    public List<RuleDBModel> getRulesUsesHost(long id) {
        // Matches on host_id; deleted rules are left out.
        return listWhichNotDeleted(Column.HOST_ID, id);
    }

    /**
     * One line about a rule: its kind, the ports it forwards and the host it runs on, such as
     * "Local 8080 → db:5432 on web" ("Dynamic 1080 on web" for a dynamic rule).
     */
    public static String makeDescriptionString(String type, int localPort, String host, int remotePort, String hostTitle) {
        // A null type leaves the kind empty, so the line starts with a space. Only the exact text
        // "Dynamic Rule" drops the target part; any other type keeps it.
        String kind = type == null ? "" : type.replace(" Rule", "");
        String forwarded = "Dynamic Rule".equals(type) ? "" : " \u2192 " + host + ":" + remotePort;
        return kind + " " + localPort + forwarded + " on " + hostTitle;
    }
    /**
     * Every rule as a list item, marked active when its id is among the open forwarding sessions'
     * ids, with its host's address and icon.
     */
    public List<com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem> getItemsForBaseAdapter(List<Integer> activeIds) {
        List<com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem> items = new java.util.ArrayList<>();
        HostsDBAdapter hosts = app.di.ServiceContainer.getInstance().getHostDBAdapter();
        // One host query is made per rule.
        for (RuleDBModel rule : getItemListWhichNotDeleted()) {
            com.server.auditor.ssh.client.database.models.HostDBModel host = hosts.getItemByLocalId(rule.getHostId());
            // Falls back to the address when the title is null or empty. A missing host gives an
            // empty title.
            String hostTitle = host == null ? "" : (host.getTitle() == null || host.getTitle().isEmpty() ? host.getAddress() : host.getTitle());
            java.net.URI uri = null;
            com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType osModelType = com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType.none;
            if (host != null) {
                try {
                    // Port -1 means no port in the URI. An address the URI parser rejects leaves
                    // uri null.
                    uri = new java.net.URI("ssh", null, host.getAddress(), -1, null, null, null);
                } catch (java.net.URISyntaxException ignored) {
                }
                // Compares each enum constant's name with the host's stored OS text. No match
                // leaves none.
                for (com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType type : com.server.auditor.ssh.client.hostinfo.HostIconUtil.OsModelType.values()) {
                    if (type.name().equals(host.getOsModelType())) {
                        osModelType = type;
                    }
                }
            }
            // The id is cast to int so that it boxes to Integer and can equal the elements of
            // activeIds; a boxed Long would never match them.
            com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem item = new com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem(rule.getVaultKeyId(), rule.getId(),
                    rule.getType(), rule.getLabel(),
                    makeDescriptionString(rule.getType(), rule.getLocalPort(), rule.getHost(), rule.getRemotePort(), hostTitle),
                    uri, osModelType, null, activeIds.contains((int) rule.getId()));
            // The session manager is asked only when the host row exists. Otherwise the item gets
            // null address, title and SSH properties.
            com.server.auditor.ssh.client.models.Host connection = host == null ? null : app.di.ServiceContainer.getInstance().getSessionManager().getHostById(rule.getHostId());
            item.setHost(rule.getHostId(), host == null ? null : host.getAddress(), host == null ? null : host.getTitle(),
                    connection == null ? null : connection.getSafeSshProperties());
            items.add(item);
        }
        return items;
    }
}
