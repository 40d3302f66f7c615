package com.server.auditor.ssh.client.fragments.hostngroups;

import android.graphics.Point;

/** A list of open connections: a row is opened on click, and may answer long presses. */
public interface HostGroupsListener extends HostsAndGroupsListener {

    boolean onItemLongClickAt(int position, Point coordinateOnScreen, OnCheckedChangeListener listener);

    boolean onItemLongClick(int position, OnCheckedChangeListener listener);

    void onItemOpen(int position, OnCheckedChangeListener listener);

    @Override
    default void onItemClick(int position, OnCheckedChangeListener listener) {
        onItemOpen(position, listener);
    }
}
