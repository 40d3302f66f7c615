package com.server.auditor.ssh.client.synchronization;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;

/**
 * Carries the sharing mode that older versions kept on groups (and hosts) over to the credentials
 * mode that replaced it: a row with a sharing mode and no credentials mode takes the sharing mode.
 */
final class MigrateSharingModeToCredentialsMode {

    private final GroupDBAdapter groupDBAdapter;
    private final HostsDBAdapter hostsDBAdapter;
    private final boolean hostsEnabled;

    MigrateSharingModeToCredentialsMode(GroupDBAdapter groupDBAdapter, HostsDBAdapter hostsDBAdapter, boolean hostsEnabled) {
        this.groupDBAdapter = groupDBAdapter;
        this.hostsDBAdapter = hostsDBAdapter;
        this.hostsEnabled = hostsEnabled;
    }

    void migrate() {
        for (GroupDBModel group : groupDBAdapter.getItemListWhichNotDeleted()) {
            if (group.getCredentialsMode() == null && group.getSharingMode() != null) {
                group.setCredentialsMode(group.getSharingMode());
                groupDBAdapter.editByLocalId(group.getIdInDatabase(), group);
            }
        }
        if (!hostsEnabled) {
            return;
        }
        for (HostDBModel host : hostsDBAdapter.getItemListWhichNotDeleted()) {
            if (host.getCredentialsMode() == null && host.getSharingMode() != null) {
                host.setCredentialsMode(host.getSharingMode());
                hostsDBAdapter.editByLocalId(host.getIdInDatabase(), host);
            }
        }
    }
}
