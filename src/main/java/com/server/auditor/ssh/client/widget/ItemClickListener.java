package com.server.auditor.ssh.client.widget;

import android.graphics.Point;

import com.server.auditor.ssh.client.fragments.hostngroups.HostsAndGroupsListener;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;

/**
 * What the snippets list does with a row's long press and its check: a long press at a point
 * (with no point, no drag starts) and a check change; true when it was used.
 */
public interface ItemClickListener extends HostsAndGroupsListener {
    boolean onItemLongClicked(int position, Point point, OnCheckedChangeListener listener);

    boolean onItemCheckChanged(int position, OnCheckedChangeListener listener);

    /** A row's long press, which the rows report with no point. */
    @Override
    default boolean onItemLongClick(int position, OnCheckedChangeListener listener) {
        return onItemLongClicked(position, null, listener);
    }
}
