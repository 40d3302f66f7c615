/*
 * Maps rows of the group table to GroupDBModel through the shared base adapter, adding a lookup of
 * a group's child groups.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.GroupDBModel;

import java.util.List;

/**
 * The rows of the GROUP table as GroupDBModel.
 */
public class GroupDBAdapter extends DbAdapterAbstract<GroupDBModel> {

    public GroupDBAdapter(SQLiteHelper helper) {
        super(helper, Table.GROUP);
    }

    @Override
    protected GroupDBModel createItemFromCursor(Cursor cursor) {
        return new GroupDBModel(cursor);
    }

    /** The groups that sit in the group. */
    public List<GroupDBModel> getItemsListByGroupId(long id) {
        // Deleted children are left out. A group with no children gives an empty list, not null.
        return listWhichNotDeleted(Column.PARENT_GROUP_ID, id);
    }
}
