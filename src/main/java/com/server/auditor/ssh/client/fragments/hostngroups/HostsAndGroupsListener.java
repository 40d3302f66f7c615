package com.server.auditor.ssh.client.fragments.hostngroups;

import android.graphics.Point;

/** What a list screen does when one of its rows is clicked, tapped or long-pressed. */
public interface HostsAndGroupsListener {
    boolean onItemClicked(int position, OnCheckedChangeListener listener);

    void handleItemTap(int position, OnCheckedChangeListener listener);

    boolean onItemLongPress(int position, Point point, OnCheckedChangeListener listener);

    void setItemLongClickListener(int position, OnCheckedChangeListener listener);
}
