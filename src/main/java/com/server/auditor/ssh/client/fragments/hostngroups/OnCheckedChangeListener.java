package com.server.auditor.ssh.client.fragments.hostngroups;

/** Told when a list row's checked state changes, with the row's stable id. */
public interface OnCheckedChangeListener {
    void onCheckedChanged(boolean checked, long id);
}
