package com.server.auditor.ssh.client.fragments.hostngroups;

import app.di.ServiceContainer;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;

/**
 * The group editor as the shared identity helper uses it without a screen: it saves a group again
 * so that its changed settings are synced.
 */
public final class GroupEditor {

    public GroupEditor(Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7,
                       Object a8, Object a9, Object a10, Object a11, Object a12, Object a13,
                       Object a14, Object a15, Object a16, Object a17, Object a18, Object a19,
                       Object a20, Object a21, Object a22, Object a23, Object a24, Object a25,
                       Object a26, Object a27, Object a28, Object a29, Object a30, Object a31,
                       Object a32, Object a33, Object a34, int a35, int a36, Object a37) {
    }

    public void saveGroup(GroupDBModel group, boolean isSilent) {
        group.setStatus(SyncableModel.STATUS_UPDATED);
        ServiceContainer.getInstance().getGroupApiAdapter().putItem(group);
    }
}
