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

    /** A row was long-pressed; true when the press was used. */
    default boolean onItemLongClick(int position, OnCheckedChangeListener listener) {
        return false;
    }

    /** The list has no rows left. */
    default void onListEmptied() {
    }

    /** A row was long-pressed at a point on the screen; true when the press was used. */
    default boolean onItemLongClickAt(int position, Point point, OnCheckedChangeListener listener) {
        return false;
    }
}
