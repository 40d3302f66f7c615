package com.server.auditor.ssh.client.fragments.hostngroups;

/**
 * Holds the callback the group saver tells when groups change.
 */
public final class HostGroupsFragment {

    private HostGroupsFragment() {
    }

    public interface GroupActionCallback {
        void onGroupsUpdated(Long parentGroupId);
    }
}
