package com.server.auditor.ssh.client.fragments.hostngroups;

import android.graphics.Point;

/** What a list screen does when one of its rows is clicked, tapped or long-pressed. */
public interface HostsAndGroupsListener {
    void onItemClick(int position, OnCheckedChangeListener listener);

    default boolean onItemClicked(int position, OnCheckedChangeListener listener) {
        return false;
    }

    default void handleItemTap(int position, OnCheckedChangeListener listener) {
    }

    default boolean onItemLongPress(int position, Point point, OnCheckedChangeListener listener) {
        return false;
    }

    default void setItemLongClickListener(int position, OnCheckedChangeListener listener) {
    }
}
